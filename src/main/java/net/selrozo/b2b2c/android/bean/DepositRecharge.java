/*
 * One recharge record: a whole-number amount, a time, a payment name, a state as text and a
 * serial, all read-only.
 */
package net.selrozo.b2b2c.android.bean;

public class DepositRecharge {
    private int amount;
    private String addTime;
    private String payStateText;
    private String paymentName;
    private String rechargeSn;
    public int getAmount() { return amount; }
    public String getAddTime() { return addTime; }
    public String getPayStateText() { return payStateText; }
    public String getPaymentName() { return paymentName; }
    public String getRechargeSn() { return rechargeSn; }
}
