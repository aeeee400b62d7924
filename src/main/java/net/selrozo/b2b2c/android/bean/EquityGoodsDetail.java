/*
 * Equity goods detail payload holding a GoodDetailVo, a list of GoodsDetail.Special entries under
 * the field name speacialList, and the member's buy state fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class EquityGoodsDetail {
    public GoodDetailVo goodsDetailVo;
    public List<GoodsDetail.Special> speacialList;

    public String avatarUrl;
    public int buyTimes;
    public int unPayState;
    public int vipBuyChance;
    public int vipCardType;

    public String memberName;
    public int chanceState;
}
