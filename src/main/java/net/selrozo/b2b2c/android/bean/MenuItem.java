/*
 * Describes one menu entry: an itemType int, a main ItemDataBean, an ItemMoreBean and a list of
 * TextAndImageItemData sub-items.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class MenuItem {
    public static class ItemDataBean {
        private String data;
        private String name;
        private String type;
        public String getData() { return data; }
        public String getName() { return name; }
        public String getType() { return type; }
    }
    /**
     * Has the same data, name and type strings as ItemDataBean but is a distinct type, so one
     * cannot be passed where the other is expected.
     */
    public static class ItemMoreBean {
        private String data;
        private String name;
        private String type;
        public String getData() { return data; }
        public String getName() { return name; }
        public String getType() { return type; }
    }
    private ItemDataBean itemData;
    private ItemMoreBean itemMore;
    private int itemType;
    private List<TextAndImageItemData> subitemData;
    public ItemDataBean getItemData() { return itemData; }
    public ItemMoreBean getItemMore() { return itemMore; }
    public int getItemType() { return itemType; }
    public List<TextAndImageItemData> getSubitemData() { return subitemData; }
}
