/*
 * Holds a member's profile: names, mobile and mobileEncrypt, birthday, area, sex and binding
 * flags. Only birthday has a setter, so it is the one field a caller can change in place.
 */
package net.selrozo.b2b2c.android.bean;

public class MembenDetailsInfo {
    private int isDistributor;
    private String memberName;
    private String mobile;
    private String avatarUrl;
    private String birthday;
    private String mobileEncrypt;
    private int qqIsBind;
    private String trueName;
    private int weixinIsBind;
    private String addressAreaInfo;
    private int isAuthentication;
    private int memberSex;
    /**
     * mobileIsBind is a String while qqIsBind and weixinIsBind are ints, so the three binding
     * flags need different checks.
     */
    private String mobileIsBind;
    private int modifyNum;
    public int getIsDistributor() { return isDistributor; }
    public String getMemberName() { return memberName; }
    public String getMobile() { return mobile; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getMobileEncrypt() { return mobileEncrypt; }
    public int getQqIsBind() { return qqIsBind; }
    public String getTrueName() { return trueName; }
    public int getWeixinIsBind() { return weixinIsBind; }
    public String getAddressAreaInfo() { return addressAreaInfo; }
    public int getIsAuthentication() { return isAuthentication; }
    public int getMemberSex() { return memberSex; }
    public String getMobileIsBind() { return mobileIsBind; }
    public int getModifyNum() { return modifyNum; }
}
