/*
 * Connects the order-details screen to its inflated layout. First the base binder binds the base
 * activity's fields. Then bind looks up each required view by resource id in source, casts it to
 * the type of the matching field on the target activity, and stores it there. For nineteen of
 * those views, plus one view that has no field, it also installs a debouncing click listener that
 * forwards every click to the single target.onClick(View) handler, so that handler has to tell the
 * views apart itself. unbind reverses the field assignments by setting them back to null after the
 * base binder clears its own. Because views are written straight into the activity's fields, none
 * of those fields can be private.
 */
package net.selrozo.b2b2c.android.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.CountDownLayout;
import net.selrozo.b2b2c.android.widget.countTime.CountDownTextView;

/**
 * The type parameter lets this binder serve OrderDetailsActivity or any subclass of it. Extending
 * the base binder means the fields declared on the base activity are bound by the parent before
 * this class touches the order-specific ones.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Calling the parent first binds the base activity's views; if one of its lookups throws,
        // none of the order-detail fields below are assigned.
        super.bind(finder, target, source);

        // Reused holder for each view that gets both a field and a click listener, so the same
        // instance can be cast into the field and then given the listener without a second lookup.
        View view;
        // The description names both the field and the onClick method, so a failed lookup reports
        // both users of this id. findRequiredView throws rather than returning null when the id is
        // absent, and lookups run in file order, so a missing view leaves every earlier field set
        // and every later one unassigned. The id here does not match the field name, so renaming
        // the layout id means editing this line, not the field.
        view = finder.findRequiredView(source, R.id.order_detail_red_package, "field 'shareRedPackageBtn' and method 'onClick'");
        // castView infers its target type from the field being assigned, so the field's declared
        // type decides what class the view must be; a view of another class fails here with the
        // field named in the message.
        target.shareRedPackageBtn = finder.castView(view, R.id.order_detail_red_package, "field 'shareRedPackageBtn'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before clicks are
        // re-enabled on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through unchanged, and every listener in this method
                // calls this same handler, so onClick has to branch on the view's id to know which
                // control was pressed.
                target.onClick(view);
            }
        });
        // Plain field bindings like this one take no listener: lookup and cast happen in one
        // expression and the shared view variable is left alone.
        target.tvStateDesc = finder.castView(finder.findRequiredView(source, R.id.tvStateDesc, "field 'tvStateDesc'"), R.id.tvStateDesc, "field 'tvStateDesc'");
        target.tvStateTime = finder.castView(finder.findRequiredView(source, R.id.tvStateTime, "field 'tvStateTime'"), R.id.tvStateTime, "field 'tvStateTime'");
        target.tvStatePayTime = finder.castView(finder.findRequiredView(source, R.id.tvStatePayTime, "field 'tvStatePayTime'"), R.id.tvStatePayTime, "field 'tvStatePayTime'");
        target.tvPay = finder.castView(finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'"), R.id.tvPay, "field 'tvPay'");
        target.tvPayBg = finder.castView(finder.findRequiredView(source, R.id.tvPay_bg, "field 'tvPayBg'"), R.id.tvPay_bg, "field 'tvPayBg'");
        target.tvFuKuanStyle = finder.castView(finder.findRequiredView(source, R.id.tvFuKuanStyle, "field 'tvFuKuanStyle'"), R.id.tvFuKuanStyle, "field 'tvFuKuanStyle'");
        // The id order_detail_sn feeds the field orderSn, while tvOrderSn below has its own id, so
        // the two are separate views.
        target.orderSn = finder.castView(finder.findRequiredView(source, R.id.order_detail_sn, "field 'orderSn'"), R.id.order_detail_sn, "field 'orderSn'");
        target.llSku = finder.castView(finder.findRequiredView(source, R.id.llSku, "field 'llSku'"), R.id.llSku, "field 'llSku'");
        target.tvOrderAmount = finder.castView(finder.findRequiredView(source, R.id.tvOrderAmount, "field 'tvOrderAmount'"), R.id.tvOrderAmount, "field 'tvOrderAmount'");
        target.tvOrderSn = finder.castView(finder.findRequiredView(source, R.id.tvOrderSn, "field 'tvOrderSn'"), R.id.tvOrderSn, "field 'tvOrderSn'");
        target.tvAddTime = finder.castView(finder.findRequiredView(source, R.id.tvAddTime, "field 'tvAddTime'"), R.id.tvAddTime, "field 'tvAddTime'");
        target.tvPaymentTime = finder.castView(finder.findRequiredView(source, R.id.tvPaymentTime, "field 'tvPaymentTime'"), R.id.tvPaymentTime, "field 'tvPaymentTime'");
        target.tvShippingTime = finder.castView(finder.findRequiredView(source, R.id.tvShippingTime, "field 'tvShippingTime'"), R.id.tvShippingTime, "field 'tvShippingTime'");
        target.tvFinnshedTime = finder.castView(finder.findRequiredView(source, R.id.tvFinnshedTime, "field 'tvFinnshedTime'"), R.id.tvFinnshedTime, "field 'tvFinnshedTime'");
        target.tvMsgInfo = finder.castView(finder.findRequiredView(source, R.id.tvMsgInfo, "field 'tvMsgInfo'"), R.id.tvMsgInfo, "field 'tvMsgInfo'");
        target.layoutMsg = finder.castView(finder.findRequiredView(source, R.id.layoutMsg, "field 'layoutMsg'"), R.id.layoutMsg, "field 'layoutMsg'");
        target.tvReciverName = finder.castView(finder.findRequiredView(source, R.id.tvReciverName, "field 'tvReciverName'"), R.id.tvReciverName, "field 'tvReciverName'");
        target.tvMsg = finder.castView(finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'"), R.id.tvMsg, "field 'tvMsg'");
        target.tvInvoiceName = finder.castView(finder.findRequiredView(source, R.id.tvInvoiceName, "field 'tvInvoiceName'"), R.id.tvInvoiceName, "field 'tvInvoiceName'");
        // From here through btnOrderDelete, most order-action buttons are both stored and wired to
        // onClick, each with its own new listener instance capturing the final target.
        view = finder.findRequiredView(source, R.id.btnOrderCancel, "field 'btnOrderCancel' and method 'onClick'");
        // The cast runs before setOnClickListener, so if the view has the wrong class the
        // exception is thrown here and the listener is never attached.
        target.btnOrderCancel = finder.castView(view, R.id.btnOrderCancel, "field 'btnOrderCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOrderAllRefund, "field 'btnOrderAllRefund' and method 'onClick'");
        target.btnOrderAllRefund = finder.castView(view, R.id.btnOrderAllRefund, "field 'btnOrderAllRefund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOrderShipping, "field 'btnOrderShipping' and method 'onClick'");
        target.btnOrderShipping = finder.castView(view, R.id.btnOrderShipping, "field 'btnOrderShipping'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnGroupDetail, "field 'btnGroupDetail' and method 'onClick'");
        target.btnGroupDetail = finder.castView(view, R.id.btnGroupDetail, "field 'btnGroupDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOrderSure, "field 'btnOrderSure' and method 'onClick'");
        target.btnOrderSure = finder.castView(view, R.id.btnOrderSure, "field 'btnOrderSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOrderEva, "field 'btnOrderEva' and method 'onClick'");
        target.btnOrderEva = finder.castView(view, R.id.btnOrderEva, "field 'btnOrderEva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOrderEvaAg, "field 'btnOrderEvaAg' and method 'onClick'");
        target.btnOrderEvaAg = finder.castView(view, R.id.btnOrderEvaAg, "field 'btnOrderEvaAg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // btnOrderGoodRefund is stored but gets no click listener here, unlike btnOrderAllRefund
        // above, so clicks on it never reach target.onClick through this binder.
        target.btnOrderGoodRefund = finder.castView(finder.findRequiredView(source, R.id.btnOrderGoodRefund, "field 'btnOrderGoodRefund'"), R.id.btnOrderGoodRefund, "field 'btnOrderGoodRefund'");
        view = finder.findRequiredView(source, R.id.btnPayOrder, "field 'btnPayOrder' and method 'onClick'");
        target.btnPayOrder = finder.castView(view, R.id.btnPayOrder, "field 'btnPayOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The layout id order_detail_prePay and the field name btnPrePay differ; the description
        // strings carry the field name so that error messages match the Java side.
        view = finder.findRequiredView(source, R.id.order_detail_prePay, "field 'btnPrePay' and method 'onClick'");
        target.btnPrePay = finder.castView(view, R.id.order_detail_prePay, "field 'btnPrePay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.order_detail_finalPay, "field 'btnFinalPay' and method 'onClick'");
        target.btnFinalPay = finder.castView(view, R.id.order_detail_finalPay, "field 'btnFinalPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOrderDelete, "field 'btnOrderDelete' and method 'onClick'");
        target.btnOrderDelete = finder.castView(view, R.id.btnOrderDelete, "field 'btnOrderDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvPayWarning = finder.castView(finder.findRequiredView(source, R.id.tvPayWarning, "field 'tvPayWarning'"), R.id.tvPayWarning, "field 'tvPayWarning'");
        target.tvReciverPhone = finder.castView(finder.findRequiredView(source, R.id.tvReciverPhone, "field 'tvReciverPhone'"), R.id.tvReciverPhone, "field 'tvReciverPhone'");
        target.tvInvoiceType = finder.castView(finder.findRequiredView(source, R.id.tvInvoiceType, "field 'tvInvoiceType'"), R.id.tvInvoiceType, "field 'tvInvoiceType'");
        target.tvInvoiceTitle = finder.castView(finder.findRequiredView(source, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'"), R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'");
        target.tvInvoiceContent = finder.castView(finder.findRequiredView(source, R.id.tvInvoiceContent, "field 'tvInvoiceContent'"), R.id.tvInvoiceContent, "field 'tvInvoiceContent'");
        target.tvInvoiceCode = finder.castView(finder.findRequiredView(source, R.id.tvInvoiceCode, "field 'tvInvoiceCode'"), R.id.tvInvoiceCode, "field 'tvInvoiceCode'");
        // llInvoiceCode is filled from order_detail_tax_bg, not from an id shaped like its name,
        // so searching the layout for the field name will not find it.
        target.llInvoiceCode = finder.castView(finder.findRequiredView(source, R.id.order_detail_tax_bg, "field 'llInvoiceCode'"), R.id.order_detail_tax_bg, "field 'llInvoiceCode'");
        target.llInvoiceInfo = finder.castView(finder.findRequiredView(source, R.id.llInvoiceInfo, "field 'llInvoiceInfo'"), R.id.llInvoiceInfo, "field 'llInvoiceInfo'");
        target.tvBuyerInfo = finder.castView(finder.findRequiredView(source, R.id.tvBuyerInfo, "field 'tvBuyerInfo'"), R.id.tvBuyerInfo, "field 'tvBuyerInfo'");
        target.rlBuyerInfo = finder.castView(finder.findRequiredView(source, R.id.rlBuyerInfo, "field 'rlBuyerInfo'"), R.id.rlBuyerInfo, "field 'rlBuyerInfo'");
        target.tvReciverAddress = finder.castView(finder.findRequiredView(source, R.id.tvReciverAddress, "field 'tvReciverAddress'"), R.id.tvReciverAddress, "field 'tvReciverAddress'");
        target.rlReciverAddress = finder.castView(finder.findRequiredView(source, R.id.rlReciverAddress, "field 'rlReciverAddress'"), R.id.rlReciverAddress, "field 'rlReciverAddress'");
        view = finder.findRequiredView(source, R.id.textChatMe, "field 'textChatMe' and method 'onClick'");
        target.textChatMe = finder.castView(view, R.id.textChatMe, "field 'textChatMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // llContactService and lineContactService below are stored only; the clickable entries in
        // that area are textChatMe and textCallMe.
        target.llContactService = finder.castView(finder.findRequiredView(source, R.id.llContactService, "field 'llContactService'"), R.id.llContactService, "field 'llContactService'");
        view = finder.findRequiredView(source, R.id.textCallMe, "field 'textCallMe' and method 'onClick'");
        target.textCallMe = finder.castView(view, R.id.textCallMe, "field 'textCallMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvInvoice = finder.castView(finder.findRequiredView(source, R.id.tvInvoice, "field 'tvInvoice'"), R.id.tvInvoice, "field 'tvInvoice'");
        target.lineContactService = finder.castView(finder.findRequiredView(source, R.id.lineContactService, "field 'lineContactService'"), R.id.lineContactService, "field 'lineContactService'");
        target.layoutInvoice = finder.castView(finder.findRequiredView(source, R.id.layoutInvoice, "field 'layoutInvoice'"), R.id.layoutInvoice, "field 'layoutInvoice'");
        target.realName = finder.castView(finder.findRequiredView(source, R.id.order_detail_real_name, "field 'realName'"), R.id.order_detail_real_name, "field 'realName'");
        // Every lookup in this block is required, so the layout inflated for this activity must
        // contain all of these ids, whichever sections end up shown.
        target.mRecommendRv = finder.castView(finder.findRequiredView(source, R.id.order_detail_recommend_rv, "field 'mRecommendRv'"), R.id.order_detail_recommend_rv, "field 'mRecommendRv'");

        target.mVipBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_vip_bg, "field 'mVipBg'"), R.id.order_detail_vip_bg, "field 'mVipBg'");
        target.mVipText = finder.castView(finder.findRequiredView(source, R.id.order_detail_vip_name, "field 'mVipText'"), R.id.order_detail_vip_name, "field 'mVipText'");
        target.mVipPrice = finder.castView(finder.findRequiredView(source, R.id.order_detail_vip_price, "field 'mVipPrice'"), R.id.order_detail_vip_price, "field 'mVipPrice'");
        target.mVipImg = finder.castView(finder.findRequiredView(source, R.id.order_detail_vip_img, "field 'mVipImg'"), R.id.order_detail_vip_img, "field 'mVipImg'");
        target.mGiftBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_gift_bg, "field 'mGiftBg'"), R.id.order_detail_gift_bg, "field 'mGiftBg'");
        target.mGiftRv = finder.castView(finder.findRequiredView(source, R.id.order_detail_gift_rv, "field 'mGiftRv'"), R.id.order_detail_gift_rv, "field 'mGiftRv'");
        target.mPreBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_pre_bg, "field 'mPreBg'"), R.id.order_detail_pre_bg, "field 'mPreBg'");
        target.mPreDepositTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_deposit, "field 'mPreDepositTv'"), R.id.order_detail_deposit, "field 'mPreDepositTv'");
        target.mFinalPayTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_final_pay, "field 'mFinalPayTv'"), R.id.order_detail_final_pay, "field 'mFinalPayTv'");
        // The prize row's container itself is the click target, so a tap anywhere on mPrizeBg goes
        // to onClick.
        view = finder.findRequiredView(source, R.id.order_detail_prize_bg, "field 'mPrizeBg' and method 'onClick'");
        target.mPrizeBg = finder.castView(view, R.id.order_detail_prize_bg, "field 'mPrizeBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mFreightTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_freight, "field 'mFreightTv'"), R.id.order_detail_freight, "field 'mFreightTv'");
        target.mAllPriceTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_all_price, "field 'mAllPriceTv'"), R.id.order_detail_all_price, "field 'mAllPriceTv'");
        // From here to mCouponPrice the views come in pairs: a container from an id ending in _bg,
        // and its text from the same id without that suffix.
        target.mVoucherPriceBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_voucher_bg, "field 'mVoucherPriceBg'"), R.id.order_detail_voucher_bg, "field 'mVoucherPriceBg'");
        target.mVoucherPriceTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_voucher, "field 'mVoucherPriceTv'"), R.id.order_detail_voucher, "field 'mVoucherPriceTv'");
        target.mEquityBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_equity_bg, "field 'mEquityBg'"), R.id.order_detail_equity_bg, "field 'mEquityBg'");
        target.mEquityTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_equity, "field 'mEquityTv'"), R.id.order_detail_equity, "field 'mEquityTv'");
        target.mRPBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_rp_bg, "field 'mRPBg'"), R.id.order_detail_rp_bg, "field 'mRPBg'");
        target.mRPTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_rp, "field 'mRPTv'"), R.id.order_detail_rp, "field 'mRPTv'");
        target.mCouponBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_coupon_bg, "field 'mCouponBg'"), R.id.order_detail_coupon_bg, "field 'mCouponBg'");
        target.mCouponPrice = finder.castView(finder.findRequiredView(source, R.id.order_detail_coupon, "field 'mCouponPrice'"), R.id.order_detail_coupon, "field 'mCouponPrice'");
        // mLlHelp and the views after it are stored without listeners, except mTvShare, which is
        // wired to onClick.
        target.mLlHelp = finder.castView(finder.findRequiredView(source, R.id.ll_help, "field 'mLlHelp'"), R.id.ll_help, "field 'mLlHelp'");

        target.mTvPerson = finder.castView(finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'"), R.id.tv_person, "field 'mTvPerson'");
        target.mIvHeadimg = finder.castView(finder.findRequiredView(source, R.id.iv_help_headimg, "field 'mIvHeadimg'"), R.id.iv_help_headimg, "field 'mIvHeadimg'");
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
        target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        //  是否拼团
        target.mGroupBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_group_bg, "field 'mGroupBg'"), R.id.order_detail_group_bg, "field 'mGroupBg'");
        // mGroupNumTv through mCountdownLayout are display-only here; only the invite and more
        // buttons below forward clicks.
        target.mGroupNumTv = finder.castView(finder.findRequiredView(source, R.id.order_detail_people_num, "field 'mGroupNumTv'"), R.id.order_detail_people_num, "field 'mGroupNumTv'");
        target.mGroupPeopleBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_people_bg, "field 'mGroupPeopleBg'"), R.id.order_detail_people_bg, "field 'mGroupPeopleBg'");
        target.mGroupCountdownBg = finder.castView(finder.findRequiredView(source, R.id.order_detail_time_bg, "field 'mGroupCountdownBg'"), R.id.order_detail_time_bg, "field 'mGroupCountdownBg'");
        // mCountdownLayout is cast from order_detail_countdown, so a mismatch between the layout's
        // widget class and this field's declared type fails here rather than when the field is
        // first used.
        target.mCountdownLayout = finder.castView(finder.findRequiredView(source, R.id.order_detail_countdown, "field 'mCountdownLayout'"), R.id.order_detail_countdown, "field 'mCountdownLayout'");
        view = finder.findRequiredView(source, R.id.order_detail_group_invite, "field 'mGroupInviteBtn' and method 'onClick'");
        target.mGroupInviteBtn = finder.castView(view, R.id.order_detail_group_invite, "field 'mGroupInviteBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.order_detail_group_more, "field 'mGroupMoreBtn' and method 'onClick'");
        target.mGroupMoreBtn = finder.castView(view, R.id.order_detail_group_more, "field 'mGroupMoreBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // tvRecharge and rlRecharge follow the same required-lookup rule, so a layout without
        // tv_recharge or rl_recharge stops binding at this point, leaving mCodeBtn and the title
        // listener unset.
        target.tvRecharge = finder.castView(finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'"), R.id.tv_recharge, "field 'tvRecharge'");
        target.rlRecharge = finder.castView(finder.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge'"), R.id.rl_recharge, "field 'rlRecharge'");
        // mCodeBtn is the last field bound with a listener; its id uses the order_detail_ prefix
        // while the field uses the m prefix.
        view = finder.findRequiredView(source, R.id.order_detail_code_btn, "field 'mCodeBtn' and method 'onClick'");
        target.mCodeBtn = finder.castView(view, R.id.order_detail_code_btn, "field 'mCodeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This view is looked up only to attach a listener and is never stored. That is why the
        // description names just the method and why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.order_detail_group_title, "method 'onClick'");
        // The listener holds a reference to target through the captured final parameter, the same
        // as every other listener created in this method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * unbind only writes null into fields; it does not touch the views or remove the listeners set
     * in bind.
     */
    @Override
    public void unbind(T target) {
        // The parent clears the base activity's fields first, then this method clears the
        // order-specific ones, mirroring the order used in bind.
        super.unbind(target);

        // Each field assigned in bind is reset here, so adding a binding above means adding a
        // matching null below, or the activity keeps holding that view.
        target.shareRedPackageBtn = null;
        target.tvStateDesc = null;
        target.tvStateTime = null;
        target.tvStatePayTime = null;
        target.tvPay = null;
        target.tvPayBg = null;
        target.tvFuKuanStyle = null;
        target.orderSn = null;
        target.llSku = null;
        target.tvOrderAmount = null;
        target.tvOrderSn = null;
        target.tvAddTime = null;
        target.tvPaymentTime = null;
        target.tvShippingTime = null;
        target.tvFinnshedTime = null;
        target.tvMsgInfo = null;
        target.layoutMsg = null;
        target.tvReciverName = null;
        target.tvMsg = null;
        target.tvInvoiceName = null;
        target.btnOrderCancel = null;
        target.btnOrderAllRefund = null;
        target.btnOrderShipping = null;
        target.btnGroupDetail = null;
        target.btnOrderSure = null;
        target.btnOrderEva = null;
        target.btnOrderEvaAg = null;
        target.btnOrderGoodRefund = null;
        target.btnPayOrder = null;
        target.btnPrePay = null;
        target.btnFinalPay = null;
        target.btnOrderDelete = null;
        target.tvPayWarning = null;
        target.tvReciverPhone = null;
        target.tvInvoiceType = null;
        target.tvInvoiceTitle = null;
        target.tvInvoiceContent = null;
        target.tvInvoiceCode = null;
        target.llInvoiceCode = null;
        target.llInvoiceInfo = null;
        target.tvBuyerInfo = null;
        target.rlBuyerInfo = null;
        target.tvReciverAddress = null;
        target.rlReciverAddress = null;
        target.textChatMe = null;
        target.llContactService = null;
        target.textCallMe = null;
        target.tvInvoice = null;
        target.lineContactService = null;
        target.layoutInvoice = null;
        target.realName = null;
        target.mRecommendRv = null;

        // The groups here follow the same blocks as in bind, which makes it easier to check that
        // both lists stay in step.
        target.mVipBg = null;
        target.mVipText = null;
        target.mVipPrice = null;
        target.mVipImg = null;
        target.mGiftBg = null;
        target.mGiftRv = null;
        target.mPreBg = null;
        target.mPreDepositTv = null;
        target.mFinalPayTv = null;
        target.mPrizeBg = null;
        target.mFreightTv = null;
        target.mAllPriceTv = null;
        target.mVoucherPriceBg = null;
        target.mVoucherPriceTv = null;
        target.mEquityBg = null;
        target.mEquityTv = null;
        target.mRPBg = null;
        target.mRPTv = null;
        target.mCouponBg = null;
        target.mCouponPrice = null;
        target.mLlHelp = null;
        target.mTvPerson = null;
        target.mIvHeadimg = null;
        target.mRv = null;
        target.mTvShare = null;

        //  是否拼团
        target.mGroupBg = null;
        // The group-buy fields are cleared together, matching their block in bind.
        target.mGroupNumTv = null;
        target.mGroupPeopleBg = null;
        target.mGroupCountdownBg = null;
        target.mCountdownLayout = null;
        target.mGroupInviteBtn = null;
        target.mGroupMoreBtn = null;

        // tvRecharge, rlRecharge and mCodeBtn close the list; the title view bound at the end of
        // bind has no field and so no entry.
        target.tvRecharge = null;
        target.rlRecharge = null;
        target.mCodeBtn = null;

    }
}
