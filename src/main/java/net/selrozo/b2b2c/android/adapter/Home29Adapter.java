/*
 * Renders ItemGoods rows by handing the item_home29 layout to the RRecyclerAdapter base and
 * filling each row in convert. convert prefixes the name with a card-type badge image and loads
 * the goods image. It then fills the price area in one of three ways: insured goods with an equity
 * amount, goods whose member price equals the regular price, and goods with a distinct member
 * price.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.SpanUtils;
import net.selrozo.b2b2c.android.util.SpannableUtils;
import net.selrozo.b2b2c.android.util.StringUtils;

public class Home29Adapter extends RRecyclerAdapter<ItemGoods> {

    private Context mContext;

    public Home29Adapter(Context context, List<ItemGoods> data) {
        super(context, R.layout.item_home29, data);
        mContext = context;
    }

    @Override
    public void convert(RecyclerHolder holder, ItemGoods data, int position) {
        // Only the insured branch shows this getAppPriceMin value. The other branches show
        // getGoodsPrice instead.
        String originPrice = ShopHelper.getPriceString(data.getAppPriceMin());
        int cardTypeId = data.getCardTypeId();
        int resource;
        // Labels 0 and 2 share the default branch. Every card type other than 4 and 3 therefore
        // gets goods_detail_white_vip, so a type of 7 also gives the white badge.
        switch (cardTypeId) {
            case 0:
            default:
            case 2:
                resource = R.drawable.goods_detail_white_vip;
                break;
            case 4:
                resource = R.drawable.goods_detail_red_vip;
                break;
            case 3:
                resource = R.drawable.goods_detail_black_vip;
                break;
        }
        holder.setText(R.id.item_home29_goodsName, new SpanUtils(context)
                .appendImage(resource, 3)
                .append(" " + StringUtils.
                        maxEightChar(data.getGoodsName()))
                .create());
        holder.setImage(R.id.item_home29_img, data.getImageUrl());
        TextView tv = (TextView) holder.getView(R.id.item_home29_origin_price);
        // ll_content is reset before the branches, which may hide it, because a reused holder
        // keeps the previous row's state. Bold is likewise set in every branch.
        holder.setInVisible(R.id.ll_content,true);
        if (data.getInsuredState()){
            tv.getPaint().setFakeBoldText(true);
            holder.setVisible(R.id.tv_text,true);
            holder.setText(R.id.tv_content,ShopHelper.getPriceString(data.getEquityAmount())+"元")
                    .setText(R.id.item_home29_origin_price,"¥" + originPrice);
            // compareTo ignores scale, so an equity amount of 0.00 also hides the content block.
            if (data.getEquityAmount().compareTo(new BigDecimal(0)) == 0){
                holder.setInVisible(R.id.ll_content,false);
            }else{
                holder.setInVisible(R.id.ll_content,true);
            }
        }else {
            holder.setVisible(R.id.tv_text,false);
            // When the member and regular prices are equal, only the bold regular price shows and
            // the content block is hidden. Otherwise the price is unbolded and spanned, and
            // tv_content gets a member-price line.
            if (data.getVipPrice().compareTo(data.getGoodsPrice()) == 0){
                //会员价格==商品价格
                tv.getPaint().setFakeBoldText(true);
                tv.setText("¥" + ShopHelper.getPriceString(data.getGoodsPrice()));
                holder.setInVisible(R.id.ll_content,false);
            }else {
                tv.getPaint().setFakeBoldText(false);
                //会员价格！=商品价格
                tv.setText(SpannableUtils.getOneStrMoney(mContext, "¥" + ShopHelper.getPriceString(data.getGoodsPrice())));
                holder.setText(R.id.tv_content,SpannableUtils.getOneStrContent(mContext, "会员价：" + "¥" + data.getVipPrice()));
            }
        }
    }
}
