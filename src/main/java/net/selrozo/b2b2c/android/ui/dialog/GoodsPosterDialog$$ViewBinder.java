/*
 * Binds GoodsPosterDialog's view fields to views of its inflated layout by id and routes clicks on
 * the poster background to its onClick, while unbind clears the same fields. The dialog calls bind
 * through ButterKnife.bind(this, view) in onViewCreated, before initView reads any field. It calls
 * unbind through ButterKnife.unbind in dismiss, so every field here is null once the dialog has
 * closed.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class GoodsPosterDialog$$ViewBinder<T extends GoodsPosterDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description if the layout has no such
        // id, and castView does the same if the view is not of the field's type; the description
        // names both the field and the method because this one view serves both.
        view = finder.findRequiredView(source, R.id.goods_poster_bg, "field 'mPosterBg' and method 'onClick'");
        target.mPosterBg = finder.castView(view, R.id.goods_poster_bg, "field 'mPosterBg'");
        // The debouncing listener drops further clicks on debounced views until a post on the main
        // thread re-enables them, so a quick double tap toggles the share dialog once instead of
        // showing and then hiding it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Each remaining field is looked up and cast the same way, and none gets a listener, so
        // only mPosterBg reacts to taps.
        target.mPosterTitle = finder.castView(finder.findRequiredView(source, R.id.goods_poster_title, "field 'mPosterTitle'"), R.id.goods_poster_title, "field 'mPosterTitle'");
        target.mVipPriceBg = finder.castView(finder.findRequiredView(source, R.id.goods_poster_vip_price_bg, "field 'mVipPriceBg'"), R.id.goods_poster_vip_price_bg, "field 'mVipPriceBg'");
        target.mEquityPriceBg = finder.castView(finder.findRequiredView(source, R.id.goods_poster_equity_bg, "field 'mEquityPriceBg'"), R.id.goods_poster_equity_bg, "field 'mEquityPriceBg'");
        target.mDiscountPriceBg = finder.castView(finder.findRequiredView(source, R.id.goods_poster_discount_bg, "field 'mDiscountPriceBg'"), R.id.goods_poster_discount_bg, "field 'mDiscountPriceBg'");
        target.mQRCodeIv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_code, "field 'mQRCodeIv'"), R.id.goods_poster_code, "field 'mQRCodeIv'");
        target.mGoodsImg = finder.castView(finder.findRequiredView(source, R.id.goods_poster_img, "field 'mGoodsImg'"), R.id.goods_poster_img, "field 'mGoodsImg'");
        target.mGoodsName = finder.castView(finder.findRequiredView(source, R.id.goods_poster_name, "field 'mGoodsName'"), R.id.goods_poster_name, "field 'mGoodsName'");
        target.mVipPriceTv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_vip_price, "field 'mVipPriceTv'"), R.id.goods_poster_vip_price, "field 'mVipPriceTv'");
        target.mDiscountTypeTv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_discount_type, "field 'mDiscountTypeTv'"), R.id.goods_poster_discount_type, "field 'mDiscountTypeTv'");
        target.mDiscountPriceTv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_discount_price, "field 'mDiscountPriceTv'"), R.id.goods_poster_discount_price, "field 'mDiscountPriceTv'");
        target.mDiscountOriginPriceTv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_discount_origin_price, "field 'mDiscountOriginPriceTv'"), R.id.goods_poster_discount_origin_price, "field 'mDiscountOriginPriceTv'");
        target.mVipOriginPriceTv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_vip_origin_price, "field 'mVipOriginPriceTv'"), R.id.goods_poster_vip_origin_price, "field 'mVipOriginPriceTv'");
        target.mEquityPriceTv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_equity_price, "field 'mEquityPriceTv'"), R.id.goods_poster_equity_price, "field 'mEquityPriceTv'");
        target.mEquityAmountTv = finder.castView(finder.findRequiredView(source, R.id.goods_poster_equity_amount, "field 'mEquityAmountTv'"), R.id.goods_poster_equity_amount, "field 'mEquityAmountTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all fifteen fields set in bind; the click listener stays attached to the
        // background view itself.
        target.mPosterBg = null;
        target.mPosterTitle = null;
        target.mVipPriceBg = null;
        target.mEquityPriceBg = null;
        target.mDiscountPriceBg = null;
        target.mQRCodeIv = null;
        target.mGoodsImg = null;
        target.mGoodsName = null;
        target.mVipPriceTv = null;
        target.mDiscountTypeTv = null;
        target.mDiscountPriceTv = null;
        target.mDiscountOriginPriceTv = null;
        target.mVipOriginPriceTv = null;
        target.mEquityPriceTv = null;
        target.mEquityAmountTv = null;
    }
}
