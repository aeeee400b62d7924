/*
 * Renders VIP card price options, naming each card by its row position: 0 is yearly, 1 is monthly
 * and 2 is daily. The content line gets an extra privilege phrase chosen by vipType, which is set
 * through setVipType.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.VipPriceInfo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class VipCardAdapter extends RRecyclerAdapter<VipPriceInfo.PriceInfo> {
    /**
     * Only 1 and 2 add privilege text. The default 0 and any other value add nothing.
     */
    private int vipType;

    public VipCardAdapter(Context context) {
        super(context, R.layout.item_vip_card);

    }

    @Override
    public void convert(RecyclerHolder holder, VipPriceInfo.PriceInfo item, int position) {

        String type = "";//卡的单位
        String name = "";//卡的类型
        String content = "";//卡的内容
        String money = context.getResources().getString(R.string.money_rmb);
        String extra = "";//额外特权
        if (vipType == 2) {
            extra = "+高值稀缺爆品优先购买";
        } else if (vipType == 1) {
            extra = "+稀缺爆品优先购买";
        }
        // Positions past 2 keep an empty name, unit and content, so the data must be ordered
        // yearly, monthly, daily.
        switch (position) {
            case 0:
                name = "年卡会员";
                type = "/年";
                content = "12个月优享会员权益" + extra;
                break;
            case 1:
                name = "月卡会员";
                type = "/月";
                content = "1个月优享会员权益" + extra;
                break;
            case 2:
                name = "天卡会员";
                type = "/天";
                content = "1天优享会员权益" + extra;
                break;

        }
        // The background's selected state follows the bean's isSelected flag.
        holder.setSelected(R.id.item_vip_bg, item.isSelected);
        // The price line is the currency string, a space, the formatted card price and the unit,
        // such as "/年" for position 0.
        holder.setText(R.id.item_vip_type, name)
                .setText(R.id.item_vip_price, money + " " + ShopHelper.getPriceString(item.cardPrice) + type)
                .setText(R.id.item_vip_content, content)
                .setText(R.id.item_vip_description, item.prompt)
                .setText(R.id.item_vip_tag, item.tag);
    }

    /**
     * Only the field is stored; rows already bound keep their old content text until they are
     * bound again.
     */
    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
