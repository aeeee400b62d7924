/*
 * Attaches TeamWithdrawConfirmDialog's six text views to its fields and routes its close and edit
 * views to its onClick when the dialog binds.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class TeamWithdrawConfirmDialog$$ViewBinder<T extends TeamWithdrawConfirmDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing, so dialog_withdraw_confirm must contain all eight
    // ids used here.
    target.mAmountTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.withdraw_confirm_amount, "field 'mAmountTv'"), R.id.withdraw_confirm_amount, "field 'mAmountTv'");
    target.mNameTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.withdraw_confirm_name, "field 'mNameTv'"), R.id.withdraw_confirm_name, "field 'mNameTv'");
    target.mNumberTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.withdraw_confirm_number, "field 'mNumberTv'"), R.id.withdraw_confirm_number, "field 'mNumberTv'");
    target.mBankNameTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.withdraw_confirm_bank_name, "field 'mBankNameTv'"), R.id.withdraw_confirm_bank_name, "field 'mBankNameTv'");
    target.mSubBankTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.withdraw_confirm_sub_bank, "field 'mSubBankTv'"), R.id.withdraw_confirm_sub_bank, "field 'mSubBankTv'");
    // The confirm view is stored but gets no listener here; the dialog sets its own after binding.
    target.mConfirmBtn = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.withdraw_confirm, "field 'mConfirmBtn'"), R.id.withdraw_confirm, "field 'mConfirmBtn'");
    // Close and edit both reach the same onClick, and the debouncing wrapper lets rapid taps
    // through only once.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_confirm_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the six fields that bind set; the dialog calls this from dismiss.
   */
  @Override
  public void unbind(T target) {
    target.mAmountTv = null;
    target.mNameTv = null;
    target.mNumberTv = null;
    target.mBankNameTv = null;
    target.mSubBankTv = null;
    target.mConfirmBtn = null;
  }
}
