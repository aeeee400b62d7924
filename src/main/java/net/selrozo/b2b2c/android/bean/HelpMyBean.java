/*
 * One help order entry: order id, help counts, isOver and isReach as ints, and goods name, image
 * and BigDecimal price. The two flags are ints, not booleans, so callers compare them as numbers.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class HelpMyBean {
    private int ordersId;
    private int helpNumber;
    private int helpSuccessTime;
    private int isOver;
    private int isReach;
    private int commonId;
    private String goodsImage;
    private String goodsName;
    private BigDecimal price;
    public int getOrdersId() { return ordersId; }
    public int getHelpNumber() { return helpNumber; }
    public int getHelpSuccessTime() { return helpSuccessTime; }
    public int getIsOver() { return isOver; }
    public int getIsReach() { return isReach; }
    public int getCommonId() { return commonId; }
    public String getGoodsImage() { return goodsImage; }
    public String getGoodsName() { return goodsName; }
    public BigDecimal getPrice() { return price; }
}
