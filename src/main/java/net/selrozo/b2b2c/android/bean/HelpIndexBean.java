/*
 * Holds one help-promotion goods entry: goods id, image, name, promotion type, group id, price and
 * two head counts, each in a private field behind a plain getter and setter. No accessor checks or
 * converts its input, so unset ints read 0 while imageSrc, goodsName and helpGroupPrice stay null.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class HelpIndexBean {

    /**
     * 商品skuId
     */
    private int commonId;

    /**
     * 商品主图
     */
    private String imageSrc;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 助力类型
     */
    private int promotionType;

    /**
     * 到场助力人数
     */
    private int helpGroupCount;

    /**
     * 助力团ID
     */
    private int helpGroupId;

    /**
     * 助力价
     */
    private BigDecimal helpGroupPrice;

    /**
     * 助力所需人数
     */
    private int helpNumber;

    public int getCommonId() {
        return commonId;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * helpGroupCount and helpNumber are separate ints, and nothing here compares them, so progress
     * such as 3 of 5 has to be worked out by the caller.
     */
    public int getHelpGroupCount() {
        return helpGroupCount;
    }

    public void setHelpGroupCount(int helpGroupCount) {
        this.helpGroupCount = helpGroupCount;
    }

    public int getHelpGroupId() {
        return helpGroupId;
    }

    public void setHelpGroupId(int helpGroupId) {
        this.helpGroupId = helpGroupId;
    }

    /**
     * helpGroupPrice is a BigDecimal and stays null until set, unlike the int fields, which read
     * 0.
     */
    public BigDecimal getHelpGroupPrice() {
        return helpGroupPrice;
    }

    public void setHelpGroupPrice(BigDecimal helpGroupPrice) {
        this.helpGroupPrice = helpGroupPrice;
    }

    public int getHelpNumber() {
        return helpNumber;
    }

    public void setHelpNumber(int helpNumber) {
        this.helpNumber = helpNumber;
    }
}
