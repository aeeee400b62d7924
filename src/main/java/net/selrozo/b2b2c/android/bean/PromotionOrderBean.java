/*
 * Describes one promoted order: the buyer's id, name and avatar, order number and time, and a
 * goods list. Each goods entry has a buy count, image, price and three BigDecimal values,
 * firstPrize, orderBonus and salesBonus.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class PromotionOrderBean {
    public static class PromotionOrderBeanList {
        private BigDecimal firstPrize;
        private int buyNum;
        private String goodsImage;
        private BigDecimal goodsPrice;
        /**
         * These values are held as sent; nothing here derives a bonus from goodsPrice or buyNum,
         * so any total must be summed by the caller.
         */
        private BigDecimal orderBonus;
        private BigDecimal salesBonus;
        public BigDecimal getFirstPrize() { return firstPrize; }
        public int getBuyNum() { return buyNum; }
        public String getGoodsImage() { return goodsImage; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public BigDecimal getOrderBonus() { return orderBonus; }
        public BigDecimal getSalesBonus() { return salesBonus; }
    }
    private String avatarUrl;
    private List<PromotionOrderBeanList> goods;
    private int memberId;
    private String memberName;
    private String orderSn;
    private String orderTime;
    public String getAvatarUrl() { return avatarUrl; }
    public List<PromotionOrderBeanList> getGoods() { return goods; }
    public int getMemberId() { return memberId; }
    public String getMemberName() { return memberName; }
    public String getOrderSn() { return orderSn; }
    public String getOrderTime() { return orderTime; }
}
