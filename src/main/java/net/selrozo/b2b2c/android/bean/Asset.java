/*
 * Plain record of asset totals: coupon and equity amounts as BigDecimal, red packet and voucher as
 * int.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class Asset {
    public BigDecimal coupon; // 优惠券
    public int redpacket;
    public int voucher;
    public BigDecimal equityAmount; // 权益金
}
