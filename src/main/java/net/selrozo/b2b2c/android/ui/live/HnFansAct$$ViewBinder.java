package net.selrozo.b2b2c.android.ui.live;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn.library.view.CommTabView;
import com.videolibrary.R;

/**
 * Fills the two view fields of HnFansAct from R.id ids. findRequiredView makes binding fail if
 * either view is absent from the layout.
 */
public class HnFansAct$$ViewBinder<T extends HnFansAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mCommTab, "field 'mCommTab'");
    target.mCommTab = (CommTabView) finder.castView(view, R.id.mCommTab, "field 'mCommTab'");
    view = finder.findRequiredView(source, R.id.mTvCommit, "field 'mTvCommit'");
    target.mTvCommit = (TextView) finder.castView(view, R.id.mTvCommit, "field 'mTvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.mCommTab = null;
    target.mTvCommit = null;
  }
}
