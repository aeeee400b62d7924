package net.selrozo.b2b2c.android.bean;

/**
 * Filename   : VipUpgradeBean
 */
public class VipUpgradeBean {
    /**
     * These amounts are doubles, not BigDecimal, so convert them before doing exact money
     * arithmetic.
     */
    public double amount;//原用户购买月卡金额
    public String expirationTime;//原用户月卡到期时间
    public double blackCardPrice;//黑卡新用户首月价格
    public double redCardPrice;//红卡新用户首月价格
}
