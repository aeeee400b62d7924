/*
 * Lists a member's prizes under one type int: each MyPrizeList entry carries special, common and
 * winning ids, a BigDecimal amount, a state int, a description, goods name and URL, and an expiry
 * time string.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class MyPrizeBean {
    public static class MyPrizeList {
        private int specialId;
        private BigDecimal amount;
        /**
         * state and the ids are ints, so a missing one reads 0 and cannot be told from a sent 0.
         */
        private int state;
        private int commonId;
        private String desc;
        private String goodsName;
        private String goodsUrl;
        private String expireTime;
        private int winningId;
        public int getSpecialId() { return specialId; }
        public BigDecimal getAmount() { return amount; }
        public int getState() { return state; }
        public int getCommonId() { return commonId; }
        public String getDesc() { return desc; }
        public String getGoodsName() { return goodsName; }
        public String getGoodsUrl() { return goodsUrl; }
        public String getExpireTime() { return expireTime; }
        public int getWinningId() { return winningId; }
    }
    private int type;
    private List<MyPrizeList> prizes;
    public int getType() { return type; }
    public List<MyPrizeList> getPrizes() { return prizes; }
}
