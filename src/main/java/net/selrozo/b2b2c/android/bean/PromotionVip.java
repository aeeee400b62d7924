/*
 * Same shape as PromotionPartner but with its own types: a page of DistributorOrdersListBean
 * entries under distributorCardList, a paging entity with only hasMore, and total and totalAmount
 * strings.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class PromotionVip {
    public static class DistributorOrdersListBean {
        private String addTime;
        private String buySn;
        private String mobile;
        /**
         * returnAmount is a string; compute with it only after parsing.
         */
        private String returnAmount;
        public String getAddTime() { return addTime; }
        public String getBuySn() { return buySn; }
        public String getMobile() { return mobile; }
        public String getReturnAmount() { return returnAmount; }
    }
    public static class PageEntityBean {
        private boolean hasMore;
        /**
         * hasMore is false by default, so a missing paging value reads as the last page.
         */
        public boolean isHasMore() { return hasMore; }
    }
    private List<PromotionVip.DistributorOrdersListBean> distributorCardList;
    private PromotionVip.PageEntityBean pageEntity;
    private String total;
    private String totalAmount;
    public List<PromotionVip.DistributorOrdersListBean> getDistributorCardList() { return distributorCardList; }
    public PromotionVip.PageEntityBean getPageEntity() { return pageEntity; }
    public String getTotal() { return total; }
    public String getTotalAmount() { return totalAmount; }
}
