/*
 * Holds the store's return settings from the live API: d groups the return description, the
 * address parts, the receiver and the contact number, each as the raw string the server sends.
 */
package com.live.shoplib.bean;

import com.hn.library.http.BaseResponseModel;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class StoreEditModel extends BaseResponseModel {
    private DEntity d;
    public DEntity getD() { return d; }

    /**
     * Serializable, so the whole group can travel in an Intent or Bundle; a field whose key is
     * absent from the answer stays null rather than empty.
     */
    public static class DEntity implements java.io.Serializable {
        private String return_description;
        public String getReturn_description() { return return_description; }
        private String returns_address;
        public String getReturns_address() { return returns_address; }
        private String returns_area;
        public String getReturns_area() { return returns_area; }
        private String returns_city;
        public String getReturns_city() { return returns_city; }
        private String returns_contact_number;
        public String getReturns_contact_number() { return returns_contact_number; }
        private String returns_province;
        public String getReturns_province() { return returns_province; }
        private String returns_receiver;
        public String getReturns_receiver() { return returns_receiver; }
    }
}
