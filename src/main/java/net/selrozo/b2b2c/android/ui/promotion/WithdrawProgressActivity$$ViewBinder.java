/*
 * Wires the withdrawal-progress screen's views into its activity. bind runs the parent binding
 * first, then looks up three required TextViews by resource id and assigns them to the activity's
 * fields. It also attaches a debounced click handler to the finish view that forwards to the
 * activity's onClick. unbind clears those three fields after the parent's unbind.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class WithdrawProgressActivity$$ViewBinder<T extends WithdrawProgressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so every id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.withdraw_progress_date, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.withdraw_progress_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.withdraw_progress_money, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.withdraw_progress_money, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.withdraw_progress_account, "field 'mAccountTv'");
    target.mAccountTv = finder.castView(view, R.id.withdraw_progress_account, "field 'mAccountTv'");
    view = finder.findRequiredView(source, R.id.withdraw_progress_finish, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mDateTv = null;
    target.mMoneyTv = null;
    target.mAccountTv = null;
  }
}
