/*
 * Binds the recommended goods of a goods-detail response into item_shop_recommend rows with image,
 * name and price, and opens that item's detail screen when a row is tapped.
 */
package com.live.shoplib.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.global.HnUrl;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.R;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.bean.GoodsDetailsModel;

import java.util.List;

public class HnShopRecommendAdapter
        extends BaseQuickAdapter<GoodsDetailsModel.DEntity.DialogueEntity.GoodsBean, BaseViewHolder> {

    public HnShopRecommendAdapter(List<GoodsDetailsModel.DEntity.DialogueEntity.GoodsBean> list) {
        super(R.layout.item_shop_recommend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailsModel.DEntity.DialogueEntity.GoodsBean item) {

        ((FrescoImageView) helper.getView(R.id.mIvGoods)).setImageURI(HnUrl.setImageUri(item.getGoods_img()));
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.mTvPrice, item.getGoods_price());
        // The listener is replaced at every bind, so a recycled row always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefixing an empty string turns the item's id into a String for
                // openGoodsDetails.
                ShopActFacade.openGoodsDetails("" + item.getGoods_id());
            }
        });
    }
}
