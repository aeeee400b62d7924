/*
 * Carries the answer for one finished live under d, split into two parts: live holds the figures
 * and media of the broadcast, and user holds the anchor as the viewer sees them, including whether
 * they are followed. Either part is null when its key is missing. Every field is a String, so
 * counts and amounts such as like_total or sales_amount_total must be parsed before any
 * arithmetic.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** A finished live: its figures and its anchor. */
public class HnPlayBackDetailsModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private LiveBean live;
        private UserBean user;

        public LiveBean getLive() {
            return live;
        }

        public UserBean getUser() {
            return user;
        }

        public static class LiveBean {
            /**
             * The counts here (click_goods_total, like_total, onlines, order_total, share_total)
             * are text; a missing key yields null, not zero, so any parse must guard against both
             * null and non-numeric text.
             */
            private String click_goods_total;
            private String end_time;
            private String image_url;
            private String like_total;
            private String live_local;
            private String live_platform_name;
            private String onlines;
            private String order_total;
            private String playback_url;
            private String sales_amount_total;
            private String share_total;
            private String start_time;
            /**
             * The owner id sits on the live, not on user, which carries no id of its own.
             */
            private String user_id;

            public String getClick_goods_total() {
                return click_goods_total;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getLike_total() {
                return like_total;
            }

            public String getLive_local() {
                return live_local;
            }

            public String getLive_platform_name() {
                return live_platform_name;
            }

            public String getOnlines() {
                return onlines;
            }

            public String getOrder_total() {
                return order_total;
            }

            public String getPlayback_url() {
                return playback_url;
            }

            public String getSales_amount_total() {
                return sales_amount_total;
            }

            public String getShare_total() {
                return share_total;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        public static class UserBean {
            /**
             * Kept as the server's text rather than a boolean, so readers compare it as a string.
             */
            private String is_follow;
            private String user_avatar;
            private String user_nickname;

            public String getIs_follow() {
                return is_follow;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }
        }
    }
}
