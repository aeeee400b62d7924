/*
 * Describes one purchasable card as a Serializable bean with Integer, BigDecimal and String fields
 * behind getters and setters. Each Integer getter passes null through, so unboxing an unset one
 * into an int throws NullPointerException. The two price getters differ: they substitute
 * BigDecimal.ZERO for null. No serialVersionUID is declared, so adding or removing fields changes
 * the computed one, and earlier serialized instances may then fail to deserialize.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Filename   : VipCardBean  (卡充值)
 */

public class VipCardBean implements Serializable {
    private Integer cardId; //类型id
    private Integer cardTypeId; //vip类型id（白银：1，黄金：2，钻石：3）
    private Integer validityId; //有效期ID
    private Integer validityYear; //有效期年数
    private Integer validityMonth; //有效期月数
    private BigDecimal cardPrice;//原价
    private BigDecimal cardDiscountPrice;//优惠价
    private Integer backCard; //返卡数
    private Integer backCardCount; // 黄金，钻石卡需要消费总额(满多少额返流量卡张数)
    /**
     * Kept as a String, not a number, so it cannot be used in arithmetic without parsing.
     */
    private String returnRatio; //白银，黄金，钻石卡每消费100元，返多少(返50M/30天)
    private Integer cardState;//0正常 1失效
    private String cardRemarks;
    private String updateTime;
    private String addTime;

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public Integer getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(Integer cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Integer getValidityId() {
        return validityId;
    }

    public void setValidityId(Integer validityId) {
        this.validityId = validityId;
    }

    public Integer getValidityYear() {
        return validityYear;
    }

    public void setValidityYear(Integer validityYear) {
        this.validityYear = validityYear;
    }

    public Integer getValidityMonth() {
        return validityMonth;
    }

    public void setValidityMonth(Integer validityMonth) {
        this.validityMonth = validityMonth;
    }

    public BigDecimal getCardPrice() {
        // Returns BigDecimal.ZERO when unset, so a card with no cardPrice reports 0 instead of
        // null and callers can add or compare without a null check; the field itself stays null.
        return this.cardPrice == null ? BigDecimal.ZERO:this.cardPrice;
    }

    public void setCardPrice(BigDecimal cardPrice) {
        this.cardPrice = cardPrice;
    }

    public BigDecimal getCardDiscountPrice() {
        // Same zero substitution as getCardPrice, so a missing discount price reads as 0 and
        // cannot be told apart from a real zero price.
        return cardDiscountPrice == null ? BigDecimal.ZERO : cardDiscountPrice;
    }

    public void setCardDiscountPrice(BigDecimal cardDiscountPrice) {
        this.cardDiscountPrice = cardDiscountPrice;
    }

    public Integer getBackCard() {
        return backCard;
    }

    public void setBackCard(Integer backCard) {
        this.backCard = backCard;
    }

    public Integer getBackCardCount() {
        return backCardCount;
    }

    public void setBackCardCount(Integer backCardCount) {
        this.backCardCount = backCardCount;
    }

    public String getReturnRatio() {
        return returnRatio;
    }

    public void setReturnRatio(String returnRatio) {
        this.returnRatio = returnRatio;
    }

    public Integer getCardState() {
        return cardState;
    }

    public void setCardState(Integer cardState) {
        this.cardState = cardState;
    }

    public String getCardRemarks() {
        return cardRemarks;
    }

    public void setCardRemarks(String cardRemarks) {
        this.cardRemarks = cardRemarks;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
