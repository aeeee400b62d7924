/*
 * Holds one partner's account view: name, grade, avatar, partner status and review flags,
 * payment-password state, invite code, contact fields and the commission and sales totals. Every
 * field is private and reached only through a getter and setter pair that returns or stores the
 * value unchanged, with no checks and no derived values. Yes/no flags and status codes are ints,
 * so an unset one reads as 0, while money figures are BigDecimal and read as null until assigned.
 * toString prints only part of the fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class PartnerInfo {
    /**
     * Kept apart from partnerName below; both are plain strings and nothing in this class links
     * them.
     */
    private String memberName;
    /**
     * A numeric grade, while gradeName carries its display text; setting one does not update the
     * other.
     */
    private int memberGrade;
    private String gradeName;
    private String avatar;
    private String partnerName;//合伙人昵称
    /**
     * Unset reads as 0, the int default, which cannot be told apart from a 0 code in the data.
     */
    private int firstOpen;//是否开通合伙人
    private int payPwdIsExist;//是否设置支付密码
    /**
     * Three-valued rather than a boolean, so a check for 1 alone treats the locked value -1 the
     * same as a wrong password.
     */
    private int setPayState;//支付密码1正确，0错误，-1被锁定
    private String inviteCode;//合伙人邀请码
    /**
     * The amounts from here through unpayCommission use BigDecimal to keep exact decimal values;
     * callers must allow for null on any amount that was never filled in.
     */
    private BigDecimal payCommission;//已付佣金
    private BigDecimal todayEstimate;//今日预估
    private BigDecimal salesAmount;//本月销售额
    private BigDecimal allowanceAmount;//当前预期补贴
    private BigDecimal alreadyCash;//可提现佣金
    private BigDecimal unpayCommission;//未核算佣金
    private String weixin;//微信号
    /**
     * Only 1 and 2 are named, so the default 0 matches neither outcome.
     */
    private int state;//审核状态 1 通过，2 拒绝
    /**
     * Kept as text and never parsed into a date or time type here.
     */
    private String upgradeTime;//升级成功时间
    private BigDecimal directAmount;//直接赋权销售额
    private BigDecimal teamAmount;//直管团队销售额
    private int isGiff;//是否送2888权益
    /**
     * mobile and mobileEncrypt are stored separately, and setting one leaves the other as it was.
     */
    private String mobile;//真实手机号
    private String mobileEncrypt;//加密后的手机号
    private int mobileIsBind;// 是否已绑定手机 1绑定 0没有绑定
    private int isReset;//是否已经重置

    /**
     * Flag accessors hand back the raw int; no mapping to booleans happens here.
     */
    public int getFirstOpen() {
        return firstOpen;
    }

    public void setFirstOpen(int firstOpen) {
        this.firstOpen = firstOpen;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpgradeTime() {
        return upgradeTime;
    }

    public void setUpgradeTime(String upgradeTime) {
        this.upgradeTime = upgradeTime;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public int getIsReset() {
        return isReset;
    }

    public void setIsReset(int isReset) {
        this.isReset = isReset;
    }

    public BigDecimal getDirectAmount() {
        return directAmount;
    }

    public void setDirectAmount(BigDecimal directAmount) {
        this.directAmount = directAmount;
    }

    public BigDecimal getTeamAmount() {
        return teamAmount;
    }

    public void setTeamAmount(BigDecimal teamAmount) {
        this.teamAmount = teamAmount;
    }

    public int getIsGiff() {
        return isGiff;
    }

    public void setIsGiff(int isGiff) {
        this.isGiff = isGiff;
    }

    public int getMobileIsBind() {
        return mobileIsBind;
    }

    public void setMobileIsBind(int mobileIsBind) {
        this.mobileIsBind = mobileIsBind;
    }

    public String getMobileEncrypt() {
        return mobileEncrypt;
    }

    public void setMobileEncrypt(String mobileEncrypt) {
        this.mobileEncrypt = mobileEncrypt;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(int memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPayPwdIsExist() {
        return payPwdIsExist;
    }

    public void setPayPwdIsExist(int payPwdIsExist) {
        this.payPwdIsExist = payPwdIsExist;
    }

    public int getSetPayState() {
        return setPayState;
    }

    /**
     * The doubled "Set" comes from the field name setPayState and pairs this method with
     * getSetPayState, so renaming one side breaks the pair.
     */
    public void setSetPayState(int setPayState) {
        this.setPayState = setPayState;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public BigDecimal getPayCommission() {
        return payCommission;
    }

    public void setPayCommission(BigDecimal payCommission) {
        this.payCommission = payCommission;
    }

    public BigDecimal getTodayEstimate() {
        return todayEstimate;
    }

    public void setTodayEstimate(BigDecimal todayEstimate) {
        this.todayEstimate = todayEstimate;
    }

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public BigDecimal getAllowanceAmount() {
        return allowanceAmount;
    }

    public void setAllowanceAmount(BigDecimal allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    public BigDecimal getAlreadyCash() {
        return alreadyCash;
    }

    public void setAlreadyCash(BigDecimal alreadyCash) {
        this.alreadyCash = alreadyCash;
    }

    public BigDecimal getUnpayCommission() {
        return unpayCommission;
    }

    public void setUnpayCommission(BigDecimal unpayCommission) {
        this.unpayCommission = unpayCommission;
    }

    @Override
    public String toString() {
        // Prints 13 fields: memberName, memberGrade, gradeName, avatar, the two payment-password
        // ints, inviteCode and the six amounts. partnerName, firstOpen, weixin, state,
        // upgradeTime, directAmount, teamAmount, isGiff, both mobile fields, mobileIsBind and
        // isReset are left out. From payPwdIsExist on, each value, ints included, is wrapped in
        // single quotes, and a null amount prints as 'null'.
        return "PartnerInfo{" +
                "memberName=" + memberName +
                ", memberGrade=" + memberGrade +
                ", gradeName=" + gradeName +
                ", avatar=" + avatar +
                ", payPwdIsExist='" + payPwdIsExist + '\'' +
                ", setPayState='" + setPayState + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", payCommission='" + payCommission + '\'' +
                ", todayEstimate='" + todayEstimate + '\'' +
                ", salesAmount='" + salesAmount + '\'' +
                ", allowanceAmount='" + allowanceAmount + '\'' +
                ", alreadyCash='" + alreadyCash + '\'' +
                ", unpayCommission='" + unpayCommission + '\'' +
                '}';
    }
}
