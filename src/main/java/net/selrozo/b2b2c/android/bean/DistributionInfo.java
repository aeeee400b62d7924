/*
 * Wraps, under datas, three records about a member's distribution role and one integer
 * setPayState. DistributorJoinBean holds an application: name, phone, three ID image URLs, an ID
 * number and a state; DistributorBean holds a distributor id, phone, invitation code and available
 * commission; MemberBean holds two names and a distribution state.
 */
package net.selrozo.b2b2c.android.bean;

public class DistributionInfo {
    public static class DatasBean {
        public static class DistributorJoinBean {
            private String bindPhone;
            private String idCartBackImageUrl;
            private String idCartFrontImageUrl;
            private String idCartHandImageUrl;
            /**
             * The ID number is an int, so it holds at most 2147483647 and keeps no leading zeros
             * or letters.
             */
            private int idCartNumber;
            private String realName;
            private int state;
            public String getBindPhone() { return bindPhone; }
            public String getIdCartBackImageUrl() { return idCartBackImageUrl; }
            public String getIdCartFrontImageUrl() { return idCartFrontImageUrl; }
            public String getIdCartHandImageUrl() { return idCartHandImageUrl; }
            public int getIdCartNumber() { return idCartNumber; }
            public String getRealName() { return realName; }
            public int getState() { return state; }
        }
        public static class DistributorBean {
            private String bindPhone;
            /**
             * commissionAvailable is a double; for exact money sums convert it with
             * BigDecimal.valueOf before adding.
             */
            private double commissionAvailable;
            private int distributorId;
            private String invitationCode;
            public String getBindPhone() { return bindPhone; }
            public double getCommissionAvailable() { return commissionAvailable; }
            public int getDistributorId() { return distributorId; }
            public String getInvitationCode() { return invitationCode; }
        }
        public static class MemberBean {
            /**
             * Here the distribution state is a String, while the join record's state is an int;
             * compare each by its own type.
             */
            private String distributionState;
            private String memberName;
            private String trueName;
            public String getDistributionState() { return distributionState; }
            public String getMemberName() { return memberName; }
            public String getTrueName() { return trueName; }
        }
        private DistributorJoinBean distributorJoin;
        private DistributorBean distributor;
        private MemberBean member;
        private int setPayState;
        public DistributorJoinBean getDistributorJoin() { return distributorJoin; }
        public DistributorBean getDistributor() { return distributor; }
        public MemberBean getMember() { return member; }
        public int getSetPayState() { return setPayState; }
    }
    private DistributionInfo.DatasBean datas;
    public DistributionInfo.DatasBean getDatas() { return datas; }
}
