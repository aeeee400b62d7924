/*
 * Carries the answer to ending a live; its d.live value is a single String, null when absent.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** Answer of ending a live. */
public class HnStopLiveModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String live;

        public String getLive() {
            return live;
        }
    }
}
