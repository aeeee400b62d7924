package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnMyTeaserModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private List<ItemsBean> items;
        public List<ItemsBean> getItems() { return items; }

        public static class ItemsBean implements java.io.Serializable {
            private String live_cover;
            public String getLive_cover() { return live_cover; }
            private String live_id;
            public String getLive_id() { return live_id; }
            private String live_title;
            public String getLive_title() { return live_title; }
            private String teaser_time;
            public String getTeaser_time() { return teaser_time; }
        }
    }
}
