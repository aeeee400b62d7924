/*
 * A selectable title; selected is the only field that can change after creation.
 */
package net.selrozo.b2b2c.android.bean;

public class ComplainSubject {
    private boolean selected;
    private String title;
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getTitle() { return title; }
}
