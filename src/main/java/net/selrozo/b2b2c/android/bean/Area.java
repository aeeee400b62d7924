/*
 * Holds one area record: its id, its name and the id of its parent area, all read-only.
 */
package net.selrozo.b2b2c.android.bean;

public class Area {
    private int areaParentId;
    private int areaId;
    private String areaName;
    public int getAreaParentId() { return areaParentId; }
    public int getAreaId() { return areaId; }
    public String getAreaName() { return areaName; }
}
