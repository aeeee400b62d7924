/*
 * Connects the views of a GiftsFragment layout to the fragment's fields and routes three of those
 * views' clicks to its onClick. bind runs once per inflated view. For each id it looks the view up
 * in source through the finder, casts it to the field's type and stores it on the target.
 * gift_search_bg, gift_cart and gift_guide also get a debouncing listener that calls
 * target.onClick. unbind sets the same sixteen fields back to null so the fragment stops holding
 * views after they are destroyed.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * Typed on T so the same binder serves GiftsFragment and any subclass; the target's fields must be
 * non-private for these direct assignments to compile.
 */
public class GiftsFragment$$ViewBinder<T extends GiftsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be attached right after
    // its own lookup and before the next one overwrites view.
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the field's type, so a mismatched layout fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.gift_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.gift_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.gift_search_bg, "field 'gift_search_bg' and method 'onClick'");
    target.gift_search_bg = finder.castView(view, R.id.gift_search_bg, "field 'gift_search_bg'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.ll_gift_top, "field 'll_gift_top'");
    target.ll_gift_top = finder.castView(view, R.id.ll_gift_top, "field 'll_gift_top'");
    view = finder.findRequiredView(source, R.id.gift_banner, "field 'mCycleView'");
    target.mCycleView = finder.castView(view, R.id.gift_banner, "field 'mCycleView'");
    view = finder.findRequiredView(source, R.id.gift_cart, "field 'gift_cart' and method 'onClick'");
    target.gift_cart = finder.castView(view, R.id.gift_cart, "field 'gift_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_guide, "field 'gift_guide' and method 'onClick'");
    target.gift_guide = finder.castView(view, R.id.gift_guide, "field 'gift_guide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.tv_hide, "field 'tv_hide'");
    target.tv_hide = finder.castView(view, R.id.tv_hide, "field 'tv_hide'");
    view = finder.findRequiredView(source, R.id.tab_gifts, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab_gifts, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.tab_gifts_top, "field 'mTabTop'");
    target.mTabTop = finder.castView(view, R.id.tab_gifts_top, "field 'mTabTop'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tv_tab'");
    target.tv_tab = finder.castView(view, R.id.tv_tab, "field 'tv_tab'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fragment_container, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.mRefreshView, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.mRefreshView, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
  }

  /**
   * Only clears the fields; listeners stay on the views, which are discarded together with them.
   */
  @Override
  public void unbind(T target) {
    target.tv_state = null;
    target.mTitle = null;
    target.gift_search_bg = null;
    target.rl_bg = null;
    target.ll_gift_top = null;
    target.mCycleView = null;
    target.gift_cart = null;
    target.gift_guide = null;
    target.iv_search = null;
    target.tv_hide = null;
    target.mTab = null;
    target.mTabTop = null;
    target.tv_tab = null;
    target.mFrameLayout = null;
    target.mRefreshView = null;
    target.mScrollView = null;
  }
}
