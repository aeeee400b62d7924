/*
 * Response holder for a live home page: d.store.items is a list of entries. Each entry combines
 * store data, anchor and live data, and a short goods list. Every value is read only through
 * getters and no code here assigns them, so d, store, items or any field can be null when the
 * response omits it.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Live home page: the stores with their live rooms and goods. */
public class HnHomeLiveModel extends BaseResponseModel {
    private DEntity d;

    public DEntity getD() {
        return d;
    }

    /**
     * A wrapper with one field, so the entries are reached as getD().getStore().getItems().
     */
    public static class DEntity {
        private StoreEntity store;

        public StoreEntity getStore() {
            return store;
        }

        public static class StoreEntity {
            private List<ItemsEntity> items;

            public List<ItemsEntity> getItems() {
                return items;
            }

            /**
             * The fields are store ones (store_id, store_name, store_avatar), anchor ones with the
             * anchor_ prefix, and live ones (live_id, live_cover, playback_url). They are plain
             * values from the response with no checks.
             */
            public static class ItemsEntity {
                private String store_id;
                private String user_id;
                private String anchor_is_live;
                private String anchor_live_img;
                /**
                 * Values that look numeric, such as anchor_live_onlines, like_total and
                 * user_total, stay strings, so they need parsing before any arithmetic.
                 */
                private String anchor_live_onlines;
                private String anchor_live_title;
                private String anchor_user_id;
                private String table;
                private String anchor_id;
                private String anchor_local;
                /**
                 * Typed with this class's own GoodsBean, written out in full; HnLiveHotModel uses
                 * the same type for its goods list.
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

                /**
                 * Also used by HnLiveHotModel.ItemsBean, so a field added here appears in the
                 * goods of both responses.
                 */
                public static class GoodsBean {
                    private String goods_img;
                    private String goods_price;

                    public String getGoods_img() {
                        return goods_img;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }
                }
            }
        }
    }
}
