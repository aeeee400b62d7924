/*
 * Attaches the views of the specialty detail layout to SpecialtyDetailActivity's package-private
 * fields and sends taps on its clickable views to the activity's onClick, which switches on the
 * view id. bind runs the base binder first, then looks up each id, fails with the given
 * description if a view is absent or of the wrong type, and sets the listeners; unbind clears the
 * fields again. The activity reads these fields right after super.onCreate, so bind has to finish
 * by then. Its async callbacks treat a null field as a sign that unbind has already run.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.banner.Banner;

/**
 * Generic over T so the binder writes straight into the activity's fields; extending the base
 * binder keeps the fields declared by BaseActivity bound by the same call.
 */
public class SpecialtyDetailActivity$$ViewBinder<T extends SpecialtyDetailActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * source is the object the finder searches for views, and target is the activity whose fields
     * are filled. Each required lookup throws at bind time when an id is missing from the layout,
     * so a renamed id shows up when the screen opens rather than later as a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so its fields are set before any of the detail fields below.
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent; castView then casts to the field's
        // declared type and fails with the same description if the view in the layout has another
        // class.
        target.mTitleBg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_title, "field 'mTitleBg'"),
                R.id.specialty_detail_title, "field 'mTitleBg'");
        // No castView here because the field is a plain View, so any view type at this id is
        // accepted.
        target.mTitleLine = finder.findRequiredView(source, R.id.specialty_detail_title_line, "field 'mTitleLine'");
        target.mBottomBg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_bottom_bg, "field 'mBottomBg'"),
                R.id.specialty_detail_bottom_bg, "field 'mBottomBg'");
        // This frame is what getStateViewRoot returns, and getData hides it when the item's state
        // is 0.
        target.mContentBg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_content, "field 'mContentBg'"),
                R.id.specialty_detail_content, "field 'mContentBg'");
        // The activity's scroll listener on this view drives the title bar fade, the title avatar
        // swap and the like-list auto-scroll.
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_scroll, "field 'mScrollView'"),
                R.id.specialty_detail_scroll, "field 'mScrollView'");
        // Started with pages in setData; its click listener opens the full-size image viewer.
        target.mBanner = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_banner, "field 'mBanner'"),
                R.id.specialty_detail_banner, "field 'mBanner'");
        // Reused for every view that needs a click listener, with or without a field, so each
        // lookup result is kept long enough to attach the listener.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // says that both bindings depend on it.
        view = finder.findRequiredView(source, R.id.specialty_detail_avatar, "field 'mAvatar' and method 'onClick'");
        target.mAvatar = finder.castView(view, R.id.specialty_detail_avatar, "field 'mAvatar'");
        // The ButterKnife debouncing listener drops a second tap that arrives before the first one
        // has been handled, then calls doClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this method forwards to the same onClick, which picks the
                // action from v.getId().
                target.onClick(v);
            }
        });
        // The title-bar avatar and name appear only after the banner scrolls away; onClick sends
        // all four author views to the same profile page.
        view = finder.findRequiredView(source, R.id.specialty_detail_title_avatar, "field 'mTitleAvatar' and method 'onClick'");
        target.mTitleAvatar = finder.castView(view, R.id.specialty_detail_title_avatar, "field 'mTitleAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_detail_user_name, "field 'mUserNameTv' and method 'onClick'");
        target.mUserNameTv = finder.castView(view, R.id.specialty_detail_user_name, "field 'mUserNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_detail_title_user_name, "field 'mTitleUserNameTv' and method 'onClick'");
        target.mTitleUserNameTv = finder.castView(view,
                R.id.specialty_detail_title_user_name, "field 'mTitleUserNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSpecialtyNameTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_name, "field 'mSpecialtyNameTv'"),
                R.id.specialty_detail_name, "field 'mSpecialtyNameTv'");
        target.mReasonTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_reason, "field 'mReasonTv'"),
                R.id.specialty_detail_reason, "field 'mReasonTv'");
        // reward_bg and specialty_detail_reward_bg further down are different ids with different
        // actions in onClick: this one starts the reward order flow, the other opens the divide
        // info popup.
        view = finder.findRequiredView(source, R.id.reward_bg, "field 'mRewardBg' and method 'onClick'");
        target.mRewardBg = finder.castView(view, R.id.reward_bg, "field 'mRewardBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Tapping the like area closes the guide popup anchored on it before the like dialog
        // opens.
        view = finder.findRequiredView(source, R.id.specialty_detail_like_bg, "field 'mLikeBg' and method 'onClick'");
        target.mLikeBg = finder.castView(view, R.id.specialty_detail_like_bg, "field 'mLikeBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLikeTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_like, "field 'mLikeTv'"),
                R.id.specialty_detail_like, "field 'mLikeTv'");
        target.mTimeTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_time, "field 'mTimeTv'"),
                R.id.specialty_detail_time, "field 'mTimeTv'");
        target.mStatusImg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_status, "field 'mStatusImg'"),
                R.id.specialty_detail_status, "field 'mStatusImg'");
        target.mRewardTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_reward, "field 'mRewardTv'"),
                R.id.specialty_detail_reward, "field 'mRewardTv'");
        // Filled by setProgress with popularity as a percentage of the target.
        target.mProgress = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_progress, "field 'mProgress'"),
                R.id.specialty_detail_progress, "field 'mProgress'");
        target.mDiffPopTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_pop_diff, "field 'mDiffPopTv'"),
                R.id.specialty_detail_pop_diff, "field 'mDiffPopTv'");
        target.mPopTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_current_pop, "field 'mPopTv'"),
                R.id.specialty_detail_current_pop, "field 'mPopTv'");
        target.mPopNameTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_pop_name, "field 'mPopNameTv'"),
                R.id.specialty_detail_pop_name, "field 'mPopNameTv'");
        target.mTargetPopTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_pop_target, "field 'mTargetPopTv'"),
                R.id.specialty_detail_pop_target, "field 'mTargetPopTv'");
        target.mProgressSplitBg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_progress_split_bg, "field 'mProgressSplitBg'"),
                R.id.specialty_detail_progress_split_bg, "field 'mProgressSplitBg'");
        target.mSplitBg =  finder.castView(finder.findRequiredView(source, R.id.specialty_detail_split_bg, "field 'mSplitBg'"),
                R.id.specialty_detail_split_bg, "field 'mSplitBg'");
        // The empty image and the like list are shown alternately by setData, depending on whether
        // the like list is empty.
        target.mLikeEmptyView = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_like_empty, "field 'mLikeEmptyView'"),
                R.id.specialty_detail_like_empty, "field 'mLikeEmptyView'");
        // Its layout manager in the activity overrides smooth scrolling to set the auto-scroll
        // speed.
        target.mLikeRv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_like_rv, "field 'mLikeRv'"),
                R.id.specialty_detail_like_rv, "field 'mLikeRv'");
        // Shown by setData once there are 3 or more likes; opens the full like list dialog.
        view = finder.findRequiredView(source, R.id.specialty_detail_like_more, "field 'mLikeMoreBtn' and method 'onClick'");
        target.mLikeMoreBtn = finder.castView(view, R.id.specialty_detail_like_more, "field 'mLikeMoreBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCommentNum = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_comment_num, "field 'mCommentNum'"),
                R.id.specialty_detail_comment_num, "field 'mCommentNum'");
        // Comment rows use a child-click listener in the activity for avatar, reply, like and
        // delete.
        target.mCommentRv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_comment_rv, "field 'mCommentRv'"),
                R.id.specialty_detail_comment_rv, "field 'mCommentRv'");
        target.mEmptyAvatar = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_comment_avatar, "field 'mEmptyAvatar'"),
                R.id.specialty_detail_comment_avatar, "field 'mEmptyAvatar'");
        target.mMoreGoodsRv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_more_goods_rv, "field 'mMoreGoodsRv'"),
                R.id.specialty_detail_more_goods_rv, "field 'mMoreGoodsRv'");
        // The bottom like and comment buttons both show counts from the last load and open the
        // like dialog or the comment screen.
        view = finder.findRequiredView(source, R.id.specialty_detail_bottom_like, "field 'mBottomLikeTv' and method 'onClick'");
        target.mBottomLikeTv = finder.castView(view, R.id.specialty_detail_bottom_like, "field 'mBottomLikeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_detail_bottom_comment, "field 'mBottomCommentTv' and method 'onClick'");
        target.mBottomCommentTv = finder.castView(view, R.id.specialty_detail_bottom_comment, "field 'mBottomCommentTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMoreTitleTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_more_title, "field 'mMoreTitleTv'"),
                R.id.specialty_detail_more_title, "field 'mMoreTitleTv'");
        // The mask and the more button below are shown together only when the reason text is
        // ellipsized.
        target.mReasonMaskIv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_reason_mask, "field 'mReasonMaskIv'"),
                R.id.specialty_detail_reason_mask, "field 'mReasonMaskIv'");
        view = finder.findRequiredView(source, R.id.specialty_detail_reason_more, "field 'mReasonMoreBtn' and method 'onClick'");
        target.mReasonMoreBtn = finder.castView(view, R.id.specialty_detail_reason_more, "field 'mReasonMoreBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPriceBg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_price_bg, "field 'mPriceBg'"),
                R.id.specialty_detail_price_bg, "field 'mPriceBg'");
        target.mGoodsPriceTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_goods_price, "field 'mGoodsPriceTv'"),
                R.id.specialty_detail_goods_price, "field 'mGoodsPriceTv'");
        target.mSplitTipsBg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_split_tips_bg, "field 'mSplitTipsBg'"),
                R.id.specialty_detail_split_tips_bg, "field 'mSplitTipsBg'");
        target.mSplitAmountTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_split_amount, "field 'mSplitAmountTv'"),
                R.id.specialty_detail_split_amount, "field 'mSplitAmountTv'");
        // The buy and share buttons get their labels in setBtnState and their actions in buy and
        // share, which use the same case split.
        view = finder.findRequiredView(source, R.id.specialty_detail_buy, "field 'mBuyBtn' and method 'onClick'");
        target.mBuyBtn = finder.castView(view, R.id.specialty_detail_buy, "field 'mBuyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_detail_share, "field 'mShareBtn' and method 'onClick'");
        target.mShareBtn = finder.castView(view, R.id.specialty_detail_share, "field 'mShareBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only for the owner; sharing through it is refused with a toast unless the item's state
        // is 2 or 4.
        view = finder.findRequiredView(source, R.id.specialty_detail_share_hit, "field 'mShareHitBtn' and method 'onClick'");
        target.mShareHitBtn = finder.castView(view, R.id.specialty_detail_share_hit, "field 'mShareHitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMsgTv = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_msg, "field 'mMsgTv'"),
                R.id.specialty_detail_msg, "field 'mMsgTv'");
        target.mMsgAvatar = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_msg_avatar, "field 'mMsgAvatar'"),
                R.id.specialty_detail_msg_avatar, "field 'mMsgAvatar'");
        target.mMsgBg = finder.castView(finder.findRequiredView(source, R.id.specialty_detail_msg_bg, "field 'mMsgBg'"),
                R.id.specialty_detail_msg_bg, "field 'mMsgBg'");
        // Container that the activity empties and refills with home-style item blocks on every
        // load.
        target.mMContentLayout = finder.castView(finder.findRequiredView(source, R.id.mContentLayout, "field 'mMContentLayout'"),
                R.id.mContentLayout, "field 'mMContentLayout'");
        // The remaining ids only carry a click action, so no field is assigned and unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.specialty_detail_comment_write, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The home button in the title bar returns to the main screen.
        view = finder.findRequiredView(source, R.id.specialty_detail_title_home, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Opens the divide info popup with the task id stored by the last reward order.
        view = finder.findRequiredView(source, R.id.specialty_detail_reward_bg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title-bar share button opens the share dialog that carries the edit and delete
        // actions, once it has been built by a load.
        view = finder.findRequiredView(source, R.id.specialty_detail_title_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close button only hides the split tips bar; the rule button opens the split rule
        // dialog.
        view = finder.findRequiredView(source, R.id.specialty_detail_split_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_detail_split_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every field that bind assigned, so views are no longer reachable through the
     * activity. The click-only views have no fields, so nothing is cleared for them.
     */
    @Override
    public void unbind(T target) {
        // The base binder clears its own fields first.
        super.unbind(target);
        // Activity callbacks that can run late, such as the detail response, the reason layout
        // check and the message ticker, test fields like mBottomBg, mReasonTv and mMsgBg for null.
        // Clearing them here is what makes those callbacks return early.
        target.mTitleBg = null;
        target.mTitleLine = null;
        target.mBottomBg = null;
        target.mContentBg = null;
        target.mScrollView = null;
        target.mBanner = null;
        target.mAvatar = null;
        target.mTitleAvatar = null;
        target.mUserNameTv = null;
        target.mTitleUserNameTv = null;
        target.mSpecialtyNameTv = null;
        target.mReasonTv = null;
        target.mRewardBg = null;
        target.mLikeBg = null;
        target.mLikeTv = null;
        target.mTimeTv = null;
        target.mStatusImg = null;
        target.mRewardTv = null;
        target.mProgress = null;
        target.mDiffPopTv = null;
        target.mPopTv = null;
        target.mPopNameTv = null;
        target.mTargetPopTv = null;
        target.mProgressSplitBg = null;
        target.mSplitBg = null;
        target.mLikeEmptyView = null;
        target.mLikeRv = null;
        target.mLikeMoreBtn = null;
        target.mCommentNum = null;
        target.mCommentRv = null;
        target.mEmptyAvatar = null;
        target.mMoreGoodsRv = null;
        target.mBottomLikeTv = null;
        target.mBottomCommentTv = null;
        target.mMoreTitleTv = null;
        target.mReasonMaskIv = null;
        target.mReasonMoreBtn = null;
        target.mPriceBg = null;
        target.mGoodsPriceTv = null;
        target.mSplitTipsBg = null;
        target.mSplitAmountTv = null;
        target.mBuyBtn = null;
        target.mShareBtn = null;
        target.mShareHitBtn = null;
        target.mMsgTv = null;
        target.mMsgAvatar = null;
        target.mMsgBg = null;
        target.mMContentLayout = null;
    }
}
