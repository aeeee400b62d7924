/*
 * Carries the specialty personal-centre data as public fields: account state flags, balances as
 * BigDecimal, two Specialty lists, and nested Vip, Equity and RedPacket records. It has no logic,
 * so int flags such as isComplete read 0 when unset.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Filename   : SpecialtyPersonal  (特产个人中心)
 */
public class SpecialtyPersonal {

    public int state;
    public Vip dianZanVip;
    public List<Specialty> fabulousLst;//准备签到特产列表
    public List<Specialty> recommendList;
    public RedPacket redPacket;

    public int setPayState;
    public int payPwdIsExist;
    public int mobileIsBind;
    public String memberName;
    public String mobile;
    public String mobileEncrypt;
    public String avatarUrl;
    public BigDecimal totalAmount;
    public BigDecimal withdrawnAmount;
    public BigDecimal availableAmount;

    /**
     * The three day and goodsNum pairs are numbered fields rather than a list, so adding a tier
     * means adding another field pair.
     */
    public static class Vip {
        public int day1;
        public int day2;
        public int day3;
        public int goodsNum1;
        public int goodsNum2;
        public int goodsNum3;
        public int progress;
        public int count;//已获赞次数
        public int isComplete;//是否可领取,0-否,1-是
        public Equity vipEquity;//领取后的奖励
    }

    public static class Equity {
        public int zan;//赠送点赞次数
        public int day;//延长vip时间
        public int amount;//得到现金
    }

    /**
     * Same field layout as SpecialtyPersonalInfo.RedPacket but a separate type, so a value of one
     * cannot be assigned to the other.
     */
    public static class RedPacket {
        public String redPacketId;
        public int ordersId;
        public int specialtyId;
        public int shareMemberId;//推荐人会员id
    }
}
