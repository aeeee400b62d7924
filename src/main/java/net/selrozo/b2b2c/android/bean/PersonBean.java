/*
 * Data for a member's personal page, grouped as header, service account, growth history and
 * contact. Each field is reached through a getter and setter with no logic. Grade appears three
 * times: the ints memberGradeType and gradeType and the String memberGrade, and nothing here keeps
 * them consistent.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class PersonBean {
    /**
     *   去显数据
     */
    private int memberGradeType;//新增修改之前只返回新赋权给前端显示
    /**
     *   保存数据
     */
    private int gradeType;//当前等级（无论去显还是保存都给出来）
    //头部
    private String memberName;
    private String avatar;
    /**
     * A String here, unlike the int memberGrade in PartnerInfo, so values cannot be copied between
     * the two beans without conversion.
     */
    private String memberGrade;
    private String identity;
    //服务账号
    private String inviteMember;
    private String weixin;
    //成长历程
    private BigDecimal totalIncome;
    /**
     * Stored as a raw long; nothing in this class turns it into a date.
     */
    private long joinTime;
    //联系我们
    private String contact;

    /**
     * Sets only the masked grade; gradeType keeps its own value.
     */
    public void setMemberGradeType(int memberGradeType) {
        this.memberGradeType = memberGradeType;
    }

    public int getMemberGradeType() {
        return memberGradeType;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public String getInviteMember() {
        return inviteMember;
    }

    public void setInviteMember(String inviteMember) {
        this.inviteMember = inviteMember;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Returns null if no income was assigned, since the field has no initializer.
     */
    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }

    /**
     * Returns 0 if unset, the long default.
     */
    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
