/*
 * Connects HnAccountBalanceFrag to its inflated layout. bind looks up five views by id, casts them
 * into the fragment's package-private fields and sends apply-button clicks to onViewClicked.
 * unbind nulls those same fields again.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HnAccountBalanceFrag$$ViewBinder<T extends HnAccountBalanceFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when an id is missing from the layout,
    // so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the
    // withdraw screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_frozen, "field 'tvFrozen'");
    target.tvFrozen = finder.castView(view, R.id.tv_frozen, "field 'tvFrozen'");
  }

  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.tvTotal = null;
    target.llTop = null;
    target.tvApply = null;
    target.tvFrozen = null;
  }
}
