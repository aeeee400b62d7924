/*
 * Public-field record of a senior partner upgrade check: member name, message, original and
 * upgrade price as doubles, a state code and a verify time string.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 高级合伙人验证实体信息
 */
public class HighPartnerInfoBean {

    public String memberName;
    public String message;
    /**
     * 原价
     */
    public double originalAmount;
    /**
     * 升级价格
     */
    public double upgradeAmount;
    /**
     * 5:升级中
     * 6:升级成功
     * 7:升级失败
     */
    public int state;
    public String verifyTime;
    public int starState;
}
