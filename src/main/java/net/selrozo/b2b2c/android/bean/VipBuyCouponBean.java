/*
 * Holds a list of ListBean entries. Each entry carries a receive flag, a limit number, an end
 * time, a price string and text fields, all as read-only values. index is the one field with a
 * setter, so callers can renumber entries after loading.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class VipBuyCouponBean {
    public static class ListBean {
        private int isReceive;
        private String condition;
        private String describe;
        private String endTime;
        private int index;
        private int limitNumber;
        private String price;
        private String voucherTitle;
        public int getIsReceive() { return isReceive; }
        public String getCondition() { return condition; }
        public String getDescribe() { return describe; }
        public String getEndTime() { return endTime; }
        public int getIndex() { return index; }
        /**
         * This is the only mutator in the file; it lets a caller store the entry's position.
         */
        public void setIndex(int index) { this.index = index; }
        public int getLimitNumber() { return limitNumber; }
        public String getPrice() { return price; }
        public String getVoucherTitle() { return voucherTitle; }
    }
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
}
