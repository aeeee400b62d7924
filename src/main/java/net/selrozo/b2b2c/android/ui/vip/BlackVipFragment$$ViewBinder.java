/*
 * Connects the black-card fragment to its inflated layout. It finds each required view by id,
 * casts it into the matching fragment field, and sends clicks on the buy, renew and agreement
 * views to the fragment's one onClick method. Each listener is a DebouncingOnClickListener, so
 * rapid repeat taps are swallowed. unbind clears the view fields again.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class BlackVipFragment$$ViewBinder<T extends BlackVipFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The buy view is both a field and a click target, so it is looked up once and reused for
        // the cast and the listener. A missing id makes findRequiredView fail at bind time instead
        // of leaving a null field.
        view = finder.findRequiredView(source, R.id.black_vip_buy, "field 'mPayButton' and method 'onClick'");
        target.mPayButton = finder.castView(view, R.id.black_vip_buy, "field 'mPayButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.black_vip_renew, "field 'mRenewButton' and method 'onClick'");
        target.mRenewButton = finder.castView(view, R.id.black_vip_renew, "field 'mRenewButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one expression.
        target.mBuyLayout = finder.castView(finder.findRequiredView(source, R.id.black_vip_buy_layout, "field 'mBuyLayout'"), R.id.black_vip_buy_layout, "field 'mBuyLayout'");
        target.mPrice = finder.castView(finder.findRequiredView(source, R.id.black_vip_price, "field 'mPrice'"), R.id.black_vip_price, "field 'mPrice'");
        target.mVipTerm = finder.castView(finder.findRequiredView(source, R.id.black_vip_term, "field 'mVipTerm'"), R.id.black_vip_term, "field 'mVipTerm'");
        target.mVipNumber = finder.castView(finder.findRequiredView(source, R.id.black_vip_number, "field 'mVipNumber'"), R.id.black_vip_number, "field 'mVipNumber'");
        // The agreement view only gets a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.black_vip_agreement, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the fragment's null checks on mBuyLayout and mPrice make later bus
        // events return early.
        target.mPayButton = null;
        target.mRenewButton = null;
        target.mBuyLayout = null;
        target.mPrice = null;
        target.mVipTerm = null;
        target.mVipNumber = null;
    }
}
