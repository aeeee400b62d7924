/*
 * Response holder whose nested d.data carries a front image, a back image, a number and a real
 * name, all strings read through getters. No code here assigns the fields, so d, data or any value
 * can be null when the response lacks it.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** The anchor's real-name authentication. */
public class AuthDetailModel extends BaseResponseModel {
    private DEntity d;

    public DEntity getD() {
        return d;
    }

    public static class DEntity {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String back_img;
            private String front_img;
            private String number;
            private String realname;

            public String getBack_img() {
                return back_img;
            }

            public String getFront_img() {
                return front_img;
            }

            public String getNumber() {
                return number;
            }

            public String getRealname() {
                return realname;
            }
        }
    }
}
