/*
 * Groups the seller centre's figures into a store part and an order part, each read through
 * getters. Only the store icon has a setter, so it can be replaced after the object is filled.
 */
package com.hn.library.model;

/** The seller centre's store and order figures (snake_case names of the live API). */
public class HnSupplierBean {
    private StoreEntity store;
    private OrderEntity order;

    public StoreEntity getStore() { return store; }
    public OrderEntity getOrder() { return order; }

    /**
     * Money figures such as the deposit, cash, deal and frozen totals are Strings, so formatting
     * them is left to the caller.
     */
    public static class StoreEntity {
        private String store_id;
        private String name;
        private String icon;
        private String shop_store_security_deposit;
        private String total_cash;
        private String total_deal;
        private String freeze_money;

        public String getStore_id() { return store_id; }
        public String getName() { return name; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getShop_store_security_deposit() { return shop_store_security_deposit; }
        public String getTotal_cash() { return total_cash; }
        public String getTotal_deal() { return total_deal; }
        public String getFreeze_money() { return freeze_money; }
    }

    /**
     * The pending counts per order state are ints and default to 0 when unset, while today's order
     * count and money stay Strings.
     */
    public static class OrderEntity {
        private int non_payment;
        private int drop_shipping;
        private int wait_receiving;
        private int refund;
        private String today_total_order;
        private String today_total_money;

        public int getNon_payment() { return non_payment; }
        public int getDrop_shipping() { return drop_shipping; }
        public int getWait_receiving() { return wait_receiving; }
        public int getRefund() { return refund; }
        public String getToday_total_order() { return today_total_order; }
        public String getToday_total_money() { return today_total_money; }
    }
}
