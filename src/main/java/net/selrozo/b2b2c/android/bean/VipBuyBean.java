/*
 * Holds the card purchase screen's member data behind getters and setters: identity, BigDecimal
 * savings totals, expiry as a date string and a day count, card amounts as strings, status codes,
 * and two CardBean lists. The accessors pass values straight through with no null defaults, so
 * BigDecimal, String and list fields read null until set, while int codes read 0. isYearCard reads
 * 0 when unset, which is outside the three codes listed on the field.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Filename   : VipBuyBean  (卡充值)
 */
public class VipBuyBean {
    private String memberName;//会员名称
    private String avatarUrl;//会员头像路径
    private BigDecimal  equityAmount;//权益总额
    private BigDecimal provinceAmount;//省钱
    /**
     * Stored separately from equityAmount and provinceAmount; nothing here computes it from them,
     * so it only reflects the last setThriftAmount call.
     */
    private BigDecimal thriftAmount ;//各种省钱的相加
    /**
     * expireDate and expireDay are set independently, and no method keeps the two in step.
     */
    private String expireDate;//会员到期日期
    private int expireDay;// 会员到期天数
    /**
     * whiteCardAmount and redCardAmount are Strings, unlike the BigDecimal totals above, so they
     * need parsing before any arithmetic.
     */
    private String whiteCardAmount;//礼包金额
    private String redCardAmount;//购买金额
    private int isReceiveTryVip;//是否领取过一个月VIP
    private int memberType;//用户类型 普通0，试用1，天卡2，黑卡3
    private int  isYearCard;//是否开通年卡;1:开通过年卡并有效 ；2：开通过年卡不过不在有效期；3：未开通

    /**
     * The whiteCard and redCard lists are tied to whiteCardAmount and redCardAmount only by name;
     * no code links them.
     */
    private List<CardBean> whiteCard;
    private List<CardBean> redCard;

    public int getIsYearCard() {
        return isYearCard;
    }

    public void setIsYearCard(int isYearCard) {
        this.isYearCard = isYearCard;
    }

    public BigDecimal getThriftAmount() {
        return thriftAmount;
    }

    public void setThriftAmount(BigDecimal thriftAmount) {
        this.thriftAmount = thriftAmount;
    }

    public BigDecimal getProvinceAmount() {
        return provinceAmount;
    }

    public void setProvinceAmount(BigDecimal provinceAmount) {
        this.provinceAmount = provinceAmount;
    }

    public BigDecimal getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(BigDecimal equityAmount) {
        this.equityAmount = equityAmount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRedCardAmount() {
        return redCardAmount;
    }

    public void setRedCardAmount(String redCardAmount) {
        this.redCardAmount = redCardAmount;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getIsReceiveTryVip() {
        return isReceiveTryVip;
    }

    public void setIsReceiveTryVip(int isReceiveTryVip) {
        this.isReceiveTryVip = isReceiveTryVip;
    }

    public String getWhiteCardAmount() {
        return whiteCardAmount;
    }

    public void setWhiteCardAmount(String whiteCardAmount) {
        this.whiteCardAmount = whiteCardAmount;
    }

    public List<CardBean> getWhiteCard() {
        return whiteCard;
    }

    public void setWhiteCard(List<CardBean> whiteCard) {
        this.whiteCard = whiteCard;
    }

    public List<CardBean> getRedCard() {
        return redCard;
    }

    public void setRedCard(List<CardBean> redCard) {
        this.redCard = redCard;
    }
}
