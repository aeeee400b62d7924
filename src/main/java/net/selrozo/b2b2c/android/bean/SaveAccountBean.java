package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class SaveAccountBean {

    public BigDecimal directAmount;//当前直接额
    public BigDecimal teamAmount;//当前团队额
    /**
     * A double, unlike the BigDecimal amounts. For example, adding 0.1 and 0.2 gives
     * 0.30000000000000004.
     */
    public double commission;//本月通过团队长获得得补贴佣金
    public String wxNum;//微信账号
    public String wxAccountName;//微信账号 着名称

    public String alipayNum;//支付宝账号 着名称
    public String alipayAccountName;//支付宝账号
    public String bankNum;

    public String bankName;//银行名
    public String bankAccountNum;//银行卡账号
    public String bankAccountName;//开户名

}
