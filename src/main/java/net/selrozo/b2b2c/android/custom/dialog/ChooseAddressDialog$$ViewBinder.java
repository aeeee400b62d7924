/*
 * Binds the address RecyclerView into mAddressRv and sends clicks on the choose and close views to
 * onclick through debouncing listeners. Unbind clears the field so the dialog stops holding the
 * view.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ChooseAddressDialog$$ViewBinder<T extends ChooseAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_address_rv, "field 'mAddressRv'");
    // castView checks that the found view really is a RecyclerView before it is stored.
    target.mAddressRv = (RecyclerView) finder.castView(view, R.id.dialog_address_rv, "field 'mAddressRv'");
    view = finder.findRequiredView(source, R.id.dialog_address_choose, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_address_close, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAddressRv = null;
  }
}
