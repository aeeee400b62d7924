/*
 * Banner image with a dataType and a dataValue, both held as Strings.
 */
package net.selrozo.b2b2c.android.bean;

public class EquityBanner {
    public String imageSrc;
    public String dataType; // 1-商品ID-URL-专题ID
    public String dataValue; // 1-商品ID-URL-专题ID
}
