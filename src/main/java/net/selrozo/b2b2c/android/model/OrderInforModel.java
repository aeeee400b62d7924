/*
 * The counts are ints, so a missing key reads as 0 rather than null, while profile and its
 * store_id can be null.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** Answer of the buyer's order counts ("order_info"): counts per order state and the user's store. */
public class OrderInforModel extends BaseResponseModel {
    private DEntity d;

    public DEntity getD() {
        return d;
    }

    public static class DEntity {
        private OrderEntity order;
        private ProfileEntity profile;

        public OrderEntity getOrder() { return order; }
        public ProfileEntity getProfile() { return profile; }

        public static class OrderEntity {
            /**
             * Five counters, one per order state; an absent key leaves 0, which cannot be told
             * apart from a real zero.
             */
            private int non_payment, drop_shipping, wait_receiving, received, refund;

            public int getNon_payment() { return non_payment; }
            public int getDrop_shipping() { return drop_shipping; }
            public int getWait_receiving() { return wait_receiving; }
            public int getReceived() { return received; }
            public int getRefund() { return refund; }
        }

        public static class ProfileEntity {
            private String store_id;

            /**
             * Camel-case getter over the snake-case field store_id; the JSON key is still
             * store_id.
             */
            public String getStoreId() { return store_id; }
        }
    }
}
