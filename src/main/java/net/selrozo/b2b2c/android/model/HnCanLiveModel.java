package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;
import java.io.Serializable;

/** Whether the anchor may start a live, handed to the start screen. */
public class HnCanLiveModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean implements Serializable {
    }
}
