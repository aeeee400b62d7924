package com.hn.library.model;

import com.hn.library.http.BaseResponseModel;

/** Answer of the share poster call: d.url is the poster image. */
public class HnShareModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
