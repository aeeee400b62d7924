/*
 * Butter Knife binder for HnFoundFragment. It looks up six views by id in the source and assigns
 * them to the fragment's package-private fields, casting each one except statusBarView, which
 * stays a plain View. findRequiredView fails with the quoted field description when an id is
 * absent from the layout. unbind nulls the same six fields.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.utils.HnBadgeView;
import com.videolibrary.R;

public class HnFoundFragment$$ViewBinder<T extends HnFoundFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.statusBarView = view;
    // ivSearch's id comes from the app's R class, while the other ids come from the video
    // library's R class.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, com.daltano.android.b2b2c.R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.mIvMsg, "field 'mIvMsg'");
    target.mIvMsg = finder.castView(view, R.id.mIvMsg, "field 'mIvMsg'");
    view = finder.findRequiredView(source, R.id.mTvNewMsg, "field 'mTvNewMsg'");
    target.mTvNewMsg = finder.castView(view, R.id.mTvNewMsg, "field 'mTvNewMsg'");
    view = finder.findRequiredView(source, R.id.mSlidTab, "field 'mSlidTab'");
    target.mSlidTab = finder.castView(view, R.id.mSlidTab, "field 'mSlidTab'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the fragment from holding views after they are unbound.
    target.statusBarView = null;
    target.ivSearch = null;
    target.mIvMsg = null;
    target.mTvNewMsg = null;
    target.mSlidTab = null;
    target.mViewPager = null;
  }
}
