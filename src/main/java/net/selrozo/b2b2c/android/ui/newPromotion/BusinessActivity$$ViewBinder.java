/*
 * Connects a BusinessActivity to its inflated layout. After the base binder runs, it looks up the
 * banner, the tab strip and the pager by id and stores them in the activity's fields. Taps on the
 * back button and on the four info links all go to the activity's single onClick method. unbind
 * clears the three view fields again.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class BusinessActivity$$ViewBinder<T extends BusinessActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in BaseActivity are filled before this class
    // does its own lookups.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so a layout that drops one of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.business_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.business_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.fans_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.fans_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.fans_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.fans_vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
    // DebouncingOnClickListener drops further taps until the main thread has handled the first
    // one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_equity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are cleared; the click listeners stay attached to the views.
    target.mBanner = null;
    target.mTab = null;
    target.mVp = null;
  }
}
