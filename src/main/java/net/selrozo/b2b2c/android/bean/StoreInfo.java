/*
 * Carries store profile data, read through getters only: name, avatar url, grade, phone, area, id
 * and creation time. storeCollect and storeCreateTime are kept as strings, so any numeric or date
 * handling falls to the caller. hasBusinessLicence and hasFoodCirculationPermit are ints rather
 * than booleans, so callers compare their values themselves.
 */
package net.selrozo.b2b2c.android.bean;

public class StoreInfo {
    private String storeName;
    private String storeAvatarUrl;
    private String gradeName;
    private String storeCollect;
    private String storePhone;
    private String companyArea;
    private int storeId;
    private String storeZy;
    private int hasBusinessLicence;
    private int hasFoodCirculationPermit;
    private String storeCreateTime;
    public String getStoreName() { return storeName; }
    public String getStoreAvatarUrl() { return storeAvatarUrl; }
    public String getGradeName() { return gradeName; }
    public String getStoreCollect() { return storeCollect; }
    public String getStorePhone() { return storePhone; }
    public String getCompanyArea() { return companyArea; }
    public int getStoreId() { return storeId; }
    public String getStoreZy() { return storeZy; }
    public int getHasBusinessLicence() { return hasBusinessLicence; }
    public int getHasFoodCirculationPermit() { return hasFoodCirculationPermit; }
    public String getStoreCreateTime() { return storeCreateTime; }
}
