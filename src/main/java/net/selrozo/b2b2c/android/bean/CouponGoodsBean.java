/*
 * Describes a page of goods tied to a voucher: the voucher's terms, a list of goods with prices,
 * values for equity, member type and a date number, plus paging data. The voucher terms are double
 * values while the goods prices are BigDecimal.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CouponGoodsBean {
    /**
     * Voucher terms as doubles: a threshold, a price and a subtraction amount, plus an int
     * isFullSubtraction; combining them with ListBean's BigDecimal prices needs BigDecimal.valueOf
     * or similar.
     */
    public static class VoucherBean {
        private double fullMoney;
        private int isFullSubtraction;
        private double price;
        private double subtractionMoney;
        public double getFullMoney() { return fullMoney; }
        public int getIsFullSubtraction() { return isFullSubtraction; }
        public double getPrice() { return price; }
        public double getSubtractionMoney() { return subtractionMoney; }
    }
    public static class ListBean {
        private BigDecimal appPrice0;
        private BigDecimal equityAmount;
        private int promotionType;
        private int commonId;
        private BigDecimal batchPrice0;
        private int cardTypeId;
        private String goodsName;
        private String imageSrc;
        private boolean insuredState;
        private String vipPrice;
        public BigDecimal getAppPrice0() { return appPrice0; }
        public BigDecimal getEquityAmount() { return equityAmount; }
        public int getPromotionType() { return promotionType; }
        public int getCommonId() { return commonId; }
        public BigDecimal getBatchPrice0() { return batchPrice0; }
        public int getCardTypeId() { return cardTypeId; }
        public String getGoodsName() { return goodsName; }
        public String getImageSrc() { return imageSrc; }
        public boolean getInsuredState() { return insuredState; }
        public String getVipPrice() { return vipPrice; }
    }
    private VoucherBean voucher;
    /**
     * date is an int, not a date type, so any conversion to a calendar value happens outside this
     * class.
     */
    private int date;
    private double equity;
    private List<ListBean> list;
    private int memberType;
    private PageEntity pageEntity;
    public VoucherBean getVoucher() { return voucher; }
    public int getDate() { return date; }
    public double getEquity() { return equity; }
    public List<ListBean> getList() { return list; }
    public int getMemberType() { return memberType; }
    public PageEntity getPageEntity() { return pageEntity; }
}
