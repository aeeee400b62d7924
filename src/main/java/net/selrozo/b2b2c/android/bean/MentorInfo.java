/*
 * Public int ids and counts for mentor invites; difference is stored as given, not computed from
 * inviteNum and totalNum.
 */
package net.selrozo.b2b2c.android.bean;

public class MentorInfo {

    /**
     * inviteSpecialId : 3641
     * inviteNum : 44
     * difference : 1
     * totalNum : 48
     * partnerSpecialId : 8591
     */

    public int inviteSpecialId;
    public int inviteNum;
    public int difference;
    public int totalNum;
    public int partnerSpecialId;

}
