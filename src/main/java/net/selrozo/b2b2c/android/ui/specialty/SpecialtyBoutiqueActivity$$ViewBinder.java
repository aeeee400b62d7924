/*
 * Binds the activity's views by resource id into its package-visible fields, and wires three of
 * them to the activity's onClick through debounced click listeners. bind runs the parent binder
 * first so the base-class views are bound before these. unbind clears every field bound here after
 * the parent clears its own.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SpecialtyBoutiqueActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.specialty.SpecialtyBoutiqueActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  /**
   * Each view is looked up as required, so a missing id fails binding at once and no field is left
   * null. castView then assigns it to the field's declared type. The string argument only names
   * the field or method in a failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.specialty_boutique_content, "field 'mContentBg'");
    target.mContentBg = finder.castView(view, R.id.specialty_boutique_content, "field 'mContentBg'");
    view = finder.findRequiredView(source, R.id.specialty_boutique_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.specialty_boutique_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.specialty_boutique_first_rv, "field 'mFirstRv'");
    target.mFirstRv = finder.castView(view, R.id.specialty_boutique_first_rv, "field 'mFirstRv'");
    view = finder.findRequiredView(source, R.id.specialty_boutique_two_rv, "field 'mTwoRv'");
    target.mTwoRv = finder.castView(view, R.id.specialty_boutique_two_rv, "field 'mTwoRv'");
    // The same looked-up view both fills mTwoMoreBg and gets the listener, so clicks on the "more"
    // card reach onClick with this view, whose id is specialty_boutique_two_more.
    view = finder.findRequiredView(source, R.id.specialty_boutique_two_more, "field 'mTwoMoreBg' and method 'onClick'");
    target.mTwoMoreBg = finder.castView(view, R.id.specialty_boutique_two_more, "field 'mTwoMoreBg'");
    // The debouncing listener drops rapid repeat taps, so a double tap on "more" does not advance
    // the page twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_boutique_two_progress, "field 'mTwoProgressBg'");
    target.mTwoProgressBg = finder.castView(view, R.id.specialty_boutique_two_progress, "field 'mTwoProgressBg'");
    view = finder.findRequiredView(source, R.id.specialty_boutique_three_rv, "field 'mThreeRv'");
    target.mThreeRv = finder.castView(view, R.id.specialty_boutique_three_rv, "field 'mThreeRv'");
    view = finder.findRequiredView(source, R.id.specialty_boutique_btn, "field 'mRecommendBtn' and method 'onClick'");
    target.mRecommendBtn = finder.castView(view, R.id.specialty_boutique_btn, "field 'mRecommendBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_boutique_go_top, "field 'mGoTopBtn' and method 'onClick'");
    target.mGoTopBtn = finder.castView(view, R.id.specialty_boutique_go_top, "field 'mGoTopBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The activity's callbacks check mFirstRv, mTwoRv and mRecommendBtn for null after this runs, so
   * a late network response or handler message becomes a no-op.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mContentBg = null;
    target.mScrollView = null;
    target.mFirstRv = null;
    target.mTwoRv = null;
    target.mTwoMoreBg = null;
    target.mTwoProgressBg = null;
    target.mThreeRv = null;
    target.mRecommendBtn = null;
    target.mGoTopBtn = null;
  }
}
