/*
 * A Gson model of a goods list under d.items, each item holding its id, image, name and price as
 * strings; it extends BaseResponseModel for the fields shared by the answers.
 */
package com.live.shoplib.bean;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnLiveShopModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        /**
         * Gson leaves this null when the answer has no items key; it does not put in an empty
         * list.
         */
        private List<ItemsBean> items;
        public List<ItemsBean> getItems() { return items; }

        public static class ItemsBean implements java.io.Serializable {
            private String goods_id;
            public String getGoods_id() { return goods_id; }
            private String goods_img;
            public String getGoods_img() { return goods_img; }
            private String goods_name;
            public String getGoods_name() { return goods_name; }
            private String goods_price;
            public String getGoods_price() { return goods_price; }
        }
    }
}
