/*
 * Binds the tab strip and the view pager of the message center to HnMyMessageActivity's fields,
 * using ids from com.videolibrary.R, and unbind clears both fields. Neither view gets a click
 * listener.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.hn.library.tab.SlidingTabLayout;
import com.videolibrary.R;

public class HnMyMessageActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.live.HnMyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mSlidingTab, "field 'mSlidingTab'");
    target.mSlidingTab = (SlidingTabLayout) finder.castView(view, R.id.mSlidingTab, "field 'mSlidingTab'");
    // The view_pager id is stored in the field mViewPager.
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
