/*
 * Holds a brand's id, name and image source, exposed only through getters; nothing in the class
 * assigns them.
 */
package net.selrozo.b2b2c.android.bean;

public class Brand {
    private int brandId;
    private String brandName;
    private String brandImageSrc;
    public int getBrandId() { return brandId; }
    public String getBrandName() { return brandName; }
    public String getBrandImageSrc() { return brandImageSrc; }
}
