/*
 * Result of exchanging a code: an exchangeStatus code and a Detail record whose amounts are
 * BigDecimal and whose times stay as strings.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/**
 * Filename   : SweepCode
 */
public class SweepCode {

    public int exchangeStatus; // 兑换状态（0：兑换成功；1：赠送权益兑换次数已用完；2.：赠送权益不存在；3.不可识别码）
    public Detail codeLog;

    public static class Detail {
        public BigDecimal equityPrice;//使用赠送权益消耗金额
        public String createTime;
        public String useTime;
        public String goodsName;
        public String ordersSn;
        public BigDecimal goodsPrice;//支付金额
        public int useState; // 使用情况（0：未使用；1：已使用；2已失效）
    }
}
