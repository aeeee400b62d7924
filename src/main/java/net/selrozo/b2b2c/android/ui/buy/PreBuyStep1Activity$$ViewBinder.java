/*
 * Connects the pre-sale order screen's layout views to the activity's fields and click handlers
 * through ButterKnife's Finder. bind first lets the base binder bind its own views. It then looks
 * up each view by resource id, casts it to the field's declared type and stores it in the
 * activity. For the clickable views it also attaches a debouncing listener that forwards to the
 * matching handler method on the activity. unbind runs the base unbind and then nulls the same
 * fields, so the activity no longer holds the view tree. bind must finish before the activity
 * touches any of these fields.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type bound lets one binder serve this activity or any subclass of it, and extending the base
 * binder means the base activity's views are bound in the same pass.
 */
public class PreBuyStep1Activity$$ViewBinder<T extends PreBuyStep1Activity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every view here is looked up with findRequiredView, so a layout that lacks any of these ids
   * makes bind fail instead of leaving a null field. The description string is only used in that
   * failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in the base activity are set before this
    // class's fields.
    super.bind(finder, target, source);

    // A single local is reused for every lookup. The click listeners capture target rather than
    // this variable, so reassigning it afterwards does not change which handler they call.
    View view;
    view = finder.findRequiredView(source, R.id.tvAddressMemberName, "field 'tvAddressMemberName'");
    // castView checks the found view against the field's type, so swapping the widget type in the
    // layout without changing the field surfaces here as an error.
    target.tvAddressMemberName = finder.castView(view, R.id.tvAddressMemberName, "field 'tvAddressMemberName'");
    view = finder.findRequiredView(source, R.id.tvNoAddress, "field 'tvNoAddress'");
    target.tvNoAddress = finder.castView(view, R.id.tvNoAddress, "field 'tvNoAddress'");
    view = finder.findRequiredView(source, R.id.tvNoGoodsWarning, "field 'tvNoGoodsWarning'");
    target.tvNoGoodsWarning = finder.castView(view, R.id.tvNoGoodsWarning, "field 'tvNoGoodsWarning'");
    view = finder.findRequiredView(source, R.id.tvDef, "field 'tvDef'");
    target.tvDef = finder.castView(view, R.id.tvDef, "field 'tvDef'");
    view = finder.findRequiredView(source, R.id.tvAddressMemberArea, "field 'tvAddressMemberArea'");
    target.tvAddressMemberArea = finder.castView(view, R.id.tvAddressMemberArea, "field 'tvAddressMemberArea'");
    view = finder.findRequiredView(source, R.id.tvMoneyAll, "field 'tvMoneyAll'");
    target.tvMoneyAll = finder.castView(view, R.id.tvMoneyAll, "field 'tvMoneyAll'");
    // The description names both a field and a method because this one view is stored and also
    // given a click handler.
    view = finder.findRequiredView(source, R.id.btnCommitOrder, "field 'btnCommitOrder' and method 'btnCommitOrderClick'");
    target.btnCommitOrder = finder.castView(view, R.id.btnCommitOrder, "field 'btnCommitOrder'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCommitOrderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'rlAddressClick'");
    target.rlAddress = finder.castView(view, R.id.rlAddress, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAddressClick();
      }
    });
    // The layout id is plain "view" and the field is a bare View, so it is assigned directly
    // without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'addressBg'");
    target.addressBg = view;
    view = finder.findRequiredView(source, R.id.tvRPName, "field 'tvRPName'");
    target.tvRPName = finder.castView(view, R.id.tvRPName, "field 'tvRPName'");
    view = finder.findRequiredView(source, R.id.llRP, "field 'llRP'");
    target.llRP = finder.castView(view, R.id.llRP, "field 'llRP'");
    view = finder.findRequiredView(source, R.id.tvAllowVatName, "field 'tvAllowVatName'");
    target.tvAllowVatName = finder.castView(view, R.id.tvAllowVatName, "field 'tvAllowVatName'");
    view = finder.findRequiredView(source, R.id.buy_step1_invoice_freight_bg, "field 'mInvoiceFreightBg'");
    target.mInvoiceFreightBg = finder.castView(view, R.id.buy_step1_invoice_freight_bg, "field 'mInvoiceFreightBg'");
    view = finder.findRequiredView(source, R.id.llAllowVat, "field 'llAllowVat'");
    target.llAllowVat = finder.castView(view, R.id.llAllowVat, "field 'llAllowVat'");
    view = finder.findRequiredView(source, R.id.pre_store_name, "field 'mStoreNameTv'");
    target.mStoreNameTv = finder.castView(view, R.id.pre_store_name, "field 'mStoreNameTv'");
    view = finder.findRequiredView(source, R.id.pre_goods_freight, "field 'mGoodsFreightTv'");
    target.mGoodsFreightTv = finder.castView(view, R.id.pre_goods_freight, "field 'mGoodsFreightTv'");
    view = finder.findRequiredView(source, R.id.pre_goods_name, "field 'mGoodsNameTv'");
    target.mGoodsNameTv = finder.castView(view, R.id.pre_goods_name, "field 'mGoodsNameTv'");
    view = finder.findRequiredView(source, R.id.pre_goods_num, "field 'mGoodsNumTv'");
    target.mGoodsNumTv = finder.castView(view, R.id.pre_goods_num, "field 'mGoodsNumTv'");
    view = finder.findRequiredView(source, R.id.pre_goods_price, "field 'mGoodsPriceTv'");
    target.mGoodsPriceTv = finder.castView(view, R.id.pre_goods_price, "field 'mGoodsPriceTv'");
    view = finder.findRequiredView(source, R.id.pre_goods_spec, "field 'mSpecTv'");
    target.mSpecTv = finder.castView(view, R.id.pre_goods_spec, "field 'mSpecTv'");
    view = finder.findRequiredView(source, R.id.pre_goods_image, "field 'mGoodsIv'");
    target.mGoodsIv = finder.castView(view, R.id.pre_goods_image, "field 'mGoodsIv'");
    view = finder.findRequiredView(source, R.id.pre_buy_voucher_bg, "field 'mVoucherBg'");
    target.mVoucherBg = finder.castView(view, R.id.pre_buy_voucher_bg, "field 'mVoucherBg'");
    view = finder.findRequiredView(source, R.id.tvVoucherName, "field 'mVoucherName'");
    target.mVoucherName = finder.castView(view, R.id.tvVoucherName, "field 'mVoucherName'");
    view = finder.findRequiredView(source, R.id.pre_buy_stage1, "field 'mStageTv1'");
    target.mStageTv1 = finder.castView(view, R.id.pre_buy_stage1, "field 'mStageTv1'");
    view = finder.findRequiredView(source, R.id.pre_buy_stage2, "field 'mStageTv2'");
    target.mStageTv2 = finder.castView(view, R.id.pre_buy_stage2, "field 'mStageTv2'");
    // This handler and the two agreement handlers below receive the clicked view p0. The others
    // take no arguments.
    view = finder.findRequiredView(source, R.id.buy_step1_real_name_bg, "field 'realNameBg' and method 'onRealNameClick'");
    target.realNameBg = finder.castView(view, R.id.buy_step1_real_name_bg, "field 'realNameBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealNameClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_step1_no_real_name_bg, "field 'noRealNameBg'");
    target.noRealNameBg = finder.castView(view, R.id.buy_step1_no_real_name_bg, "field 'noRealNameBg'");
    view = finder.findRequiredView(source, R.id.buy_step1_real_name_status, "field 'realNameStatus'");
    target.realNameStatus = finder.castView(view, R.id.buy_step1_real_name_status, "field 'realNameStatus'");
    view = finder.findRequiredView(source, R.id.buy_step1_overseas_tips, "field 'overseasTipsBg'");
    target.overseasTipsBg = finder.castView(view, R.id.buy_step1_overseas_tips, "field 'overseasTipsBg'");
    view = finder.findRequiredView(source, R.id.buy_step1_overseas_agreement_bg, "field 'overseasAgreementBg'");
    target.overseasAgreementBg = finder.castView(view, R.id.buy_step1_overseas_agreement_bg, "field 'overseasAgreementBg'");
    // The selector's handler gets the view itself, which the activity toggles between selected and
    // unselected.
    view = finder.findRequiredView(source, R.id.buy_step1_overseas_agreement_selector, "field 'overseasAgreementSelector' and method 'onAgreementSelectorClick'");
    target.overseasAgreementSelector = finder.castView(view, R.id.buy_step1_overseas_agreement_selector, "field 'overseasAgreementSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementSelectorClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_step1_coupon_price, "field 'mCouponPrice'");
    target.mCouponPrice = finder.castView(view, R.id.buy_step1_coupon_price, "field 'mCouponPrice'");
    view = finder.findRequiredView(source, R.id.buy_step1_coupon_switch, "field 'mCouponSwitch'");
    target.mCouponSwitch = finder.castView(view, R.id.buy_step1_coupon_switch, "field 'mCouponSwitch'");
    view = finder.findRequiredView(source, R.id.buy_step1_coupon_bg, "field 'mCouponBg'");
    target.mCouponBg = finder.castView(view, R.id.buy_step1_coupon_bg, "field 'mCouponBg'");
    view = finder.findRequiredView(source, R.id.buy_step1_confirm_coupon, "field 'mConfirmCoupon'");
    target.mConfirmCoupon = finder.castView(view, R.id.buy_step1_confirm_coupon, "field 'mConfirmCoupon'");
    view = finder.findRequiredView(source, R.id.buy_step1_first_order_bg, "field 'mFirstOrderBg' and method 'onFirstOrderClick'");
    target.mFirstOrderBg = finder.castView(view, R.id.buy_step1_first_order_bg, "field 'mFirstOrderBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstOrderClick();
      }
    });
    // The bottom address bar forwards to the same rlAddressClick as the top address card, so both
    // open the same address list.
    view = finder.findRequiredView(source, R.id.buy_step1_bottom_address_bg, "field 'mBottomAddressBg' and method 'rlAddressClick'");
    target.mBottomAddressBg = finder.castView(view, R.id.buy_step1_bottom_address_bg, "field 'mBottomAddressBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAddressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_step1_bottom_address, "field 'mBottomAddressTv'");
    target.mBottomAddressTv = finder.castView(view, R.id.buy_step1_bottom_address, "field 'mBottomAddressTv'");
    view = finder.findRequiredView(source, R.id.buy_step1_sv, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.buy_step1_sv, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.pre_store_msg, "field 'mMsgEt'");
    target.mMsgEt = finder.castView(view, R.id.pre_store_msg, "field 'mMsgEt'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_all_price, "field 'mDetailAllPriceTv'");
    target.mDetailAllPriceTv = finder.castView(view, R.id.pre_buy_detail_all_price, "field 'mDetailAllPriceTv'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_voucher_bg, "field 'mDetailVoucherBg'");
    target.mDetailVoucherBg = finder.castView(view, R.id.pre_buy_detail_voucher_bg, "field 'mDetailVoucherBg'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_voucher, "field 'mDetailVoucherTv'");
    target.mDetailVoucherTv = finder.castView(view, R.id.pre_buy_detail_voucher, "field 'mDetailVoucherTv'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_rp_bg, "field 'mDetailRPBg'");
    target.mDetailRPBg = finder.castView(view, R.id.pre_buy_detail_rp_bg, "field 'mDetailRPBg'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_rp, "field 'mDetailRPTv'");
    target.mDetailRPTv = finder.castView(view, R.id.pre_buy_detail_rp, "field 'mDetailRPTv'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_coupon_bg, "field 'mDetailCouponBg'");
    target.mDetailCouponBg = finder.castView(view, R.id.pre_buy_detail_coupon_bg, "field 'mDetailCouponBg'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_coupon, "field 'mDetailCouponTv'");
    target.mDetailCouponTv = finder.castView(view, R.id.pre_buy_detail_coupon, "field 'mDetailCouponTv'");
    view = finder.findRequiredView(source, R.id.pre_buy_detail_freight, "field 'mDetailFreightTv'");
    target.mDetailFreightTv = finder.castView(view, R.id.pre_buy_detail_freight, "field 'mDetailFreightTv'");
    // This view is bound only to a method and not to a field, which is why unbind has no matching
    // line for it.
    view = finder.findRequiredView(source, R.id.buy_step1_overseas_agreement, "method 'onAgreementClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so a destroyed activity does not keep its views alive. The views
   * keep their listeners, and those listeners still reference target.
   */
  @Override public void unbind(T target) {
    // The base unbind runs first, mirroring the order used in bind.
    super.unbind(target);

    target.tvAddressMemberName = null;
    target.tvNoAddress = null;
    target.tvNoGoodsWarning = null;
    target.tvDef = null;
    target.tvAddressMemberArea = null;
    target.tvMoneyAll = null;
    target.btnCommitOrder = null;
    target.rlAddress = null;
    target.addressBg = null;
    target.tvRPName = null;
    target.llRP = null;
    target.tvAllowVatName = null;
    target.mInvoiceFreightBg = null;
    target.llAllowVat = null;
    target.mStoreNameTv = null;
    target.mGoodsFreightTv = null;
    target.mGoodsNameTv = null;
    target.mGoodsNumTv = null;
    target.mGoodsPriceTv = null;
    target.mSpecTv = null;
    target.mGoodsIv = null;
    target.mVoucherBg = null;
    target.mVoucherName = null;
    target.mStageTv1 = null;
    target.mStageTv2 = null;
    target.realNameBg = null;
    target.noRealNameBg = null;
    target.realNameStatus = null;
    target.overseasTipsBg = null;
    target.overseasAgreementBg = null;
    target.overseasAgreementSelector = null;
    target.mCouponPrice = null;
    target.mCouponSwitch = null;
    target.mCouponBg = null;
    target.mConfirmCoupon = null;
    target.mFirstOrderBg = null;
    target.mBottomAddressBg = null;
    target.mBottomAddressTv = null;
    target.mScrollView = null;
    target.mMsgEt = null;
    target.mDetailAllPriceTv = null;
    target.mDetailVoucherBg = null;
    target.mDetailVoucherTv = null;
    target.mDetailRPBg = null;
    target.mDetailRPTv = null;
    target.mDetailCouponBg = null;
    target.mDetailCouponTv = null;
    target.mDetailFreightTv = null;
  }
}
