package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnMyLiveModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private VideosBean videos;
        public VideosBean getVideos() { return videos; }

        public static class VideosBean implements java.io.Serializable {
            private List<ItemsBean> items;
            public List<ItemsBean> getItems() { return items; }

            public static class ItemsBean implements java.io.Serializable {
                private String anchor_live_log_id;
                public String getAnchor_live_log_id() { return anchor_live_log_id; }
                private String image_url;
                public String getImage_url() { return image_url; }
                private String start_time;
                public String getStart_time() { return start_time; }
                private String title;
                public String getTitle() { return title; }
            }
        }
    }
}
