/*
 * Birthday and trueName are strings and memberSex is an int; all three are getter-only.
 */
package net.selrozo.b2b2c.android.bean;

public class VipInfoBean {
    private String birthday;
    private int memberSex;
    private String trueName;
    public String getBirthday() { return birthday; }
    public int getMemberSex() { return memberSex; }
    public String getTrueName() { return trueName; }
}
