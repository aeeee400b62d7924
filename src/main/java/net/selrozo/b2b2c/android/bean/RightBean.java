/*
 * Carries one page of equity log entries with the current equityAmount string and a PageEntity.
 * Each entry implements MultiItemEntity from the adapter library, so a multi-type list can pick a
 * layout per entry from getItemType(), which depends only on ordersSn.
 */
package net.selrozo.b2b2c.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RightBean {
    public static class EquityLogListBean implements MultiItemEntity {
        private String freezeAmount;
        private String availableAmount;
        /**
         * ordersSn decides the item type: null or "" gives 0, while "A1" gives 1; a blank "  "
         * also gives 1, since isEmpty checks length only.
         */
        private String ordersSn;
        private String addTime;
        private String description;
        private String goodsName;
        private int state;
        private String imageUrl;
        public String getFreezeAmount() { return freezeAmount; }
        public String getAvailableAmount() { return availableAmount; }
        public String getOrdersSn() { return ordersSn; }
        public String getAddTime() { return addTime; }
        public String getDescription() { return description; }
        public String getGoodsName() { return goodsName; }
        public int getState() { return state; }
        public String getImageUrl() { return imageUrl; }
        /** 1: an exchanged goods entry (it has an order number), 0: a task entry. */
        @Override
        public int getItemType() { return ordersSn == null || ordersSn.isEmpty() ? 0 : 1; }
    }
    private List<RightBean.EquityLogListBean> equityLogList;
    private String equityAmount;
    private PageEntity pageEntity;
    public List<RightBean.EquityLogListBean> getEquityLogList() { return equityLogList; }
    public String getEquityAmount() { return equityAmount; }
    public PageEntity getPageEntity() { return pageEntity; }
}
