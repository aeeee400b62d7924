/*
 * Describes one fan member: identity, mobile, grade, and today and total contribution kept as
 * Strings.
 */
package net.selrozo.b2b2c.android.bean;

public class FansBean {
    private String mobile;
    private int memberId;
    private String memberName;
    /**
     * avatarUrl and avatar are separate fields with separate getters, and neither falls back to
     * the other.
     */
    private String avatarUrl;
    private int memberGrade;
    private String todayContribution;
    private String totalContribution;
    private String avatar;
    public String getMobile() { return mobile; }
    public int getMemberId() { return memberId; }
    public String getMemberName() { return memberName; }
    public String getAvatarUrl() { return avatarUrl; }
    public int getMemberGrade() { return memberGrade; }
    public String getTodayContribution() { return todayContribution; }
    public String getTotalContribution() { return totalContribution; }
    public String getAvatar() { return avatar; }
}
