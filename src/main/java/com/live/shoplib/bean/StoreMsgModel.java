/*
 * Maps a store info answer with one level more than the list beans: d wraps store, which holds the
 * store's icon, name and realName strings; either level is null when its key is missing.
 */
package com.live.shoplib.bean;

import com.hn.library.http.BaseResponseModel;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class StoreMsgModel extends BaseResponseModel {
    private DEntity d;
    public DEntity getD() { return d; }

    public static class DEntity implements java.io.Serializable {
        private StoreEntity store;
        public StoreEntity getStore() { return store; }

        public static class StoreEntity implements java.io.Serializable {
            private String icon;
            public String getIcon() { return icon; }
            private String name;
            public String getName() { return name; }
            private String realName;
            public String getRealName() { return realName; }
        }
    }
}
