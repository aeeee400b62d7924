package net.selrozo.b2b2c.android.bean;

/** One section of a special (home) page: its type, data (JSON text) and description. */
public class ApiSpecialItem {
    private String itemData;
    private String itemDescribe;
    private String itemType;
    private int android;

    public String getItemData() { return itemData; }

    public String getItemDescribe() { return itemDescribe; }

    public String getItemType() { return itemType; }

    public int getAndroid() { return android; }
}
