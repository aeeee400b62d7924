/*
 * Binds the reward popup's views to its fields by looking up each required view under `source` by
 * id and casting it to the field's type. It also attaches click handlers to five of those views.
 * `unbind` clears the same fifteen fields, so the popup drops its view references after teardown.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * The type parameter lets one binder serve `RewardPopup` or any subclass, writing straight into
 * its package-visible fields.
 */
public class RewardPopup$$ViewBinder<T extends RewardPopup> implements ButterKnife.ViewBinder<T> {
  /**
   * `finder` decides how ids are resolved against `source`, which for a popup is the popup itself.
   * Each lookup reuses the local `view`, so every click listener is attached before `view` is
   * reassigned to the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws when the id is absent from the layout, and the quoted description
    // names the field in that error. A wrong layout therefore fails at bind time rather than later
    // as a null field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btnDefaultAddress, "field 'mBtnDefaultAddress' and method 'onViewClicked'");
    target.mBtnDefaultAddress = finder.castView(view, R.id.btnDefaultAddress, "field 'mBtnDefaultAddress'");
    // `DebouncingOnClickListener` suppresses rapid repeated clicks, so a double tap runs
    // `onViewClicked` once. Each listener captures the `final` target and passes the clicked view,
    // and the popup switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_reward_amount, "field 'mEtRewardAmount'");
    target.mEtRewardAmount = finder.castView(view, R.id.et_reward_amount, "field 'mEtRewardAmount'");
    view = finder.findRequiredView(source, R.id.et_old_reward_amount, "field 'mEtOldRewardAmount'");
    target.mEtOldRewardAmount = finder.castView(view, R.id.et_old_reward_amount, "field 'mEtOldRewardAmount'");
    view = finder.findRequiredView(source, R.id.et_new_reward_amount, "field 'mEtNewRewardAmount'");
    target.mEtNewRewardAmount = finder.castView(view, R.id.et_new_reward_amount, "field 'mEtNewRewardAmount'");
    view = finder.findRequiredView(source, R.id.et_days, "field 'mEtDays'");
    target.mEtDays = finder.castView(view, R.id.et_days, "field 'mEtDays'");
    view = finder.findRequiredView(source, R.id.tv_hint1, "field 'mTvHint1' and method 'onViewClicked'");
    target.mTvHint1 = finder.castView(view, R.id.tv_hint1, "field 'mTvHint1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint2, "field 'mTvHint2'");
    target.mTvHint2 = finder.castView(view, R.id.tv_hint2, "field 'mTvHint2'");
    view = finder.findRequiredView(source, R.id.but_confirm, "field 'mButConfirm' and method 'onViewClicked'");
    target.mButConfirm = finder.castView(view, R.id.but_confirm, "field 'mButConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_deduction, "field 'mTvDeduction'");
    target.mTvDeduction = finder.castView(view, R.id.tv_deduction, "field 'mTvDeduction'");
    view = finder.findRequiredView(source, R.id.rl_deduction, "field 'mRlDeduction'");
    target.mRlDeduction = finder.castView(view, R.id.rl_deduction, "field 'mRlDeduction'");
    // This id comes from another library's resource class. Unlike the other four click targets,
    // its handler calls the no-argument `onViewClicked`, which simply dismisses the popup.
    view = finder.findRequiredView(source, com.sobot.chat.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, com.sobot.chat.R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = finder.castView(view, R.id.tv_rule, "field 'mTvRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that `bind` assigned. Code that touches these views after unbinding would
   * get a `NullPointerException`.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBtnDefaultAddress = null;
    target.mEtRewardAmount = null;
    target.mEtOldRewardAmount = null;
    target.mEtNewRewardAmount = null;
    target.mEtDays = null;
    target.mTvHint1 = null;
    target.mTvHint2 = null;
    target.mButConfirm = null;
    target.mTvBalance = null;
    target.mTvMoney = null;
    target.mTvDeduction = null;
    target.mRlDeduction = null;
    target.mIvBack = null;
    target.mTvRule = null;
  }
}
