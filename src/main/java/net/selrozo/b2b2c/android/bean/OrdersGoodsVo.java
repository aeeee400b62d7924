/*
 * Describes one goods line of an order: its own ordersGoodsId, the ordersId, goodsId and commonId
 * it belongs to, buy count, price and paid amount, image, specs, unit name and giver data.
 * OrdersVo and RefundItemVo both hold lists of it.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrdersGoodsVo {
    private int buyNum;
    private String goodsName;
    /**
     * goodsPrice and goodsPayAmount are separate BigDecimal values; neither is computed here from
     * buyNum, so read each as sent.
     */
    private BigDecimal goodsPrice;
    private String imageSrc;
    private String goodsFullSpecs;
    private int ordersGoodsId;
    private int ordersId;
    private int goodsId;
    private BigDecimal goodsPayAmount;
    private int commonId;
    private String giverAvatar;
    private String giverMemberName;
    private List<ReceiverBean> giverVoList;
    private String unitName;
    public int getBuyNum() { return buyNum; }
    public String getGoodsName() { return goodsName; }
    public BigDecimal getGoodsPrice() { return goodsPrice; }
    public String getImageSrc() { return imageSrc; }
    public String getGoodsFullSpecs() { return goodsFullSpecs; }
    public int getOrdersGoodsId() { return ordersGoodsId; }
    public int getOrdersId() { return ordersId; }
    public int getGoodsId() { return goodsId; }
    public BigDecimal getGoodsPayAmount() { return goodsPayAmount; }
    public int getCommonId() { return commonId; }
    public String getGiverAvatar() { return giverAvatar; }
    public String getGiverMemberName() { return giverMemberName; }
    public List<ReceiverBean> getGiverVoList() { return giverVoList; }
    public String getUnitName() { return unitName; }
}
