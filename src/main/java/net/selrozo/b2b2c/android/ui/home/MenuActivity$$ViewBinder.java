/*
 * Binds MenuActivity's view fields to views in its layout by id, and sends taps on the search
 * background to the activity's onClick; unbind sets those fields back to null. It extends the base
 * activity binder, so bind and unbind each run the parent's step before handling this class's own
 * fields.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MenuActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.MenuActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Running the parent first means any fields bound by the base class are already set before
    // these lookups.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, and the string names the field
    // in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.menu_title, "field 'title'");
    target.title = finder.castView(view, R.id.menu_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rvMenu, "field 'rvMenu'");
    target.rvMenu = finder.castView(view, R.id.rvMenu, "field 'rvMenu'");
    view = finder.findRequiredView(source, R.id.ivAd, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.ivAd, "field 'ivAd'");
    view = finder.findRequiredView(source, R.id.svMenuItem, "field 'svMenuItem'");
    target.svMenuItem = finder.castView(view, R.id.svMenuItem, "field 'svMenuItem'");
    view = finder.findRequiredView(source, R.id.rvMenuItem, "field 'rvMenuItem'");
    target.rvMenuItem = finder.castView(view, R.id.rvMenuItem, "field 'rvMenuItem'");
    view = finder.findRequiredView(source, R.id.menu_search_bg, "method 'onClick'");
    // The debouncing listener drops rapid repeated taps, so one burst of taps leads to a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // These nulled fields are what the activity's async callbacks test to find out that the views
    // are gone.
    target.title = null;
    target.tvSearch = null;
    target.rvMenu = null;
    target.ivAd = null;
    target.svMenuItem = null;
    target.rvMenuItem = null;
  }
}
