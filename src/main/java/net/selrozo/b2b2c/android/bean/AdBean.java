/*
 * Plain data record for an advert, with separate Android and iOS picture fields, an enable flag,
 * and a jump type with its parameter.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 广告
 */
public class AdBean {
    public String advertId;
    public int enable;
    public String createTime;
    public String updateTime;
    public String pictureAndroid;
    public String pictureIos;

    public String title;
    public String jumpParameter;
    public int jumpType;
}
