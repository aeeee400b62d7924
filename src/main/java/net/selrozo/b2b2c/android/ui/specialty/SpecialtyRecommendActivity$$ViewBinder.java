/*
 * Binds the recommendation screen's views and click handlers onto SpecialtyRecommendActivity, then
 * sets the fields back to null on unbind. Each view is looked up by id in source and cast to its
 * field's type. Both clickable views route to the activity's single onClick, which tells them
 * apart by id.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyRecommendActivity$$ViewBinder<T extends SpecialtyRecommendActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class fields are bound first, so this binder only adds its own. A missing required view
    // fails, and the quoted field name is given as context.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.specialty_recommend_title_bg, "field 'mTitleBg'");
    target.mTitleBg = finder.castView(view, R.id.specialty_recommend_title_bg, "field 'mTitleBg'");
    view = finder.findRequiredView(source, R.id.specialty_recommend_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.specialty_recommend_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.specialty_recommend_grid_rv_bg, "field 'mGridRvBg'");
    target.mGridRvBg = finder.castView(view, R.id.specialty_recommend_grid_rv_bg, "field 'mGridRvBg'");
    view = finder.findRequiredView(source, R.id.specialty_recommend_grid_rv, "field 'mGridRv'");
    target.mGridRv = finder.castView(view, R.id.specialty_recommend_grid_rv, "field 'mGridRv'");
    view = finder.findRequiredView(source, R.id.specialty_recommend_top_btn, "field 'mTopBtn' and method 'onClick'");
    target.mTopBtn = finder.castView(view, R.id.specialty_recommend_top_btn, "field 'mTopBtn'");
    // The debouncing listener drops a click that arrives while another bound click is still being
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_recommend_btn_bg, "field 'mBtnBg'");
    target.mBtnBg = finder.castView(view, R.id.specialty_recommend_btn_bg, "field 'mBtnBg'");
    // The publish button has only a click handler and no field, which is why unbind does not clear
    // it.
    view = finder.findRequiredView(source, R.id.specialty_recommend_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleBg = null;
    target.mTitleTv = null;
    target.mGridRvBg = null;
    target.mGridRv = null;
    target.mTopBtn = null;
    target.mBtnBg = null;
  }
}
