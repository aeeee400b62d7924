/*
 * Wires the views of VipOpenActivity's layout into its fields and routes clicks on its buy and
 * trial buttons to its onClick method. bind first lets the base binder handle the inherited
 * fields. It then looks up each id in source, casts the view to the field's type and stores it on
 * target. unbind reverses this by clearing every field bind set. bind must run after the layout
 * exists, since every lookup here is required.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class VipOpenActivity$$ViewBinder<T extends VipOpenActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * The description strings name the field, and for the two click targets also the method, so a
     * failed lookup or cast reports which binding broke. A missing id stops binding at that point
     * instead of leaving a null field behind.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.vpFragment, "field 'vpFragment'");
        target.vpFragment = finder.castView(view, R.id.vpFragment, "field 'vpFragment'");
        view = finder.findRequiredView(source, R.id.cardDesc, "field 'cardDesc'");
        target.cardDesc = finder.castView(view, R.id.cardDesc, "field 'cardDesc'");
        view = finder.findRequiredView(source, R.id.privilegeDesc, "field 'privilegeDesc'");
        target.privilegeDesc = finder.castView(view, R.id.privilegeDesc, "field 'privilegeDesc'");
        view = finder.findRequiredView(source, R.id.customer, "field 'customer'");
        target.customer = finder.castView(view, R.id.customer, "field 'customer'");
        view = finder.findRequiredView(source, R.id.backNow, "field 'backNow'");
        target.backNow = finder.castView(view, R.id.backNow, "field 'backNow'");
        view = finder.findRequiredView(source, R.id.cardName, "field 'cardName'");
        target.cardName = finder.castView(view, R.id.cardName, "field 'cardName'");
        view = finder.findRequiredView(source, R.id.cardContent, "field 'cardContent'");
        target.cardContent = finder.castView(view, R.id.cardContent, "field 'cardContent'");
        view = finder.findRequiredView(source, R.id.privilegeContent, "field 'privilegeContent'");
        target.privilegeContent = finder.castView(view, R.id.privilegeContent, "field 'privilegeContent'");
        view = finder.findRequiredView(source, R.id.cardBuy, "field 'cardBuy' and method 'onClick'");
        target.cardBuy = finder.castView(view, R.id.cardBuy, "field 'cardBuy'");
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cardProbation, "field 'cardProbation' and method 'onClick'");
        target.cardProbation = finder.castView(view, R.id.cardProbation, "field 'cardProbation'");
        // Shares the same onClick as cardBuy, and that method tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vipCardMin, "field 'vipCardMin'");
        target.vipCardMin = finder.castView(view, R.id.vipCardMin, "field 'vipCardMin'");
    }

    /**
     * Clears the fields set here after the base binder clears its own, so target no longer
     * references these views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.vpFragment = null;
        target.cardDesc = null;
        target.privilegeDesc = null;
        target.customer = null;
        target.backNow = null;
        target.cardName = null;
        target.cardContent = null;
        target.privilegeContent = null;
        target.cardBuy = null;
        target.cardProbation = null;
        target.vipCardMin = null;
    }
}
