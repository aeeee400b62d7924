/*
 * Lists prizes under one specialId, each with common id, prize type, receive state, a BigDecimal
 * amount, description, goods name and URL, and an expiry time string.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class RainBean {
    public static class PrizesBean {
        private int commonId;
        /**
         * prizeType and receiveState are ints; a missing one reads 0, the same as a sent 0.
         */
        private int prizeType;
        private int receiveState;
        private BigDecimal amount;
        private String desc;
        private String expireTime;
        private String goodsName;
        private String goodsUrl;
        public int getCommonId() { return commonId; }
        public int getPrizeType() { return prizeType; }
        public int getReceiveState() { return receiveState; }
        public BigDecimal getAmount() { return amount; }
        public String getDesc() { return desc; }
        public String getExpireTime() { return expireTime; }
        public String getGoodsName() { return goodsName; }
        public String getGoodsUrl() { return goodsUrl; }
    }
    private List<PrizesBean> prizes;
    private int specialId;
    public List<PrizesBean> getPrizes() { return prizes; }
    public int getSpecialId() { return specialId; }
}
