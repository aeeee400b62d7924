/*
 * One goods image, tagged with the colorId that Goods SKUs also carry.
 */
package net.selrozo.b2b2c.android.bean;

public class GoodsImage {
    private int colorId;
    private String imageSrc;
    public int getColorId() { return colorId; }
    public String getImageSrc() { return imageSrc; }
}
