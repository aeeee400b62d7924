/*
 * Combines voucher data, read through getters only, with two flags that have setters. The money
 * values are BigDecimal, and voucherIsUsed and isFullSubtraction are raw ints.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * A voucher offered at checkout or on goods detail. selected/enable are the dialog's own state.
 */
public class VoucherVo {
    private int voucherId;
    private String voucherTitle;
    private BigDecimal price;
    private BigDecimal limitAmount;
    private int isFullSubtraction;
    private String endTime;
    private int voucherIsUsed;
    private boolean selected;
    /**
     * enable starts true while selected starts false, so a new voucher is enabled and unselected
     * until a caller changes either flag.
     */
    private boolean enable = true;

    public int getVoucherId() { return voucherId; }
    public String getVoucherTitle() { return voucherTitle; }
    public BigDecimal getPrice() { return price; }
    public BigDecimal getLimitAmount() { return limitAmount; }
    public int getIsFullSubtraction() { return isFullSubtraction; }
    public String getEndTime() { return endTime; }
    public int getVoucherIsUsed() { return voucherIsUsed; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
}
