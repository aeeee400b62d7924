/*
 * Pairs a reason text with a selected value that setSelected changes; the constructor sets only
 * reasonInfo, so reasonId stays 0 and selected false for items built with it.
 */
package net.selrozo.b2b2c.android.bean;

public class RefundReasonListItem {
    private int reasonId;
    private String reasonInfo;
    private boolean selected;

    public RefundReasonListItem(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public int getReasonId() { return reasonId; }
    public String getReasonInfo() { return reasonInfo; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
