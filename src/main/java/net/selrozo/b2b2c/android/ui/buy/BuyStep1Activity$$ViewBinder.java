/*
 * Connects the views of a BuyStep1Activity's layout to fields on that activity, and sends their
 * clicks and text edits to its handler methods, using ButterKnife's Finder. bind lets the base
 * binder attach its own views first. It then looks up each id in source, casts the view to the
 * field's declared type and stores it on the target. For views that also have a handler, it keeps
 * the looked-up View in a local variable and attaches a listener to that same object. unbind
 * clears the same fields in the same order after the base class has cleared its own, but leaves
 * every listener on its view.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;
import net.selrozo.b2b2c.android.widget.SwitchButton;

/**
 * The type parameter lets castView return each view as the exact type of the field it is assigned
 * to, so one binder serves BuyStep1Activity and any subclass of it.
 */
public class BuyStep1Activity$$ViewBinder<T extends BuyStep1Activity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Finder hides how views are found in source. target is final because the anonymous listeners
   * below capture it and call its handlers long after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any lookup here, so the base activity's fields are set before this class's own.
    // Leaving it out would leave those inherited fields null.
    super.bind(finder, target, source);

    // Reused for every view that gets both a field and a listener, so the listener goes on the
    // very object that was stored, with no second lookup.
    View view;
    // Stored as a plain View with no castView step, so this field's declared type need not be a
    // particular widget. findRequiredView throws, quoting the description string, if the id is
    // absent from the layout.
    target.addressView = finder.findRequiredView(source, R.id.view, "field 'addressView'");
    // Each castView checks the found view against the field's type and throws with the same
    // description on a mismatch. A layout edit that swaps a widget type therefore fails at bind
    // time instead of at first use.
    target.ivAddress = finder.castView((View) finder.findRequiredView(source, R.id.ivAddress, "field 'ivAddress'"), R.id.ivAddress, "field 'ivAddress'");
    target.tvAddressMemberName = finder.castView((View) finder.findRequiredView(source, R.id.tvAddressMemberName, "field 'tvAddressMemberName'"), R.id.tvAddressMemberName, "field 'tvAddressMemberName'");
    target.tvNoAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvNoAddress, "field 'tvNoAddress'"), R.id.tvNoAddress, "field 'tvNoAddress'");
    target.tvNoGoodsWarning = finder.castView((View) finder.findRequiredView(source, R.id.tvNoGoodsWarning, "field 'tvNoGoodsWarning'"), R.id.tvNoGoodsWarning, "field 'tvNoGoodsWarning'");
    target.tvDef = finder.castView((View) finder.findRequiredView(source, R.id.tvDef, "field 'tvDef'"), R.id.tvDef, "field 'tvDef'");
    target.tvAddressMemberArea = finder.castView((View) finder.findRequiredView(source, R.id.tvAddressMemberArea, "field 'tvAddressMemberArea'"), R.id.tvAddressMemberArea, "field 'tvAddressMemberArea'");
    target.tvMoneyAll = finder.castView((View) finder.findRequiredView(source, R.id.tvMoneyAll, "field 'tvMoneyAll'"), R.id.tvMoneyAll, "field 'tvMoneyAll'");
    // One lookup serves both the field and the handler, so the description names both, and a
    // missing view is reported against each.
    view = finder.findRequiredView(source, R.id.btnCommitOrder, "field 'btnCommitOrder' and method 'btnCommitOrderClick'");
    target.btnCommitOrder = finder.castView(view, R.id.btnCommitOrder, "field 'btnCommitOrder'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a quick double tap reaches btnCommitOrderClick once. Its enabled flag is shared by every
    // such listener, so a tap on another debounced view in that window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The handler takes no arguments, so the clicked view p0 is discarded here.
        target.btnCommitOrderClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'rlAddressClick'");
    target.rlAddress = finder.castView(view, R.id.rlAddress, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Same handler as the bottom address background bound further down, so two different views
        // lead to one address action.
        target.rlAddressClick(
        );
      }
    });
    target.ifshowOnpayID = finder.castView((View) finder.findRequiredView(source, R.id.ifshowOnpayID, "field 'ifshowOnpayID'"), R.id.ifshowOnpayID, "field 'ifshowOnpayID'");
    target.ifshowOffpayID = finder.castView((View) finder.findRequiredView(source, R.id.ifshowOffpayID, "field 'ifshowOffpayID'"), R.id.ifshowOffpayID, "field 'ifshowOffpayID'");
    target.llStoreData = finder.castView((View) finder.findRequiredView(source, R.id.llStoreData, "field 'llStoreData'"), R.id.llStoreData, "field 'llStoreData'");
    target.tvRPName = finder.castView((View) finder.findRequiredView(source, R.id.tvRPName, "field 'tvRPName'"), R.id.tvRPName, "field 'tvRPName'");
    target.llRP = finder.castView((View) finder.findRequiredView(source, R.id.llRP, "field 'llRP'"), R.id.llRP, "field 'llRP'");
    target.tvAllowVatName = finder.castView((View) finder.findRequiredView(source, R.id.tvAllowVatName, "field 'tvAllowVatName'"), R.id.tvAllowVatName, "field 'tvAllowVatName'");
    // Field name and id name differ from here on. Only the id constant drives the lookup; the
    // quoted text serves only to label error messages.
    target.mInvoiceFreightBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_invoice_freight_bg, "field 'mInvoiceFreightBg'"), R.id.buy_step1_invoice_freight_bg, "field 'mInvoiceFreightBg'");
    target.llAllowVat = finder.castView((View) finder.findRequiredView(source, R.id.llAllowVat, "field 'llAllowVat'"), R.id.llAllowVat, "field 'llAllowVat'");
    target.llArea = finder.castView((View) finder.findRequiredView(source, R.id.llArea, "field 'llArea'"), R.id.llArea, "field 'llArea'");
    target.llCommit = finder.castView((View) finder.findRequiredView(source, R.id.llCommit, "field 'llCommit'"), R.id.llCommit, "field 'llCommit'");
    // This view is stored in a field and also wired to a handler, so its lookup result goes
    // through the shared local variable.
    view = finder.findRequiredView(source, R.id.buy_step1_real_name_bg, "field 'realNameBg' and method 'onRealNameClick'");
    target.realNameBg = finder.castView(view, R.id.buy_step1_real_name_bg, "field 'realNameBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Unlike the commit and address handlers, this one receives the clicked view itself.
        target.onRealNameClick(
          p0
        );
      }
    });
    target.noRealNameBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_no_real_name_bg, "field 'noRealNameBg'"), R.id.buy_step1_no_real_name_bg, "field 'noRealNameBg'");
    target.realNameStatus = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_real_name_status, "field 'realNameStatus'"), R.id.buy_step1_real_name_status, "field 'realNameStatus'");
    target.overseasTipsBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_overseas_tips, "field 'overseasTipsBg'"), R.id.buy_step1_overseas_tips, "field 'overseasTipsBg'");
    target.overseasAgreementBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_overseas_agreement_bg, "field 'overseasAgreementBg'"), R.id.buy_step1_overseas_agreement_bg, "field 'overseasAgreementBg'");
    // The selector gets its own handler, while the agreement text further down is bound separately
    // to onAgreementClick, so the two views act independently.
    view = finder.findRequiredView(source, R.id.buy_step1_overseas_agreement_selector, "field 'overseasAgreementSelector' and method 'onAgreementSelectorClick'");
    target.overseasAgreementSelector = finder.castView(view, R.id.buy_step1_overseas_agreement_selector, "field 'overseasAgreementSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAgreementSelectorClick(
          p0
        );
      }
    });
    target.mCouponPrice = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_coupon_price, "field 'mCouponPrice'"), R.id.buy_step1_coupon_price, "field 'mCouponPrice'");
    target.mCouponSwitch = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_coupon_switch, "field 'mCouponSwitch'"), R.id.buy_step1_coupon_switch, "field 'mCouponSwitch'");
    target.mCouponBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_coupon_bg, "field 'mCouponBg'"), R.id.buy_step1_coupon_bg, "field 'mCouponBg'");
    target.mConfirmCoupon = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_confirm_coupon, "field 'mConfirmCoupon'"), R.id.buy_step1_confirm_coupon, "field 'mConfirmCoupon'");
    // The first-order background is both a stored field and a click target; its handler takes no
    // view argument.
    view = finder.findRequiredView(source, R.id.buy_step1_first_order_bg, "field 'mFirstOrderBg' and method 'onFirstOrderClick'");
    target.mFirstOrderBg = finder.castView(view, R.id.buy_step1_first_order_bg, "field 'mFirstOrderBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFirstOrderClick(
        );
      }
    });
    target.mFirstOrderPrice = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_first_order_price, "field 'mFirstOrderPrice'"), R.id.buy_step1_first_order_price, "field 'mFirstOrderPrice'");
    // Second route into rlAddressClick. A change to that method's signature affects both this view
    // and rlAddress.
    view = finder.findRequiredView(source, R.id.buy_step1_bottom_address_bg, "field 'mBottomAddressBg' and method 'rlAddressClick'");
    target.mBottomAddressBg = finder.castView(view, R.id.buy_step1_bottom_address_bg, "field 'mBottomAddressBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlAddressClick(
        );
      }
    });
    target.mBottomAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_bottom_address, "field 'mBottomAddressTv'"), R.id.buy_step1_bottom_address, "field 'mBottomAddressTv'");
    // This view and the message sample below both call onGiftBgClick and pass p0, so the handler
    // can only tell which one was tapped by inspecting that view.
    view = finder.findRequiredView(source, R.id.buy_step1_gift_bg, "field 'mGiftTopBg' and method 'onGiftBgClick'");
    target.mGiftTopBg = finder.castView(view, R.id.buy_step1_gift_bg, "field 'mGiftTopBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onGiftBgClick(
          p0
        );
      }
    });
    target.mGiftMsgBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_gift_msg_bg, "field 'mGiftMsgBg'"), R.id.buy_step1_gift_msg_bg, "field 'mGiftMsgBg'");
    view = finder.findRequiredView(source, R.id.buy_step1_gift_msg_et, "field 'mGiftMsgEt' and method 'onAfterTextChange'");
    // findRequiredView returns a plain View, so the next line casts it to TextView to reach
    // addTextChangedListener. A view that is not a TextView would throw a ClassCastException
    // there.
    target.mGiftMsgEt = finder.castView(view, R.id.buy_step1_gift_msg_et, "field 'mGiftMsgEt'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the after-change callback is forwarded, carrying the Editable with the whole current
      // text. It fires after every edit, including setText calls made by the activity itself.
      @Override public void afterTextChanged(Editable p0) {
        target.onAfterTextChange(
          p0
        );
      }

      // Left empty because no before-change handler is bound. TextWatcher requires all three
      // methods to be implemented.
      @Override public void beforeTextChanged(CharSequence p0, int index, int count, int after) {
      }

      // Also empty, so onAfterTextChange is the single point where edits to this field reach the
      // activity.
      @Override public void onTextChanged(CharSequence p0, int index, int count, int after) {
      }
    });
    // Shares onGiftBgClick with the gift background above and passes p0 so the two can be told
    // apart.
    view = finder.findRequiredView(source, R.id.buy_step1_msg_sample, "field 'mMsgSampleTv' and method 'onGiftBgClick'");
    target.mMsgSampleTv = finder.castView(view, R.id.buy_step1_msg_sample, "field 'mMsgSampleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onGiftBgClick(
          p0
        );
      }
    });
    target.mMsgNumberTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_msg_number, "field 'mMsgNumberTv'"), R.id.buy_step1_msg_number, "field 'mMsgNumberTv'");
    // Cast to the imported VerticalScrollView type, so the field must be declared as that type or
    // a supertype, or castView throws.
    target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_sv, "field 'mScrollView'"), R.id.buy_step1_sv, "field 'mScrollView'");
    // The VIP background is the click target, while the selector, text and money views below are
    // plain fields with no listener of their own.
    view = finder.findRequiredView(source, R.id.buy_step1_vip_bg, "field 'mVipBg' and method 'onVipSelectorClick'");
    target.mVipBg = finder.castView(view, R.id.buy_step1_vip_bg, "field 'mVipBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onVipSelectorClick(
        );
      }
    });
    target.mVipText = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_vip_text, "field 'mVipText'"), R.id.buy_step1_vip_text, "field 'mVipText'");
    target.mVipMoney = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_vip_money, "field 'mVipMoney'"), R.id.buy_step1_vip_money, "field 'mVipMoney'");
    target.mVipSelector = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_vip_selector, "field 'mVipSelector'"), R.id.buy_step1_vip_selector, "field 'mVipSelector'");
    // The equity price and switch are stored as plain fields. Any toggle behaviour for the switch
    // is set up elsewhere, not here.
    target.buyStep1EquityPrice = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_equity_price, "field 'buyStep1EquityPrice'"), R.id.buy_step1_equity_price, "field 'buyStep1EquityPrice'");
    target.buyStep1EquitySwitch = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_equity_switch, "field 'buyStep1EquitySwitch'"), R.id.buy_step1_equity_switch, "field 'buyStep1EquitySwitch'");
    target.rlEquityAmountBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_equity_amount_bg, "field 'rlEquityAmountBg'"), R.id.rl_equity_amount_bg, "field 'rlEquityAmountBg'");
    // The detail rows from here down are display-only: fields without listeners.
    target.mDetailAllPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_all_price, "field 'mDetailAllPriceTv'"), R.id.buy_step1_detail_all_price, "field 'mDetailAllPriceTv'");
    target.mDetailVoucherBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_voucher_bg, "field 'mDetailVoucherBg'"), R.id.buy_step1_detail_voucher_bg, "field 'mDetailVoucherBg'");
    target.mDetailVoucherTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_voucher, "field 'mDetailVoucherTv'"), R.id.buy_step1_detail_voucher, "field 'mDetailVoucherTv'");
    target.mDetailRPBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_rp_bg, "field 'mDetailRPBg'"), R.id.buy_step1_detail_rp_bg, "field 'mDetailRPBg'");
    target.mDetailRPTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_rp, "field 'mDetailRPTv'"), R.id.buy_step1_detail_rp, "field 'mDetailRPTv'");
    target.mDetailEquityBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_equity_bg, "field 'mDetailEquityBg'"), R.id.buy_step1_detail_equity_bg, "field 'mDetailEquityBg'");
    target.mDetailEquityTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_equity, "field 'mDetailEquityTv'"), R.id.buy_step1_detail_equity, "field 'mDetailEquityTv'");
    target.mDetailCouponBg = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_coupon_bg, "field 'mDetailCouponBg'"), R.id.buy_step1_detail_coupon_bg, "field 'mDetailCouponBg'");
    target.mDetailCouponTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_coupon, "field 'mDetailCouponTv'"), R.id.buy_step1_detail_coupon, "field 'mDetailCouponTv'");
    target.mDetailFreightTv = finder.castView((View) finder.findRequiredView(source, R.id.buy_step1_detail_freight, "field 'mDetailFreightTv'"), R.id.buy_step1_detail_freight, "field 'mDetailFreightTv'");
    target.etText = finder.castView((View) finder.findRequiredView(source, R.id.et_text, "field 'etText'"), R.id.et_text, "field 'etText'");
    target.llRecharge = finder.castView((View) finder.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge'"), R.id.ll_recharge, "field 'llRecharge'");
    // Bound only for its handler. No field receives this view, so unbind has nothing to clear for
    // it, and the listener lives only on the view.
    view = finder.findRequiredView(source, R.id.buy_step1_overseas_agreement, "method 'onAgreementClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAgreementClick(
          p0
        );
      }
    });
  }

  /**
   * Drops the target's references to the views so they are not reached through the activity after
   * unbinding.
   */
  @Override public void unbind(T target) {
    // As in bind, the base class runs first; its own fields are cleared before this class's.
    super.unbind(target);

    // Nulls the fields set in bind, in the same order. A field added to bind needs a matching line
    // here, or the activity keeps holding that view after unbind.
    target.addressView = null;
    target.ivAddress = null;
    target.tvAddressMemberName = null;
    target.tvNoAddress = null;
    target.tvNoGoodsWarning = null;
    target.tvDef = null;
    target.tvAddressMemberArea = null;
    target.tvMoneyAll = null;
    target.btnCommitOrder = null;
    target.rlAddress = null;
    target.ifshowOnpayID = null;
    target.ifshowOffpayID = null;
    target.llStoreData = null;
    target.tvRPName = null;
    target.llRP = null;
    target.tvAllowVatName = null;
    target.mInvoiceFreightBg = null;
    target.llAllowVat = null;
    target.llArea = null;
    target.llCommit = null;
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
    target.mFirstOrderPrice = null;
    target.mBottomAddressBg = null;
    target.mBottomAddressTv = null;
    target.mGiftTopBg = null;
    target.mGiftMsgBg = null;
    // Clearing the field does not remove the TextWatcher attached in bind. That watcher still
    // holds target and would still call onAfterTextChange if this view's text changed.
    target.mGiftMsgEt = null;
    target.mMsgSampleTv = null;
    target.mMsgNumberTv = null;
    // The scroll view reference goes too, so any code that scrolls after unbind sees null.
    target.mScrollView = null;
    target.mVipBg = null;
    target.mVipText = null;
    target.mVipMoney = null;
    target.mVipSelector = null;
    target.buyStep1EquityPrice = null;
    target.buyStep1EquitySwitch = null;
    target.rlEquityAmountBg = null;
    target.mDetailAllPriceTv = null;
    target.mDetailVoucherBg = null;
    target.mDetailVoucherTv = null;
    target.mDetailRPBg = null;
    target.mDetailRPTv = null;
    target.mDetailEquityBg = null;
    target.mDetailEquityTv = null;
    target.mDetailCouponBg = null;
    target.mDetailCouponTv = null;
    target.mDetailFreightTv = null;
    target.etText = null;
    // Last field set in bind. The click listeners stay attached to their views and still capture
    // target after this point.
    target.llRecharge = null;
  }
}
