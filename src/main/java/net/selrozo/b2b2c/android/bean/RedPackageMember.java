/*
 * Describes one red package of a member: state and expired-state ints, an end-time text,
 * usable-client text, a title, and a price and limitAmount as exact BigDecimal values that are
 * null when absent.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class RedPackageMember {
    private int redPackageState;
    private int redPackageExpiredState;
    private String endTimeText;
    private BigDecimal limitAmount;
    private BigDecimal redPackagePrice;
    private String redPackageTitle;
    private String redPackageUsableClientTypeText;
    public int getRedPackageState() { return redPackageState; }
    public int getRedPackageExpiredState() { return redPackageExpiredState; }
    public String getEndTimeText() { return endTimeText; }
    public BigDecimal getLimitAmount() { return limitAmount; }
    public BigDecimal getRedPackagePrice() { return redPackagePrice; }
    public String getRedPackageTitle() { return redPackageTitle; }
    public String getRedPackageUsableClientTypeText() { return redPackageUsableClientTypeText; }
}
