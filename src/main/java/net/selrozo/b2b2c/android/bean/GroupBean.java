/*
 * Wraps a single int groupType, read only through its getter.
 */
package net.selrozo.b2b2c.android.bean;

public class GroupBean {
    private int groupType;
    public int getGroupType() { return groupType; }
}
