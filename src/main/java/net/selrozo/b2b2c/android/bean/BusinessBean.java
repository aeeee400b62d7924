/*
 * Flat record for one business feed item that combines post content (icon, text, images, date,
 * file type, link) with the promoted goods' name, prices, promotion state and insurance state. All
 * state sits in private fields reached through paired getters and setters, with no logic beyond
 * storing and returning values. Prices mix double and BigDecimal fields, so code that compares
 * them must convert one side first.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class BusinessBean {

    private String icon;

    private String content;

    /**
     * Kept as a double, like goodsProfit and goodsPrice; the BigDecimal price fields below hold
     * exact decimal amounts instead.
     */
    private double goodsPread;

    //商品收益
    private double goodsProfit;

    /**
     * The int id of the linked goods; it stays 0 when none was set.
     */
    private int commonId;

    /**
     * Null until set; getImages returns this same list object, so edits by the caller change the
     * bean.
     */
    private List<String> images; // 多图列表

    /**
     * fileType 0 图片：fileType 1 视频： fileType 2 文本：link
     */

    private String date;

    /**
     * Its value codes are given in the block comment placed above date, not next to this field.
     */
    private int fileType;

    private int jumpType;

    private String link;

    private String imageUrl;
    private String goodsImage;
    private String goodsName;
    private String jingle;
    private double goodsPrice;
    /**
     * A second double price kept beside goodsPrice; both are stored and returned as given, with no
     * link between them.
     */
    private double goodsPrice0;
    private BigDecimal vipPrice;  //会员价

    private int appUsable;
    private BigDecimal discountPrice; //秒杀价格
    private int promotionType;
    /**
     * A long, read together with promotionCountDownTimeType, which says whether the countdown
     * leads to the start or runs during an active sale.
     */
    private long promotionCountDownTime;
    private int openCoupon;
    /**
     * Held as a String, so compare it with "0" or "1" rather than with integers.
     */
    private String promotionCountDownTimeType;  //秒杀倒计时类型：0-即将开始,1-正在开始
    private BigDecimal returnCouponAmount;
    private BigDecimal appPrice;

    /**
     * Like the other BigDecimal fields, it stays null when not set, so arithmetic on it needs a
     * null check first.
     */
    private BigDecimal equityAmount; // 商品赠送权益金

    /**
     * An unset field keeps the int default of 0, which is the plain display code.
     */
    private int insuredState; // 赠险产品类型    0普通展示  1 赠险活动商品免费  2 赠险活动商品展示
    //        3 赠险活动商品半价  4 赠险活动商品销量满自动下架并赠险


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
     * Returns 0.0 when never set, because a double field defaults to zero; that cannot be told
     * apart from a real zero price.
     */
    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsPrice0() {
        return goodsPrice0;
    }

    public void setGoodsPrice0(double goodsPrice0) {
        this.goodsPrice0 = goodsPrice0;
    }


    /**
     * Returns null when no member price was set, since a BigDecimal field has no zero default.
     */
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

    public String getPromotionCountDownTimeType() {
        return promotionCountDownTimeType;
    }

    public void setPromotionCountDownTimeType(String promotionCountDownTimeType) {
        this.promotionCountDownTimeType = promotionCountDownTimeType;
    }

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

    public BigDecimal getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(BigDecimal equityAmount) {
        this.equityAmount = equityAmount;
    }

    public int getInsuredState() {
        return insuredState;
    }

    public void setInsuredState(int insuredState) {
        this.insuredState = insuredState;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCommonId() {
        return commonId;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public double getGoodsPread() {
        return goodsPread;
    }

    public void setGoodsPread(double goodsPread) {
        this.goodsPread = goodsPread;
    }

    public double getGoodsProfit() {
        return goodsProfit;
    }

    public void setGoodsProfit(double goodsProfit) {
        this.goodsProfit = goodsProfit;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages () {
        return images;
    }

    /**
     * Stores the given list without copying it, so later changes to that list show through this
     * bean.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Lists every field; String values are wrapped in single quotes and null values print as null.
     */
    @Override
    public String toString() {
        return "BusinessBean{" +
                "icon='" + icon + '\'' +
                ", content='" + content + '\'' +
                ", goodsPread=" + goodsPread +
                ", goodsProfit=" + goodsProfit +
                ", commonId=" + commonId +
                ", images=" + images +
                ", date='" + date + '\'' +
                ", fileType=" + fileType +
                ", jumpType=" + jumpType +
                ", link='" + link + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", jingle='" + jingle + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsPrice0=" + goodsPrice0 +
                ", vipPrice=" + vipPrice +
                ", appUsable=" + appUsable +
                ", discountPrice=" + discountPrice +
                ", promotionType=" + promotionType +
                ", promotionCountDownTime=" + promotionCountDownTime +
                ", openCoupon=" + openCoupon +
                ", promotionCountDownTimeType='" + promotionCountDownTimeType + '\'' +
                ", returnCouponAmount=" + returnCouponAmount +
                ", appPrice=" + appPrice +
                ", equityAmount=" + equityAmount +
                ", insuredState=" + insuredState +
                '}';
    }
}
