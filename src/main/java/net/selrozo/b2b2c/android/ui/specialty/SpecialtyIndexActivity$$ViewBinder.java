/*
 * Looks up the activity's views by id and stores each one in a field of the target, so the
 * activity can use them once binding is done. Four of the views (search box, share, more and tab
 * arrow) also get click listeners, and each listener forwards to the target's single onClick
 * method. bind must run before any of those fields are read. unbind clears the same fields so that
 * callbacks arriving later can detect that the view is gone.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import com.google.android.material.tabs.TabLayout;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.winnie.library.stickynav.layout.StickyNavScrollLayout;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.banner.Banner;

public class SpecialtyIndexActivity$$ViewBinder<T extends SpecialtyIndexActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * super.bind runs first so the fields declared by the base activity are bound as well; then
   * every view here is looked up with findRequiredView, which makes binding fail with the quoted
   * field description if the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.mTitleBg = finder.castView(finder.findRequiredView(source, R.id.specialty_index_title_bg, "field 'mTitleBg'"), R.id.specialty_index_title_bg, "field 'mTitleBg'");
    target.mTitleLine = finder.findRequiredView(source, R.id.specialty_index_title_line, "field 'mTitleLine'");
    target.mMaskView = finder.findRequiredView(source, R.id.specialty_index_mask, "field 'mMaskView'");
    // The view is kept in a local so the same lookup serves both the field assignment and the
    // click listener, and the description names both uses.
    view = finder.findRequiredView(source, R.id.specialty_index_search_bg, "field 'mSearchBg' and method 'onClick'");
    target.mSearchBg = finder.castView(view, R.id.specialty_index_search_bg, "field 'mSearchBg'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, and
    // doClick hands the clicked view to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSearchImg = finder.castView(finder.findRequiredView(source, R.id.specialty_index_search_img, "field 'mSearchImg'"), R.id.specialty_index_search_img, "field 'mSearchImg'");
    target.mSearchText = finder.castView(finder.findRequiredView(source, R.id.specialty_index_search_text, "field 'mSearchText'"), R.id.specialty_index_search_text, "field 'mSearchText'");
    view = finder.findRequiredView(source, R.id.specialty_index_share, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = finder.castView(view, R.id.specialty_index_share, "field 'mShareBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_index_more, "field 'mMoreBtn' and method 'onClick'");
    target.mMoreBtn = finder.castView(view, R.id.specialty_index_more, "field 'mMoreBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mContainer = finder.castView(finder.findRequiredView(source, R.id.sticky_nav_head_view, "field 'mContainer'"), R.id.sticky_nav_head_view, "field 'mContainer'");
    target.mScrollLayout = finder.castView(finder.findRequiredView(source, R.id.specialty_index_scroll, "field 'mScrollLayout'"), R.id.specialty_index_scroll, "field 'mScrollLayout'");
    target.mTabBg = finder.castView(finder.findRequiredView(source, R.id.sticky_nav_tab_bar, "field 'mTabBg'"), R.id.sticky_nav_tab_bar, "field 'mTabBg'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.specialty_index_tab, "field 'mTabLayout'"), R.id.specialty_index_tab, "field 'mTabLayout'");
    target.mBanner = finder.castView(finder.findRequiredView(source, R.id.specialty_index_banner, "field 'mBanner'"), R.id.specialty_index_banner, "field 'mBanner'");
    target.mCycleView = finder.castView(finder.findRequiredView(source, R.id.specialty_index_cycleView, "field 'mCycleView'"), R.id.specialty_index_cycleView, "field 'mCycleView'");
    target.mContentLayout = finder.castView(finder.findRequiredView(source, R.id.specialty_index_special_content, "field 'mContentLayout'"), R.id.specialty_index_special_content, "field 'mContentLayout'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.specialty_index_special_progress, "field 'mProgressBar'"), R.id.specialty_index_special_progress, "field 'mProgressBar'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.sticky_nav_tab_view, "field 'mScrollView'"), R.id.sticky_nav_tab_view, "field 'mScrollView'");
    // The tab arrow is only bound for its click handler, with no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.specialty_index_tab_arrow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Each field assigned in bind is set back to null here. The activity's asynchronous callbacks
   * test mBanner, mContentLayout or mScrollLayout for null to tell that the views are no longer
   * bound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTitleBg = null;
    target.mTitleLine = null;
    target.mMaskView = null;
    target.mSearchBg = null;
    target.mSearchImg = null;
    target.mSearchText = null;
    target.mShareBtn = null;
    target.mMoreBtn = null;
    target.mContainer = null;
    target.mScrollLayout = null;
    target.mTabBg = null;
    target.mTabLayout = null;
    target.mBanner = null;
    target.mCycleView = null;
    target.mContentLayout = null;
    target.mProgressBar = null;
    target.mScrollView = null;
  }
}
