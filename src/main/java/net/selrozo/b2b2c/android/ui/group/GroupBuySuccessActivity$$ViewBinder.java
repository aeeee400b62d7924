/*
 * Connects the activity's layout to GroupBuySuccessActivity. bind looks up each view by its
 * resource id, casts it into the matching field of the target, and attaches click listeners that
 * all forward to the target's single onClick(View); unbind clears those fields again. Both methods
 * first call the BaseActivity binder, so the base class's views are handled before this class's.
 * bind must run before the activity touches any of these fields, and after unbind those fields are
 * null, which is why the activity's network callbacks test a bound view for null before updating
 * the screen.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type parameter T lets the same binder serve any subclass of GroupBuySuccessActivity, since
 * it only writes fields and calls the onClick that T inherits.
 */
public class GroupBuySuccessActivity$$ViewBinder<T extends GroupBuySuccessActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail
     * with an error naming the field or method from the description string, instead of leaving a
     * null field behind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One local is reused for every lookup; each pair of lines finds the view, then casts it
        // to the declared type of the target field.
        View view;
        view = finder.findRequiredView(source, R.id.group_buy_success_tv, "field 'mPaySuccessTv'");
        target.mPaySuccessTv = finder.castView(view, R.id.group_buy_success_tv, "field 'mPaySuccessTv'");
        view = finder.findRequiredView(source, R.id.group_buy_goods_img, "field 'mGoodsImg'");
        target.mGoodsImg = finder.castView(view, R.id.group_buy_goods_img, "field 'mGoodsImg'");
        view = finder.findRequiredView(source, R.id.group_buy_goods_name, "field 'mGoodsName'");
        target.mGoodsName = finder.castView(view, R.id.group_buy_goods_name, "field 'mGoodsName'");
        view = finder.findRequiredView(source, R.id.group_buy_price, "field 'mGroupPriceTv'");
        target.mGroupPriceTv = finder.castView(view, R.id.group_buy_price, "field 'mGroupPriceTv'");
        view = finder.findRequiredView(source, R.id.group_buy_single_price, "field 'mGroupSinglePriceTv'");
        target.mGroupSinglePriceTv = finder.castView(view, R.id.group_buy_single_price, "field 'mGroupSinglePriceTv'");
        view = finder.findRequiredView(source, R.id.group_buy_number, "field 'mGroupNumberTv'");
        target.mGroupNumberTv = finder.castView(view, R.id.group_buy_number, "field 'mGroupNumberTv'");
        view = finder.findRequiredView(source, R.id.group_buy_type, "field 'mGroupTyeTv'");
        target.mGroupTyeTv = finder.castView(view, R.id.group_buy_type, "field 'mGroupTyeTv'");
        view = finder.findRequiredView(source, R.id.group_buy_status_img, "field 'mGroupStatusIv'");
        target.mGroupStatusIv = finder.castView(view, R.id.group_buy_status_img, "field 'mGroupStatusIv'");
        view = finder.findRequiredView(source, R.id.group_buy_condition, "field 'mGroupConditionTv'");
        target.mGroupConditionTv = finder.castView(view, R.id.group_buy_condition, "field 'mGroupConditionTv'");
        view = finder.findRequiredView(source, R.id.group_buy_people_bg, "field 'mPeopleBg'");
        target.mPeopleBg = finder.castView(view, R.id.group_buy_people_bg, "field 'mPeopleBg'");
        view = finder.findRequiredView(source, R.id.group_buy_count, "field 'mCountDownLayout'");
        target.mCountDownLayout = finder.castView(view, R.id.group_buy_count, "field 'mCountDownLayout'");
        // This view is both stored in a field and given a click listener, so the description names
        // both uses for the error message.
        view = finder.findRequiredView(source, R.id.group_buy_invite, "field 'mInviteBtn' and method 'onClick'");
        target.mInviteBtn = finder.castView(view, R.id.group_buy_invite, "field 'mInviteBtn'");
        // ButterKnife's debouncing listener drops a click that follows another too closely, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_buy_btn_bg, "field 'mBuyBtnBg'");
        target.mBuyBtnBg = finder.castView(view, R.id.group_buy_btn_bg, "field 'mBuyBtnBg'");
        view = finder.findRequiredView(source, R.id.group_buy_prize, "field 'mGroupPrizeBtn' and method 'onClick'");
        target.mGroupPrizeBtn = finder.castView(view, R.id.group_buy_prize, "field 'mGroupPrizeBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_buy_recommend_group_bg, "field 'mRecommendGroupBg'");
        target.mRecommendGroupBg = finder.castView(view, R.id.group_buy_recommend_group_bg, "field 'mRecommendGroupBg'");
        view = finder.findRequiredView(source, R.id.group_buy_recommend_group_rv, "field 'mRecommendGroupRv'");
        target.mRecommendGroupRv = finder.castView(view, R.id.group_buy_recommend_group_rv, "field 'mRecommendGroupRv'");
        view = finder.findRequiredView(source, R.id.group_buy_rv, "field 'mGoodsRv'");
        target.mGoodsRv = finder.castView(view, R.id.group_buy_rv, "field 'mGoodsRv'");
        // The group_buy, group_more and group_buy_rule views have no field; they are looked up
        // only to receive listeners, and the activity tells them apart by id in onClick.
        view = finder.findRequiredView(source, R.id.group_buy, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_more, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_buy_rule, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners attached in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        // After this the activity's fields are null, and GroupBuySuccessActivity checks
        // mGroupConditionTv and mGoodsRv for null in its network callbacks so a late response does
        // not touch unbound views.
        target.mPaySuccessTv = null;
        target.mGoodsImg = null;
        target.mGoodsName = null;
        target.mGroupPriceTv = null;
        target.mGroupSinglePriceTv = null;
        target.mGroupNumberTv = null;
        target.mGroupTyeTv = null;
        target.mGroupStatusIv = null;
        target.mGroupConditionTv = null;
        target.mPeopleBg = null;
        target.mCountDownLayout = null;
        target.mInviteBtn = null;
        target.mBuyBtnBg = null;
        target.mGroupPrizeBtn = null;
        target.mRecommendGroupBg = null;
        target.mRecommendGroupRv = null;
        target.mGoodsRv = null;
    }
}
