/*
 * Data holder read from a server response with getters only: activity id, coupon money as text,
 * and wish id.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class AddWishBean {
    private int activityId;
    private String couponMoney;
    private int wishId;
    public int getActivityId() { return activityId; }
    public String getCouponMoney() { return couponMoney; }
    public int getWishId() { return wishId; }
}
