/*
 * Holds new-user flags for the trial VIP and the vouchers, plus the voucher list.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class NewPeople {
    /**
     * isOpenTryVip : 1
     * isReceiveTryVip : 1
     * isReceiveVoucher : 1
     * voucher : [{"templateId":2,"fullSub":"满88使用","price":"5.00","remark":"抵扣券"},{"templateId":183,"fullSub":"满99使用","price":"10.00","remark":"抵扣券"},{"templateId":344,"fullSub":"满1299使用","price":"100.00","remark":"大额抵扣券"}]
     */
    public int isOpenTryVip;
    public int isReceiveTryVip;
    public int isReceiveVoucher;
    public List<Voucher> voucher;

    /**
     * price is kept as a String such as 5.00 from the sample, so it must be parsed before any
     * arithmetic; fullSub is display text.
     */
    public static class Voucher {
        /**
         * templateId : 2
         * fullSub : 满88使用
         * price : 5.00
         * remark : 抵扣券
         */
        public int templateId;
        public String fullSub;
        public String price;
        public String remark;
    }
}
