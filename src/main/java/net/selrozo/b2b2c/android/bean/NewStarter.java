/*
 * Holds two lists of NewStarterGoods, one for goods in progress and one for history.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class NewStarter {

    public List<NewStarterGoods> process;
    public List<NewStarterGoods> historys;

    public static class NewStarterGoods {
        /**
         * firstPrice : 0.01
         * orderDescName : 募集中
         * achievementRate : 0
         * vipPrice : 11500
         * goodsName : 猜大小9~12.01，35~38.07
         * goodsPrice : 11500
         * commonId : 2869
         */

        public String imageUrl;
        public BigDecimal firstPrice;
        public String orderDescName;
        /**
         * achievementRate is a double while the three prices are BigDecimal, so mixing them in
         * arithmetic needs a conversion.
         */
        public double achievementRate;
        public BigDecimal vipPrice;
        public String goodsName;
        public BigDecimal goodsPrice;
        public int commonId;
    }
}
