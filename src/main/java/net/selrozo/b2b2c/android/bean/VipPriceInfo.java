/*
 * Lists card prices in three groups, each entry a PriceInfo with validity, a type code, display
 * strings and a mutable isSelected flag.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * Filename   : VipPriceInfo  (会员金额列表)
 */

public class VipPriceInfo {

    public List<PriceInfo> whiteCard;
    public List<PriceInfo> redCard;
    public List<PriceInfo> blackCard;

    public static class PriceInfo {
        public int validityMonth;
        public int validityDay;
        public int validityYear;
        public int cardTypeId;
        public int type;//1:首月购买 2:升级金额
        public String prompt;//11.8元/月,节省30.4元
        public String tag;//12个月,买6个月送6个月
        public boolean isSelected;
        public int cardId;
        /**
         * A double, so sums can carry binary rounding error; for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double cardPrice;
    }
}
