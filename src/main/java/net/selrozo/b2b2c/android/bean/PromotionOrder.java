/*
 * Carries one page of distributor orders: a list of entries with creation time, commission state,
 * member mobile, order number and return amount, a paging entity with hasMore and totalPage, and
 * total and totalAmount strings.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class PromotionOrder {
    public static class DistributorOrdersListBean {
        private String createTime;
        private int distributorCommissionState;
        private String memeberMobile;
        private String ordersSn;
        /**
         * returnAmount, total and totalAmount are strings, not numbers, so sums need parsing.
         */
        private String returnAmount;
        public String getCreateTime() { return createTime; }
        public int getDistributorCommissionState() { return distributorCommissionState; }
        public String getMemeberMobile() { return memeberMobile; }
        public String getOrdersSn() { return ordersSn; }
        public String getReturnAmount() { return returnAmount; }
    }
    public static class PageEntityBean {
        private boolean hasMore;
        /**
         * totalPage reads 0 when paging data left it out.
         */
        private int totalPage;
        public boolean isHasMore() { return hasMore; }
        public int getTotalPage() { return totalPage; }
    }
    private List<PromotionOrder.DistributorOrdersListBean> distributorOrdersList;
    private PromotionOrder.PageEntityBean pageEntity;
    private String totalAmount;
    private String total;
    public List<PromotionOrder.DistributorOrdersListBean> getDistributorOrdersList() { return distributorOrdersList; }
    public PromotionOrder.PageEntityBean getPageEntity() { return pageEntity; }
    public String getTotalAmount() { return totalAmount; }
    public String getTotal() { return total; }
}
