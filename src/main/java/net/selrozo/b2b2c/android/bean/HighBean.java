package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * The progress fields have different types. salesProgress and ordersProgress are BigDecimals and
 * keep fractional digits such as 0.00, while bronzeProgress is an int and holds whole numbers
 * only.
 */
public class HighBean {

    /**
     * bronzeCount : 0
     * bronzeProgress : 0
     * ordersCount : 0
     * ordersProgress : 0.00
     * salesCount : 0
     * salesProgress : 0.00
     */
    private int bronzeCount;
    private int bronzeProgress;
    private int salesCount;
    private BigDecimal salesProgress;
    private int ordersCount;
    private BigDecimal ordersProgress;

    public int getBronzeCount() {
        return bronzeCount;
    }

    public void setBronzeCount(int bronzeCount) {
        this.bronzeCount = bronzeCount;
    }

    public int getBronzeProgress() {
        return bronzeProgress;
    }

    public void setBronzeProgress(int bronzeProgress) {
        this.bronzeProgress = bronzeProgress;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    /**
     * Returns null when unset, while the int fields default to 0.
     */
    public BigDecimal getSalesProgress() {
        return salesProgress;
    }

    public void setSalesProgress(BigDecimal salesProgress) {
        this.salesProgress = salesProgress;
    }

    public int getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(int ordersCount) {
        this.ordersCount = ordersCount;
    }

    public int getOrdersProgress() {
        return ordersProgress == null ? 0 : ordersProgress.intValue();
    }

    public void setOrdersProgress(int ordersProgress) {
        this.ordersProgress = BigDecimal.valueOf(ordersProgress);
    }
}
