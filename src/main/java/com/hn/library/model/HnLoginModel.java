package com.hn.library.model;

import com.hn.library.http.BaseResponseModel;

/** Answer of the live user-info call: d is the logged-in live user. */
public class HnLoginModel extends BaseResponseModel {
    private HnLoginBean d;

    public HnLoginBean getD() {
        return d;
    }

    public void setD(HnLoginBean d) {
        this.d = d;
    }
}
