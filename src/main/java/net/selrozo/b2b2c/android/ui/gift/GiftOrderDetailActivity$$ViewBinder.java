/*
 * Connects the views of the gift order detail layout to the fields of the activity that shows
 * them. bind looks up each view by its resource id in the given source, casts it to the field's
 * type and stores it on the target. For the interactive views, bind also installs a debounced
 * click listener that sends every click to the target's single onClick method, which tells the
 * views apart by id. unbind reverses the field assignments by setting them back to null. Both
 * methods call the superclass first, so views owned by the base activity are bound or cleared
 * before these.
 */
package net.selrozo.b2b2c.android.ui.gift;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.ui.stepView.GiftStepView;

/**
 * The type parameter lets this binder fill any subclass of the detail activity. It only touches
 * fields and the onClick method declared on that activity, so those members must stay accessible
 * from this package.
 */
public class GiftOrderDetailActivity$$ViewBinder<T extends GiftOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Runs synchronously on the calling thread, with source being whatever the finder searches. A
     * missing or mistyped view throws and stops binding, and the fields assigned before that point
     * stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binding the base class first means its fields are ready before any listener installed
        // here can fire.
        super.bind(finder, target, source);
        // One local is reused for every lookup. Each pair of statements first finds the view by id
        // and then casts it and stores it on the target.
        View view;
        // findRequiredView throws with a message naming the quoted field when the id is absent.
        // Renaming or removing a view in the layout therefore breaks binding at startup instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.gift_order_detail_status, "field 'mOrderStatus'");
        // castView checks the found view against the field's declared type. If the status view in
        // the layout became an ImageView, this cast would fail and name mOrderStatus in the error.
        target.mOrderStatus = (TextView) finder.castView(view, R.id.gift_order_detail_status, "field 'mOrderStatus'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_tips, "field 'mOrderTips'");
        target.mOrderTips = (TextView) finder.castView(view, R.id.gift_order_detail_tips, "field 'mOrderTips'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_status_img, "field 'mOrderStatusImg'");
        target.mOrderStatusImg = (ImageView) finder.castView(view, R.id.gift_order_detail_status_img, "field 'mOrderStatusImg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_num, "field 'mOrdersNum'");
        target.mOrdersNum = (TextView) finder.castView(view, R.id.gift_order_detail_num, "field 'mOrdersNum'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_get_count, "field 'mGetCountTv'");
        target.mGetCountTv = (TextView) finder.castView(view, R.id.gift_order_detail_get_count, "field 'mGetCountTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_gift_count, "field 'mGiftCountTv'");
        target.mGiftCountTv = (TextView) finder.castView(view, R.id.gift_order_detail_gift_count, "field 'mGiftCountTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_order_num, "field 'mBottomOrdersNum'");
        target.mBottomOrdersNum = (TextView) finder.castView(view, R.id.gift_order_detail_order_num, "field 'mBottomOrdersNum'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_create_time, "field 'mCreateTimeTv'");
        target.mCreateTimeTv = (TextView) finder.castView(view, R.id.gift_order_detail_create_time, "field 'mCreateTimeTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_pay_time, "field 'mPayTimeTv'");
        target.mPayTimeTv = (TextView) finder.castView(view, R.id.gift_order_detail_pay_time, "field 'mPayTimeTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_send_time, "field 'mSendTimeTv'");
        target.mSendTimeTv = (TextView) finder.castView(view, R.id.gift_order_detail_send_time, "field 'mSendTimeTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_finish_time, "field 'mFinishTimeTv'");
        target.mFinishTimeTv = (TextView) finder.castView(view, R.id.gift_order_detail_finish_time, "field 'mFinishTimeTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_get_time, "field 'mGetTimeTv'");
        target.mGetTimeTv = (TextView) finder.castView(view, R.id.gift_order_detail_get_time, "field 'mGetTimeTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_money, "field 'mMoneyTv'");
        target.mMoneyTv = (TextView) finder.castView(view, R.id.gift_order_detail_money, "field 'mMoneyTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_pay_type, "field 'mPayTypeTv'");
        target.mPayTypeTv = (TextView) finder.castView(view, R.id.gift_order_detail_pay_type, "field 'mPayTypeTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_invoice_type, "field 'mInvoiceTv'");
        target.mInvoiceTv = (TextView) finder.castView(view, R.id.gift_order_detail_invoice_type, "field 'mInvoiceTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_msg, "field 'mMsgTv'");
        target.mMsgTv = (TextView) finder.castView(view, R.id.gift_order_detail_msg, "field 'mMsgTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_goods_rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.gift_order_detail_goods_rv, "field 'mRv'");
        // The description names both the field and the method because this view serves both roles,
        // so a lookup failure also mentions the click binding.
        view = finder.findRequiredView(source, R.id.gift_order_detail_pay, "field 'mPayBtn' and method 'onClick'");
        target.mPayBtn = (TextView) finder.castView(view, R.id.gift_order_detail_pay, "field 'mPayBtn'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // debounced listener is still being handled. Tapping pay twice quickly therefore reaches
        // onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every button passes its own view to the same handler. onClick switches
                        // on view.getId(), so a new button added here needs a matching case there.
                        target.onClick(p0);
                    }
                });
        // Cancel, delete, send, evaluate and append-evaluate follow the same pattern as pay: a
        // field plus the shared handler. The activity later sets their visibility from the loaded
        // order.
        view = finder.findRequiredView(source, R.id.gift_order_detail_cancel, "field 'mCancelBtn' and method 'onClick'");
        target.mCancelBtn = (TextView) finder.castView(view, R.id.gift_order_detail_cancel, "field 'mCancelBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gift_order_detail_delete, "field 'mDeleteBtn' and method 'onClick'");
        target.mDeleteBtn = (TextView) finder.castView(view, R.id.gift_order_detail_delete, "field 'mDeleteBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gift_order_detail_send, "field 'mSendBtn' and method 'onClick'");
        target.mSendBtn = (TextView) finder.castView(view, R.id.gift_order_detail_send, "field 'mSendBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The logistics button is bound as a field only and gets no listener here, so it reacts to
        // taps only if a listener is set elsewhere.
        view = finder.findRequiredView(source, R.id.gift_order_detail_logistics, "field 'mLogisticsBtn'");
        target.mLogisticsBtn = (TextView) finder.castView(view, R.id.gift_order_detail_logistics, "field 'mLogisticsBtn'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_evaluate, "field 'mEvaluateBtn' and method 'onClick'");
        target.mEvaluateBtn = (TextView) finder.castView(view, R.id.gift_order_detail_evaluate, "field 'mEvaluateBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gift_order_detail_evaluate_append, "field 'mAppendEvaluateBtn' and method 'onClick'");
        target.mAppendEvaluateBtn = (TextView) finder.castView(view, R.id.gift_order_detail_evaluate_append, "field 'mAppendEvaluateBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Both lists are bound only as RecyclerView instances. The activity sets their layout
        // managers and adapters itself.
        view = finder.findRequiredView(source, R.id.gift_order_detail_goods_recommend_rv, "field 'mRecommendRv'");
        target.mRecommendRv = (RecyclerView) finder.castView(view, R.id.gift_order_detail_goods_recommend_rv, "field 'mRecommendRv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_refuse_rv, "field 'mRefuseRv'");
        target.mRefuseRv = (RecyclerView) finder.castView(view, R.id.gift_order_detail_refuse_rv, "field 'mRefuseRv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_refuse_line, "field 'mRefuseLine'");
        // The refuse divider is kept as a plain View, so it needs no cast; the activity only
        // changes its visibility.
        target.mRefuseLine = view;
        view = finder.findRequiredView(source, R.id.gift_order_detail_btn_bg, "field 'mBtnBg'");
        target.mBtnBg = (LinearLayout) finder.castView(view, R.id.gift_order_detail_btn_bg, "field 'mBtnBg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_step_bg, "field 'mStepBg'");
        target.mStepBg = (LinearLayout) finder.castView(view, R.id.gift_order_detail_step_bg, "field 'mStepBg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_step, "field 'mStepView'");
        // The layout must declare this exact GiftStepView class for the cast to succeed, because
        // the activity calls setStepInfos and setStep on it.
        target.mStepView = (GiftStepView) finder.castView(view, R.id.gift_order_detail_step, "field 'mStepView'");
        // The red package entry is an ImageView rather than a TextView, but it still goes to the
        // shared onClick handler.
        view = finder.findRequiredView(source, R.id.gift_order_detail_red_package, "field 'mShareRedBtn' and method 'onClick'");
        target.mShareRedBtn = (ImageView) finder.castView(view, R.id.gift_order_detail_red_package, "field 'mShareRedBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The VIP, voucher, freight, coupon, equity and red package rows bind a container and its
        // amount text. This lets the activity hide a whole row through the container while writing
        // the amount into the text.
        view = finder.findRequiredView(source, R.id.gift_order_detail_vip_bg, "field 'mVipBg'");
        target.mVipBg = (LinearLayout) finder.castView(view, R.id.gift_order_detail_vip_bg, "field 'mVipBg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_vip_img, "field 'mVipImg'");
        target.mVipImg = (ImageView) finder.castView(view, R.id.gift_order_detail_vip_img, "field 'mVipImg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_vip_name, "field 'mVipText'");
        target.mVipText = (TextView) finder.castView(view, R.id.gift_order_detail_vip_name, "field 'mVipText'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_vip_price, "field 'mVipPrice'");
        target.mVipPrice = (TextView) finder.castView(view, R.id.gift_order_detail_vip_price, "field 'mVipPrice'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_all_price, "field 'mAllPriceTv'");
        target.mAllPriceTv = (TextView) finder.castView(view, R.id.gift_order_detail_all_price, "field 'mAllPriceTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_voucher_bg, "field 'mVoucherBg'");
        target.mVoucherBg = (LinearLayout) finder.castView(view, R.id.gift_order_detail_voucher_bg, "field 'mVoucherBg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_voucher, "field 'mVoucherPriceTv'");
        target.mVoucherPriceTv = (TextView) finder.castView(view, R.id.gift_order_detail_voucher, "field 'mVoucherPriceTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_freight, "field 'mFreightTv'");
        target.mFreightTv = (TextView) finder.castView(view, R.id.gift_order_detail_freight, "field 'mFreightTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_coupon_bg, "field 'mCouponMoneyBg'");
        target.mCouponMoneyBg = (LinearLayout) finder.castView(view, R.id.gift_order_detail_coupon_bg, "field 'mCouponMoneyBg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_coupon, "field 'mCouponMoneyTv'");
        target.mCouponMoneyTv = (TextView) finder.castView(view, R.id.gift_order_detail_coupon, "field 'mCouponMoneyTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_equity_bg, "field 'mEquityBg'");
        target.mEquityBg = (LinearLayout) finder.castView(view, R.id.gift_order_detail_equity_bg, "field 'mEquityBg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_equity, "field 'mEquityTv'");
        target.mEquityTv = (TextView) finder.castView(view, R.id.gift_order_detail_equity, "field 'mEquityTv'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_rp_bg, "field 'mRPBg'");
        target.mRPBg = (LinearLayout) finder.castView(view, R.id.gift_order_detail_rp_bg, "field 'mRPBg'");
        view = finder.findRequiredView(source, R.id.gift_order_detail_rp, "field 'mRPTv'");
        target.mRPTv = (TextView) finder.castView(view, R.id.gift_order_detail_rp, "field 'mRPTv'");
        // The back, customer service and phone rows get listeners but no target fields. The
        // activity cannot reach these views directly, and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.gift_order_detail_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gift_order_detail_customer_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gift_order_detail_phone_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only clears references held by the target; the view hierarchy and its listeners are left
     * untouched.
     */
    @Override
    public void unbind(T target) {
        // The superclass clears its own fields first. The assignments below must cover every field
        // that bind sets.
        super.unbind(target);
        // Nulling the fields lets the activity's asynchronous callbacks detect a torn-down screen
        // by checking a view for null before using it.
        target.mOrderStatus = null;
        target.mOrderTips = null;
        target.mOrderStatusImg = null;
        target.mOrdersNum = null;
        target.mGetCountTv = null;
        target.mGiftCountTv = null;
        target.mBottomOrdersNum = null;
        target.mCreateTimeTv = null;
        target.mPayTimeTv = null;
        target.mSendTimeTv = null;
        target.mFinishTimeTv = null;
        target.mGetTimeTv = null;
        target.mMoneyTv = null;
        target.mPayTypeTv = null;
        target.mInvoiceTv = null;
        target.mMsgTv = null;
        target.mRv = null;
        target.mPayBtn = null;
        target.mCancelBtn = null;
        target.mDeleteBtn = null;
        target.mSendBtn = null;
        target.mLogisticsBtn = null;
        target.mEvaluateBtn = null;
        target.mAppendEvaluateBtn = null;
        target.mRecommendRv = null;
        target.mRefuseRv = null;
        target.mRefuseLine = null;
        target.mBtnBg = null;
        target.mStepBg = null;
        target.mStepView = null;
        target.mShareRedBtn = null;
        target.mVipBg = null;
        target.mVipImg = null;
        target.mVipText = null;
        target.mVipPrice = null;
        target.mAllPriceTv = null;
        target.mVoucherBg = null;
        target.mVoucherPriceTv = null;
        target.mFreightTv = null;
        target.mCouponMoneyBg = null;
        target.mCouponMoneyTv = null;
        target.mEquityBg = null;
        target.mEquityTv = null;
        target.mRPBg = null;
        // Listeners installed in bind are not removed here. They stay on the views and keep a
        // reference to the target.
        target.mRPTv = null;
    }
}
