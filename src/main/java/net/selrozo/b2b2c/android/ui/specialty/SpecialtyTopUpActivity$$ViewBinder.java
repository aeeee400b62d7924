/*
 * Binds the views of the top-up screen's layout into the fields of a SpecialtyTopUpActivity and
 * sends their clicks to it. bind runs the parent binder first. It then looks up each view by id
 * through the ButterKnife Finder, casts the view to the field's type and stores it on the target.
 * Five of these views (the back button, both payment rows, the pay button and the agreement hint)
 * also get a debouncing click listener that calls the target's single onViewClicked. unbind clears
 * the same ten fields after the parent has cleared its own.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyTopUpActivity$$ViewBinder<T extends SpecialtyTopUpActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder fills the fields that BaseActivity declares before the fields of this
        // screen are bound.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method in that error. The same view is then used for both the field and its
        // listener.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title id comes from the video library's R class, so the layout must include that
        // library's title view.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, com.videolibrary.R.id.tv_title, "field 'mTvTitle'"), com.videolibrary.R.id.tv_title, "field 'mTvTitle'");
        target.mSpecialtyMineTitleBg = finder.castView(finder.findRequiredView(source, R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'"), R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'");
        target.mEtTopUpMoney = finder.castView(finder.findRequiredView(source, R.id.et_top_up_money, "field 'mEtTopUpMoney'"), R.id.et_top_up_money, "field 'mEtTopUpMoney'");
        target.mPayWechatSeletor = finder.castView(finder.findRequiredView(source, R.id.pay_wechat_seletor, "field 'mPayWechatSeletor'"), R.id.pay_wechat_seletor, "field 'mPayWechatSeletor'");
        view = finder.findRequiredView(source, R.id.pay_wechat, "field 'mPayWechat' and method 'onViewClicked'");
        target.mPayWechat = finder.castView(view, R.id.pay_wechat, "field 'mPayWechat'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPayAlipaySelector = finder.castView(finder.findRequiredView(source, R.id.pay_alipay_selector, "field 'mPayAlipaySelector'"), R.id.pay_alipay_selector, "field 'mPayAlipaySelector'");
        view = finder.findRequiredView(source, R.id.pay_alipay, "field 'mPayAlipay' and method 'onViewClicked'");
        target.mPayAlipay = finder.castView(view, R.id.pay_alipay, "field 'mPayAlipay'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'mTvGoPay' and method 'onViewClicked'");
        target.mTvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'mTvGoPay'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hint1, "field 'mTvHint1' and method 'onViewClicked'");
        target.mTvHint1 = finder.castView(view, R.id.tv_hint1, "field 'mTvHint1'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, then every field that bind set, so the activity
        // holds no view references after unbinding.
        super.unbind(target);
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mSpecialtyMineTitleBg = null;
        target.mEtTopUpMoney = null;
        target.mPayWechatSeletor = null;
        target.mPayWechat = null;
        target.mPayAlipaySelector = null;
        target.mPayAlipay = null;
        target.mTvGoPay = null;
        target.mTvHint1 = null;
    }
}
