/*
 * Holds a page of fans nested as fans.items, one ItemsBean per fan. The classes have no setters or
 * constructors, so values arrive only by deserializing an answer whose keys match the field names;
 * an absent key leaves its field null.
 */
package net.selrozo.b2b2c.android.model;

import java.util.List;

/** A page of the user's fans. */
public class HnMyFansBean {
    private FansBean fans;

    public FansBean getFans() {
        return fans;
    }

    public static class FansBean {
        /**
         * Null, not empty, when the answer has no items key, so check it before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String user_id;
            private String user_avatar;
            private String user_follow_create_time;
            private String user_is_anchor;
            private String user_nickname;
            private String user_phone;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_follow_create_time() {
                return user_follow_create_time;
            }

            public String getUser_is_anchor() {
                return user_is_anchor;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_phone() {
                return user_phone;
            }
        }
    }
}
