/*
 * Data for drawing a share poster for a product or specialty: source type, ids, listing and
 * product-type flags, a packed image list, several alternative prices, names, recommendation text,
 * the sharer's profile and the reward settings. Fields are private and reached only through
 * pass-through getters and setters. Which price a caller shows is not decided here: every price is
 * stored side by side and any may be null. Int flags and ids default to 0 when not assigned.
 * toString lists every field except the two prices declared last.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class Poster1Bean {
    /**
     * Uses the same 0 to 2 labels as Specialty.type, which also lists a code 6 that has no label
     * here.
     */
    private int type;//0 生意邦 1 特产 2 特卖
    /**
     * Ids are plain ints, so a missing id reads as 0 rather than null.
     */
    private int commonId;
    private int specialtyId;
    private int memberId;
    private int isShelves;//是否上架 1上架 0下架
    private int insuredState;// 是否保险产品 1是 0不是
    private int goodsType;// 商品类型 0-普通商品 1-虚拟商品 2-跨境商品 3推广产品
    /**
     * Several image addresses packed into one String; callers must split it on the separator, and
     * a value with no separator is a single image.
     */
    private String goodsImage;// 商品主图 多个，分割
    /**
     * Each price from here to helpGroupPrice is independent BigDecimal data, with no price
     * computed from another.
     */
    private BigDecimal equityAmount;//权益价
    private BigDecimal goodsPrice;// 商品价格
    private BigDecimal vipPrice;// vip价
    private BigDecimal discountPrice;// 爆款自提活动价
    private BigDecimal firstPrice;// 爆款自提首单
    private BigDecimal helpGroupPrice;// 拼团帮价格
    private String goodsName;// 商品名称 广告词
    private String specialtyName;// 特产名称(区域)
    private String recommendReason;// 特产推荐理由
    private String memberName;//昵称
    private String avatarUrl;//头像URL
    /**
     * The reward flag and rewardAmount are set separately; nothing here requires an amount when
     * the flag is on.
     */
    private int isPublishReward;//是否启用悬赏
    private BigDecimal rewardAmount;//悬赏金额

    /**
     * Left out of toString, so a log of this bean never shows oneYuanPrice or newGoodsPrice.
     */
    private BigDecimal oneYuanPrice;//1元购价格
    private BigDecimal newGoodsPrice;//新人团价格

    @Override
    public String toString() {
        // String fields appear in single quotes and numbers without them; a null BigDecimal prints
        // as the bare text null.
        return "Poster1Bean{" +
                "type=" + type +
                ", commonId=" + commonId +
                ", specialtyId=" + specialtyId +
                ", memberId=" + memberId +
                ", isShelves=" + isShelves +
                ", insuredState=" + insuredState +
                ", goodsType=" + goodsType +
                ", goodsImage='" + goodsImage + '\'' +
                ", equityAmount=" + equityAmount +
                ", goodsPrice=" + goodsPrice +
                ", vipPrice=" + vipPrice +
                ", discountPrice=" + discountPrice +
                ", firstPrice=" + firstPrice +
                ", helpGroupPrice=" + helpGroupPrice +
                ", goodsName='" + goodsName + '\'' +
                ", specialtyName='" + specialtyName + '\'' +
                ", recommendReason='" + recommendReason + '\'' +
                ", memberName='" + memberName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", isPublishReward=" + isPublishReward +
                ", rewardAmount=" + rewardAmount +
                '}';
    }

    /**
     * From here on the getters return fields unchanged and the setters store the argument without
     * checks.
     */
    public BigDecimal getOneYuanPrice() {
        return oneYuanPrice;
    }

    public void setOneYuanPrice(BigDecimal oneYuanPrice) {
        this.oneYuanPrice = oneYuanPrice;
    }

    public BigDecimal getNewGoodsPrice() {
        return newGoodsPrice;
    }

    public void setNewGoodsPrice(BigDecimal newGoodsPrice) {
        this.newGoodsPrice = newGoodsPrice;
    }

    public int getCommonId() {
        return commonId;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getIsShelves() {
        return isShelves;
    }

    public void setIsShelves(int isShelves) {
        this.isShelves = isShelves;
    }

    public int getInsuredState() {
        return insuredState;
    }

    public void setInsuredState(int insuredState) {
        this.insuredState = insuredState;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the packed string as stored; no splitting into a list happens here.
     */
    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public BigDecimal getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(BigDecimal equityAmount) {
        this.equityAmount = equityAmount;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public BigDecimal getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(BigDecimal firstPrice) {
        this.firstPrice = firstPrice;
    }

    public BigDecimal getHelpGroupPrice() {
        return helpGroupPrice;
    }

    public void setHelpGroupPrice(BigDecimal helpGroupPrice) {
        this.helpGroupPrice = helpGroupPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getIsPublishReward() {
        return isPublishReward;
    }

    public void setIsPublishReward(int isPublishReward) {
        this.isPublishReward = isPublishReward;
    }

    public BigDecimal getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(BigDecimal rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
