/*
 * Binds the tab view, the commit button and the bottom bar of HnLiveAddGoodsAct from the inflated
 * layout, and clears them again on unbind.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hn.library.view.CommTabView;
import com.videolibrary.R;

public class HnLiveAddGoodsAct$$ViewBinder<T extends HnLiveAddGoodsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mCommTab, "field 'mCommTab'");
    target.mCommTab = finder.castView(view, R.id.mCommTab, "field 'mCommTab'");
    view = finder.findRequiredView(source, R.id.mTvCommit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = finder.castView(view, R.id.mTvCommit, "field 'mTvCommit'");
    // Commit clicks go through DebouncingOnClickListener, which drops rapid repeat taps, and then
    // call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This id is taken from the com.sobot.chat resource class.
    view = finder.findRequiredView(source, com.sobot.chat.R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, com.sobot.chat.R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding nulls all three fields so the activity keeps no references to views.
    target.mCommTab = null;
    target.mTvCommit = null;
    target.llBottom = null;
  }
}
