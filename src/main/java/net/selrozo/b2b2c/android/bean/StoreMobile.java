/*
 * Carries only a store banner url, read through its getter.
 */
package net.selrozo.b2b2c.android.bean;

public class StoreMobile {
    private String storeBannerUrl;
    public String getStoreBannerUrl() { return storeBannerUrl; }
}
