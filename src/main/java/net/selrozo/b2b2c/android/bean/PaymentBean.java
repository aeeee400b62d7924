/*
 * Bundles a payId, ordersId and gift value fixed at construction; there are no setters, so a
 * changed payment needs a new instance.
 */
package net.selrozo.b2b2c.android.bean;

public class PaymentBean {
    private int payId;
    private int ordersId;
    private boolean gift;

    public PaymentBean(int payId, int ordersId, boolean gift) {
        this.payId = payId;
        this.ordersId = ordersId;
        this.gift = gift;
    }

    public int getPayId() { return payId; }
    public int getOrdersId() { return ordersId; }
    public boolean isGift() { return gift; }
}
