package net.selrozo.b2b2c.android.model;

import java.util.List;

/** Gson answer of the live API; members as the screens read them. */
public class HnMyFansBean implements java.io.Serializable {
    private FansBean fans;
    public FansBean getFans() { return fans; }

    public static class FansBean implements java.io.Serializable {
        private List<ItemsBean> items;
        public List<ItemsBean> getItems() { return items; }

        public static class ItemsBean implements java.io.Serializable {
            private String user_avatar;
            public String getUser_avatar() { return user_avatar; }
            private String user_follow_create_time;
            public String getUser_follow_create_time() { return user_follow_create_time; }
            private String user_is_anchor;
            public String getUser_is_anchor() { return user_is_anchor; }
            private String user_nickname;
            public String getUser_nickname() { return user_nickname; }
            private String user_phone;
            public String getUser_phone() { return user_phone; }
        }
    }
}
