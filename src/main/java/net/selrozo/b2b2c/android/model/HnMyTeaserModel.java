/*
 * Carries a page of previews under d.items, one per preview with its live id, cover, title and
 * preview time, all kept as Strings.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** A page of the anchor's live previews. */
public class HnMyTeaserModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        /**
         * Null rather than empty when the answer has no items key, so callers check it before
         * looping.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String live_id;
            private String live_cover;
            private String live_title;
            private String teaser_time;

            public String getLive_id() {
                return live_id;
            }

            public String getLive_cover() {
                return live_cover;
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
