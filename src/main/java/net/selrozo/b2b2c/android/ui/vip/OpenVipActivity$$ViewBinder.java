/*
 * Connects OpenVipActivity's view fields to the views in its layout and sends clicks on several of
 * those views to the activity's one click handler. bind first lets the base binder fill the
 * inherited fields. It then looks up each view with findRequiredView, casts it to the field's
 * type, and attaches a debouncing click listener where a click handler is wanted. unbind runs the
 * base unbind and then clears every field that bind assigned. bind has to finish before the
 * activity reads any of these fields, because onCreate uses them straight after startup.
 */
package net.selrozo.b2b2c.android.ui.vip;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/**
 * The type parameter is bounded by OpenVipActivity, so bind and unbind can write the activity's
 * package-visible view fields directly without casting the target.
 */
public class OpenVipActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.vip.OpenVipActivity>
        extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the fields that BaseActivity declares; if this call is skipped,
        // those inherited fields stay null.
        super.bind(finder, target, source);

        // One reusable local that holds each view which needs both a field assignment and a click
        // listener.
        View view;
        // findRequiredView throws, using the given description in its message, when the id is
        // missing from the inflated layout. Removing btnBack from the layout therefore fails at
        // bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being dispatched, which stops double taps from triggering the same action twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same onViewClicked, which picks its action
                // from the view id. A newly clickable view also needs a matching case there.
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field, with no click handling, are looked up and cast in one
        // expression.
        target.mRlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'"), R.id.rl_top, "field 'mRlTop'");
        target.mTvEquityAmount = finder.castView(finder.findRequiredView(source, R.id.tv_equity_amount, "field 'mTvEquityAmount'"), R.id.tv_equity_amount, "field 'mTvEquityAmount'");
        view = finder.findRequiredView(source, R.id.ll_equity, "field 'mLlEquity' and method 'onViewClicked'");
        target.mLlEquity = finder.castView(view, R.id.ll_equity, "field 'mLlEquity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvVipName = finder.castView(finder.findRequiredView(source, R.id.tv_vip_name, "field 'mTvVipName'"), R.id.tv_vip_name, "field 'mTvVipName'");
        target.mTvVipMoneyCal = finder.castView(finder.findRequiredView(source, R.id.tv_vip_money_cal, "field 'mTvVipMoneyCal'"), R.id.tv_vip_money_cal, "field 'mTvVipMoneyCal'");
        target.mRlUserInfo = finder.castView(finder.findRequiredView(source, R.id.rl_user_info, "field 'mRlUserInfo'"), R.id.rl_user_info, "field 'mRlUserInfo'");
        target.mLlNoLogin = finder.castView(finder.findRequiredView(source, R.id.ll_no_login, "field 'mLlNoLogin'"), R.id.ll_no_login, "field 'mLlNoLogin'");
        target.mTvText1 = finder.castView(finder.findRequiredView(source, R.id.tv_text1, "field 'mTvText1'"), R.id.tv_text1, "field 'mTvText1'");
        target.mTvThriftAmount = finder.castView(finder.findRequiredView(source, R.id.tv_thrift_amount, "field 'mTvThriftAmount'"), R.id.tv_thrift_amount, "field 'mTvThriftAmount'");
        view = finder.findRequiredView(source, R.id.iv_cal, "field 'mIvCal' and method 'onViewClicked'");
        target.mIvCal = finder.castView(view, R.id.iv_cal, "field 'mIvCal'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlCard = finder.castView(finder.findRequiredView(source, R.id.rl_card, "field 'mRlCard'"), R.id.rl_card, "field 'mRlCard'");
        target.mFlVip = finder.castView(finder.findRequiredView(source, R.id.fl_vip, "field 'mFlVip'"), R.id.fl_vip, "field 'mFlVip'");
        target.mRlVip = finder.castView(finder.findRequiredView(source, R.id.rl_vip, "field 'mRlVip'"), R.id.rl_vip, "field 'mRlVip'");
        // The cast target comes from the field's declared type, so mRv must really be a
        // RecyclerView in the layout or the cast fails.
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mVipPayWechatSeletor = finder.castView(finder.findRequiredView(source, R.id.vip_pay_wechat_seletor, "field 'mVipPayWechatSeletor'"), R.id.vip_pay_wechat_seletor, "field 'mVipPayWechatSeletor'");
        view = finder.findRequiredView(source, R.id.vip_pay_wechat, "field 'mVipPayWechat' and method 'onViewClicked'");
        target.mVipPayWechat = finder.castView(view, R.id.vip_pay_wechat, "field 'mVipPayWechat'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVipPayAlipaySelector = finder.castView(finder.findRequiredView(source, R.id.vip_pay_alipay_selector, "field 'mVipPayAlipaySelector'"), R.id.vip_pay_alipay_selector, "field 'mVipPayAlipaySelector'");
        view = finder.findRequiredView(source, R.id.vip_pay_alipay, "field 'mVipPayAlipay' and method 'onViewClicked'");
        target.mVipPayAlipay = finder.castView(view, R.id.vip_pay_alipay, "field 'mVipPayAlipay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvBtmAgreement = finder.castView(finder.findRequiredView(source, R.id.iv_btm_agreement, "field 'mIvBtmAgreement'"), R.id.iv_btm_agreement, "field 'mIvBtmAgreement'");
        view = finder.findRequiredView(source, R.id.buy_vip_agreement_bg, "field 'mBuyVipAgreementBg' and method 'onViewClicked'");
        target.mBuyVipAgreementBg = finder.castView(view, R.id.buy_vip_agreement_bg, "field 'mBuyVipAgreementBg'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv = finder.castView(finder.findRequiredView(source, R.id.tv, "field 'mTv'"), R.id.tv, "field 'mTv'");
        target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mLl = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'mLl'"), R.id.ll, "field 'mLl'");
        target.mTvPay = finder.castView(finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'"), R.id.tv_pay, "field 'mTvPay'");
        target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay' and method 'onViewClicked'");
        target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view only gets a listener and no field, which is why unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.iv_get_vip, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the view references so the activity does not keep views alive after it is unbound.
     */
    @Override
    public void unbind(T target) {
        // The base fields are cleared first, which mirrors the order in bind.
        super.unbind(target);

        // Every field that bind assigns must be nulled here; a field added to bind but left out of
        // this list keeps its view referenced after unbind.
        target.mBtnBack = null;
        target.mRlTop = null;
        target.mTvEquityAmount = null;
        target.mLlEquity = null;
        target.mIvAvatar = null;
        target.mTvVipName = null;
        target.mTvVipMoneyCal = null;
        target.mRlUserInfo = null;
        target.mLlNoLogin = null;
        target.mTvText1 = null;
        target.mTvThriftAmount = null;
        target.mIvCal = null;
        target.mRlCard = null;
        target.mFlVip = null;
        target.mRlVip = null;
        target.mRv = null;
        target.mVipPayWechatSeletor = null;
        target.mVipPayWechat = null;
        target.mVipPayAlipaySelector = null;
        target.mVipPayAlipay = null;
        target.mIvBtmAgreement = null;
        target.mBuyVipAgreementBg = null;
        target.mTv = null;
        target.mTvPrice = null;
        target.mLl = null;
        target.mTvPay = null;
        target.mTvType = null;
        target.mLlPay = null;
    }
}
