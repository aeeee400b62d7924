/*
 * Holds an invite count, a difference and a list of invited members.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class MentorInvite {

    /**
     * inviteNum : 20
     * difference : 28
     */

    public int inviteNum;
    public int difference;
    public List<Invite> list;

    /**
     * isValid is an int flag rather than a boolean; the sample shows 1.
     */
    public static class Invite {
        /**
         * avatar :
         * isValid : 1
         */

        public String memberName;
        public String mobile;
        public String avatar;
        public int isValid;
    }
}
