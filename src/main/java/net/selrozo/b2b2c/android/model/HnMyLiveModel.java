/*
 * Carries a page of past lives nested as d.videos.items, each item one live with its log id, cover
 * image, start time and title. Every value is a String read straight from the answer, so times
 * stay in whatever form the server sends and callers parse them.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** A page of the anchor's past lives. */
public class HnMyLiveModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private VideosBean videos;

        public VideosBean getVideos() {
            return videos;
        }

        public static class VideosBean {
            /**
             * Null when the answer lacks items; d or videos are likewise null when their keys are
             * absent.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String anchor_live_log_id;
                private String image_url;
                private String start_time;
                private String title;

                public String getAnchor_live_log_id() {
                    return anchor_live_log_id;
                }

                public String getImage_url() {
                    return image_url;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
