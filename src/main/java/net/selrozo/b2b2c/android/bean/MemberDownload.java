/*
 * Carries one page of download records for a member: datas bundles the record list, a paging
 * entity and the overall total and totalAmount. Each record pairs a date string with a download
 * count and a BigDecimal commission. Callers go through getDatas() first, and it is null when the
 * answer had no datas.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class MemberDownload {
    public static class DatasBean {
        public static class DownloadBean {
            private String addDate;
            /**
             * BigDecimal keeps the commission exact; it is null, not zero, when the record has
             * none.
             */
            private BigDecimal commissionAmount;
            private int downloadCount;
            public String getAddDate() { return addDate; }
            public BigDecimal getCommissionAmount() { return commissionAmount; }
            public int getDownloadCount() { return downloadCount; }
        }
        public static class PageEntityBean {
            private boolean hasMore;
            public boolean isHasMore() { return hasMore; }
        }
        private List<MemberDownload.DatasBean.DownloadBean> distributionDownloadlist;
        private MemberDownload.DatasBean.PageEntityBean pageEntity;
        /**
         * total and totalAmount are strings, so any arithmetic on them needs parsing first.
         */
        private String total;
        private String totalAmount;
        public List<MemberDownload.DatasBean.DownloadBean> getDistributionDownloadlist() { return distributionDownloadlist; }
        public MemberDownload.DatasBean.PageEntityBean getPageEntity() { return pageEntity; }
        public String getTotal() { return total; }
        public String getTotalAmount() { return totalAmount; }
    }
    private MemberDownload.DatasBean datas;
    public MemberDownload.DatasBean getDatas() { return datas; }
}
