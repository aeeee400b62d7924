/*
 * A gift item of a SKU, with public fields read and written directly instead of through accessors.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class GiftGoods {
    public String goodsName;
    public String imageSrc;
    public int commonId;
    public int giftNum;
    public String goodsFullSpecs;
    public BigDecimal goodsPrice;
    public String unitName;
    public BigDecimal vipPrice;
}
