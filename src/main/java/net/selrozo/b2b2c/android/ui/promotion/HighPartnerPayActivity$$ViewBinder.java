/*
 * Binds HighPartnerPayActivity. It stores the two payment selector images, the pay button and the
 * two amount texts in fields. Clicks from the pay button and from both payment rows go to
 * target.onClick, which later picks the action from the view id. unbind nulls the five fields.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class HighPartnerPayActivity$$ViewBinder<T extends HighPartnerPayActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.high_partner_pay_wechat_seletor, "field 'mWxpaySelector'");
        target.mWxpaySelector = finder.castView(view, R.id.high_partner_pay_wechat_seletor, "field 'mWxpaySelector'");
        view = finder.findRequiredView(source, R.id.high_partner_pay_alipay_selector, "field 'mAlipaySelector'");
        target.mAlipaySelector = finder.castView(view, R.id.high_partner_pay_alipay_selector, "field 'mAlipaySelector'");
        // The pay button is both a field and a click source: the activity reads its activated
        // state to decide whether pay may proceed.
        view = finder.findRequiredView(source, R.id.high_partner_pay, "field 'mPayButton' and method 'onClick'");
        target.mPayButton = finder.castView(view, R.id.high_partner_pay, "field 'mPayButton'");
        // Debouncing ignores a second tap within the same frame, so a quick double tap on pay
        // submits one order request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.high_partner_pay_upgradeAmount, "field 'mUpgradeAmount'");
        target.mUpgradeAmount = finder.castView(view, R.id.high_partner_pay_upgradeAmount, "field 'mUpgradeAmount'");
        view = finder.findRequiredView(source, R.id.high_partner_pay_originalAmount, "field 'mOriginalAmount'");
        target.mOriginalAmount = finder.castView(view, R.id.high_partner_pay_originalAmount, "field 'mOriginalAmount'");
        // The WeChat and Alipay rows are the clickable views. Their selector images are only
        // toggled as selected.
        view = finder.findRequiredView(source, R.id.high_partner_pay_wechat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.high_partner_pay_alipay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are cleared; the click listeners stay on the views.
        target.mWxpaySelector = null;
        target.mAlipaySelector = null;
        target.mPayButton = null;
        target.mUpgradeAmount = null;
        target.mOriginalAmount = null;
    }
}
