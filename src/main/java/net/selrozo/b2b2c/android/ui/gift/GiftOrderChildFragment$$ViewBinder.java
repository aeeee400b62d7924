/*
 * Wires the child gift-order fragment's layout into its fields. bind looks up the refresh layout,
 * the list and the empty-state container by id, casts each one and stores it on the target. It
 * also gives the go button a debounced click handler that forwards to the target's onClick. unbind
 * clears the three view fields so the fragment holds no views once its view is gone; the listener
 * stays on the button itself.
 */
package net.selrozo.b2b2c.android.ui.gift;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GiftOrderChildFragment$$ViewBinder<T extends GiftOrderChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.gift_order_child_refresh, "field 'mRefreshView'");
    target.mRefreshView = (SmartRefreshLayout) finder.castView(view, R.id.gift_order_child_refresh, "field 'mRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.gift_order_child_rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.gift_order_child_rv, "field 'mRv'");
    view = (View) finder.findRequiredView(source, R.id.gift_order_child_empty_bg, "field 'mEmptyBg'");
    target.mEmptyBg = (LinearLayout) finder.castView(view, R.id.gift_order_child_empty_bg, "field 'mEmptyBg'");
    // The go button is looked up only to attach the listener and is never stored on the target, so
    // unbind has no field to clear for it.
    view = (View) finder.findRequiredView(source, R.id.gift_order_child_go, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRefreshView = null;
    target.mRv = null;
    target.mEmptyBg = null;
  }
}
