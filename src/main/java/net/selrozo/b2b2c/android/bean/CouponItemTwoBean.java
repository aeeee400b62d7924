/*
 * Describes a voucher and its goods, like CouponItemThreeBean but with an isMultipleSpu marker and
 * without a voucher name. Goods entries keep every price as a string, while the voucher threshold
 * is a BigDecimal.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CouponItemTwoBean {
    /**
     * Same fields as CouponItemThreeBean.GoodsBean in a different order; the two are separate
     * types, so a value of one can't be passed where the other is expected.
     */
    public static class GoodsBean {
        private int commonId;
        private String discountPrice;
        private String equityAmount;
        private String goodsName;
        private String goodsPrice;
        private String imageUrl;
        private boolean insuredState;
        private int productType;
        private String vipPrice;
        public int getCommonId() { return commonId; }
        public String getDiscountPrice() { return discountPrice; }
        public String getEquityAmount() { return equityAmount; }
        public String getGoodsName() { return goodsName; }
        public String getGoodsPrice() { return goodsPrice; }
        public String getImageUrl() { return imageUrl; }
        public boolean getInsuredState() { return insuredState; }
        public int getProductType() { return productType; }
        public String getVipPrice() { return vipPrice; }
    }
    private List<GoodsBean> goods;
    private String cardType;
    private String isFullSubtraction;
    private int state;
    private int voucherId;
    private BigDecimal fullMoney;
    private int isMultipleSpu;
    private int isVip;
    private String voucherPrice;
    /**
     * Returns the stored list itself, so callers that edit it change this voucher's goods.
     */
    public List<GoodsBean> getGoods() { return goods; }
    public String getCardType() { return cardType; }
    public String getIsFullSubtraction() { return isFullSubtraction; }
    public int getState() { return state; }
    /**
     * Only state has a setter; change it here rather than rebuilding the voucher.
     */
    public void setState(int state) { this.state = state; }
    public int getVoucherId() { return voucherId; }
    public BigDecimal getFullMoney() { return fullMoney; }
    public int getIsMultipleSpu() { return isMultipleSpu; }
    public int getIsVip() { return isVip; }
    public String getVoucherPrice() { return voucherPrice; }
}
