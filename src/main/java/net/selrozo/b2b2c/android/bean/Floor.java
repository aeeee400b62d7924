/*
 * One topic floor with ids, titles and a goods count, plus an isSelected flag for the tab bar.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 专题楼层信息
 */
public class Floor {
    public int floorId; // 楼层ID
    public int type;
    public String title;
    public String mainTitle;
    public String subTitle;
    public int specialId; // 区域id
    public int num; // 商品数量

    public boolean isSelected; // table栏是否选中


}
