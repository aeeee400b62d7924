package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class AuthDetailModel extends BaseResponseModel {
    private DEntity d;
    public DEntity getD() { return d; }

    public static class DEntity implements java.io.Serializable {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean implements java.io.Serializable {
            private String back_img;
            public String getBack_img() { return back_img; }
            private String front_img;
            public String getFront_img() { return front_img; }
            private String number;
            public String getNumber() { return number; }
            private String realname;
            public String getRealname() { return realname; }
        }
    }
}
