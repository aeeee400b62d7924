/*
 * Share texts, two image fields and a description, as strings.
 */
package net.selrozo.b2b2c.android.bean;

public class SpecialShareText {
    public String shareMainText;
    public String shareViceText;
    public String shareImage;
    public String shareImageUrl;//特产图片

    public String specialDesc;//特产介绍
}
