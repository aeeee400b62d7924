/*
 * Shipping address data from a server response: contact name and phone, address text, area info
 * and four area ids. Only the selected and default flags can be changed.
 */
package net.selrozo.b2b2c.android.bean;

public class Address {
    /**
     * This public field is separate from the private selected flag; isSelected() and setSelected
     * use selected, never this field.
     */
    public boolean isSelected;
    private String address;
    private String areaInfo;
    /**
     * Integer rather than int, so an address with no id reads as null instead of 0.
     */
    private Integer addressId;
    private int areaId2;
    private boolean selected;
    private int isDefault;
    private String mobPhone;
    private String realName;
    private int areaId3;
    private int areaId1;
    private int areaId4;
    public String getAddress() { return address; }
    public String getAreaInfo() { return areaInfo; }
    public Integer getAddressId() { return addressId; }
    public int getAreaId2() { return areaId2; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    /**
     * The default flag is kept as an int, not a boolean.
     */
    public int getIsDefault() { return isDefault; }
    public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
    public String getMobPhone() { return mobPhone; }
    public String getRealName() { return realName; }
    public int getAreaId3() { return areaId3; }
    public int getAreaId1() { return areaId1; }
    public int getAreaId4() { return areaId4; }
}
