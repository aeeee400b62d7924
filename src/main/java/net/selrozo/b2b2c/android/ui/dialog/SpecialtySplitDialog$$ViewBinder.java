/*
 * Wires the split dialog's layout to SpecialtySplitDialog. The amount text view is stored as
 * mMoneyTv, and the recommend, reward and close views each send their clicks through a debouncing
 * listener to the one target.onClick. Each id must exist in the layout, or findRequiredView fails
 * with the quoted name.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SpecialtySplitDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.dialog.SpecialtySplitDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_specialty_split_money, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.dialog_specialty_split_money, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.dialog_specialty_split_recommend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_specialty_split_reward, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close id is not tested in onClick, so its click only triggers the dismiss at the end of
    // that method.
    view = finder.findRequiredView(source, R.id.dialog_specialty_split_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMoneyTv = null;
  }
}
