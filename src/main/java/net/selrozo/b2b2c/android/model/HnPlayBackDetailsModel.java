package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnPlayBackDetailsModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private LiveBean live;
        public LiveBean getLive() { return live; }

        public static class LiveBean implements java.io.Serializable {
            private String Click_goods_total;
            public String getClick_goods_total() { return Click_goods_total; }
            private String End_time;
            public String getEnd_time() { return End_time; }
            private String Image_url;
            public String getImage_url() { return Image_url; }
            private String Like_total;
            public String getLike_total() { return Like_total; }
            private String Live_local;
            public String getLive_local() { return Live_local; }
            private String Live_platform_name;
            public String getLive_platform_name() { return Live_platform_name; }
            private String onlines;
            public String getOnlines() { return onlines; }
            private String Order_total;
            public String getOrder_total() { return Order_total; }
            private String Playback_url;
            public String getPlayback_url() { return Playback_url; }
            private String Sales_amount_total;
            public String getSales_amount_total() { return Sales_amount_total; }
            private String Share_total;
            public String getShare_total() { return Share_total; }
            private String Start_time;
            public String getStart_time() { return Start_time; }
            private String User_id;
            public String getUser_id() { return User_id; }
        }
        private UserBean user;
        public UserBean getUser() { return user; }

        public static class UserBean implements java.io.Serializable {
            private String Is_follow;
            public String getIs_follow() { return Is_follow; }
            private String User_avatar;
            public String getUser_avatar() { return User_avatar; }
            private String User_nickname;
            public String getUser_nickname() { return User_nickname; }
        }
    }
}
