package com.selvitec.livelibrary.model;


/** Gson answer of the live API; members as the screens read them. */
public class HnStartLiveInfoModel implements java.io.Serializable {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private String share_url;
        public String getShare_url() { return share_url; }
    }
}
