/*
 * Wires the recharge screen's views to its fields after the base class binds its own. It looks up
 * the amount input and the confirm button by id, stores them on the activity, and routes button
 * clicks to rechargeClick. Unbind clears both references after the base unbind.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MineDepositRechargeActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.mine.MineDepositRechargeActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rechargeAmount, "field 'rechargeAmount'");
    target.rechargeAmount = finder.castView(view, R.id.rechargeAmount, "field 'rechargeAmount'");
    view = finder.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'rechargeClick'");
    target.tvRecharge = finder.castView(view, R.id.tvRecharge, "field 'tvRecharge'");
    // The debouncing listener drops taps that arrive in quick succession, so one press starts one
    // recharge flow.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.rechargeClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rechargeAmount = null;
    target.tvRecharge = null;
  }
}
