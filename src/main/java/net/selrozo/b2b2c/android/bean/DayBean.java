/*
 * A day string with a checked state; both fields have setters, so either can change after
 * creation.
 */
package net.selrozo.b2b2c.android.bean;

public class DayBean {
    private boolean checked;
    private String day;
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
}
