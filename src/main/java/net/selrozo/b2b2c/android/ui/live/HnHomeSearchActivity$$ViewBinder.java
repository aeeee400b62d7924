package net.selrozo.b2b2c.android.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hn.library.view.HnEditText;
import com.daltano.android.b2b2c.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the search screen's views. Cancel and delete both go to onClick, which switches on the
 * view id. A missing required view fails at bind time.
 */
public class HnHomeSearchActivity$$ViewBinder<T extends HnHomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tv_cancel, "field 'mSearchCancel' and method 'onClick'");
    target.mSearchCancel = finder.castView(view, R.id.search_tv_cancel, "field 'mSearchCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.search_et, "field 'mSearchEt'");
    // tv_delete and ll_hot come from com.videolibrary.R. onClick compares against the same
    // tv_delete id.
    view = finder.findRequiredView(source, com.videolibrary.R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = finder.castView(view, com.videolibrary.R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_delete_history, "field 'mRlDelete'");
    target.mRlDelete = finder.castView(view, R.id.rl_delete_history, "field 'mRlDelete'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
    // statusBar is stored as a plain View with no cast.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.fl_hot, "field 'flHot'");
    target.flHot = finder.castView(view, R.id.fl_hot, "field 'flHot'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.ll_hot, "field 'llHot'");
    target.llHot = finder.castView(view, com.videolibrary.R.id.ll_hot, "field 'llHot'");
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mSearchCancel = null;
    target.mSearchEt = null;
    target.mTvDelete = null;
    target.mRlDelete = null;
    target.idFlowlayout = null;
    target.statusBar = null;
    target.flHot = null;
    target.llHot = null;
  }
}
