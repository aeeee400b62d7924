/*
 * Binds the gift order screen's tab strip and pager from the inflated layout onto the fragment.
 * unbind nulls both fields so the fragment keeps no views after teardown.
 */
package net.selrozo.b2b2c.android.ui.gift;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

public class GiftOrderFragment$$ViewBinder<T extends GiftOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are looked up as required, so binding fails if the layout lacks either id.
    view = (View) finder.findRequiredView(source, R.id.fragment_gift_order_tab, "field 'mTab'");
    target.mTab = (SlidingTabLayout) finder.castView(view, R.id.fragment_gift_order_tab, "field 'mTab'");
    view = (View) finder.findRequiredView(source, R.id.fragment_gift_order_vp, "field 'mVp'");
    target.mVp = (ViewPager) finder.castView(view, R.id.fragment_gift_order_vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    target.mTab = null;
    target.mVp = null;
  }
}
