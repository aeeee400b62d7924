/*
 * One balance log entry: an amount held as a whole int, a time and a description, all read-only.
 */
package net.selrozo.b2b2c.android.bean;

public class DepositLogInfo {
    private int availableAmount;
    private String addTime;
    private String description;
    public int getAvailableAmount() { return availableAmount; }
    public String getAddTime() { return addTime; }
    public String getDescription() { return description; }
}
