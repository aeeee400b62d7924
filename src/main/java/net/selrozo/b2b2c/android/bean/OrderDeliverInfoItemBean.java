/*
 * One delivery entry: context text and its time, both strings.
 */
package net.selrozo.b2b2c.android.bean;

public class OrderDeliverInfoItemBean {
    private String context;
    private String time;
    public String getContext() { return context; }
    public String getTime() { return time; }
}
