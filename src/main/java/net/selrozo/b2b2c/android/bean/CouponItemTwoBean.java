package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CouponItemTwoBean {
    public static class GoodsBean {
        private int commonId;
        private BigDecimal discountPrice;
        private BigDecimal equityAmount;
        private String goodsName;
        private BigDecimal goodsPrice;
        private String imageUrl;
        private int insuredState;
        private int productType;
        private BigDecimal vipPrice;
        public int getCommonId() { return commonId; }
        public BigDecimal getDiscountPrice() { return discountPrice; }
        public BigDecimal getEquityAmount() { return equityAmount; }
        public String getGoodsName() { return goodsName; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public String getImageUrl() { return imageUrl; }
        public int getInsuredState() { return insuredState; }
        public int getProductType() { return productType; }
        public BigDecimal getVipPrice() { return vipPrice; }
    }
    private List<GoodsBean> goods;
    private String cardType;
    private String isFullSubtraction;
    private int state;
    private int voucherId;
    private BigDecimal fullMoney;
    private int isMultipleSpu;
    private int isVip;
    private BigDecimal voucherPrice;
    public List<GoodsBean> getGoods() { return goods; }
    public String getCardType() { return cardType; }
    public String getIsFullSubtraction() { return isFullSubtraction; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getVoucherId() { return voucherId; }
    public BigDecimal getFullMoney() { return fullMoney; }
    public int getIsMultipleSpu() { return isMultipleSpu; }
    public int getIsVip() { return isVip; }
    public BigDecimal getVoucherPrice() { return voucherPrice; }
}
