/*
 * Carries the detail of one goods as a whole: name and slogan, video and images, brand, store,
 * promotion and equity values, plus nested lists. Its SKUs sit in goodsList as Goods, spec
 * definitions in specJson, images in goodsImageList and vouchers in voucherTemplateList. A screen
 * can read the shared values here and the per-SKU price and stock from the chosen Goods. Most
 * fields have getters only; a few have setters, so callers can overwrite loaded values.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class GoodDetailVo {
    public static class ServiceRegulationsBean {
        /** Comma-separated service labels, and the guarantee text of the service dialog. */
        public String srLabel;
        public String srGuarantee;
    }
    private String goodsName;
    private String jingle;
    /**
     * Spec definitions as SpecJsonVo entries; each Goods in goodsList holds its specValueIds as
     * one String rather than a list.
     */
    private List<SpecJsonVo> specJson;
    private List<Goods> goodsList;
    private int promotionType;
    /**
     * Held as a String while promotionCountDownTime is an int; nothing here combines the two.
     */
    private String promotionCountDownTimeType;
    private String videoImage;
    private String videoUrl;
    /**
     * Each GoodsImage carries a colorId, the same field name that each Goods SKU has.
     */
    private List<GoodsImage> goodsImageList;
    private String originName;
    private int originState;
    private int commonId;
    private int goodsStatus;
    private int launchState;
    /**
     * Money values use BigDecimal, whose equals also compares scale: 1.0 and 1.00 are not equal,
     * so compare values with compareTo.
     */
    private BigDecimal memberEquityAmount;
    private int promotionCountDownTime;
    private int discountLimitAmount;
    /**
     * Typed as List<Object>, so no element type is fixed here and callers must check or cast each
     * element.
     */
    private List<Object> goodsSpecNameList;
    private String imageSrc;
    private int storeId;
    private int appUsable;
    private int brandId;
    private BigDecimal helpGroupPrice;
    /**
     * An int here, while GoodsCommon, GoodsVo and ItemGoods hold insuredState as a boolean.
     */
    private int insuredState;
    private int isFictitious;
    private int isStartPackage;
    private int ordersId;
    private String originImage;
    private ServiceRegulationsBean serviceRegulations;
    private String brandImage;
    private String brandName;
    private int cardTypeId;
    private Discount discount;
    private int helpNumber;
    private int isCouponCode;
    private int isMi;
    private String storeName;
    private BigDecimal tailEndAmount;
    private int tailPayState;
    private String unitName;
    private int virtualSalesNum;
    /**
     * None of the list fields is initialized, so each stays null until filled.
     */
    private List<VoucherBean> voucherTemplateList;
    public String getGoodsName() { return goodsName; }
    /**
     * Setters exist only for goodsName, promotionType, promotionCountDownTimeType, launchState,
     * helpGroupPrice and insuredState. They change this instance in place, so any other holder of
     * the same object sees the new value.
     */
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public String getJingle() { return jingle; }
    public List<SpecJsonVo> getSpecJson() { return specJson; }
    public List<Goods> getGoodsList() { return goodsList; }
    public int getPromotionType() { return promotionType; }
    public void setPromotionType(int promotionType) { this.promotionType = promotionType; }
    public String getPromotionCountDownTimeType() { return promotionCountDownTimeType; }
    public void setPromotionCountDownTimeType(String promotionCountDownTimeType) { this.promotionCountDownTimeType = promotionCountDownTimeType; }
    public String getVideoImage() { return videoImage; }
    public String getVideoUrl() { return videoUrl; }
    public List<GoodsImage> getGoodsImageList() { return goodsImageList; }
    public String getOriginName() { return originName; }
    public int getOriginState() { return originState; }
    public int getCommonId() { return commonId; }
    public int getGoodsStatus() { return goodsStatus; }
    public int getLaunchState() { return launchState; }
    public void setLaunchState(int launchState) { this.launchState = launchState; }
    public BigDecimal getMemberEquityAmount() { return memberEquityAmount; }
    public int getPromotionCountDownTime() { return promotionCountDownTime; }
    public int getDiscountLimitAmount() { return discountLimitAmount; }
    public List<Object> getGoodsSpecNameList() { return goodsSpecNameList; }
    public String getImageSrc() { return imageSrc; }
    public int getStoreId() { return storeId; }
    public int getAppUsable() { return appUsable; }
    public int getBrandId() { return brandId; }
    public BigDecimal getHelpGroupPrice() { return helpGroupPrice; }
    public void setHelpGroupPrice(BigDecimal helpGroupPrice) { this.helpGroupPrice = helpGroupPrice; }
    public int getInsuredState() { return insuredState; }
    public void setInsuredState(int insuredState) { this.insuredState = insuredState; }
    public int getIsFictitious() { return isFictitious; }
    public int getIsStartPackage() { return isStartPackage; }
    public int getOrdersId() { return ordersId; }
    public String getOriginImage() { return originImage; }
    public ServiceRegulationsBean getServiceRegulations() { return serviceRegulations; }
    public String getBrandImage() { return brandImage; }
    public String getBrandName() { return brandName; }
    public int getCardTypeId() { return cardTypeId; }
    public Discount getDiscount() { return discount; }
    public int getHelpNumber() { return helpNumber; }
    public int getIsCouponCode() { return isCouponCode; }
    public int getIsMi() { return isMi; }
    public String getStoreName() { return storeName; }
    public BigDecimal getTailEndAmount() { return tailEndAmount; }
    public int getTailPayState() { return tailPayState; }
    public String getUnitName() { return unitName; }
    public int getVirtualSalesNum() { return virtualSalesNum; }
    public List<VoucherBean> getVoucherTemplateList() { return voucherTemplateList; }
}
