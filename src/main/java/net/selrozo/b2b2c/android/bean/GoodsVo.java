/*
 * Summarizes a goods for a list, with store, price, coupon and tag values. Every field is private
 * with a getter, and isExist is the only one with a setter.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class GoodsVo {
    private int commonId;
    private String goodsName;
    private BigDecimal vipPrice;
    private int isExist;
    private BigDecimal appPriceMin;
    private String imageSrc;
    private int promotionType;
    private BigDecimal equityAmount;
    /**
     * A boolean, as in GoodsCommon and ItemGoods, not an int as in Goods.
     */
    private boolean insuredState;
    private BigDecimal appPrice0;
    private int appUsable;
    /**
     * batchNum0 is kept as a String, while the prices beside it are BigDecimal.
     */
    private String batchNum0;
    private int cardTypeId;
    private int goodsModal;
    private int isOwnShop;
    private int isShowReturn;
    private int openCoupon;
    /**
     * BigDecimal keeps its scale, so under equals 5.0 and 5.00 differ; compareTo treats them as
     * equal.
     */
    private BigDecimal returnCouponAmount;
    private int storeId;
    private String storeName;
    private String unitName;
    public int getCommonId() { return commonId; }
    public String getGoodsName() { return goodsName; }
    public BigDecimal getVipPrice() { return vipPrice; }
    public int getIsExist() { return isExist; }
    /**
     * Changes isExist on this instance only; other objects for the same goods keep their value.
     */
    public void setIsExist(int isExist) { this.isExist = isExist; }
    public BigDecimal getAppPriceMin() { return appPriceMin; }
    public String getImageSrc() { return imageSrc; }
    public int getPromotionType() { return promotionType; }
    public BigDecimal getEquityAmount() { return equityAmount; }
    public boolean getInsuredState() { return insuredState; }
    public BigDecimal getAppPrice0() { return appPrice0; }
    public int getAppUsable() { return appUsable; }
    public String getBatchNum0() { return batchNum0; }
    public int getCardTypeId() { return cardTypeId; }
    public int getGoodsModal() { return goodsModal; }
    public int getIsOwnShop() { return isOwnShop; }
    public int getIsShowReturn() { return isShowReturn; }
    public int getOpenCoupon() { return openCoupon; }
    public BigDecimal getReturnCouponAmount() { return returnCouponAmount; }
    public int getStoreId() { return storeId; }
    public String getStoreName() { return storeName; }
    public String getUnitName() { return unitName; }
}
