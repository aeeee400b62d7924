/*
 * Holds a list of special entries, each a numeric id with a description; the list getter returns
 * the stored list itself.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class CouponTitleBean {
    public static class SpecialBean {
        private String specialDesc;
        private int specialId;
        public String getSpecialDesc() { return specialDesc; }
        public int getSpecialId() { return specialId; }
    }
    private List<SpecialBean> special;
    public List<SpecialBean> getSpecial() { return special; }
}
