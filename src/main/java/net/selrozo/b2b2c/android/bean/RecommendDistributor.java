/*
 * Only a namespace for DistributorListBean, which holds a distributor's avatar URL, invitation
 * code and name; the outer class has no fields.
 */
package net.selrozo.b2b2c.android.bean;

public class RecommendDistributor {
    public static class DistributorListBean {
        private String avatarUrl;
        private String invitationCode;
        private String memberName;
        public String getAvatarUrl() { return avatarUrl; }
        public String getInvitationCode() { return invitationCode; }
        public String getMemberName() { return memberName; }
    }
}
