/*
 * Carries the store certification under d.data: its status, deposit state and amount, the two
 * images, the store type, the store and owner details, and a result text. DataBean is declared
 * beside DBean rather than inside it, and here it is reached through DBean.getData.
 */
package net.selrozo.b2b2c.android.model;

import com.google.gson.annotations.SerializedName;
import com.hn.library.http.BaseResponseModel;

/** Answer of /shop/certification/detail: the store certification (status "Y"/"N"/"C") and its deposit. */
public class HnShopCertificationModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        /**
         * All eleven fields are Strings declared in one statement; an absent key leaves its field
         * null.
         */
        private String status, security_deposit_status, security_deposit, hold_img, expand_img, shop_store_type_id,
                shop_store_type_name, store_name, realname, number, phone;
        /**
         * Gson maps the answer's result key onto resultX.
         */
        @SerializedName("result")
        private String resultX;

        public String getStatus() { return status; }
        public String getSecurity_deposit_status() { return security_deposit_status; }
        public String getSecurity_deposit() { return security_deposit; }
        public String getHold_img() { return hold_img; }
        public String getExpand_img() { return expand_img; }
        public String getShop_store_type_id() { return shop_store_type_id; }
        public String getShop_store_type_name() { return shop_store_type_name; }
        public String getStore_name() { return store_name; }
        public String getRealname() { return realname; }
        public String getNumber() { return number; }
        public String getPhone() { return phone; }
        public String getResultX() { return resultX; }
    }
}
