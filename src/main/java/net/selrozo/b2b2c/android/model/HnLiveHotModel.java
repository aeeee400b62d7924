package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnLiveHotModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private List<ItemsBean> items;
        public List<ItemsBean> getItems() { return items; }

        public static class ItemsBean implements java.io.Serializable {
            private String is_follow;
            public String getIs_follow() { return is_follow; }
            private String like_total;
            public String getLike_total() { return like_total; }
            private String live_cover;
            public String getLive_cover() { return live_cover; }
            private String live_id;
            public String getLive_id() { return live_id; }
            private String live_title;
            public String getLive_title() { return live_title; }
            private String playback_url;
            public String getPlayback_url() { return playback_url; }
            private String teaser_time;
            public String getTeaser_time() { return teaser_time; }
            private int type;
            public int getType() { return type; }
            private String user_avatar;
            public String getUser_avatar() { return user_avatar; }
            private String user_id;
            public String getUser_id() { return user_id; }
            private String user_nickname;
            public String getUser_nickname() { return user_nickname; }
            private String user_total;
            public String getUser_total() { return user_total; }
        }
    }
}
