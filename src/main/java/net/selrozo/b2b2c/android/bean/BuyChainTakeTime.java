/*
 * Pairs a display title with a numeric take id.
 */
package net.selrozo.b2b2c.android.bean;

public class BuyChainTakeTime {
    private String title;
    private int takeId;
    public String getTitle() { return title; }
    public int getTakeId() { return takeId; }
}
