/*
 * Carries the result of a successful like as public fields: a reward amount, a red packet id, a
 * gift flag and state, and optional Vip and VoucherVo records.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * Filename   : SpecialtyZanSuccess  (赞成功信息)
 */
public class SpecialtyZanSuccess {

    public BigDecimal equityAmount;//特产奖励金额
    public String redPacketId;
    public int giftEquity;//0 - 未赠送权益 1 - 已经赠送权益
    public int state;
    public Vip giftVip;
    public VoucherVo voucherVo;

    public static class Vip {
        public int id;
        public int day;
        public int amount;
        public int goodsNum;
        public int state;// 1：成功 2.库存不足
    }

    public static class VoucherVo {
        public String voucherTitle;
        public String voucherDesc;
        /**
         * Kept as a String, not a BigDecimal like equityAmount, so arithmetic on it needs parsing
         * first.
         */
        public String price;
        public int state;//1：成功 2.库存不足
    }
}
