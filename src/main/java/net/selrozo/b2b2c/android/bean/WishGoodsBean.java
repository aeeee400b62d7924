/*
 * One wish goods item with its id, name, image, SKU, price and counters. Only goodsPrice is a
 * BigDecimal. templatePrice, boostCount, endDay and rank are strings, so any arithmetic or
 * ordering on them needs parsing by the caller.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class WishGoodsBean {
    private String templatePrice;
    private int wishId;
    private String goodsImage;
    private String goodsName;
    private BigDecimal goodsPrice;
    private String goodsSku;
    private String boostCount;
    private String endDay;
    private String rank;
    public String getTemplatePrice() { return templatePrice; }
    public int getWishId() { return wishId; }
    public String getGoodsImage() { return goodsImage; }
    public String getGoodsName() { return goodsName; }
    public BigDecimal getGoodsPrice() { return goodsPrice; }
    public String getGoodsSku() { return goodsSku; }
    public String getBoostCount() { return boostCount; }
    public String getEndDay() { return endDay; }
    public String getRank() { return rank; }
}
