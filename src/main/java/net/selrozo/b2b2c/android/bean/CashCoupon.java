/*
 * Cash coupon summary with BigDecimal available and total amounts and a list of CouponItem
 * entries; each item stores its own availableAmount as a String, not a BigDecimal.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CashCoupon {

    public static class CouponItem {
        public long addTime;
        public String availableAmount;
        public int commonId;
        public String description;
        public String goodsName;
        public String ordersSn;
        public int state;
    }

    public BigDecimal availableAmount;

    public BigDecimal totalAmount;

    public List<CouponItem> list;
}
