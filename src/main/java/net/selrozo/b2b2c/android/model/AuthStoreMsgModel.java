package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class AuthStoreMsgModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private ShopBean shop;
        public ShopBean getShop() { return shop; }

        public static class ShopBean implements java.io.Serializable {
            private String store_certification_status;
            private String shop_store_security_deposit_status;
            public String getStore_certification_status() { return store_certification_status; }
            public String getShop_store_security_deposit_status() { return shop_store_security_deposit_status; }
        }
    }

}
