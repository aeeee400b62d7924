/*
 * Response holder for a user's store data under d: a user id, a shop part with certification and
 * deposit status strings, and order and profile parts. The order and profile parts reuse
 * OrderInforModel's nested types instead of declaring their own. Values are only read through
 * getters.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** The user's store: its certification and deposit status, order counts and store id. */
public class AuthStoreMsgModel extends BaseResponseModel {
    private DEntity d;

    public DEntity getD() {
        return d;
    }

    public static class DEntity {
        private String user_id;
        private ShopBean shop;
        /**
         * Typed with OrderInforModel's nested class, so a change to that class changes what this
         * field holds.
         */
        private OrderInforModel.DEntity.OrderEntity order;
        private OrderInforModel.DEntity.ProfileEntity profile;

        public String getUser_id() {
            return user_id;
        }

        public ShopBean getShop() {
            return shop;
        }

        public OrderInforModel.DEntity.OrderEntity getOrder() {
            return order;
        }

        public OrderInforModel.DEntity.ProfileEntity getProfile() {
            return profile;
        }

        public static class ShopBean {
            /**
             * Statuses are kept as text, so any check on them is a string comparison.
             */
            private String store_certification_status;
            private String shop_store_security_deposit_status;

            public String getStore_certification_status() {
                return store_certification_status;
            }

            public String getShop_store_security_deposit_status() {
                return shop_store_security_deposit_status;
            }
        }
    }
}
