/*
 * Holds one page of task rows: the public list of ExamineRewardList entries plus a PageEntity.
 * Callers read both directly as fields, while each row exposes its values only through getters.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class ExamineRewardListBean {
    public static class ExamineRewardList {
        private int state;
        private String day;
        /**
         * The money values (amount, orderAmount, totalAmount) and pv are Strings, so sums or
         * comparisons need parsing first; orderCount and count are ints.
         */
        private String amount;
        private String endTime;
        private String orderAmount;
        private int orderCount;
        private String pv;
        private String startTime;
        private String totalAmount;
        private String avatUrl;
        private int count;
        private int isShelf;
        private String memberName;
        private String taskName;
        private int taskId;
        public int getState() { return state; }
        public String getDay() { return day; }
        public String getAmount() { return amount; }
        public String getEndTime() { return endTime; }
        public String getOrderAmount() { return orderAmount; }
        public int getOrderCount() { return orderCount; }
        public String getPv() { return pv; }
        public String getStartTime() { return startTime; }
        public String getTotalAmount() { return totalAmount; }
        public String getAvatUrl() { return avatUrl; }
        public int getCount() { return count; }
        public int getIsShelf() { return isShelf; }
        public String getMemberName() { return memberName; }
        public String getTaskName() { return taskName; }
        public int getTaskId() { return taskId; }
    }
    /**
     * Public and mutable, unlike the row fields, and null until something assigns it.
     */
    public List<ExamineRewardListBean.ExamineRewardList> list;
    public PageEntity pageEntity;
}
