/*
 * Fills the edit cart fragment's seven view fields by looking each id up in the inflated layout
 * and casting it to the field's type. Clicks on the select-all and delete views go to the
 * fragment's onClick. bind must run before the fragment reads these fields, and unbind nulls every
 * one of them once the view is gone.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

public class GiftCartEditFragment$$ViewBinder<T extends GiftCartEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description is
    // only used in that error message.
    view = finder.findRequiredView(source, R.id.llCartStore, "field 'llCartStore'");
    target.llCartStore = (LinearLayout) finder.castView(view, R.id.llCartStore, "field 'llCartStore'");
    view = finder.findRequiredView(source, R.id.ivCartAll, "field 'ivCartAll' and method 'onClick'");
    target.ivCartAll = (TextView) finder.castView(view, R.id.ivCartAll, "field 'ivCartAll'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrvCart, "field 'xrvCart'");
    target.xrvCart = (XRefreshView) finder.castView(view, R.id.xrvCart, "field 'xrvCart'");
    view = finder.findRequiredView(source, R.id.gvGuessLike, "field 'gvGuessLike'");
    target.gvGuessLike = (MyGridView) finder.castView(view, R.id.gvGuessLike, "field 'gvGuessLike'");
    view = finder.findRequiredView(source, R.id.guess_like_layout, "field 'guessLikeLayout'");
    target.guessLikeLayout = (LinearLayout) finder.castView(view, R.id.guess_like_layout, "field 'guessLikeLayout'");
    view = finder.findRequiredView(source, R.id.xsvCart, "field 'xsvCart'");
    target.xsvCart = (XScrollView) finder.castView(view, R.id.xsvCart, "field 'xsvCart'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    // Same debounced routing as the select-all toggle; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llCartStore = null;
    target.ivCartAll = null;
    target.xrvCart = null;
    target.gvGuessLike = null;
    target.guessLikeLayout = null;
    target.xsvCart = null;
    target.tvDelete = null;
  }
}
