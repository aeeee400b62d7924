/*
 * Carries one page of goods for the live search under d.items, each item a goods with its id,
 * image, name, price, sales, hot flag and market price.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** A page of goods found by the live search. */
public class HnShopHomeSearchModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        /**
         * Null when the page has no items key.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String goods_id;
            private String goods_img;
            private String goods_name;
            /**
             * Prices, sales and market price are text from the answer; parse them before comparing
             * or summing, and expect null when a key is missing.
             */
            private String goods_price;
            private String goods_sales;
            private String is_hot;
            private String market_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_sales() {
                return goods_sales;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public String getMarket_price() {
                return market_price;
            }
        }
    }
}
