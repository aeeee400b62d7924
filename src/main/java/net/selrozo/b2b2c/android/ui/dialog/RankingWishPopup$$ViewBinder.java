/*
 * Binds a RankingWishPopup's six view fields by resource id and makes the close image call
 * onViewClicked through a debounced listener. unbind clears the same six fields. The ids come from
 * three R classes, and each one must exist in the layout the popup inflates, or bind fails.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class RankingWishPopup$$ViewBinder<T extends RankingWishPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvWinNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_win_num, "field 'mTvWinNum'"), R.id.tv_win_num, "field 'mTvWinNum'");
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.live.shoplib.R.id.rl_head, "field 'mRlHead'"), com.live.shoplib.R.id.rl_head, "field 'mRlHead'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvMore = (TextView) finder.castView((View) finder.findRequiredView(source, com.live.shoplib.R.id.tv_more, "field 'mTvMore'"), com.live.shoplib.R.id.tv_more, "field 'mTvMore'");
    // The close view is kept in a local so the listener goes on the same instance stored in
    // mIvClose. onViewClicked takes no argument, so the clicked view is not passed on.
    view = (View) finder.findRequiredView(source, com.videolibrary.R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = (ImageView) finder.castView(view, com.videolibrary.R.id.iv_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'"), R.id.tv_no_data, "field 'mTvNoData'");
  }

  /**
   * Only the field references are cleared; the listener on the close view stays attached.
   */
  @Override
  public void unbind(T target) {
    target.mTvWinNum = null;
    target.mRlHead = null;
    target.mRecyclerView = null;
    target.mTvMore = null;
    target.mIvClose = null;
    target.mTvNoData = null;
  }
}
