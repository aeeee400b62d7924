/*
 * Connects the views of the gifts screen to the fields of a GiftsActivity and routes clicks on
 * three of them to its onClick. bind lets the base binder do its own lookups first, then finds
 * each view by resource ID, casts it to the field's type and stores it on the target. unbind
 * reverses this by clearing the same twelve fields after the base binder clears its own.
 */
package net.selrozo.b2b2c.android.ui.home;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.widget.SmallTab;

/**
 * The type bound lets a subclass of GiftsActivity reuse this binder, since every access goes
 * through T's inherited fields.
 */
public class GiftsActivity$$ViewBinder<T extends GiftsActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * The finder resolves IDs against source, so the same code works whatever root the views live
   * in; each lookup is followed by a cast to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup fails when the ID is missing from the layout, and the quoted description
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.gift_title, "field 'mTitle'");
    target.mTitle = (LinearLayout) finder.castView(view, R.id.gift_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.gift_search_bg, "field 'gift_search_bg' and method 'onClick'");
    target.gift_search_bg = (LinearLayout) finder.castView(view, R.id.gift_search_bg, "field 'gift_search_bg'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_banner, "field 'mCycleView'");
    target.mCycleView = (ImageCycleView) finder.castView(view, R.id.gift_banner, "field 'mCycleView'");
    view = finder.findRequiredView(source, R.id.gift_cart, "field 'gift_cart' and method 'onClick'");
    target.gift_cart = (ImageView) finder.castView(view, R.id.gift_cart, "field 'gift_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_guide, "field 'gift_guide' and method 'onClick'");
    target.gift_guide = (ImageView) finder.castView(view, R.id.gift_guide, "field 'gift_guide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only stored on the target; none of them gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.tv_hide, "field 'tv_hide'");
    target.tv_hide = (TextView) finder.castView(view, R.id.tv_hide, "field 'tv_hide'");
    view = finder.findRequiredView(source, R.id.tab_gifts, "field 'mTab'");
    target.mTab = (SmallTab) finder.castView(view, R.id.tab_gifts, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.tab_gifts_top, "field 'mTabTop'");
    target.mTabTop = (SmallTab) finder.castView(view, R.id.tab_gifts_top, "field 'mTabTop'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tv_tab'");
    target.tv_tab = (TextView) finder.castView(view, R.id.tv_tab, "field 'tv_tab'");
    view = finder.findRequiredView(source, R.id.mRefreshView, "field 'mRefreshView'");
    target.mRefreshView = (SmartRefreshLayout) finder.castView(view, R.id.mRefreshView, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = (NestedScrollView) finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
  }

  /**
   * Clearing the fields after the base unbind lets the views be collected once the activity is
   * gone; touching a field after this gives null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
    target.gift_search_bg = null;
    target.mCycleView = null;
    target.gift_cart = null;
    target.gift_guide = null;
    target.iv_search = null;
    target.tv_hide = null;
    target.mTab = null;
    target.mTabTop = null;
    target.tv_tab = null;
    target.mRefreshView = null;
    target.mScrollView = null;
  }
}
