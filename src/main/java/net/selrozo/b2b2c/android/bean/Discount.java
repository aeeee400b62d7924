package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/** The time-limited discount / new-launch presale a goods detail belongs to. */
public class Discount {
    private int discountId;
    private long promotionCountDownTime;
    private int purchaseNumber;
    private int firstStock;
    private BigDecimal buyTotal;
    private int firstProportion;
    /** 1: the launch has a prize draw; 1: a reservation (launch); 1: a deposit is paid first. */
    public int isSupportWinning;
    public int isLaunch;
    public int isPrepaidDeposit;
    public BigDecimal depositAmount;
    public String tailStartTime;
    public String launchExplain;

    public int getDiscountId() { return discountId; }
    public long getPromotionCountDownTime() { return promotionCountDownTime; }
    public int getPurchaseNumber() { return purchaseNumber; }
    public int getFirstStock() { return firstStock; }
    public BigDecimal getBuyTotal() { return buyTotal; }
    public int getFirstProportion() { return firstProportion; }
}
