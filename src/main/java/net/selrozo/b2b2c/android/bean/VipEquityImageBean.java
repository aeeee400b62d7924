/*
 * Six strings, title, subTitle, subTitleColor, content, pic and picture, are read through getters
 * only. pic and picture are separate fields, so filling one leaves the other null.
 */
package net.selrozo.b2b2c.android.bean;

public class VipEquityImageBean {
    private String subTitle;
    private String content;
    private String pic;
    private String picture;
    private String subTitleColor;
    private String title;
    public String getSubTitle() { return subTitle; }
    public String getContent() { return content; }
    public String getPic() { return pic; }
    public String getPicture() { return picture; }
    public String getSubTitleColor() { return subTitleColor; }
    public String getTitle() { return title; }
}
