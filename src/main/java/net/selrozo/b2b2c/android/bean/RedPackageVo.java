/*
 * Holds a red package's id, price, limitAmount and end-time text; the amounts are BigDecimal and
 * null when not given.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class RedPackageVo {
    private BigDecimal redPackagePrice;
    private int redPackageId;
    private BigDecimal limitAmount;
    private String endTimeText;
    public BigDecimal getRedPackagePrice() { return redPackagePrice; }
    public int getRedPackageId() { return redPackageId; }
    public BigDecimal getLimitAmount() { return limitAmount; }
    public String getEndTimeText() { return endTimeText; }
}
