/*
 * Binds the goods items of a TodayHotBean list into shop rows with image, name, price and sales
 * count, and opens the goods detail screen through ShopActFacade when a row is tapped. The
 * logged-in user from HnBaseApplication decides, at each bind, whether the shelf button and the
 * commission label are shown and which price colour is used.
 */
package com.live.shoplib.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;
import com.hn.library.global.HnUrl;
import com.hn.library.model.HnLoginBean;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.R;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.bean.TodayHotBean;

import java.util.ArrayList;

public class HnShopAdapter extends BaseQuickAdapter<TodayHotBean.DBean.ItemsBean, BaseViewHolder> {

    public boolean sace;

    /**
     * The flag picks the row layout, item_main_shop when true and item_main_shop_l when false, and
     * is also stored in sace.
     */
    public HnShopAdapter(ArrayList<TodayHotBean.DBean.ItemsBean> list, boolean save) {
        super(save ? R.layout.item_main_shop : R.layout.item_main_shop_l, list);
        this.sace = save;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TodayHotBean.DBean.ItemsBean item) {

        ((FrescoImageView) helper.getView(R.id.mIvGoods)).setImageURI(HnUrl.setImageUri(item.getGoods_img()));
        helper.setText(R.id.mTvTitle, item.getGoods_name());
        helper.setText(R.id.mTvPrice, item.getGoods_price());
        // The sales count is joined with the "people bought" suffix into one string.
        helper.setText(R.id.tv_buy_count, "" + item.getGoods_sales() + "人已买");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopActFacade.openGoodsDetails(item.getGoods_id());
            }
        });

        // Registered as a child click, so the adapter's item-child listener handles the shelf
        // button instead of the row listener.
        helper.addOnClickListener(R.id.tv_unshelve);
        // State 1 shows the take-off-shelf label, and any other state shows the put-on-shelf
        // label.
        helper.setText(R.id.tv_unshelve, item.getGoods_state() == 1 ? "下架商品" : "上架商品");
        // setGone shows the view when given true and sets it GONE otherwise, so only merchants see
        // the shelf button and only anchors see the commission label.
        helper.setGone(R.id.tv_unshelve, isMerchant());//是否是商家
        helper.setGone(R.id.tv_earn, isAnchor());//是否是主播
        // Both branches set the colours, so a recycled row never keeps the colours from an earlier
        // bind.
        if (isAnchor()) {
            helper.setTextColor(R.id.tv_rmb, mContext.getResources().getColor(R.color.comm_text_color_black));
            helper.setTextColor(R.id.mTvPrice, mContext.getResources().getColor(R.color.comm_text_color_black));
            helper.setText(R.id.tv_earn,"/赚￥"+item.getCommission_price());
        } else {
            helper.setTextColor(R.id.tv_rmb, mContext.getResources().getColor(R.color.comm_text_color_price));
            helper.setTextColor(R.id.mTvPrice, mContext.getResources().getColor(R.color.comm_text_color_price));
        }

    }

    /**
     * Reads the user at every call, and a missing login counts as not an anchor.
     */
    private boolean isAnchor() {
        HnLoginBean hnLoginBean = HnBaseApplication.getmUserBean();
        if (hnLoginBean != null) {
            return "Y".equals(hnLoginBean.getUser_is_anchor());
        } else {
            return false;
        }
    }

    /**
     * A missing login counts as not a merchant, as in isAnchor.
     */
    private boolean isMerchant() {
        HnLoginBean hnLoginBean = HnBaseApplication.getmUserBean();
        if (hnLoginBean != null) {
            return "Y".equals(hnLoginBean.getStore_certification_status());
        } else {
            return false;
        }

    }
}
