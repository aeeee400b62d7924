/*
 * Binds the wish list header layout into the header holder. Only the rule and winner-list images
 * get click handlers, routed to the holder's onViewClicked. The rest are plain field bindings in
 * three numbered groups (avatar circle, name, goods name, message row, broadcast container), plus
 * two banners with their containers and an all-wishes block. The holder's setData and
 * setMsgAnimation later choose which group is shown and animated. unbind nulls every field, and
 * the holder's delayed code checks for those nulls.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class WishListActivity$HeaderViewHolder$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.wishList.WishListActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The rule and winner-list images share one debounced listener per view. Both call the same
    // holder method, which switches on the view id.
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onViewClicked'");
    target.mIvRule = finder.castView(view, R.id.iv_rule, "field 'mIvRule'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_winner_list, "field 'mIvWinnerList' and method 'onViewClicked'");
    target.mIvWinnerList = finder.castView(view, R.id.iv_winner_list, "field 'mIvWinnerList'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here on the bindings have no listeners. A missing id or a wrong view type still fails
    // the whole bind.
    view = finder.findRequiredView(source, R.id.iv_master_icon, "field 'mIvMasterIcon'");
    target.mIvMasterIcon = finder.castView(view, R.id.iv_master_icon, "field 'mIvMasterIcon'");
    // Group 1 belongs to the "my wishes" section. setMsgAnimation fills its avatar and text views
    // with one winner at a time, and slides its message row across the screen.
    view = finder.findRequiredView(source, R.id.circle_view_1, "field 'mCircleView1'");
    target.mCircleView1 = finder.castView(view, R.id.circle_view_1, "field 'mCircleView1'");
    view = finder.findRequiredView(source, R.id.tv_name_1, "field 'mTvName1'");
    target.mTvName1 = finder.castView(view, R.id.tv_name_1, "field 'mTvName1'");
    view = finder.findRequiredView(source, R.id.tv_goods_name_1, "field 'mTvGoodsName1'");
    target.mTvGoodsName1 = finder.castView(view, R.id.tv_goods_name_1, "field 'mTvGoodsName1'");
    view = finder.findRequiredView(source, R.id.ll_msg_1, "field 'mLlMsg1'");
    target.mLlMsg1 = finder.castView(view, R.id.ll_msg_1, "field 'mLlMsg1'");
    view = finder.findRequiredView(source, R.id.rl_broadcast_1, "field 'mRlBroadcast1'");
    target.mRlBroadcast1 = finder.castView(view, R.id.rl_broadcast_1, "field 'mRlBroadcast1'");
    // The banner and its container for the first section. setData hides the container when the
    // member's goods list is empty.
    view = finder.findRequiredView(source, R.id.my_wish_list_banner, "field 'mMyWishListBanner'");
    target.mMyWishListBanner = finder.castView(view, R.id.my_wish_list_banner, "field 'mMyWishListBanner'");
    view = finder.findRequiredView(source, R.id.ll_my_wish_list, "field 'mLlMyWishList'");
    target.mLlMyWishList = finder.castView(view, R.id.ll_my_wish_list, "field 'mLlMyWishList'");
    // Group 2 mirrors group 1 for the "today" section. setHeight also resizes that section's
    // container.
    view = finder.findRequiredView(source, R.id.circle_view_2, "field 'mCircleView2'");
    target.mCircleView2 = finder.castView(view, R.id.circle_view_2, "field 'mCircleView2'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'mTvName2'");
    target.mTvName2 = finder.castView(view, R.id.tv_name_2, "field 'mTvName2'");
    view = finder.findRequiredView(source, R.id.tv_goods_name_2, "field 'mTvGoodsName2'");
    target.mTvGoodsName2 = finder.castView(view, R.id.tv_goods_name_2, "field 'mTvGoodsName2'");
    view = finder.findRequiredView(source, R.id.ll_msg_2, "field 'mLlMsg2'");
    target.mLlMsg2 = finder.castView(view, R.id.ll_msg_2, "field 'mLlMsg2'");
    view = finder.findRequiredView(source, R.id.rl_broadcast_2, "field 'mRlBroadcast2'");
    target.mRlBroadcast2 = finder.castView(view, R.id.rl_broadcast_2, "field 'mRlBroadcast2'");
    view = finder.findRequiredView(source, R.id.today_wish_list_banner, "field 'mTodayWishListBanner'");
    target.mTodayWishListBanner = finder.castView(view, R.id.today_wish_list_banner, "field 'mTodayWishListBanner'");
    view = finder.findRequiredView(source, R.id.ll_today_wish_list, "field 'mLlTodayWishList'");
    target.mLlTodayWishList = finder.castView(view, R.id.ll_today_wish_list, "field 'mLlTodayWishList'");
    // Group 3 mirrors the others, for the all-wishes block.
    view = finder.findRequiredView(source, R.id.circle_view_3, "field 'mCircleView3'");
    target.mCircleView3 = finder.castView(view, R.id.circle_view_3, "field 'mCircleView3'");
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'mTvName3'");
    target.mTvName3 = finder.castView(view, R.id.tv_name_3, "field 'mTvName3'");
    view = finder.findRequiredView(source, R.id.tv_goods_name_3, "field 'mTvGoodsName3'");
    target.mTvGoodsName3 = finder.castView(view, R.id.tv_goods_name_3, "field 'mTvGoodsName3'");
    view = finder.findRequiredView(source, R.id.ll_msg_3, "field 'mLlMsg3'");
    target.mLlMsg3 = finder.castView(view, R.id.ll_msg_3, "field 'mLlMsg3'");
    view = finder.findRequiredView(source, R.id.rl_broadcast_3, "field 'mRlBroadcast3'");
    target.mRlBroadcast3 = finder.castView(view, R.id.rl_broadcast_3, "field 'mRlBroadcast3'");
    // The all-wishes block and its icon are hidden whenever the shared goods list is empty.
    view = finder.findRequiredView(source, R.id.ll_all_wish, "field 'mLlAllWish'");
    target.mLlAllWish = finder.castView(view, R.id.ll_all_wish, "field 'mLlAllWish'");
    view = finder.findRequiredView(source, R.id.iv_all_wish_icon, "field 'mIvAllWishIcon'");
    target.mIvAllWishIcon = finder.castView(view, R.id.iv_all_wish_icon, "field 'mIvAllWishIcon'");
  }

  @Override public void unbind(T target) {
    // Clearing these fields makes the holder's null checks in setMsgAnimation and setHeight return
    // early, if the delayed header update runs after the screen is destroyed.
    target.mIvRule = null;
    target.mIvWinnerList = null;
    target.mIvMasterIcon = null;
    target.mCircleView1 = null;
    target.mTvName1 = null;
    target.mTvGoodsName1 = null;
    target.mLlMsg1 = null;
    target.mRlBroadcast1 = null;
    target.mMyWishListBanner = null;
    target.mLlMyWishList = null;
    target.mCircleView2 = null;
    target.mTvName2 = null;
    target.mTvGoodsName2 = null;
    target.mLlMsg2 = null;
    target.mRlBroadcast2 = null;
    target.mTodayWishListBanner = null;
    target.mLlTodayWishList = null;
    target.mCircleView3 = null;
    target.mTvName3 = null;
    target.mTvGoodsName3 = null;
    target.mLlMsg3 = null;
    target.mRlBroadcast3 = null;
    target.mLlAllWish = null;
    target.mIvAllWishIcon = null;
  }
}
