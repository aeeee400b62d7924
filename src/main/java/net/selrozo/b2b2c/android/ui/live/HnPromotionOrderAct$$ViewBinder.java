/*
 * Binds the promotion order activity's tab view. bind finds the required view by id and casts it
 * into mCommTab. unbind clears that field so the view is no longer held.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import butterknife.ButterKnife;

import com.hn.library.view.CommTabView;
import com.videolibrary.R;

public class HnPromotionOrderAct$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.live.HnPromotionOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mCommTab, "field 'mCommTab'");
    target.mCommTab = (CommTabView) finder.castView(view, R.id.mCommTab, "field 'mCommTab'");
  }

  @Override
  public void unbind(T target) {
    target.mCommTab = null;
  }
}
