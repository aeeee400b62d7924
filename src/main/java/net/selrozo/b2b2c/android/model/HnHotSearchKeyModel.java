/*
 * Response holder whose d.items is a list of entries, each holding one keyword string, reached
 * through getD().getItems() and getKeyword. Any level can be null when the response omits it.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** The hot search words. */
public class HnHotSearchKeyModel extends BaseResponseModel {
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
            private String keyword;

            public String getKeyword() {
                return keyword;
            }
        }
    }
}
