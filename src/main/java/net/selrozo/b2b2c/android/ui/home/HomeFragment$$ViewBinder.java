/*
 * Connects HomeFragment's layout to its fields and click handling through ButterKnife. bind finds
 * each required view in the source by resource id, casts it to the field's type and stores it on
 * the target. It then attaches a debounced click listener to six ids, and all six forward to the
 * target's single onClick, which tells them apart by view id. unbind clears only the six stored
 * view fields, so the click listeners stay on their views.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HomeFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is absent from the layout, and
   * castView fails the same way when the view is not of the field's type, so a layout mismatch
   * surfaces when bind runs.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_title, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.home_title, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.home_search_tv, "field 'mSearchTv'");
    target.mSearchTv = finder.castView(view, R.id.home_search_tv, "field 'mSearchTv'");
    view = finder.findRequiredView(source, R.id.home_msg_num, "field 'mMsgNumTv'");
    target.mMsgNumTv = finder.castView(view, R.id.home_msg_num, "field 'mMsgNumTv'");
    view = finder.findRequiredView(source, R.id.home_tab_bg, "field 'mTabBg'");
    target.mTabBg = finder.castView(view, R.id.home_tab_bg, "field 'mTabBg'");
    view = finder.findRequiredView(source, R.id.home_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.home_tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.home_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.home_vp, "field 'mVp'");
    // DebouncingOnClickListener ignores further taps until the first one has been handled, and
    // this holds across all debounced views, so a quick double tap cannot start two screens.
    view = finder.findRequiredView(source, R.id.home_arrow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.home_sign_in, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.home_search_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.home_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.home_msg_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.home_category, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleLayout = null;
    target.mSearchTv = null;
    target.mMsgNumTv = null;
    target.mTabBg = null;
    target.mTabLayout = null;
    target.mVp = null;
  }
}
