package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class AddWishBean {
    private int activityId;
    private BigDecimal couponMoney;
    private int wishId;
    public int getActivityId() { return activityId; }
    public BigDecimal getCouponMoney() { return couponMoney; }
    public int getWishId() { return wishId; }
}
