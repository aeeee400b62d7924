/*
 * Binds GoodsVo search results into rows with image, store name, goods name, VIP price,
 * original-price line, savings tag and collect icon. The row first gets default visibility and
 * text; a branch on promotion type and insured state then hides or overwrites parts of it. A row
 * tap opens GoodsDetailActivity by commonId, and the store area opens StoreInfoFragmentActivity by
 * storeId. The collect icon posts an add or delete favorite request. On a response containing
 * "success" it flips the icon and item.isExist, so the next tap sends the opposite request.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.store.StoreInfoFragmentActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SpanUtils;

public class SearchGoodListAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> {

    public SearchGoodListAdapter(int layoutResId, List<GoodsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, GoodsVo item) {
        // stripTrailingZeros followed by toPlainString prints 19.90 as "19.9" and 100.00 as "100",
        // rather than "1E+2".
        final BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();
        final BigDecimal originPrice = item.getAppPrice0().stripTrailingZeros();
        final BigDecimal appPriceMin = item.getAppPriceMin().stripTrailingZeros();
        final BigDecimal premiumPrice = item.getEquityAmount().stripTrailingZeros();
        // Saving is the original price minus the VIP price: 59.9 - 49.9 = 10 gives "立省10元". A zero
        // or negative result hides the tag; the promotion branches below never change this tag.
        BigDecimal savePrice = originPrice.subtract(vipPrice);
        if (savePrice.compareTo(BigDecimal.ZERO) > 0) {
            holder.setText(R.id.item_search_goods_save, String.format("立省%s元", savePrice.toPlainString()))
                    .setGone(R.id.item_search_goods_save, true);
        } else {
            holder.setGone(R.id.item_search_goods_save, false);
        }
        LoadImage.loadRemoteImg(mContext, (ImageView) holder.getView(R.id.item_search_goods_img), item.getImageSrc());
        // 收藏
        holder.setImageResource(R.id.item_search_goods_collect, item.getIsExist() == 0 ? R.drawable.not_collection_icon : R.drawable.already_collected_icon)
                .setText(R.id.item_search_goods_origin_price, String.format("原价 ¥%s", originPrice.toPlainString()))
                .setText(R.id.item_search_goods_store_name, item.getStoreName())
                .setText(R.id.item_search_goods_vip_price, vipPrice.toPlainString())
                .setVisible(R.id.item_search_goods_origin_price, true)
                .setGone(R.id.item_search_goods_vip_tag, true)
                .setGone(R.id.item_search_goods_collect, true);
        // Self-run shops (isOwnShop 1) get the store_self image and a space before the name.
        if (item.getIsOwnShop() == 1) {
            holder.setText(R.id.item_search_goods_name, new SpanUtils(mContext)
                    .appendImage(R.drawable.store_self, 2)
                    .appendSpace(10)
                    .append(item.getGoodsName()).create());
        } else {
            holder.setText(R.id.item_search_goods_name, item.getGoodsName());
        }
        int promotionType = item.getPromotionType();
        // For promotion types of 0 or less, and for type 4, insured goods turn the origin line
        // into "权益金抵 ¥x" when the equity amount is positive. When it is not positive, the VIP tag
        // and origin line are hidden. Uninsured goods hide both only when the VIP and original
        // prices are equal by compareTo.
        if (promotionType <= 0 || promotionType == 4) {
            if (item.getInsuredState()) {
                if (premiumPrice.compareTo(BigDecimal.ZERO) > 0) {
                    holder.setText(R.id.item_search_goods_origin_price, String.format("权益金抵 ¥%s", premiumPrice.toPlainString()));
                } else {
                    holder.setGone(R.id.item_search_goods_vip_tag, false)
                            .setVisible(R.id.item_search_goods_origin_price, false);
                }
            } else {
                if (vipPrice.compareTo(originPrice) == 0) {
                    holder.setGone(R.id.item_search_goods_vip_tag, false)
                            .setVisible(R.id.item_search_goods_origin_price, false);
                }
            }
        } else if (promotionType == 1 || promotionType == 9) {
            if (item.getAppUsable() == 1) {
                holder.setVisible(R.id.item_search_goods_origin_price, false)
                        .setGone(R.id.item_search_goods_vip_tag, false)
                        .setText(R.id.item_search_goods_vip_price, appPriceMin.toPlainString());
            }
        } else if (promotionType == 10) {
            holder.setGone(R.id.item_search_goods_collect, false)
                    .setGone(R.id.item_search_goods_vip_tag, false)
                    .setVisible(R.id.item_search_goods_origin_price, false)
                    .setText(R.id.item_search_goods_vip_price, appPriceMin.toPlainString());
        }
        holder.itemView.setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("commonId", item.getCommonId())));
        holder.setOnClickListener(R.id.item_search_goods_store_bg, v ->
                mContext.startActivity(new Intent(mContext, StoreInfoFragmentActivity.class)
                        .putExtra("storeId", item.getStoreId())));
        holder.setOnClickListener(R.id.item_search_goods_collect, v -> {
            // A request is sent only when ShopHelper.isLogin returns true; both requests post the
            // same token and commonId.
            if (ShopHelper.isLogin(v.getContext())) {
                Map<String, String> formParams = new HashMap<>();
                formParams.put("token", MyShopApplication.getInstance().getToken());
                formParams.put("commonId", item.getCommonId() + "");
                // isExist 0 means not yet collected, so the add endpoint is used; any other value
                // sends delete.
                if (item.getIsExist() == 0) {
                    OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/member/goods/favorite/add", new BeanCallback<String>() {
                        @Override
                        public void response(String t) {
                            // Success is judged by the raw response containing "success". On any
                            // other response the icon and isExist stay unchanged.
                            if (t.contains("success")) {
                                holder.setImageResource(R.id.item_search_goods_collect, R.drawable.already_collected_icon);
                                TToast.showShort(mContext, "收藏成功");
                                item.setIsExist(1);
                            }
                        }
                    }, formParams);
                } else {
                    OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/member/goods/favorite/delete", new BeanCallback<String>() {
                        @Override
                        public void response(String t) {
                            if (t.contains("success")) {
                                holder.setImageResource(R.id.item_search_goods_collect, R.drawable.not_collection_icon);
                                TToast.showShort(mContext, "取消收藏");
                                item.setIsExist(0);
                            }
                        }
                    }, formParams);
                }
            }
        });
    }
}
