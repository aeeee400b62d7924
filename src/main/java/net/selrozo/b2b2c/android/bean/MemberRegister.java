/*
 * Carries one page of registration records: datas bundles the record list, a paging entity with
 * only hasMore, and total and totalAmount kept as strings. Each record has telephone and mobile
 * strings, a creation time string and a BigDecimal commission. isHasMore() is false by default, so
 * unfilled paging data reads as the last page.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class MemberRegister {
    public static class DatasBean {
        public static class PageEntityBean {
            private boolean hasMore;
            public boolean isHasMore() { return hasMore; }
        }
        public static class RegisterBean {
            private String telephone;
            /**
             * Exact BigDecimal, and null rather than zero when the record carries no commission.
             */
            private BigDecimal commissionAmount;
            private String createTime;
            private String mobile;
            public String getTelephone() { return telephone; }
            public BigDecimal getCommissionAmount() { return commissionAmount; }
            public String getCreateTime() { return createTime; }
            public String getMobile() { return mobile; }
        }
        private List<MemberRegister.DatasBean.RegisterBean> distributionRegisterlist;
        private MemberRegister.DatasBean.PageEntityBean pageEntity;
        /**
         * total and totalAmount are strings, so any sum or comparison needs parsing first.
         */
        private String total;
        private String totalAmount;
        public List<MemberRegister.DatasBean.RegisterBean> getDistributionRegisterlist() { return distributionRegisterlist; }
        public MemberRegister.DatasBean.PageEntityBean getPageEntity() { return pageEntity; }
        public String getTotal() { return total; }
        public String getTotalAmount() { return totalAmount; }
    }
    private MemberRegister.DatasBean datas;
    public MemberRegister.DatasBean getDatas() { return datas; }
}
