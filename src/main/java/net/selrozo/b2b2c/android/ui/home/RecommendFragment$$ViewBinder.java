/*
 * Copies views from the inflated recommend layout into RecommendFragment's fields and wires the
 * back-to-top button to the fragment. bind looks up each id, casts it to the field's type and
 * assigns it. unbind nulls the same six fields, which the fragment's later null checks rely on to
 * tell that its views are gone.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

public class RecommendFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.sv, "field 'scrollView'");
    target.scrollView = (XScrollView) finder.castView(view, R.id.sv, "field 'scrollView'");
    // The top_btn view both fills toTopBtn and gets a click listener that forwards to gotoTop
    // through ButterKnife's debouncing listener.
    view = finder.findRequiredView(source, R.id.top_btn, "field 'toTopBtn' and method 'gotoTop'");
    target.toTopBtn = (ImageView) finder.castView(view, R.id.top_btn, "field 'toTopBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoTop(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.homeViewID, "field 'homeViewID'");
    target.homeViewID = (LinearLayout) finder.castView(view, R.id.homeViewID, "field 'homeViewID'");
    view = finder.findRequiredView(source, R.id.cycleView, "field 'cycleView'");
    target.cycleView = (ImageCycleView) finder.castView(view, R.id.cycleView, "field 'cycleView'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = (RelativeLayout) finder.castView(view, R.id.head, "field 'head'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so no destroyed view stays referenced from the fragment.
    target.xrefreshview = null;
    target.scrollView = null;
    target.toTopBtn = null;
    target.homeViewID = null;
    target.cycleView = null;
    target.head = null;
  }
}
