/*
 * Binds one banner page's views into a WishBannerViewHolder. This happens when the holder's
 * createView inflates its item layout. The ranking and add icons get debounced clicks that go to
 * the holder's onViewClicked, which uses the item and type the holder stored during onBind. unbind
 * nulls all eleven fields.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class WishListActivity$WishBannerViewHolder$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.wishList.WishListActivity.WishBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The goods image, name, spec, price and time views are filled by onBind. Which of them are
    // visible depends on the holder's type.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'mIvGoodsImg'");
    target.mIvGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'mIvGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_sku, "field 'mTvGoodsSku'");
    target.mTvGoodsSku = finder.castView(view, R.id.tv_goods_sku, "field 'mTvGoodsSku'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'mTvGoodsMoney'");
    target.mTvGoodsMoney = finder.castView(view, R.id.tv_goods_money, "field 'mTvGoodsMoney'");
    // The time view's id comes from another module's R class, so the item layout must use that
    // same id.
    view = finder.findRequiredView(source, com.videolibrary.R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, com.videolibrary.R.id.tv_time, "field 'mTvTime'");
    // The ranking icon and the add icon share one handler. It tells them apart by id and then
    // branches on the holder's type.
    view = finder.findRequiredView(source, R.id.iv_ranking_wish, "field 'mIvRankingWish' and method 'onViewClicked'");
    target.mIvRankingWish = finder.castView(view, R.id.iv_ranking_wish, "field 'mIvRankingWish'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_wish, "field 'mIvAddWish' and method 'onViewClicked'");
    target.mIvAddWish = finder.castView(view, R.id.iv_add_wish, "field 'mIvAddWish'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The coupon line, goods-info row and boost row are shown or hidden by onBind according to the
    // holder's type.
    view = finder.findRequiredView(source, R.id.tv_templatePrice, "field 'mTvTemplatePrice'");
    target.mTvTemplatePrice = finder.castView(view, R.id.tv_templatePrice, "field 'mTvTemplatePrice'");
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'mLlGoodsInfo'");
    target.mLlGoodsInfo = finder.castView(view, R.id.ll_goods_info, "field 'mLlGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_boost, "field 'mTvBoost'");
    target.mTvBoost = finder.castView(view, R.id.tv_boost, "field 'mTvBoost'");
    view = finder.findRequiredView(source, R.id.ll_boost, "field 'mLlBoost'");
    target.mLlBoost = finder.castView(view, R.id.ll_boost, "field 'mLlBoost'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the listeners remain on the inflated views.
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsSku = null;
    target.mTvGoodsMoney = null;
    target.mTvTime = null;
    target.mIvRankingWish = null;
    target.mIvAddWish = null;
    target.mTvTemplatePrice = null;
    target.mLlGoodsInfo = null;
    target.mTvBoost = null;
    target.mLlBoost = null;
  }
}
