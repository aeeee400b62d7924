/*
 * Binds the recycler view and the empty-state image of a CouponHistoryChildFragment from its
 * layout into its fields, and sets both to null on unbind.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CouponHistoryChildFragment$$ViewBinder<T extends net.selrozo.b2b2c
        .android.ui.coupon.CouponHistoryChildFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,Object source) {
        // findRequiredView fails with the field description when the id is absent, so both views
        // must exist in the layout.
        target.rv = (XRecyclerView) finder.castView(
                (View) (finder.findRequiredView(source,R.id.rv,
                 "field 'rv'")),R.id.rv,"field 'rv'");
        target.iv_empty = (ImageView) finder.castView(
                (View) (finder.findRequiredView(source,R.id.iv_empty,
                 "field 'iv_empty'")),R.id.iv_empty,"field 'iv_empty'");
    }

    @Override
    public void unbind(T target) {
        target.rv = null;
        target.iv_empty = null;
    }
}
