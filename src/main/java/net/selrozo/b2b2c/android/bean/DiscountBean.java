/*
 * Discount promotion payload made of one Discount describing the event and a list of Goods with
 * their prices and stock state.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class DiscountBean {
    public static class Discount {
        public boolean isSelected;
        public boolean isStart;
        public double discountRate;
        public String discountTitle;
        public String discountExplain;
        public String discountStateText;

        public long promotionCountDownTime;
        /**
         * An unset value stays 0, which falls into the ended case of that rule.
         */
        public int discountState; // 1进行中, 2未开始, 非1非2已结束


        public String startTime;
        public String endTime;

        public String discountTitleFinal;

        public long goodsCount;
    }

    public static class Goods {
        public boolean isStart;
        public String imageSrc;
        public String goodsName;
        public BigDecimal vipPrice; // 会员价
        public BigDecimal batchPrice0;
        /**
         * All Goods prices are BigDecimal and stay null when absent, so null checks must come
         * before formatting.
         */
        public BigDecimal minDiscountPrice; // 折扣价
        public BigDecimal appPrice0; // 原价
        public int commonId;
        public int stockState; // 1 秒发 2现货 3定金预约
    }

    public Discount discount;
    public List<Goods> goodsCommonList;
}
