/*
 * Maps the short-video list answer onto nested Serializable holders: d carries items, and each
 * item holds one video's text fields, all kept as strings exactly as the server sends them. There
 * are only getters, so the values stay as Gson filled them. A key missing from the answer leaves
 * its field null, and a missing list makes getItems() return null.
 */
package com.live.shoplib.bean;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnShortVideoModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private List<ItemsBean> items;
        public List<ItemsBean> getItems() { return items; }

        public static class ItemsBean implements java.io.Serializable {
            private String cover;
            public String getCover() { return cover; }
            private String is_delete;
            public String getIs_delete() { return is_delete; }
            private String is_hot_time;
            public String getIs_hot_time() { return is_hot_time; }
            private String like_num;
            public String getLike_num() { return like_num; }
            private String shop_name;
            public String getShop_name() { return shop_name; }
            private String user_avatar;
            public String getUser_avatar() { return user_avatar; }
            private String video_id;
            public String getVideo_id() { return video_id; }
            private String video_title;
            public String getVideo_title() { return video_title; }
        }
    }
}
