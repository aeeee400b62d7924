/*
 * The d payload of the mini-program share answer, holding a path, a user name and a web page URL
 * that are read through getters only.
 */
package com.hn.library.model;

import com.hn.library.http.BaseResponseModel;

/** Answer of the mini-program share call. */
public class HnMinModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String path;
        private String userName;
        private String webpageUrl;

        public String getPath() { return path; }
        public String getUserName() { return userName; }
        public String getWebpageUrl() { return webpageUrl; }
    }
}
