/*
 * Keeps the token, id, name, avatar, mobile and distributor value of the logged-in member, all
 * read-only once filled.
 */
package net.selrozo.b2b2c.android.bean;

/** The member a login answers with ("datas" of the login calls). */
public class MemberInfo {
    private String token;
    private String memberId;
    private String memberName;
    private String avatar;
    private String mobile;
    /**
     * An int, so a missing value reads 0 and cannot be told from a sent 0.
     */
    private int isDistributor;

    public String getToken() { return token; }

    public String getMemberId() { return memberId; }

    public String getMemberName() { return memberName; }

    public String getAvatar() { return avatar; }

    public String getMobile() { return mobile; }

    public int getIsDistributor() { return isDistributor; }
}
