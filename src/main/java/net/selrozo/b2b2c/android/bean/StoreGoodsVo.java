/*
 * Holds one store goods entry: name, image source, commonId, promotion type and an insured flag.
 * The three money fields, vipPrice, appPriceMin and equityAmount, are BigDecimal, so they keep
 * exact decimal values. Unset BigDecimal and String fields stay null, while the int and boolean
 * fields default to 0 and false.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class StoreGoodsVo {
    private BigDecimal vipPrice;
    private int promotionType;
    private BigDecimal appPriceMin;
    private int commonId;
    private BigDecimal equityAmount;
    private String goodsName;
    private String imageSrc;
    private boolean insuredState;
    public BigDecimal getVipPrice() { return vipPrice; }
    public int getPromotionType() { return promotionType; }
    public BigDecimal getAppPriceMin() { return appPriceMin; }
    public int getCommonId() { return commonId; }
    public BigDecimal getEquityAmount() { return equityAmount; }
    public String getGoodsName() { return goodsName; }
    public String getImageSrc() { return imageSrc; }
    public boolean getInsuredState() { return insuredState; }
}
