/*
 * Wires the views of the exchange-detail screen into the activity's fields and routes taps on
 * seven of those views to the activity's single onClick method. bind first lets the parent binder
 * fill the inherited fields. It then looks up each view by resource id in the source, casts it to
 * the field's declared type and stores it. unbind sets back to null every field that bind
 * assigned, again after the parent's step. bind must run once the layout is in place, because
 * every lookup is required and fails when its id is absent.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets this binder serve OrderExchangeDetailsActivity or any subclass of it,
 * while the parent binder handles the fields declared higher up.
 */
public class OrderExchangeDetailsActivity$$ViewBinder<T extends OrderExchangeDetailsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent's bindings run first, so inherited fields are filled before this class's own
        // lookups start.
        super.bind(finder, target, source);
        // findRequiredView throws instead of returning null when the id is missing, and the quoted
        // description names the field in that error. castView then fails with the same description
        // if the found view is not a TextView. Every single-field line below follows this pattern.
        target.tvRefundSn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_sn, "field 'tvRefundSn'"), R.id.exchange_detail_sn, "field 'tvRefundSn'");
        target.tvReasonInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_reason, "field 'tvReasonInfo'"), R.id.exchange_detail_reason, "field 'tvReasonInfo'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_money, "field 'tvMoney'"), R.id.exchange_detail_money, "field 'tvMoney'");
        target.tvBuyerMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_desc, "field 'tvBuyerMessage'"), R.id.exchange_detail_desc, "field 'tvBuyerMessage'");
        target.fblImages = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_images, "field 'fblImages'"), R.id.exchange_detail_images, "field 'fblImages'");
        target.tvImageNone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_image_none, "field 'tvImageNone'"), R.id.exchange_detail_image_none, "field 'tvImageNone'");
        target.mApplyNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_apply_num, "field 'mApplyNumTv'"), R.id.exchange_detail_apply_num, "field 'mApplyNumTv'");
        target.mApplyTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_apply_time, "field 'mApplyTimeTv'"), R.id.exchange_detail_apply_time, "field 'mApplyTimeTv'");
        target.tvRefundState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_status, "field 'tvRefundState'"), R.id.exchange_detail_status, "field 'tvRefundState'");
        target.tvRefundStateTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_status_tips, "field 'tvRefundStateTips'"), R.id.exchange_detail_status_tips, "field 'tvRefundStateTips'");
        // One local is reused for each view that needs both a field and a click listener, so a
        // view found once can be cast into its field and then given its listener.
        View view;
        // Here the description names both the field and the onClick method, so a missing view
        // reports both uses.
        view = (View) finder.findRequiredView(source, R.id.exchange_detail_cancel, "field 'mCancelBtn' and method 'onClick'");
        target.mCancelBtn = (TextView) finder.castView(view, R.id.exchange_detail_cancel, "field 'mCancelBtn'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier tap on any debounced
        // view is still pending, so two rapid taps produce one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in the signature so this anonymous listener can capture
                // it. The view passed on lets onClick tell the sources apart by id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.exchange_detail_edit, "field 'mEditBtn' and method 'onClick'");
        target.mEditBtn = (TextView) finder.castView(view, R.id.exchange_detail_edit, "field 'mEditBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.exchange_detail_confirm, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = (TextView) finder.castView(view, R.id.exchange_detail_confirm, "field 'mConfirmBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTipsBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_tips_bg, "field 'mTipsBg'"), R.id.exchange_detail_tips_bg, "field 'mTipsBg'");
        target.mSellerAddressBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_receive_bg, "field 'mSellerAddressBg'"), R.id.exchange_detail_receive_bg, "field 'mSellerAddressBg'");
        // The write-logistics row is a RelativeLayout rather than a TextView, yet it takes a
        // listener the same way and shares the same onClick.
        view = (View) finder.findRequiredView(source, R.id.exchange_detail_write_bg, "field 'mWriteAddressBg' and method 'onClick'");
        target.mWriteAddressBg = (RelativeLayout) finder.castView(view, R.id.exchange_detail_write_bg, "field 'mWriteAddressBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSellerState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_seller_state, "field 'mSellerState'"), R.id.exchange_detail_seller_state, "field 'mSellerState'");
        target.mShipBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_logistics_bg, "field 'mShipBg'"), R.id.exchange_detail_logistics_bg, "field 'mShipBg'");
        target.mShipNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_logistics_name, "field 'mShipNameTv'"), R.id.exchange_detail_logistics_name, "field 'mShipNameTv'");
        target.mShipSnTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_logistics_no, "field 'mShipSnTv'"), R.id.exchange_detail_logistics_no, "field 'mShipSnTv'");
        target.mAgainShipBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_again_logistics_bg, "field 'mAgainShipBg'"), R.id.exchange_detail_again_logistics_bg, "field 'mAgainShipBg'");
        target.mAgainShipNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_again_logistics_name, "field 'mAgainShipNameTv'"), R.id.exchange_detail_again_logistics_name, "field 'mAgainShipNameTv'");
        target.mAgainShipSnTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_again_logistics_no, "field 'mAgainShipSnTv'"), R.id.exchange_detail_again_logistics_no, "field 'mAgainShipSnTv'");
        target.mBottomBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_bottom_bg, "field 'mBottomBg'"), R.id.exchange_detail_bottom_bg, "field 'mBottomBg'");
        target.mGoodsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_goods_layout, "field 'mGoodsLayout'"), R.id.exchange_detail_goods_layout, "field 'mGoodsLayout'");
        // The retry button is wired like the others; bindData makes it visible only for exchange
        // state 5.
        view = (View) finder.findRequiredView(source, R.id.exchange_detail_retry, "field 'mRetryBtn' and method 'onClick'");
        target.mRetryBtn = (TextView) finder.castView(view, R.id.exchange_detail_retry, "field 'mRetryBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The seller-reply container is a FrameLayout that bindData hides when the reply is empty.
        target.mSellerMsgBg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_seller_msg_bg, "field 'mSellerMsgBg'"), R.id.exchange_detail_seller_msg_bg, "field 'mSellerMsgBg'");
        target.mSellerMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exchange_detail_seller_msg, "field 'mSellerMsg'"), R.id.exchange_detail_seller_msg, "field 'mSellerMsg'");
        // These two contact views get a listener but no field, which is why unbind has nothing of
        // theirs to clear. onClick sends both ids down the same branch.
        view = (View) finder.findRequiredView(source, R.id.exchange_detail_address_contact, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.exchange_detail_contact, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent clears its inherited fields before this class clears its own.
        super.unbind(target);
        // Only the fields are nulled here; the listeners set in bind stay attached to their views,
        // each still holding the target.
        target.tvRefundSn = null;
        target.tvReasonInfo = null;
        target.tvMoney = null;
        target.tvBuyerMessage = null;
        target.fblImages = null;
        target.tvImageNone = null;
        target.mApplyNumTv = null;
        target.mApplyTimeTv = null;
        target.tvRefundState = null;
        target.tvRefundStateTips = null;
        target.mCancelBtn = null;
        target.mEditBtn = null;
        target.mConfirmBtn = null;
        target.mTipsBg = null;
        target.mSellerAddressBg = null;
        target.mWriteAddressBg = null;
        target.mSellerState = null;
        target.mShipBg = null;
        target.mShipNameTv = null;
        target.mShipSnTv = null;
        target.mAgainShipBg = null;
        target.mAgainShipNameTv = null;
        target.mAgainShipSnTv = null;
        target.mBottomBg = null;
        target.mGoodsLayout = null;
        target.mRetryBtn = null;
        target.mSellerMsgBg = null;
        target.mSellerMsg = null;
    }
}
