/*
 * Wires the refund details screen's views into OrderRefundDetailsActivity. bind looks up each view
 * by resource id in the source, casts it to the field's declared type and stores it on the target.
 * It also attaches click listeners to the contact, cancel and edit buttons, and all three forward
 * to the activity's single onClick. unbind clears every field that bind set, so the activity no
 * longer holds the view tree. The fields stay null until bind has run, so the activity must not
 * touch them before then.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.ui.stepView.StepView;

/**
 * T is limited to OrderRefundDetailsActivity or a subclass, so the typed assignments compile
 * against that activity's package-private fields.
 */
public class OrderRefundDetailsActivity$$ViewBinder<T extends OrderRefundDetailsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so views declared for the base activity are bound as well
        // as the ones below.
        super.bind(finder, target, source);

        // Reused for the three clickable views, which need the raw View both to fill a field and
        // to receive a listener.
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout. castView fails if the view found is not the field's type. So a layout change
        // that drops or retypes any of these ids breaks binding when the screen opens, not later
        // when the field is used.
        target.tvRefundSn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_sn, "field 'tvRefundSn'"), R.id.refund_detail_sn, "field 'tvRefundSn'");
        target.tvReasonInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_reason, "field 'tvReasonInfo'"), R.id.refund_detail_reason, "field 'tvReasonInfo'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_money, "field 'tvMoney'"), R.id.refund_detail_money, "field 'tvMoney'");
        target.tvBuyerMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_desc, "field 'tvBuyerMessage'"), R.id.refund_detail_desc, "field 'tvBuyerMessage'");
        target.mRefundMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_money_all, "field 'mRefundMoneyTv'"), R.id.refund_detail_money_all, "field 'mRefundMoneyTv'");
        target.fblImages = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_images, "field 'fblImages'"), R.id.refund_detail_images, "field 'fblImages'");
        target.tvImageNone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_image_none, "field 'tvImageNone'"), R.id.refund_detail_image_none, "field 'tvImageNone'");
        target.mBottomBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_bottom_bg, "field 'mBottomBg'"), R.id.refund_detail_bottom_bg, "field 'mBottomBg'");
        target.mGoodsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_goods, "field 'mGoodsLayout'"), R.id.refund_detail_goods, "field 'mGoodsLayout'");
        target.tvRefundState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_state, "field 'tvRefundState'"), R.id.refund_detail_state, "field 'tvRefundState'");
        target.tvRefundStateTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_state_tips, "field 'tvRefundStateTips'"), R.id.refund_detail_state_tips, "field 'tvRefundStateTips'");
        target.mAccountBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_account_bg, "field 'mAccountBg'"), R.id.refund_detail_account_bg, "field 'mAccountBg'");
        target.mAccountType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_account_type, "field 'mAccountType'"), R.id.refund_detail_account_type, "field 'mAccountType'");
        target.mAccountMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_account_money, "field 'mAccountMoney'"), R.id.refund_detail_account_money, "field 'mAccountMoney'");
        target.mCouponBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_coupon_bg, "field 'mCouponBg'"), R.id.refund_detail_coupon_bg, "field 'mCouponBg'");
        target.mCouponMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_coupon_money, "field 'mCouponMoney'"), R.id.refund_detail_coupon_money, "field 'mCouponMoney'");
        target.mSellerMsgBg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_seller_msg_bg, "field 'mSellerMsgBg'"), R.id.refund_detail_seller_msg_bg, "field 'mSellerMsgBg'");
        target.mSellerMsgTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_seller_msg, "field 'mSellerMsgTv'"), R.id.refund_detail_seller_msg, "field 'mSellerMsgTv'");
        // Contact, cancel and edit each get the same handler; the activity tells them apart by
        // view id in onClick.
        view = (View) finder.findRequiredView(source, R.id.refund_detail_contact, "field 'mContactBtn' and method 'onClick'");
        target.mContactBtn = (TextView) finder.castView(view, R.id.refund_detail_contact, "field 'mContactBtn'");
        // DebouncingOnClickListener drops further clicks that come in quick succession after one
        // is accepted, so a fast double tap does not open two dialogs or start two edit screens.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.refund_detail_cancel, "field 'mCancelBtn' and method 'onClick'");
        target.mCancelBtn = (TextView) finder.castView(view, R.id.refund_detail_cancel, "field 'mCancelBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.refund_detail_edit, "field 'mEditBtn' and method 'onClick'");
        target.mEditBtn = (TextView) finder.castView(view, R.id.refund_detail_edit, "field 'mEditBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // The step bar gets no click handler; the activity drives it through setStepInfos and
        // setStep.
        target.mStepView = (StepView) finder.castView((View) finder.findRequiredView(source, R.id.refund_detail_step, "field 'mStepView'"), R.id.refund_detail_step, "field 'mStepView'");
    }

    /**
     * Nulls each field set in bind so the released view tree is not kept alive; after this the
     * activity must not use these views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvRefundSn = null;
        target.tvReasonInfo = null;
        target.tvMoney = null;
        target.tvBuyerMessage = null;
        target.mRefundMoneyTv = null;
        target.fblImages = null;
        target.tvImageNone = null;
        target.mBottomBg = null;
        target.mGoodsLayout = null;
        target.tvRefundState = null;
        target.tvRefundStateTips = null;
        target.mAccountBg = null;
        target.mAccountType = null;
        target.mAccountMoney = null;
        target.mCouponBg = null;
        target.mCouponMoney = null;
        target.mSellerMsgBg = null;
        target.mSellerMsgTv = null;
        target.mContactBtn = null;
        target.mCancelBtn = null;
        target.mEditBtn = null;
        target.mStepView = null;
    }
}
