/*
 * Binds hot goods items into item_shop_hot rows that show image, name, price and a struck-through
 * market price. Only the buy button opens the goods detail screen for the item's id, not the whole
 * row.
 */
package com.live.shoplib.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.global.HnUrl;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.R;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.bean.HnShopHotModel;

import java.util.ArrayList;

public class HnShopHotAdapter extends BaseQuickAdapter<HnShopHotModel.DEntity.ItemsBean, BaseViewHolder> {

    public HnShopHotAdapter(ArrayList<HnShopHotModel.DEntity.ItemsBean> list) {
        super(R.layout.item_shop_hot,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HnShopHotModel.DEntity.ItemsBean item) {

        ((FrescoImageView) helper.getView(R.id.mIvGoods)).setImageURI(HnUrl.setImageUri(item.getGoods_img()));
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.mTvPrice, item.getGoods_price());
        // The market price text joins the label string, the currency string and the item's value.
        TextView yprice = helper.getView(R.id.tv_market_price);
        yprice.setText(mContext.getResources().getString(R.string.market_price)+mContext.getResources().getString(R.string.rmb) + item.getMarket_price());
        // OR-ing keeps the view's other paint flags and only adds strike-through, so repeating it
        // on a recycled row changes nothing.
        yprice.setPaintFlags(yprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener is replaced at every bind, so a recycled row opens the item it now shows.
        helper.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopActFacade.openGoodsDetails(item.getGoods_id());
            }
        });
    }


}
