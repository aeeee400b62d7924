/*
 * Response holder for a page of live entries under d.items. Each ItemsBean repeats every field of
 * HnHomeLiveModel's ItemsEntity under the same name and adds is_follow, live_title and
 * teaser_time. The two classes are unrelated types, so one cannot stand in for the other, and a
 * shared field has to be changed in both. Values are only read through getters; none are assigned
 * here.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** A page of live rooms, previews and playbacks. */
public class HnLiveHotModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String store_id;
            private String user_id;
            private String anchor_is_live;
            private String anchor_live_img;
            /**
             * As in HnHomeLiveModel, counts such as anchor_live_onlines, like_total and user_total
             * are strings and need parsing before arithmetic.
             */
            private String anchor_live_onlines;
            private String anchor_live_title;
            private String anchor_user_id;
            private String table;
            private String anchor_id;
            private String anchor_local;
            /**
             * Goods use HnHomeLiveModel's GoodsBean, so goods entries have the same fields in both
             * responses.
             */
            private List<HnHomeLiveModel.DEntity.StoreEntity.ItemsEntity.GoodsBean> goods;
            private String store_avatar;
            private String store_name;
            private String user_avatar;
            private String like_total;
            private String live_cover;
            private String live_id;
            private String playback_url;
            /**
             * The only primitive field: when the response omits it, it reads as 0 rather than
             * null.
             */
            private int type;
            private String user_nickname;
            private String user_total;
            /**
             * Kept as text, so any check on it is a string comparison.
             */
            private String is_follow;
            /**
             * Held beside anchor_live_title; the class keeps both and does not choose between
             * them.
             */
            private String live_title;
            /**
             * The raw string from the response; nothing here parses it as a time.
             */
            private String teaser_time;

            public String getStore_id() {
                return store_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getAnchor_is_live() {
                return anchor_is_live;
            }

            public String getAnchor_live_img() {
                return anchor_live_img;
            }

            public String getAnchor_live_onlines() {
                return anchor_live_onlines;
            }

            public String getAnchor_live_title() {
                return anchor_live_title;
            }

            public String getAnchor_user_id() {
                return anchor_user_id;
            }

            public String getTable() {
                return table;
            }

            public String getAnchor_id() {
                return anchor_id;
            }

            public String getAnchor_local() {
                return anchor_local;
            }

            public List<HnHomeLiveModel.DEntity.StoreEntity.ItemsEntity.GoodsBean> getGoods() {
                return goods;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getLike_total() {
                return like_total;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public String getLive_id() {
                return live_id;
            }

            public String getPlayback_url() {
                return playback_url;
            }

            public int getType() {
                return type;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_total() {
                return user_total;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public String getLive_title() {
                return live_title;
            }

            public String getTeaser_time() {
                return teaser_time;
            }
        }
    }
}
