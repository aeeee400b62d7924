/*
 * Wraps a list of Special entries as a public field.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class HomeSpecialBean {
    public List<Special> special;

    public static class Special {

        public String specialDesc;
        public int giftPartyId;
        public int indexShow;
        public int specialId;

        /**
         * This is the only constructor, so every Special must be created with a description; the
         * three int fields start at 0.
         */
        public Special(String specialDesc) {
            this.specialDesc = specialDesc;
        }
    }
}
