/*
 * Binds the order list screen: after the base binder runs, it stores the segment tab layout and
 * the pager and routes clicks on btnClear to the activity's onClick. unbind clears only the two
 * fields that are set here.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class PromotionOrderListActivity$$ViewBinder<T extends PromotionOrderListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // super.bind comes first so the base fields are set before these lookups.
        super.bind(finder, target, source);

        target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.order_tab, "field 'mTabLayout'"), R.id.order_tab, "field 'mTabLayout'");
        target.mVp = finder.castView((View) finder.findRequiredView(source, R.id.order_vp, "field 'mVp'"), R.id.order_vp, "field 'mVp'");

        ((View) finder.findRequiredView(source, R.id.btnClear, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The btnClear lookup is not stored in any field here; only the listener
                        // holds it, and it passes the tapped view on to onClick.
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mTabLayout = null;
        target.mVp = null;
    }
}
