/*
 * Describes one SKU of a goods detail. Several BigDecimal prices sit side by side (goodsPrice,
 * goodsPrice0, appPrice0, discountPrice, newGoodsPrice, vipGoodsPrice, vipPrice), each with its
 * own stock int, and gifts hang off giftGoodsVoList. A mutable selected flag and a handful of
 * setters let callers adjust a SKU after it is loaded.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/** One SKU of a goods detail (price, stock and specs of a colour/spec choice). */
public class Goods {
    /**
     * Declared apart from the other fields, but read the same way, through getters only.
     */
    private BigDecimal appPrice0;
    private int equityExchangeNum;
    public BigDecimal getAppPrice0() { return appPrice0; }
    public int getEquityExchangeNum() { return equityExchangeNum; }

    private int colorId;
    private int commonId;
    private BigDecimal discountPrice;
    private BigDecimal equityAmount;
    private BigDecimal equityExchangeAmount;
    private List<GiftGoods> giftGoodsVoList;
    private int giftStock;
    private String goodsFullSpecs;
    private int goodsId;
    private String goodsImage;
    private String goodsName;
    private BigDecimal goodsPrice;
    private BigDecimal goodsPrice0;
    private String goodsSpecs;
    private int goodsStorage;
    private String imageSrc;
    private int insuredState;
    private int isCouponCode;
    private BigDecimal newGoodsPrice;
    private int newGoodsStock;
    private String promotionCountDownTimeType;
    private int promotionType;
    /**
     * Spec value ids come as one String, and this class neither splits nor parses it.
     */
    private String specValueIds;
    private BigDecimal vipGoodsPrice;
    private int vipGoodsStock;
    private int vipGoodsType;
    private BigDecimal vipPrice;
    /**
     * Defaults to false and changes only through setSelected. GoodDetailVo.getGoodsList hands out
     * the same Goods objects, so marking one selected leaves any other flag as it was; callers
     * must clear the rest themselves.
     */
    private boolean selected;
    public int getColorId() { return colorId; }
    public int getCommonId() { return commonId; }
    public BigDecimal getDiscountPrice() { return discountPrice; }
    /**
     * The setters here (discountPrice, equityAmount, goodsName, goodsPrice0, imageSrc,
     * isCouponCode, vipPrice) overwrite loaded values in place. goodsPrice has no setter, so of
     * that pair only goodsPrice0 can change.
     */
    public void setDiscountPrice(BigDecimal discountPrice) { this.discountPrice = discountPrice; }
    public BigDecimal getEquityAmount() { return equityAmount; }
    public void setEquityAmount(BigDecimal equityAmount) { this.equityAmount = equityAmount; }
    public BigDecimal getEquityExchangeAmount() { return equityExchangeAmount; }
    public List<GiftGoods> getGiftGoodsVoList() { return giftGoodsVoList; }
    public int getGiftStock() { return giftStock; }
    public String getGoodsFullSpecs() { return goodsFullSpecs; }
    public int getGoodsId() { return goodsId; }
    public String getGoodsImage() { return goodsImage; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public BigDecimal getGoodsPrice() { return goodsPrice; }
    public BigDecimal getGoodsPrice0() { return goodsPrice0; }
    public void setGoodsPrice0(BigDecimal goodsPrice0) { this.goodsPrice0 = goodsPrice0; }
    public String getGoodsSpecs() { return goodsSpecs; }
    public int getGoodsStorage() { return goodsStorage; }
    public String getImageSrc() { return imageSrc; }
    public void setImageSrc(String imageSrc) { this.imageSrc = imageSrc; }
    public int getInsuredState() { return insuredState; }
    public int getIsCouponCode() { return isCouponCode; }
    public void setIsCouponCode(int isCouponCode) { this.isCouponCode = isCouponCode; }
    public BigDecimal getNewGoodsPrice() { return newGoodsPrice; }
    public int getNewGoodsStock() { return newGoodsStock; }
    public String getPromotionCountDownTimeType() { return promotionCountDownTimeType; }
    public int getPromotionType() { return promotionType; }
    public String getSpecValueIds() { return specValueIds; }
    public BigDecimal getVipGoodsPrice() { return vipGoodsPrice; }
    public int getVipGoodsStock() { return vipGoodsStock; }
    public int getVipGoodsType() { return vipGoodsType; }
    public BigDecimal getVipPrice() { return vipPrice; }
    public void setVipPrice(BigDecimal vipPrice) { this.vipPrice = vipPrice; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
