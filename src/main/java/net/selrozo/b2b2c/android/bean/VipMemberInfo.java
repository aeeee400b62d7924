/*
 * Holds a member's card status as a Serializable bean of boxed Integer and String fields. Six
 * getters turn null into 0: yearTotalBackCard, backCard, probationState, cardTypeId,
 * cardExpirationHour and cancelVipCard. The other Integer getters (cardId, cardExpirationDay,
 * yearBackCard, backCardCount) return null as stored. Only the first group can be unboxed to int
 * without a null check.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;

/**
 * Filename   : VipMemberInfo  (会员信息)
 */

public class VipMemberInfo implements Serializable {

    private Integer probationState;//试用状态：1：开通过未过期 2：开通过已过期 3：未开通
    private Integer cardId;//卡类型id（30天：1，180天：2，360天：3）
    private Integer cardTypeId;//vip类型id（普通：0，试用：1，天卡：2，黑卡：3）
    private String cardName;//vip名称
    private String cardNumber;//卡号
    private String cardExpirationTime;//vip到期时间
    private Integer cardExpirationDay;//vip到期天数
    private Integer cardExpirationHour;//vip到期时
    private Integer backCard;//试用会员返的次数
    private Integer yearBackCard;//年卡返的流量卡张数
    private Integer backCardCount;//年卡返流量卡消费总额(满多少额返流量卡张数)
    private Integer yearTotalBackCard;//年卡返流量卡已返张数
    private Integer cancelVipCard;//是否注销VIP账号 0：未注销 1：已注销


    public Integer getYearTotalBackCard() {
        // yearTotalBackCard defaults to 0 but yearBackCard does not, so getYearTotalBackCard() <
        // getYearBackCard() throws NullPointerException when yearBackCard is unset.
        return yearTotalBackCard == null ? 0 : yearTotalBackCard;
    }

    public void setYearTotalBackCard(Integer yearTotalBackCard) {
        this.yearTotalBackCard = yearTotalBackCard;
    }



    public Integer getBackCard() {
        return backCard == null ? 0 : backCard;
    }

    public void setBackCard(Integer backCard) {
        this.backCard = backCard;
    }

    public Integer getProbationState() {
        // An unset state reads 0, which is none of the three codes listed on the field, so 0 here
        // means no value was supplied.
        return probationState == null ? 0 : probationState;
    }

    public void setProbationState(Integer probationState) {
        this.probationState = probationState;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public Integer getCardTypeId() {
        // Null becomes 0, the same value the field comment gives for 普通, so an unset type reads
        // like an ordinary member.
        return cardTypeId == null ? 0 : cardTypeId;
    }

    public void setCardTypeId(Integer cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardExpirationTime() {
        return cardExpirationTime;
    }

    public void setCardExpirationTime(String cardExpirationTime) {
        this.cardExpirationTime = cardExpirationTime;
    }

    public Integer getCardExpirationDay() {
        return cardExpirationDay;
    }

    public void setCardExpirationDay(Integer cardExpirationDay) {
        this.cardExpirationDay = cardExpirationDay;
    }

    public Integer getCardExpirationHour() {
        // A null hour reads 0 while getCardExpirationDay returns null, so code combining day and
        // hour must handle the two differently.
        return cardExpirationHour == null ? 0 : cardExpirationHour;
    }

    public void setCardExpirationHour(Integer cardExpirationHour) {
        this.cardExpirationHour = cardExpirationHour;
    }

    public Integer getYearBackCard() {
        return yearBackCard;
    }

    public void setYearBackCard(Integer yearBackCard) {
        this.yearBackCard = yearBackCard;
    }


    public Integer getBackCardCount() {
        return backCardCount;
    }

    public void setBackCardCount(Integer backCardCount) {
        this.backCardCount = backCardCount;
    }

    public Integer getCancelVipCard() {
        // An unset value reads 0, which matches the not-cancelled code in the field comment.
        return cancelVipCard == null ? 0 : cancelVipCard;
    }

    public void setCancelVipCard(Integer cancelVipCard) {
        this.cancelVipCard = cancelVipCard;
    }
}
