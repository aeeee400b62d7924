/*
 * Describes one refund request: ids of the refund, order and goods line, order and refund numbers,
 * store, messages of both sides, reason, state values, refund amount, images as picJson and the
 * affected OrdersGoodsVo lines. All fields are read-only except uploadRoot, which setUploadRoot
 * can replace.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class RefundItemVo {
    /**
     * picJson is a single string, not a parsed list, so any image list must be decoded by the
     * caller.
     */
    private String picJson;
    private String buyerMessage;
    /**
     * state, receiveState and reasonId are ints and read 0 when absent.
     */
    private int state;
    private String sellerMessage;
    private List<OrdersGoodsVo> ordersGoodsVoList;
    private String reasonInfo;
    /**
     * refundAmount is BigDecimal, exact, and null when absent.
     */
    private BigDecimal refundAmount;
    private String refundStateText;
    private String sellerTime;
    private String addTime;
    private String goodsImage;
    private int ordersGoodsId;
    private int ordersId;
    private String ordersSn;
    private String refundSn;
    private String storeName;
    /**
     * uploadRoot is the one writable field, so it can be set after the rest is filled.
     */
    private String uploadRoot;
    private int goodsNum;
    private int reasonId;
    private int receiveState;
    private int refundId;
    private String shipSn;
    public String getPicJson() { return picJson; }
    public String getBuyerMessage() { return buyerMessage; }
    public int getState() { return state; }
    public String getSellerMessage() { return sellerMessage; }
    public List<OrdersGoodsVo> getOrdersGoodsVoList() { return ordersGoodsVoList; }
    public String getReasonInfo() { return reasonInfo; }
    public BigDecimal getRefundAmount() { return refundAmount; }
    public String getRefundStateText() { return refundStateText; }
    public String getSellerTime() { return sellerTime; }
    public String getAddTime() { return addTime; }
    public String getGoodsImage() { return goodsImage; }
    public int getOrdersGoodsId() { return ordersGoodsId; }
    public int getOrdersId() { return ordersId; }
    public String getOrdersSn() { return ordersSn; }
    public String getRefundSn() { return refundSn; }
    public String getStoreName() { return storeName; }
    public String getUploadRoot() { return uploadRoot; }
    public void setUploadRoot(String uploadRoot) { this.uploadRoot = uploadRoot; }
    public int getGoodsNum() { return goodsNum; }
    public int getReasonId() { return reasonId; }
    public int getReceiveState() { return receiveState; }
    public int getRefundId() { return refundId; }
    public String getShipSn() { return shipSn; }
}
