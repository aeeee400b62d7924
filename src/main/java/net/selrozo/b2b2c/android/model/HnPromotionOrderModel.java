/*
 * Carries a page of promoted orders under d.items together with d.total_income, which is sent
 * beside the page. Amount, commission and status stay as the server's text, so money is parsed by
 * the reader and the status is compared as a string.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** A page of the promoted orders and the total commission. */
public class HnPromotionOrderModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private List<ItemsBean> items;
        /**
         * Sent once per answer beside items and not summed from them here, so it is not derived
         * from the orders on this page.
         */
        private String total_income;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getTotal_income() {
            return total_income;
        }

        public static class ItemsBean {
            private String order_id;
            private String goods_name;
            private String goods_img;
            private String amount;
            private String commission;
            private String status;
            private String create_time;

            public String getOrder_id() {
                return order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getAmount() {
                return amount;
            }

            public String getCommission() {
                return commission;
            }

            public String getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
