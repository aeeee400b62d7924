/*
 * Describes one order for an estimate view: order number, member id, name and avatar, order time,
 * and the goods in it, each with count, name, image, price and two BigDecimal amounts.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class EstimateBean {
    public static class EstimateBeanList {
        private BigDecimal firstPrize;
        private int goodsNum;
        private String goodsImage;
        private String goodsName;
        private BigDecimal goodsPrice;
        private BigDecimal salesBonus;
        public BigDecimal getFirstPrize() { return firstPrize; }
        public int getGoodsNum() { return goodsNum; }
        public String getGoodsImage() { return goodsImage; }
        public String getGoodsName() { return goodsName; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public BigDecimal getSalesBonus() { return salesBonus; }
    }
    /**
     * orderSn is an int, so any order number above 2147483647 can't be held here.
     */
    private int orderSn;
    private String avatar;
    private List<EstimateBeanList> goods;
    private int memberId;
    private String memberName;
    private String orderTime;
    public int getOrderSn() { return orderSn; }
    public String getAvatar() { return avatar; }
    /**
     * Returns the stored list itself; edits by callers show through here.
     */
    public List<EstimateBeanList> getGoods() { return goods; }
    public int getMemberId() { return memberId; }
    public String getMemberName() { return memberName; }
    public String getOrderTime() { return orderTime; }
}
