/*
 * Maps a store goods list answer: d holds items, one entry per product, with id, image, name,
 * price, state and recommend time as strings. Everything is read-only apart from check, a flag
 * that starts false unless the answer carries a check key, and that a list can flip to mark a row
 * as selected.
 */
package com.live.shoplib.bean;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class StoreGoodsModel extends BaseResponseModel {
    private DEntity d;
    public DEntity getD() { return d; }

    public static class DEntity implements java.io.Serializable {
        private List<ItemsEntity> items;
        public List<ItemsEntity> getItems() { return items; }

        public static class ItemsEntity implements java.io.Serializable {
            private String goods_id;
            public String getGoods_id() { return goods_id; }
            private String goods_img;
            public String getGoods_img() { return goods_img; }
            private String goods_name;
            public String getGoods_name() { return goods_name; }
            private String goods_price;
            public String getGoods_price() { return goods_price; }
            private String goods_state;
            public String getGoods_state() { return goods_state; }
            private String id;
            public String getId() { return id; }
            private String recommend_time;
            public String getRecommend_time() { return recommend_time; }
            /**
             * Primitive boolean, so unlike the string fields it is never null; it reads false
             * until setCheck or the answer changes it.
             */
            private boolean check;
            public boolean isCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
        }
    }
}
