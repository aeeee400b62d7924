/*
 * Looks up the seven views of ZanCouponPopup by id, casts each to its declared widget type and
 * stores it in the popup's field. It attaches debounced click listeners to the close icon and the
 * confirm button; both call onViewClicked with the clicked view, so the popup can branch on its
 * id. unbind nulls every stored field.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ZanCouponPopup$$ViewBinder<T extends ZanCouponPopup> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails the bind if the id is missing, and castView fails if the view is not
        // of the field's type; the quoted description names the field.
        view = (View) finder.findRequiredView(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
        target.mTvCouponPrice = (TextView) finder.castView(view, R.id.tv_coupon_price, "field 'mTvCouponPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'mTvCouponName'");
        target.mTvCouponName = (TextView) finder.castView(view, R.id.tv_coupon_name, "field 'mTvCouponName'");
        view = (View) finder.findRequiredView(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'");
        target.mTvCouponTitle = (TextView) finder.castView(view, R.id.tv_coupon_title, "field 'mTvCouponTitle'");
        // The close icon is stored and given its listener through the same view reference, before
        // view is reassigned below.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon'");
        target.mRlCoupon = (RelativeLayout) finder.castView(view, R.id.rl_coupon, "field 'mRlCoupon'");
        view = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
        // The confirm button follows the same pattern; the two listeners share onViewClicked.
        view = finder.findRequiredView(source, R.id.but_confirm, "field 'mButConfirm' and method 'onViewClicked'");
        target.mButConfirm = (Button) finder.castView(view, R.id.but_confirm, "field 'mButConfirm'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Listeners are left on the views; only the references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.mTvCouponPrice = null;
        target.mTvCouponName = null;
        target.mTvCouponTitle = null;
        target.mIvClose = null;
        target.mRlCoupon = null;
        target.mTvHint = null;
        target.mButConfirm = null;
    }
}
