/*
 * Binds HighPartnerFragment's views from its inflated root. Three progress circles, their three
 * titles, the code image and three row layouts go into fields. Four views (commit, share, copy and
 * medal) each get a debouncing click listener that forwards to the fragment's onClick, which tells
 * them apart by view id. Unbind nulls the ten fields. Unlike the activity binder, it has no base
 * binder to delegate to.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HighPartnerFragment$$ViewBinder<T extends HighPartnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup uses findRequiredView, so a layout missing any of these ids fails binding
    // instead of leaving a null field. The text argument names the field or method in that
    // failure.
    View view;
    view = finder.findRequiredView(source, R.id.circleProgressbar1, "field 'mCircleProgressView1'");
    target.mCircleProgressView1 = finder.castView(view, R.id.circleProgressbar1, "field 'mCircleProgressView1'");
    view = finder.findRequiredView(source, R.id.circleProgressbar2, "field 'mCircleProgressView2'");
    target.mCircleProgressView2 = finder.castView(view, R.id.circleProgressbar2, "field 'mCircleProgressView2'");
    view = finder.findRequiredView(source, R.id.circleProgressbar3, "field 'mCircleProgressView3'");
    target.mCircleProgressView3 = finder.castView(view, R.id.circleProgressbar3, "field 'mCircleProgressView3'");
    view = finder.findRequiredView(source, R.id.circleProgressbar1_title, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.circleProgressbar1_title, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.circleProgressbar2_title, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.circleProgressbar2_title, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.circleProgressbar3_title, "field 'mTvTitle3'");
    target.mTvTitle3 = finder.castView(view, R.id.circleProgressbar3_title, "field 'mTvTitle3'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    // All four click bindings share one target method, so the fragment's onClick must switch on
    // the view id. Each debouncing wrapper ignores repeat clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_medal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same ten fields that bind set, in the same order. It runs when the fragment's
    // view goes away, so the fragment no longer points at views of a destroyed hierarchy.
    target.mCircleProgressView1 = null;
    target.mCircleProgressView2 = null;
    target.mCircleProgressView3 = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mIvCode = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
  }
}
