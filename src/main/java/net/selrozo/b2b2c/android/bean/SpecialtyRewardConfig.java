package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * Filename   : SpecialtyRewardConfig  (奖励配置)
 */
public class SpecialtyRewardConfig {
    public Config config;

    public static class Config {
        /**
         * Codes 1, 4 and 6 to 8 have no listed meaning; an absent type reads as 0, "not yet
         * credited".
         */
        public int type; // 2，到账成功 3，奖励已提现，0，未到账 5，已过期 9，退回分账待处理
        /**
         * Compare these amounts with compareTo, since BigDecimal.equals also compares scale, so
         * 1.0 and 1.00 are unequal.
         */
        public BigDecimal balance;//到账金额
        public BigDecimal maxAmount;//最大提现金额
        public BigDecimal minAmount;//最小提现金额
        public BigDecimal singleMaxAmount;//单次最大提现金额
        public BigDecimal singleMinAmount;//单次最小到账金额
        public BigDecimal fee;//手续费比例
        public int minDay;//还有多少天
        public int maxDay;//最多天数
    }
}
