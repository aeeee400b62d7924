/*
 * Binds the return details screen's views to the activity's fields and routes its clickable views
 * to the activity's single onClick method. bind runs the parent binder first. For each id it then
 * looks the view up in the source, casts it to the field's declared type and stores it on the
 * target. Five of these views, plus one view that has no field, also get a debounced listener that
 * forwards to target.onClick. unbind runs the parent and then sets every field that bind filled
 * back to null, while the click listeners stay set on the views.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/**
 * The type bound is the return details activity, so every field assigned below must exist on it
 * and be visible from this package.
 */
public class OrderReturnDetailsActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.order.OrderReturnDetailsActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder goes first so the base activity's own views are bound before these; unbind
    // keeps the same order.
    super.bind(finder, target, source);
    // One local is reused for every lookup, so each setOnClickListener below has to follow its own
    // lookup directly, before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout set
    // by setView, and the quoted text names the field in that error, so every id listed here must
    // exist in that layout.
    view = finder.findRequiredView(source, R.id.return_goods_detail_sn, "field 'tvRefundSn'");
    // castView converts the found view to the field's declared type, here a TextView; a layout
    // element of another type fails during bind with this description in the message, not later
    // when the field is used.
    target.tvRefundSn = finder.castView(view, R.id.return_goods_detail_sn, "field 'tvRefundSn'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_reason, "field 'tvReasonInfo'");
    target.tvReasonInfo = finder.castView(view, R.id.return_goods_detail_reason, "field 'tvReasonInfo'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.return_goods_detail_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_desc, "field 'tvBuyerMessage'");
    target.tvBuyerMessage = finder.castView(view, R.id.return_goods_detail_desc, "field 'tvBuyerMessage'");
    // This id is bound as a RelativeLayout, and the cast succeeds only if the layout element
    // really is one.
    view = finder.findRequiredView(source, R.id.return_goods_detail_money_bg, "field 'mRefundMoneyBg'");
    target.mRefundMoneyBg = finder.castView(view, R.id.return_goods_detail_money_bg, "field 'mRefundMoneyBg'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_money_all, "field 'mRefundMoneyTv'");
    target.mRefundMoneyTv = finder.castView(view, R.id.return_goods_detail_money_all, "field 'mRefundMoneyTv'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_images, "field 'fblImages'");
    target.fblImages = finder.castView(view, R.id.return_goods_detail_images, "field 'fblImages'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_image_none, "field 'tvImageNone'");
    target.tvImageNone = finder.castView(view, R.id.return_goods_detail_image_none, "field 'tvImageNone'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_apply_num, "field 'mApplyNumTv'");
    target.mApplyNumTv = finder.castView(view, R.id.return_goods_detail_apply_num, "field 'mApplyNumTv'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_apply_time, "field 'mApplyTimeTv'");
    target.mApplyTimeTv = finder.castView(view, R.id.return_goods_detail_apply_time, "field 'mApplyTimeTv'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_status, "field 'tvRefundState'");
    target.tvRefundState = finder.castView(view, R.id.return_goods_detail_status, "field 'tvRefundState'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_status_tips, "field 'tvRefundStateTips'");
    target.tvRefundStateTips = finder.castView(view, R.id.return_goods_detail_status_tips, "field 'tvRefundStateTips'");
    // The description names both the field and the method because this view gets a field and a
    // listener, so an error for a missing view reports both bindings.
    view = finder.findRequiredView(source, R.id.return_goods_detail_contact, "field 'mContactBtn' and method 'onClick'");
    target.mContactBtn = finder.castView(view, R.id.return_goods_detail_contact, "field 'mContactBtn'");
    // The debouncing listener ignores a second click that arrives before the main thread has moved
    // on, so a quick double tap on contact runs onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every wired view forwards to the same onClick, which dispatches on the clicked view's
          // id, so p0 must be the view that was tapped.
          target.onClick(p0);
        }
      });
    // The cancel button follows the same pattern: a field, plus a listener that forwards to the
    // shared onClick.
    view = finder.findRequiredView(source, R.id.return_goods_detail_cancel, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = finder.castView(view, R.id.return_goods_detail_cancel, "field 'mCancelBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The edit button is both kept as a field and made clickable, because the activity toggles its
    // visibility as well as reacting to taps.
    view = finder.findRequiredView(source, R.id.return_goods_detail_edit, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = finder.castView(view, R.id.return_goods_detail_edit, "field 'mEditBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return_goods_detail_tips_bg, "field 'mTipsBg'");
    target.mTipsBg = finder.castView(view, R.id.return_goods_detail_tips_bg, "field 'mTipsBg'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_receive_bg, "field 'mSellerAddressBg'");
    target.mSellerAddressBg = finder.castView(view, R.id.return_goods_detail_receive_bg, "field 'mSellerAddressBg'");
    // This row container, not a button, is the click target for writing the return's shipping
    // record, and it is also kept as a field so it can be shown or hidden.
    view = finder.findRequiredView(source, R.id.return_goods_detail_write_bg, "field 'mWriteAddressBg' and method 'onClick'");
    target.mWriteAddressBg = finder.castView(view, R.id.return_goods_detail_write_bg, "field 'mWriteAddressBg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return_goods_detail_seller_state, "field 'mSellerState'");
    target.mSellerState = finder.castView(view, R.id.return_goods_detail_seller_state, "field 'mSellerState'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_logistics_bg, "field 'mShipBg'");
    target.mShipBg = finder.castView(view, R.id.return_goods_detail_logistics_bg, "field 'mShipBg'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_logistics_name, "field 'mShipNameTv'");
    target.mShipNameTv = finder.castView(view, R.id.return_goods_detail_logistics_name, "field 'mShipNameTv'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_logistics_no, "field 'mShipSnTv'");
    target.mShipSnTv = finder.castView(view, R.id.return_goods_detail_logistics_no, "field 'mShipSnTv'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_bottom_bg, "field 'mBottomBg'");
    target.mBottomBg = finder.castView(view, R.id.return_goods_detail_bottom_bg, "field 'mBottomBg'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_goods_layout, "field 'mGoodsLayout'");
    target.mGoodsLayout = finder.castView(view, R.id.return_goods_detail_goods_layout, "field 'mGoodsLayout'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_account_bg, "field 'mAccountBg'");
    target.mAccountBg = finder.castView(view, R.id.return_goods_detail_account_bg, "field 'mAccountBg'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_account_type, "field 'mAccountType'");
    target.mAccountType = finder.castView(view, R.id.return_goods_detail_account_type, "field 'mAccountType'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_account_money, "field 'mAccountMoney'");
    target.mAccountMoney = finder.castView(view, R.id.return_goods_detail_account_money, "field 'mAccountMoney'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_coupon_bg, "field 'mCouponBg'");
    target.mCouponBg = finder.castView(view, R.id.return_goods_detail_coupon_bg, "field 'mCouponBg'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_coupon_money, "field 'mCouponMoney'");
    target.mCouponMoney = finder.castView(view, R.id.return_goods_detail_coupon_money, "field 'mCouponMoney'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_step_bg, "field 'mStepBg'");
    target.mStepBg = finder.castView(view, R.id.return_goods_detail_step_bg, "field 'mStepBg'");
    // The step view is a custom view type, so the cast here needs the layout element to be that
    // exact class or a subclass of it.
    view = finder.findRequiredView(source, R.id.return_goods_detail_step, "field 'mStepView'");
    target.mStepView = finder.castView(view, R.id.return_goods_detail_step, "field 'mStepView'");
    // The retry button gets a field for toggling its visibility and a listener for the re-apply
    // action.
    view = finder.findRequiredView(source, R.id.return_goods_detail_retry, "field 'mRetryBtn' and method 'onClick'");
    target.mRetryBtn = finder.castView(view, R.id.return_goods_detail_retry, "field 'mRetryBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return_goods_detail_seller_msg_bg, "field 'mSellerMsgBg'");
    target.mSellerMsgBg = finder.castView(view, R.id.return_goods_detail_seller_msg_bg, "field 'mSellerMsgBg'");
    view = finder.findRequiredView(source, R.id.return_goods_detail_seller_msg, "field 'mSellerMsg'");
    target.mSellerMsg = finder.castView(view, R.id.return_goods_detail_seller_msg, "field 'mSellerMsg'");
    // This view is looked up only to attach a listener; it has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.return_goods_detail_address_contact, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; none of the listeners set in bind are removed from
   * their views.
   */
  @Override
  public void unbind(T target) {
    // The parent's fields are released first, mirroring the order used in bind.
    super.unbind(target);
    // After this point any code that reads one of these fields gets null, so nothing may touch the
    // views once unbind has run.
    target.tvRefundSn = null;
    target.tvReasonInfo = null;
    target.tvMoney = null;
    target.tvBuyerMessage = null;
    target.mRefundMoneyBg = null;
    target.mRefundMoneyTv = null;
    target.fblImages = null;
    target.tvImageNone = null;
    target.mApplyNumTv = null;
    target.mApplyTimeTv = null;
    target.tvRefundState = null;
    target.tvRefundStateTips = null;
    target.mContactBtn = null;
    target.mCancelBtn = null;
    target.mEditBtn = null;
    target.mTipsBg = null;
    target.mSellerAddressBg = null;
    target.mWriteAddressBg = null;
    target.mSellerState = null;
    target.mShipBg = null;
    target.mShipNameTv = null;
    target.mShipSnTv = null;
    target.mBottomBg = null;
    target.mGoodsLayout = null;
    target.mAccountBg = null;
    target.mAccountType = null;
    target.mAccountMoney = null;
    target.mCouponBg = null;
    target.mCouponMoney = null;
    target.mStepBg = null;
    target.mStepView = null;
    target.mRetryBtn = null;
    target.mSellerMsgBg = null;
    target.mSellerMsg = null;
  }
}
