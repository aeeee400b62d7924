/*
 * Wires SuperPartnerActivity's layout to its fields and click handler through ButterKnife. bind
 * looks up each required view in source, casts it to the field's type and stores it on target,
 * then attaches click listeners; unbind clears the fields again. The superclass binder runs first
 * in both directions, so the base activity's own views are handled too. Twelve fields are bound
 * and cleared, while five further views only get listeners, and all of those listeners call the
 * single target.onClick, which tells them apart by view id.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.CircleProgressView;

public class SuperPartnerActivity$$ViewBinder<T extends SuperPartnerActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the quoted description when an id is absent
   * from the inflated layout, and castView fails the same way when the view's type does not match
   * the field, so the layout and the field declarations must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The four progress views, their four titles and the four row containers are bound in that
    // order; the activity shows or hides each row container as a whole rather than hiding the
    // progress view alone.
    view = finder.findRequiredView(source, R.id.circleProgressbar1, "field 'mCircleProgressView1'");
    target.mCircleProgressView1 = finder.castView(view, R.id.circleProgressbar1, "field 'mCircleProgressView1'");
    view = finder.findRequiredView(source, R.id.circleProgressbar2, "field 'mCircleProgressView2'");
    target.mCircleProgressView2 = finder.castView(view, R.id.circleProgressbar2, "field 'mCircleProgressView2'");
    view = finder.findRequiredView(source, R.id.circleProgressbar3, "field 'mCircleProgressView3'");
    target.mCircleProgressView3 = finder.castView(view, R.id.circleProgressbar3, "field 'mCircleProgressView3'");
    view = finder.findRequiredView(source, R.id.circleProgressbar4, "field 'mCircleProgressView4'");
    target.mCircleProgressView4 = finder.castView(view, R.id.circleProgressbar4, "field 'mCircleProgressView4'");
    view = finder.findRequiredView(source, R.id.circleProgressbar1_title, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.circleProgressbar1_title, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.circleProgressbar2_title, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.circleProgressbar2_title, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.circleProgressbar3_title, "field 'mTvTitle3'");
    target.mTvTitle3 = finder.castView(view, R.id.circleProgressbar3_title, "field 'mTvTitle3'");
    view = finder.findRequiredView(source, R.id.circleProgressbar4_title, "field 'mTvTitle4'");
    target.mTvTitle4 = finder.castView(view, R.id.circleProgressbar4_title, "field 'mTvTitle4'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour'");
    target.llFour = finder.castView(view, R.id.ll_four, "field 'llFour'");
    // Each click target gets its own DebouncingOnClickListener, which ignores taps that arrive
    // right after one it has just passed on, so a quick double tap on commit or share does not
    // call onClick twice.
    view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_medal, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve view fields are set to null; the click listeners stay attached to their views,
   * and after this call any code reading these fields sees null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mCircleProgressView1 = null;
    target.mCircleProgressView2 = null;
    target.mCircleProgressView3 = null;
    target.mCircleProgressView4 = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;
  }
}
