/*
 * Carries one preview under d.live, with its time, cover and title as Strings.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** One live preview. */
public class HnliveTeaserDetailModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private LiveBean live;

        public LiveBean getLive() {
            return live;
        }

        /**
         * Holds the same three values as a list item of HnMyTeaserModel, except for the live id,
         * which this class does not hold.
         */
        public static class LiveBean {
            private String teaser_time;
            private String live_cover;
            private String live_title;

            public String getTeaser_time() {
                return teaser_time;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public String getLive_title() {
                return live_title;
            }
        }
    }
}
