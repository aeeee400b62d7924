/*
 * Wraps a single imageUrl String, read only through its getter.
 */
package net.selrozo.b2b2c.android.bean;

public class ItemGroupsData {
    private String imageUrl;
    public String getImageUrl() { return imageUrl; }
}
