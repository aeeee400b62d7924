/*
 * Binds the refresh layout, item container and banner of a CouponChildFragment from its inflated
 * layout into the fragment's package-private fields, and clears them again on unbind so that the
 * fragment's null checks can tell when its views are gone.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class CouponChildFragment$$ViewBinder<T extends net.selrozo.b2b2c
        .android.ui.coupon.CouponChildFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,Object source) {
        // Each lookup goes through findRequiredView, which fails with the quoted field description
        // when the layout lacks the id; castView then casts the view to the field's type.
        target.mRefreshView = (SmartRefreshLayout) finder.castView(
                (View) (finder.findRequiredView(source,R.id.srf,
                 "field 'mRefreshView'")),R.id.srf,"field 'mRefreshView'");
        target.mContainer = (AddViewLinearLayout) finder.castView(
                (View) (finder.findRequiredView(source,R.id.coupon_child_container,
                 "field 'mContainer'")),R.id.coupon_child_container,"field 'mContainer'");
        target.mBanner = (ImageCycleView) finder.castView(
                (View) (finder.findRequiredView(source,R.id.coupon_child_banner,
                 "field 'mBanner'")),R.id.coupon_child_banner,"field 'mBanner'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshView = null;
        target.mContainer = null;
        target.mBanner = null;
    }
}
