/*
 * Looks up the tab strip and the pager in the logistics list layout and stores them on the
 * activity after the base binder runs; unbind runs the base unbind first, then sets both fields to
 * null.
 */
package net.selrozo.b2b2c.android.ui.order;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class LogisticsListActivity$$ViewBinder<T extends LogisticsListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This is a required lookup, so a layout without this id fails during bind instead of leaving
    // mTab null.
    view = finder.findRequiredView(source, R.id.logistics_list_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.logistics_list_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.logistics_list_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.logistics_list_vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTab = null;
    target.mVp = null;
  }
}
