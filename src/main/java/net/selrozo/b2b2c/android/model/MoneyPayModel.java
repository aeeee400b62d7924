/*
 * Either shape can be absent from a given answer, leaving sign or data null, so the reader checks
 * the one its payment method needs.
 */
package net.selrozo.b2b2c.android.model;

import com.google.gson.annotations.SerializedName;
import com.hn.library.http.BaseResponseModel;

/** Answer of the live payment calls: the Alipay order string (sign) or the WeChat pay request (data). */
public class MoneyPayModel extends BaseResponseModel {
    private DEntity d;

    public DEntity getD() {
        return d;
    }

    public static class DEntity {
        /**
         * Public and without a getter, unlike the other fields, and distinct from the sign inside
         * DataEntity.
         */
        public String sign;
        private DataEntity data;

        public DataEntity getData() { return data; }

        public static class DataEntity {
            private String appid, noncestr, partnerid, prepayid, sign;
            /**
             * package is a Java keyword, so the key is mapped onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            /**
             * Stays 0 when the key is absent.
             */
            private long timestamp;

            public String getAppid() { return appid; }
            public String getNoncestr() { return noncestr; }
            public String getPackageX() { return packageX; }
            public String getPartnerid() { return partnerid; }
            public String getPrepayid() { return prepayid; }
            public long getTimestamp() { return timestamp; }
            public String getSign() { return sign; }
        }
    }
}
