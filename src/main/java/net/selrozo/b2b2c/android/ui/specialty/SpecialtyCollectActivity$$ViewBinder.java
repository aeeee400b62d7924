/*
 * Connects the specialty collection screen's layout to its activity. bind first lets the base
 * binder fill its own fields, then looks up each required view by id, casts it to the field's type
 * and stores it on the target. Eleven clickable views get a debouncing listener, and every one of
 * them sends the click to the single target.onClick, which tells the views apart by id. unbind
 * reverses the field part of this by clearing each stored view reference after the base class
 * clears its own. The activity's late network callbacks look at one of those nulled fields to tell
 * whether the screen is still bound.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SpecialtyCollectActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.specialty.SpecialtyCollectActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when the id is missing from the layout, so a layout edit
   * that drops any id below fails here and not later. The quoted description is only used in that
   * error message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs first so that shared views, such as those the activity reaches through
    // the base class, are set before the screen-specific ones.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.specialty_collect_content, "field 'mContentBg'");
    target.mContentBg = finder.castView(view, R.id.specialty_collect_content, "field 'mContentBg'");
    view = finder.findRequiredView(source, R.id.specialty_collect_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.specialty_collect_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.specialty_collect_recommend_reward, "field 'mRecommendRewardTv'");
    target.mRecommendRewardTv = finder.castView(view, R.id.specialty_collect_recommend_reward, "field 'mRecommendRewardTv'");
    view = finder.findRequiredView(source, R.id.specialty_collect_shelf, "field 'mShelfTv'");
    target.mShelfTv = finder.castView(view, R.id.specialty_collect_shelf, "field 'mShelfTv'");
    view = finder.findRequiredView(source, R.id.specialty_collect_home_recommend, "field 'mHomeRecommendTv'");
    target.mHomeRecommendTv = finder.castView(view, R.id.specialty_collect_home_recommend, "field 'mHomeRecommendTv'");
    view = finder.findRequiredView(source, R.id.specialty_collect_sale, "field 'mSaleTv'");
    target.mSaleTv = finder.castView(view, R.id.specialty_collect_sale, "field 'mSaleTv'");
    // This view is stored as a field and also takes clicks, so the same view reference is reused
    // for the listener right after the cast.
    view = finder.findRequiredView(source, R.id.specialty_collect_top_recommend_btn, "field 'mTopRecommendBtn' and method 'onClick'");
    target.mTopRecommendBtn = finder.castView(view, R.id.specialty_collect_top_recommend_btn, "field 'mTopRecommendBtn'");
    // The debouncing listener filters rapid repeated clicks, so a double tap does not open two
    // publish screens. doClick forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_collect_recommend_rv, "field 'mRecommendRv'");
    target.mRecommendRv = finder.castView(view, R.id.specialty_collect_recommend_rv, "field 'mRecommendRv'");
    view = finder.findRequiredView(source, R.id.specialty_collect_my_recommend_rv, "field 'mSelfRecommendRv'");
    target.mSelfRecommendRv = finder.castView(view, R.id.specialty_collect_my_recommend_rv, "field 'mSelfRecommendRv'");
    view = finder.findRequiredView(source, R.id.specialty_collect_my_recommend_empty, "field 'mSelfRecommendEmptyView'");
    target.mSelfRecommendEmptyView = finder.castView(view, R.id.specialty_collect_my_recommend_empty, "field 'mSelfRecommendEmptyView'");
    view = finder.findRequiredView(source, R.id.specialty_collect_reward_rv, "field 'mRewardRv'");
    target.mRewardRv = finder.castView(view, R.id.specialty_collect_reward_rv, "field 'mRewardRv'");
    view = finder.findRequiredView(source, R.id.specialty_collect_goods_rv, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.specialty_collect_goods_rv, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.specialty_collect_bottom_btn_bg, "field 'mBottomRecommendBtn'");
    target.mBottomRecommendBtn = finder.castView(view, R.id.specialty_collect_bottom_btn_bg, "field 'mBottomRecommendBtn'");
    view = finder.findRequiredView(source, R.id.specialty_collect_go_top, "field 'mGoTopBtn' and method 'onClick'");
    target.mGoTopBtn = finder.castView(view, R.id.specialty_collect_go_top, "field 'mGoTopBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_collect_rank, "field 'mRankTv'");
    target.mRankTv = finder.castView(view, R.id.specialty_collect_rank, "field 'mRankTv'");
    // The arrow is kept as a plain View with no cast, because the activity only uses it as the
    // anchor for the ranking popup.
    view = finder.findRequiredView(source, R.id.specialty_collect_rank_arrow, "field 'mRankArrow'");
    target.mRankArrow = view;
    // From here on the views only take clicks and keep no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.specialty_collect_rule, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This id is not prefixed with the screen name, so it probably comes from the base header.
    // That header is the share icon the activity makes visible.
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_collect_bottom_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_collect_more, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_collect_my_recommend_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specialty_collect_rank_switch, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only field references are nulled. The click listeners stay attached to their views, which go
   * away together with the layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mContentBg = null;
    target.mScrollView = null;
    target.mRecommendRewardTv = null;
    target.mShelfTv = null;
    target.mHomeRecommendTv = null;
    target.mSaleTv = null;
    target.mTopRecommendBtn = null;
    // The activity's response callbacks test mRecommendRv against null to tell whether the views
    // are still bound, so this line is what makes late responses get dropped.
    target.mRecommendRv = null;
    target.mSelfRecommendRv = null;
    target.mSelfRecommendEmptyView = null;
    target.mRewardRv = null;
    target.mGoodsRv = null;
    target.mBottomRecommendBtn = null;
    target.mGoTopBtn = null;
    target.mRankTv = null;
    target.mRankArrow = null;
  }
}
