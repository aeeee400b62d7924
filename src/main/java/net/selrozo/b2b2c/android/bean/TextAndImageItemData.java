/*
 * Four strings (data, type, name and imageUrl) exposed by getters only; no code here sets or
 * checks them.
 */
package net.selrozo.b2b2c.android.bean;

public class TextAndImageItemData {
    private String data;
    private String type;
    private String name;
    private String imageUrl;
    public String getData() { return data; }
    public String getType() { return type; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
}
