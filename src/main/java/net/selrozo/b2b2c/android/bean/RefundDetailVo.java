/*
 * Holds refund details: pay and add times, payment name, refund code, refund state, and payAmount,
 * cpAmount and pdAmount as separate BigDecimal fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class RefundDetailVo {
    private String payTime;
    /**
     * Nothing here sums these three amounts; each is read as given.
     */
    private BigDecimal cpAmount;
    private BigDecimal payAmount;
    private String addTime;
    private String paymentName;
    private BigDecimal pdAmount;
    private String refundCode;
    private int refundState;
    public String getPayTime() { return payTime; }
    public BigDecimal getCpAmount() { return cpAmount; }
    public BigDecimal getPayAmount() { return payAmount; }
    public String getAddTime() { return addTime; }
    public String getPaymentName() { return paymentName; }
    public BigDecimal getPdAmount() { return pdAmount; }
    public String getRefundCode() { return refundCode; }
    public int getRefundState() { return refundState; }
}
