/*
 * Looks up each view the gift detail screen needs from the inflated layout by resource id, casts
 * it to the field's type and stores it on the activity, after letting the base binder do the same
 * first. Six clickable views get debounced listeners that all forward to the activity's single
 * onClick, which tells them apart by view id. unbind clears the same fields, again base first.
 * bind must therefore run before the activity touches any of these fields, and the fields are null
 * again once unbind has run.
 */
package net.selrozo.b2b2c.android.ui.gift;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.ui.stepView.GiftStepView;

/**
 * The type parameter lets this binder serve GiftDetailActivity or a subclass, and extending
 * BaseActivity$$ViewBinder chains binding through the parent binder.
 */
public class GiftDetailActivity$$ViewBinder<T extends GiftDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run before this class's own, so views declared higher in the hierarchy are
    // bound first.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each view lives here only until it is cast into its
    // field and, for clickable ones, given a listener.
    View view;
    // findRequiredView throws, naming the description string, if the id is absent from the layout,
    // and castView throws in the same way if the view is not the field's type. For example,
    // gift_detail_goods_rv must really be a DiscreteScrollView, so every id here must exist in the
    // layout with a matching class.
    view = finder.findRequiredView(source, R.id.gift_detail_send_img, "field 'mGiverImg'");
    target.mGiverImg = finder.castView(view, R.id.gift_detail_send_img, "field 'mGiverImg'");
    view = finder.findRequiredView(source, R.id.gift_detail_send_name, "field 'mGiverName'");
    target.mGiverName = finder.castView(view, R.id.gift_detail_send_name, "field 'mGiverName'");
    view = finder.findRequiredView(source, R.id.gift_detail_giver_name, "field 'mMsgGiverName'");
    target.mMsgGiverName = finder.castView(view, R.id.gift_detail_giver_name, "field 'mMsgGiverName'");
    view = finder.findRequiredView(source, R.id.gift_detail_giver_msg, "field 'mMsgTv'");
    target.mMsgTv = finder.castView(view, R.id.gift_detail_giver_msg, "field 'mMsgTv'");
    view = finder.findRequiredView(source, R.id.gift_detail_member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.gift_detail_member_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.gift_detail_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.gift_detail_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.gift_detail_goods_num, "field 'mGoodsNum'");
    target.mGoodsNum = finder.castView(view, R.id.gift_detail_goods_num, "field 'mGoodsNum'");
    view = finder.findRequiredView(source, R.id.gift_detail_goods_rv, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.gift_detail_goods_rv, "field 'mGoodsRv'");
    // The description names both the field and onClick because this view is stored and also gets a
    // listener; the listener goes on the same view just cast into mWriteAddressBtn.
    view = finder.findRequiredView(source, R.id.gift_detail_write_address, "field 'mWriteAddressBtn' and method 'onClick'");
    target.mWriteAddressBtn = finder.castView(view, R.id.gift_detail_write_address, "field 'mWriteAddressBtn'");
    // DebouncingOnClickListener drops further clicks on any debounced view until a reset posted to
    // the main thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through so onClick can branch on its id; every listener in
          // this method forwards the same way.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gift_detail_get_member_info_bg, "field 'mMemberInfoBg'");
    target.mMemberInfoBg = finder.castView(view, R.id.gift_detail_get_member_info_bg, "field 'mMemberInfoBg'");
    view = finder.findRequiredView(source, R.id.gift_detail_msg_top_bg, "field 'mMsgTopBg'");
    target.mMsgTopBg = finder.castView(view, R.id.gift_detail_msg_top_bg, "field 'mMsgTopBg'");
    view = finder.findRequiredView(source, R.id.gift_detail_address_bg, "field 'mAddressBg'");
    target.mAddressBg = finder.castView(view, R.id.gift_detail_address_bg, "field 'mAddressBg'");
    view = finder.findRequiredView(source, R.id.gift_detail_get_member_info, "field 'mGetMemberInfo'");
    target.mGetMemberInfo = finder.castView(view, R.id.gift_detail_get_member_info, "field 'mGetMemberInfo'");
    view = finder.findRequiredView(source, R.id.gift_detail_get_member_address, "field 'mMemberAddress'");
    target.mMemberAddress = finder.castView(view, R.id.gift_detail_get_member_address, "field 'mMemberAddress'");
    // The layout must use the custom GiftStepView class at this id, or the cast fails.
    view = finder.findRequiredView(source, R.id.gift_detail_step, "field 'mStepView'");
    target.mStepView = finder.castView(view, R.id.gift_detail_step, "field 'mStepView'");
    view = finder.findRequiredView(source, R.id.gift_detail_order_num, "field 'mOrdersNum'");
    target.mOrdersNum = finder.castView(view, R.id.gift_detail_order_num, "field 'mOrdersNum'");
    view = finder.findRequiredView(source, R.id.gift_detail_get_time, "field 'mGetTime'");
    target.mGetTime = finder.castView(view, R.id.gift_detail_get_time, "field 'mGetTime'");
    view = finder.findRequiredView(source, R.id.gift_detail_send_time, "field 'mSendTime'");
    target.mSendTime = finder.castView(view, R.id.gift_detail_send_time, "field 'mSendTime'");
    view = finder.findRequiredView(source, R.id.gift_detail_confirm_time, "field 'mConfirmTime'");
    target.mConfirmTime = finder.castView(view, R.id.gift_detail_confirm_time, "field 'mConfirmTime'");
    view = finder.findRequiredView(source, R.id.gift_detail_logistics, "field 'mLogisticsBtn' and method 'onClick'");
    target.mLogisticsBtn = finder.castView(view, R.id.gift_detail_logistics, "field 'mLogisticsBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gift_detail_return, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = finder.castView(view, R.id.gift_detail_return, "field 'mReturnBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gift_detail_evaluate, "field 'mEvaluateBtn' and method 'onClick'");
    target.mEvaluateBtn = finder.castView(view, R.id.gift_detail_evaluate, "field 'mEvaluateBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gift_detail_append, "field 'mEvaluateAppendBtn' and method 'onClick'");
    target.mEvaluateAppendBtn = finder.castView(view, R.id.gift_detail_append, "field 'mEvaluateAppendBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gift_detail_tips, "field 'mOrderTips'");
    target.mOrderTips = finder.castView(view, R.id.gift_detail_tips, "field 'mOrderTips'");
    view = finder.findRequiredView(source, R.id.gift_detail_goods_recommend_rv, "field 'mRecommendRv'");
    target.mRecommendRv = finder.castView(view, R.id.gift_detail_goods_recommend_rv, "field 'mRecommendRv'");
    // Back and contact are bound only for clicks: no field holds them, so unbind has nothing to
    // clear for these two ids.
    view = finder.findRequiredView(source, R.id.gift_detail_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gift_detail_contact, "method 'onClick'");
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
   * Reverses bind for this class's fields after the parent's unbind; the activity must not read
   * these fields afterwards.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the references stops the activity holding the view tree; the click listeners set in
    // bind stay on the views themselves.
    target.mGiverImg = null;
    target.mGiverName = null;
    target.mMsgGiverName = null;
    target.mMsgTv = null;
    target.mMemberName = null;
    target.mGoodsName = null;
    target.mGoodsNum = null;
    target.mGoodsRv = null;
    target.mWriteAddressBtn = null;
    target.mMemberInfoBg = null;
    target.mMsgTopBg = null;
    target.mAddressBg = null;
    target.mGetMemberInfo = null;
    target.mMemberAddress = null;
    target.mStepView = null;
    target.mOrdersNum = null;
    target.mGetTime = null;
    target.mSendTime = null;
    target.mConfirmTime = null;
    target.mLogisticsBtn = null;
    target.mReturnBtn = null;
    target.mEvaluateBtn = null;
    target.mEvaluateAppendBtn = null;
    target.mOrderTips = null;
    target.mRecommendRv = null;
  }
}
