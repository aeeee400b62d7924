/*
 * Holds a page of vouchers: a list of VoucherListBean entries plus paging data. Each voucher
 * carries its title, description, price as text, a BigDecimal threshold, validity times as
 * strings, ids and a select flag.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CouponListBean {
    public static class VoucherListBean {
        private String endTime;
        private BigDecimal fullMoney;
        /**
         * isFullSubtraction is an int here but a String in the CouponItem beans, so values from
         * the two can't be compared directly.
         */
        private int isFullSubtraction;
        private int memberPrivileges;
        private String price;
        private String startTime;
        private String voucherDescribe;
        private int voucherId;
        private String voucherTitle;
        private int commonId;
        private int isMultipleSpu;
        private int templateId;
        /**
         * select is the one settable field, holding a per-item checked state locally; it starts
         * false because nothing here assigns it.
         */
        private boolean select;
        public String getEndTime() { return endTime; }
        public BigDecimal getFullMoney() { return fullMoney; }
        public int getIsFullSubtraction() { return isFullSubtraction; }
        public int getMemberPrivileges() { return memberPrivileges; }
        public String getPrice() { return price; }
        public String getStartTime() { return startTime; }
        public String getVoucherDescribe() { return voucherDescribe; }
        public int getVoucherId() { return voucherId; }
        public String getVoucherTitle() { return voucherTitle; }
        public int getCommonId() { return commonId; }
        public int getIsMultipleSpu() { return isMultipleSpu; }
        public int getTemplateId() { return templateId; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
    private List<VoucherListBean> voucherList;
    private PageEntity pageEntity;
    public List<VoucherListBean> getVoucherList() { return voucherList; }
    public PageEntity getPageEntity() { return pageEntity; }
}
