/*
 * Holds four member progress metrics, each a count paired with a progress value, behind plain
 * getters and setters. Every int field starts at 0. salesProgress is a BigDecimal and stays null
 * until set, so code formatting it needs a null check. No method relates a count to its progress
 * value.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * Filename   : SuperBean (超级会员)
 */
public class SuperBean {
    private int silverCount;//白银--总消费金额
    private int silverProgress;

    private int bronzeCount;//青铜--好评数
    private int bronzeProgress;

    private int salesCount;//销量TOP排名
    /**
     * The only BigDecimal progress field; combining it with the int progress values needs a
     * conversion such as BigDecimal.valueOf(ordersProgress).
     */
    private BigDecimal salesProgress;

    private int ordersCount;//累计订单数
    private int ordersProgress;


    public int getSilverCount() {
        return silverCount;
    }

    public void setSilverCount(int silverCount) {
        this.silverCount = silverCount;
    }

    public int getSilverProgress() {
        return silverProgress;
    }

    public void setSilverProgress(int silverProgress) {
        this.silverProgress = silverProgress;
    }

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
        return ordersProgress;
    }

    public void setOrdersProgress(int ordersProgress) {
        this.ordersProgress = ordersProgress;
    }
}
