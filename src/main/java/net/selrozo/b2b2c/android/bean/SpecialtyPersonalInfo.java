/*
 * Holds personal-centre account data as public fields: binding and payment flags, member identity,
 * eight BigDecimal amounts and a RedPacket, with no logic of its own.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * Filename   : SpecialtyPersonalInfo  (特产个人中心)
 */
public class SpecialtyPersonalInfo {

    public int state;
    /**
     * Typed as Object, unlike SpecialtyPersonal.dianZanVip, so any use of its contents needs a
     * cast or type check first.
     */
    public Object dianZanVip;
    public RedPacket redPacket;//红包对象

    public int mobileIsBind;
    public int setPayState;
    public int payPwdIsExist;
    public int taskCount;//待提交基地个数
    public int isSelf;//是否推荐人自己，是为1，否为0
    public String memberName;
    public String mobile;
    public String mobileEncrypt;
    public String avatarUrl;
    public BigDecimal totalAmount;//特产总金额
    public BigDecimal withdrawnAmount;//可提现金额
    public BigDecimal availableAmount;//当前余额+特产余额（APP可提）
    public BigDecimal accountBalance;//当前余额（判断是否开通特产限选）
    public BigDecimal shareAmount;//分享金额
    public BigDecimal totalRewardAmount;//累计荐货地推金额
    public BigDecimal undividedAmount;//已审核待分配金额
    public BigDecimal unsettledAmount;//审核中的奖励金额

    public static class RedPacket {
        public String redPacketId;
        public int ordersId;
        public int specialtyId;
        public int shareMemberId;//推荐人会员id
    }
}
