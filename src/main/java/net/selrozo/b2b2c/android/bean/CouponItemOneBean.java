/*
 * Describes one voucher offer for a goods item: its card type, name, price, threshold, claim
 * window, goods reference and several integer markers.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class CouponItemOneBean {
    private String cardType;
    /**
     * The claim window start and end are kept as strings, so comparing them needs parsing first.
     */
    private String receiveStartTime;
    private int voucherId;
    private String goodsName;
    private String receiveEndTime;
    /**
     * isFullSubtraction is a String here, though CouponListBean stores a field of the same name as
     * an int; compare each by its own type.
     */
    private String isFullSubtraction;
    private int isStart;
    private int proportion;
    private int state;
    private String voucherPrice;
    private int commonId;
    private BigDecimal fullMoney;
    private String goodsImage;
    private int isMultipleSpu;
    private int isVip;
    private String voucherName;
    public String getCardType() { return cardType; }
    public String getReceiveStartTime() { return receiveStartTime; }
    public int getVoucherId() { return voucherId; }
    public String getGoodsName() { return goodsName; }
    public String getReceiveEndTime() { return receiveEndTime; }
    public String getIsFullSubtraction() { return isFullSubtraction; }
    public int getIsStart() { return isStart; }
    public int getProportion() { return proportion; }
    public int getState() { return state; }
    /**
     * state is the only settable field, so its value can be changed in place while everything else
     * stays as received.
     */
    public void setState(int state) { this.state = state; }
    public String getVoucherPrice() { return voucherPrice; }
    public int getCommonId() { return commonId; }
    public BigDecimal getFullMoney() { return fullMoney; }
    public String getGoodsImage() { return goodsImage; }
    public int getIsMultipleSpu() { return isMultipleSpu; }
    public int getIsVip() { return isVip; }
    public String getVoucherName() { return voucherName; }
}
