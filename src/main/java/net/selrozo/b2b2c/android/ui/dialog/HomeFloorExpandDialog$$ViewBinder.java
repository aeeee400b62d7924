/*
 * Connects HomeFloorExpandDialog to its layout: bind stores the grid RecyclerView in mRv and
 * routes taps on the close button to onClick. unbind clears that reference again.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HomeFloorExpandDialog$$ViewBinder<T extends HomeFloorExpandDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the inflated layout, so both ids must
    // exist in dialog_home_floor.
    target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_home_floor_rv, "field 'mRv'"), R.id.dialog_home_floor_rv, "field 'mRv'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_home_floor_close, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
