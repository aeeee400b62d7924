/*
 * Holds one share QR code URL, which is null until set.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 获取推广二维码 Bean
 */
public class WxQRBean {

    private String shareQRUrl;

    public String getShareQRUrl() {
        return shareQRUrl;
    }

    public void setShareQRUrl(String shareQRUrl) {
        this.shareQRUrl = shareQRUrl;
    }
}
