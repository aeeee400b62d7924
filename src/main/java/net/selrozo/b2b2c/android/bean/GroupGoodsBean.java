/*
 * One group-buy goods entry with an image, a name, BigDecimal group and normal prices, a group
 * type, a required member count and a lucky-draw switch.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * 拼团购买
 */

public class GroupGoodsBean {

    public String imageSrc;
    public int commonId;
    public String goodsName;
    public BigDecimal groupPrice;

    public BigDecimal goodsPrice;
    public int groupType; // 拼团类型
    public int groupRequireNum; // 成团要求人数
    public int openLuckDraw; // 是否开启抽奖 1开启 2关闭
}
