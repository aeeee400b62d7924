/*
 * Describes one goods item in a partner or promotion list, with ids, image, name, several prices,
 * coupon and countdown data, and an insurance flag. Unlike the public-field beans around it, every
 * field is private and reached only through a getter and setter pair that stores or returns the
 * value unchanged. Prices are split between double fields (goodsPrice, goodsPrice0, goodsPread,
 * goodsProfit) and BigDecimal fields (vipPrice, appPrice, discountPrice, equityAmount,
 * returnCouponAmount).
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class PartnerGoods {

    //商品id
    private int goodsId;
    //产品图片
    private String goodsImage;
    //产品名称
    private String goodsName;
    //产品eventjs
    private String promotionCountDownTimeType;
    //助力返还金额
    private BigDecimal equityAmount;
    //商品ID
    private int commonId;
    //折扣价
    private BigDecimal discountPrice;
    //助力类型
    private int promotionType;
    //倒计时时间
    private long promotionCountDownTime;
    //returnCouponAmount返券金额
    private BigDecimal returnCouponAmount;
    //是否返券 1显示2不显示
    private int openCoupon;
    //商品简介
    private String jingle;
    //App专享价格
    private BigDecimal appPrice;
    //价格
    private double goodsPrice;
    //APP体验标签 1专享价 2折扣价
    private int appUsable;
    /**
     * vipPrice is a BigDecimal and stays null until set, while the double prices read 0.0, so a
     * caller showing both must check for null on this side only.
     */
    private BigDecimal vipPrice;
    /**
     * 品obj中标志
     */
    private double goodsPread;
    /**
     * 商品原价
     */
    private double goodsPrice0;
    /**
     * 是否有保险
     * 1 有 2没有
     */
    private int insuredState;

    /**
     * goodsProfit is declared after these accessors, and declaration order has no effect on them.
     */
    public double getGoodsProfit() {
        return goodsProfit;
    }

    public void setGoodsProfit(double goodsProfit) {
        this.goodsProfit = goodsProfit;
    }

    private double goodsProfit;

    public BigDecimal getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(BigDecimal equityAmount) {
        this.equityAmount = equityAmount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCommonId() {
        return commonId;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getJingle() {
        return jingle;
    }

    public void setJingle(String jingle) {
        this.jingle = jingle;
    }

    /**
     * Returns a double; to compare it with vipPrice or appPrice, convert it first, as in
     * BigDecimal.valueOf(12.0).compareTo(vipPrice), because the two types cannot be mixed directly
     * in Java arithmetic.
     */
    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsPread() {
        return goodsPread;
    }

    public void setGoodsPread(double goodsPread) {
        this.goodsPread = goodsPread;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getAppUsable() {
        return appUsable;
    }

    public void setAppUsable(int appUsable) {
        this.appUsable = appUsable;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Returns the stored long as is; no conversion or clamping is done, so a negative value passes
     * straight through.
     */
    public long getPromotionCountDownTime() {
        return promotionCountDownTime;
    }

    public void setPromotionCountDownTime(long promotionCountDownTime) {
        this.promotionCountDownTime = promotionCountDownTime;
    }

    public int getOpenCoupon() {
        return openCoupon;
    }

    public void setOpenCoupon(int openCoupon) {
        this.openCoupon = openCoupon;
    }

    /**
     * returnCouponAmount is returned whatever openCoupon holds; nothing in this class ties the two
     * together.
     */
    public BigDecimal getReturnCouponAmount() {
        return returnCouponAmount;
    }

    public void setReturnCouponAmount(BigDecimal returnCouponAmount) {
        this.returnCouponAmount = returnCouponAmount;
    }

    public BigDecimal getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(BigDecimal appPrice) {
        this.appPrice = appPrice;
    }


    /**
     * This type value is a String, kept apart from the int promotionType, and is returned
     * unchanged.
     */
    public String getPromotionCountDownTimeType() {
        return promotionCountDownTimeType;
    }

    public void setPromotionCountDownTimeType(String promotionCountDownTimeType) {
        this.promotionCountDownTimeType = promotionCountDownTimeType;
    }

    public double getGoodsPrice0() {
        return goodsPrice0;
    }

    public void setGoodsPrice0(double goodsPrice0) {
        this.goodsPrice0 = goodsPrice0;
    }

    /**
     * insuredState is an int code, 1 or 2 per the field note; nothing here rejects other values.
     */
    public int getInsuredState() {
        return insuredState;
    }

    public void setInsuredState(int insuredState) {
        this.insuredState = insuredState;
    }
}
