/*
 * A mutable record in which every field has both a getter and a setter, so callers can build or
 * edit it in place. price is a BigDecimal for exact money, while equityAmount and coupon are plain
 * strings. boutique uses the isBoutique accessor form that the JavaBeans convention gives boolean
 * properties.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class VipComboBean {
    private String coupon;
    private String equityAmount;
    private BigDecimal price;
    private String vipType;
    private boolean boutique;
    /**
     * cardId, cardType, type and validityDay default to 0 until set, so a zero can mean either
     * unset or a real value.
     */
    private int cardId;
    private int cardType;
    private int type;
    private int validityDay;
    public String getCoupon() { return coupon; }
    public void setCoupon(String coupon) { this.coupon = coupon; }
    public String getEquityAmount() { return equityAmount; }
    public void setEquityAmount(String equityAmount) { this.equityAmount = equityAmount; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public String getVipType() { return vipType; }
    public void setVipType(String vipType) { this.vipType = vipType; }
    public boolean isBoutique() { return boutique; }
    public void setBoutique(boolean boutique) { this.boutique = boutique; }
    public int getCardId() { return cardId; }
    public void setCardId(int cardId) { this.cardId = cardId; }
    public int getCardType() { return cardType; }
    public void setCardType(int cardType) { this.cardType = cardType; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getValidityDay() { return validityDay; }
    public void setValidityDay(int validityDay) { this.validityDay = validityDay; }
}
