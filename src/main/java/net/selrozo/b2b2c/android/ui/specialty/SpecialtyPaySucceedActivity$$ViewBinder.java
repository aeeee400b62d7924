/*
 * Binds the payment-result activity's views by resource id onto its fields after the base binder
 * runs. Taps on the back button and on the complete text both go to the activity's onViewClicked
 * through debouncing listeners. unbind clears the same six fields after the base unbind, so the
 * activity must not touch them once unbound.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyPaySucceedActivity$$ViewBinder<T extends SpecialtyPaySucceedActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title, title background, money and pay-type views are bound without click handlers.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSpecialtyMineTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'"), R.id.specialty_mine_title_bg, "field 'mSpecialtyMineTitleBg'");
        target.mTvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
        target.mTvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'"), R.id.tv_pay_type, "field 'mTvPayType'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mTvComplete = null;
        target.mSpecialtyMineTitleBg = null;
        target.mTvMoney = null;
        target.mTvPayType = null;
    }
}
