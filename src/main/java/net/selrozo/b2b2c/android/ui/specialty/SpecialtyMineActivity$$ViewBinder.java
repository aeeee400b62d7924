/*
 * Connects SpecialtyMineActivity's view fields and click handlers to the inflated layout, then
 * clears those fields again. bind first lets the base binder handle the fields BaseActivity
 * declares. It then looks up each view by resource id, casts it to the type of its target field
 * and, for clickable views, installs a listener that forwards to the activity's onClick or
 * onRedPacketClick. unbind mirrors this: it calls the base unbind and then nulls every field that
 * bind assigned. Several activity callbacks test mAvatar or mRv against null to learn that the
 * screen is gone.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.winnie.library.stickynav.layout.StickyNavScrollLayout;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Generic over T, so the same binder also serves subclasses of the activity. The target's view
 * fields have no access modifier, which is what lets this class, in the same package, assign them
 * directly.
 */
public class SpecialtyMineActivity$$ViewBinder<T extends SpecialtyMineActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * super.bind runs first so the base fields are set before the subclass ones. Every lookup below
   * is the required kind, so a layout missing any of these ids makes bind fail at once instead of
   * leaving a null field. The quoted string names the field or method in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fetches the view from source, and castView converts it to the field's
    // declared type, here a FrameLayout. If the view at this id has a different type, the failure
    // happens at this cast rather than later inside the activity.
    view = finder.findRequiredView(source, R.id.specialty_mine_title_bg, "field 'mTitleBg'");
    target.mTitleBg = finder.castView(view, R.id.specialty_mine_title_bg, "field 'mTitleBg'");
    view = finder.findRequiredView(source, R.id.specialty_mine_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.specialty_mine_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.specialty_mine_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.specialty_mine_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recyclerView, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.specialty_mine_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.specialty_mine_empty, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.specialty_mine_no_withdraw, "field 'mNoWithdrawTv'");
    target.mNoWithdrawTv = finder.castView(view, R.id.specialty_mine_no_withdraw, "field 'mNoWithdrawTv'");
    view = finder.findRequiredView(source, R.id.specialty_mine_total, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.specialty_mine_total, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.specialty_mine_already_withdraw, "field 'mAlreadyTv'");
    target.mAlreadyTv = finder.castView(view, R.id.specialty_mine_already_withdraw, "field 'mAlreadyTv'");
    view = finder.findRequiredView(source, R.id.tv_undividedAmount, "field 'mTvUnDividedAmount'");
    target.mTvUnDividedAmount = finder.castView(view, R.id.tv_undividedAmount, "field 'mTvUnDividedAmount'");
    // The description names both the field and the handler because this view is kept in
    // mWithdrawOrTopUp and also wired to onClick, which picks withdraw or top-up from
    // mCapitalType.
    view = finder.findRequiredView(source, R.id.specialty_mine_withdraw_btn, "field 'mWithdrawOrTopUp' and method 'onClick'");
    target.mWithdrawOrTopUp = finder.castView(view, R.id.specialty_mine_withdraw_btn, "field 'mWithdrawOrTopUp'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from the same
    // frame is still pending, so a double tap does not run onClick twice. p0 is passed on so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_mine_vip_bg, "field 'mVipBg'");
    target.mVipBg = finder.castView(view, R.id.specialty_mine_vip_bg, "field 'mVipBg'");
    view = finder.findRequiredView(source, R.id.specialty_mine_vip_text, "field 'mVipText'");
    target.mVipText = finder.castView(view, R.id.specialty_mine_vip_text, "field 'mVipText'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_one, "field 'mProgressOne'");
    target.mProgressOne = finder.castView(view, R.id.specialty_mine_progress_one, "field 'mProgressOne'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_day1, "field 'mProgressDay1'");
    target.mProgressDay1 = finder.castView(view, R.id.specialty_mine_progress_day1, "field 'mProgressDay1'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_two, "field 'mProgressTwo'");
    target.mProgressTwo = finder.castView(view, R.id.specialty_mine_progress_two, "field 'mProgressTwo'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_day2, "field 'mProgressDay2'");
    target.mProgressDay2 = finder.castView(view, R.id.specialty_mine_progress_day2, "field 'mProgressDay2'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_three, "field 'mProgressThree'");
    target.mProgressThree = finder.castView(view, R.id.specialty_mine_progress_three, "field 'mProgressThree'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_day3, "field 'mProgressDay3'");
    target.mProgressDay3 = finder.castView(view, R.id.specialty_mine_progress_day3, "field 'mProgressDay3'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_day1_num, "field 'mProgressNum1'");
    target.mProgressNum1 = finder.castView(view, R.id.specialty_mine_progress_day1_num, "field 'mProgressNum1'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_day2_num, "field 'mProgressNum2'");
    target.mProgressNum2 = finder.castView(view, R.id.specialty_mine_progress_day2_num, "field 'mProgressNum2'");
    view = finder.findRequiredView(source, R.id.specialty_mine_progress_day3_num, "field 'mProgressNum3'");
    target.mProgressNum3 = finder.castView(view, R.id.specialty_mine_progress_day3_num, "field 'mProgressNum3'");
    view = finder.findRequiredView(source, R.id.specialty_mine_start_num, "field 'mProgressStartNum'");
    target.mProgressStartNum = finder.castView(view, R.id.specialty_mine_start_num, "field 'mProgressStartNum'");
    view = finder.findRequiredView(source, R.id.specialty_mine_red_packet, "field 'mRedPacketBtn' and method 'onRedPacketClick'");
    target.mRedPacketBtn = finder.castView(view, R.id.specialty_mine_red_packet, "field 'mRedPacketBtn'");
    // The red-packet handler takes no view argument, so this listener discards p0 and calls
    // onRedPacketClick directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRedPacketClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bonus, "field 'mTvBonus' and method 'onClick'");
    target.mTvBonus = finder.castView(view, R.id.tv_bonus, "field 'mTvBonus'");
    // tv_bonus and tv_expend both forward to onClick, which tells them apart by id to switch the
    // amounts between mode 1 and mode 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend' and method 'onClick'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'mTvText1'");
    target.mTvText1 = finder.castView(view, R.id.tv_text1, "field 'mTvText1'");
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'mTvText2'");
    target.mTvText2 = finder.castView(view, R.id.tv_text2, "field 'mTvText2'");
    view = finder.findRequiredView(source, R.id.tv_text3, "field 'mTvText3'");
    target.mTvText3 = finder.castView(view, R.id.tv_text3, "field 'mTvText3'");
    view = finder.findRequiredView(source, R.id.tv_text4, "field 'mTvText4'");
    target.mTvText4 = finder.castView(view, R.id.tv_text4, "field 'mTvText4'");
    view = finder.findRequiredView(source, R.id.specialty_mine_recommend_bg1, "field 'mSpecialtyMineRecommendBg1' and method 'onClick'");
    target.mSpecialtyMineRecommendBg1 = finder.castView(view, R.id.specialty_mine_recommend_bg1, "field 'mSpecialtyMineRecommendBg1'");
    // The four tab containers share onClick; the activity reloads the list only when the tapped
    // tab differs from the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_mine_reward_bg1, "field 'mSpecialtyMineRewardBg1' and method 'onClick'");
    target.mSpecialtyMineRewardBg1 = finder.castView(view, R.id.specialty_mine_reward_bg1, "field 'mSpecialtyMineRewardBg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_mine_like_bg1, "field 'mSpecialtyMineLikeBg1' and method 'onClick'");
    target.mSpecialtyMineLikeBg1 = finder.castView(view, R.id.specialty_mine_like_bg1, "field 'mSpecialtyMineLikeBg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task_num1, "field 'mTvTaskNum1'");
    target.mTvTaskNum1 = finder.castView(view, R.id.tv_task_num1, "field 'mTvTaskNum1'");
    view = finder.findRequiredView(source, R.id.specialty_mine_task_hall_bg1, "field 'mSpecialtyMineTaskHallBg1' and method 'onClick'");
    target.mSpecialtyMineTaskHallBg1 = finder.castView(view, R.id.specialty_mine_task_hall_bg1, "field 'mSpecialtyMineTaskHallBg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unliquidated, "field 'mLlUnLiquidated' and method 'onClick'");
    target.mLlUnLiquidated = finder.castView(view, R.id.ll_unliquidated, "field 'mLlUnLiquidated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'mLlTab1'");
    target.mLlTab1 = finder.castView(view, R.id.ll_tab1, "field 'mLlTab1'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scrollView, "field 'mScrollLayout'");
    // These two tiles get only a click listener and no field, so unbind has nothing to clear for
    // them. What onClick does for them depends on mCapitalType.
    view = finder.findRequiredView(source, R.id.specialty_mine_already_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_mine_total_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, after the base class clears its own. The click
   * listeners stay attached to the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // getData, getUserInfo and shareReward check mAvatar, and getListData checks mRv, before
    // touching views. A response that arrives after these assignments therefore returns early
    // instead of writing into released views.
    target.mTitleBg = null;
    target.mAvatar = null;
    target.mMemberName = null;
    target.mRv = null;
    target.mEmptyView = null;
    target.mNoWithdrawTv = null;
    target.mTotalTv = null;
    target.mAlreadyTv = null;
    target.mTvUnDividedAmount = null;
    target.mWithdrawOrTopUp = null;
    target.mVipBg = null;
    target.mVipText = null;
    target.mProgressOne = null;
    target.mProgressDay1 = null;
    target.mProgressTwo = null;
    target.mProgressDay2 = null;
    target.mProgressThree = null;
    target.mProgressDay3 = null;
    target.mProgressNum1 = null;
    target.mProgressNum2 = null;
    target.mProgressNum3 = null;
    target.mProgressStartNum = null;
    target.mRedPacketBtn = null;
    target.mTvBonus = null;
    target.mTvExpend = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;
    target.mTvText4 = null;
    target.mSpecialtyMineRecommendBg1 = null;
    target.mSpecialtyMineRewardBg1 = null;
    target.mSpecialtyMineLikeBg1 = null;
    target.mTvTaskNum1 = null;
    target.mSpecialtyMineTaskHallBg1 = null;
    target.mLlUnLiquidated = null;
    target.mLlTab1 = null;
    target.mScrollLayout = null;
  }
}
