/*
 * Binds WithdrawRecordActivity's empty-state text, record list and two summary text views through
 * ButterKnife after the base binder has run, failing with the quoted field name if a view is
 * missing or of the wrong type. unbind clears the same four fields, and the activity's network
 * callback checks one of them so it stops updating a screen that is no longer bound.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class WithdrawRecordActivity$$ViewBinder<T extends WithdrawRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tvEmpty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.withdraw_num, "field 'withdrawTotal'");
    target.withdrawTotal = finder.castView(view, R.id.withdraw_num, "field 'withdrawTotal'");
    view = finder.findRequiredView(source, R.id.withdraw_money, "field 'withdrawMoney'");
    target.withdrawMoney = finder.castView(view, R.id.withdraw_money, "field 'withdrawMoney'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvEmpty = null;
    target.mRv = null;
    target.withdrawTotal = null;
    target.withdrawMoney = null;
  }
}
