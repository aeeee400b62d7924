/*
 * Holds a withdrawal's money and account, plus either a team flag or a type string. Each
 * constructor sets only one of the two.
 */
package net.selrozo.b2b2c.android.bean;

public class WithdrawProgressBean {
    public String money;
    public String account;
    public String type;
    public boolean isTeam;

    /**
     * The type field stays null here.
     */
    public WithdrawProgressBean(String money, String account,boolean isTeam) {
        this.money = money;
        this.account = account;
        this.isTeam = isTeam;
    }
    /**
     * isTeam stays false here.
     */
    public WithdrawProgressBean(String money, String account,String type) {
        this.money = money;
        this.account = account;
        this.type = type;
    }

}
