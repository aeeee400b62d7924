/*
 * Binds a searched goods row with the same pricing rules as the store grid. Tapping the row opens
 * GoodsDetailActivity for the goods' commonId. A favorite icon shows the item's isExist flag and,
 * for logged-in users, posts an add or delete request. On a successful response the icon and the
 * bean's flag flip together, so later binds show the new state.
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
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class StoreSearchAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> {
    /**
     * The caller chooses the layout, which must contain every view id used in convert.
     */
    public StoreSearchAdapter(int layout, List<GoodsVo> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {
        LoadImage.loadRemoteImg(mContext, ((ImageView) helper.getView(R.id.ivGoodPic)), item.getImageSrc());
        // The VIP price set here is replaced below for promoted goods and for insured goods with a
        // positive equity amount.
        helper.setText(R.id.tvGoodName, item.getGoodsName())
                .setText(R.id.vipPrice, item.getVipPrice().stripTrailingZeros().toPlainString());
        //商品的划线价 也就是市场价格
        BigDecimal appPriceMin = item.getAppPriceMin().stripTrailingZeros();
        // The saving is the platform price minus the VIP price. For example, 120 minus 100.50
        // gives 19.50, shown as "立省19.5元". A zero or negative saving hides the badge.
        BigDecimal save = appPriceMin.subtract(item.getVipPrice());
        //如果节省金额大于0 则设置 立省价格
        if (save.compareTo(BigDecimal.ZERO) > 0) {
            helper.setText(R.id.item_category_goods_save, String.format("立省%s元", save.stripTrailingZeros().toPlainString())).setGone(R.id.item_category_goods_save, true);
        } else {
            helper.setGone(R.id.item_category_goods_save, false);
        }
        // Promotion types other than 0 and 4 show the platform price and hide the original price
        // and the VIP tag.
        if (item.getPromotionType() != 0 && item.getPromotionType() != 4) {
            helper.setVisible(R.id.costPrice, false)
                    .setGone(R.id.item_category_goods_vip_tag, false)
                    .setText(R.id.vipPrice, appPriceMin.stripTrailingZeros().toPlainString());
        } else {
            // Insured goods hide the VIP tag. The equity line and the platform price appear only
            // for a positive equity amount; otherwise the cost line becomes invisible but keeps
            // its space.
            if (item.getInsuredState()) {
                BigDecimal equityAmount = item.getEquityAmount();
                helper.setGone(R.id.item_category_goods_vip_tag, false);
                if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                    helper.setText(R.id.costPrice, String.format("权益金抵¥%s", equityAmount.stripTrailingZeros().toPlainString()))
                            .setText(R.id.vipPrice, appPriceMin.stripTrailingZeros().toPlainString())
                            .setVisible(R.id.costPrice, true);
                } else {
                    helper.setVisible(R.id.costPrice, false);
                }
            } else {
                //如果vip价格等于平台价格 把原价隐藏
                if (item.getVipPrice().compareTo(appPriceMin) == 0) {
                    helper.setVisible(R.id.costPrice, false)
                            .setGone(R.id.item_category_goods_vip_tag, false);
                } else {
                    helper.setText(R.id.costPrice, String.format("原价¥%s", appPriceMin.stripTrailingZeros().toPlainString()))
                            .setVisible(R.id.costPrice, true)
                            .setGone(R.id.item_category_goods_vip_tag, true);
                }
            }
        }
        // The listener is reassigned on every bind, so a reused row always opens the goods it
        // currently shows.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("commonId", item.getCommonId());
            mContext.startActivity(intent);
        });
        // Only 0 counts as not favorited; any other value shows the collected icon.
        if (item.getIsExist() == 0) {
            helper.setImageResource(R.id.collection, R.drawable.not_collection_icon);
        } else {
            helper.setImageResource(R.id.collection, R.drawable.already_collected_icon);
        }
        helper.setOnClickListener(R.id.collection, view -> {
            // When the login check fails, no request is sent from here.
            if (ShopHelper.isLogin(view.getContext())) {
                Map<String, String> map = new HashMap<>();
                // The request body carries the app token and the commonId as a string.
                map.put("token", MyShopApplication.getInstance().getToken());
                map.put("commonId", item.getCommonId() + "");
                // The current flag decides between add and delete, so repeated taps alternate only
                // after each request has succeeded and flipped the flag.
                if (item.getIsExist() == 0) {
                    OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/member/goods/favorite/add",
                            new BeanCallback<String>() {
                                @Override
                                public void response(String response) {
                                    // Success is a substring check on the raw response. Any other
                                    // response leaves both the icon and the flag unchanged, and no
                                    // message is shown.
                                    if (response.contains("success")) {
                                        helper.setImageResource(R.id.collection, R.drawable.already_collected_icon);
                                        TToast.showShort(mContext, "收藏成功");
                                        item.setIsExist(1);
                                    }
                                }
                            }, map);
                } else {
                    OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/member/goods/favorite/delete",
                            new BeanCallback<String>() {
                                @Override
                                public void response(String response) {
                                    // As with add, the flag goes back to 0 only on a response
                                    // containing "success", so a failed delete keeps the item
                                    // shown as favorited.
                                    if (response.contains("success")) {
                                        helper.setImageResource(R.id.collection, R.drawable.not_collection_icon);
                                        TToast.showShort(mContext, "取消收藏");
                                        item.setIsExist(0);
                                    }
                                }
                            }, map);
                }
            }
        });
    }
}
