/*
 * One equity task with its ids, text, BigDecimal reward amount and a type code listed beside the
 * field.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class EquityTask {
    public int specialId;
    public int taskId;
    public String taskName;
    public String taskDetails;
    public BigDecimal equityAmount;
    public int type; // 1 邀请  2 下单  3 下单抵扣 4活动红包 5签到

}
