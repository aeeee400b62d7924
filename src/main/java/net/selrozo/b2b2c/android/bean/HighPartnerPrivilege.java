/*
 * Public-field record of partner privilege amounts; the money values are doubles, while
 * distributorUpgrade, shopReturn and their second-level forms are ints.
 */
package net.selrozo.b2b2c.android.bean;

public class HighPartnerPrivilege {

    public double downloadAmount;
    public double vipCardReturn;
    public int distributorUpgrade;
    public double discountAmount;
    public double firstOrderAmount;

    public double secondVipCardReturn;
    public int secondDistributorUpgrade;
    public int shopReturn;
    public int secondShopReturn;
    public double originalAmount;
    public double registerAmount;
}
