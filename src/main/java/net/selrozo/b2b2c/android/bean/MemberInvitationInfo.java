/*
 * Holds a member's avatar URL, name, invitation code and the havaParent int, read-only; havaParent
 * reads 0 if never filled.
 */
package net.selrozo.b2b2c.android.bean;

public class MemberInvitationInfo {
    private String avatarUrl;
    private int havaParent;
    private String invitationCode;
    private String memberName;
    public String getAvatarUrl() { return avatarUrl; }
    public int getHavaParent() { return havaParent; }
    public String getInvitationCode() { return invitationCode; }
    public String getMemberName() { return memberName; }
}
