/*
 * Holds one member's avatar, name, number and rank for reading only; nothing here assigns the
 * fields, so any left unfilled stay null or 0.
 */
package net.selrozo.b2b2c.android.bean;

public class MemberBean {
    private String memberAvatar;
    private String memberName;
    private int number;
    private int rank;
    public String getMemberAvatar() { return memberAvatar; }
    public String getMemberName() { return memberName; }
    public int getNumber() { return number; }
    public int getRank() { return rank; }
}
