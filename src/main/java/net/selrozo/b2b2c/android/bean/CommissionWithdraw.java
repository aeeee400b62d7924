/*
 * Wraps a page of withdrawal records under a datas field: the list of records, paging info, a
 * numeric sum and a total kept as text. Each record holds its numbers, time, bank account, payer,
 * state and refusal reason as strings, with only the amount as a BigDecimal.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CommissionWithdraw {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public static class DatasBean {
        public static class CashListBean {
            private String cashNo;
            private String accountType;
            private String addTime;
            private BigDecimal amount;
            private String bankAccountName;
            private String bankAccountNumber;
            private String cashSn;
            private String payPerson;
            private String refuseReason;
            private String state;
            public String getCashNo() { return cashNo; }
            public String getAccountType() { return accountType; }
            public String getAddTime() { return addTime; }
            public BigDecimal getAmount() { return amount; }
            public String getBankAccountName() { return bankAccountName; }
            public String getBankAccountNumber() { return bankAccountNumber; }
            public String getCashSn() { return cashSn; }
            public String getPayPerson() { return payPerson; }
            public String getRefuseReason() { return refuseReason; }
            public String getState() { return state; }
        }
        private List<CommissionWithdraw.DatasBean.CashListBean> cashList;
        private PageEntity pageEntity;
        /**
         * sum is a double while each record amount is a BigDecimal, so comparing summed record
         * amounts with it needs a conversion such as BigDecimal.valueOf(sum).
         */
        private double sum;
        /**
         * total is a String, not a number; parse it before any arithmetic.
         */
        private String total;
        public List<CommissionWithdraw.DatasBean.CashListBean> getCashList() { return cashList; }
        public PageEntity getPageEntity() { return pageEntity; }
        public double getSum() { return sum; }
        public String getTotal() { return total; }
    }
}
