package net.selrozo.b2b2c.android.bean;

public class TextAndImageItemData {
    private String data;
    private int type;
    private String name;
    private String imageUrl;
    public String getData() { return data; }
    public int getType() { return type; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
}
