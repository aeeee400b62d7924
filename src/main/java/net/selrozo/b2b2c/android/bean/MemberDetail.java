/*
 * Wraps a member's contact and payment-password data two levels deep, as datas then memberInfo. A
 * reader goes through getDatas().getMemberInfo() and must handle null at either level.
 */
package net.selrozo.b2b2c.android.bean;

public class MemberDetail {
    public static class DatasBean {
        public static class MemberInfoBean {
            private String mobile;
            private String mobileEncrypt;
            private int mobileIsBind;
            /**
             * The int fields read 0 when never filled, which looks the same as a real 0.
             */
            private int payPwdIsExist;
            public String getMobile() { return mobile; }
            public String getMobileEncrypt() { return mobileEncrypt; }
            public int getMobileIsBind() { return mobileIsBind; }
            public int getPayPwdIsExist() { return payPwdIsExist; }
        }
        private MemberInfoBean memberInfo;
        public MemberInfoBean getMemberInfo() { return memberInfo; }
    }
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
}
