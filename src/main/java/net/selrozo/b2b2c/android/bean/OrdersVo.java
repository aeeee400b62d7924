/*
 * Holds the full view of one order: ids and numbers, state values with a state name, recipient and
 * giver data, store, shipping and payment details, a list of OrdersGoodsVo lines, a refuse list
 * and several money amounts. Every field is read-only except ordersIdStr, which setOrdersIdStr can
 * overwrite. Int fields read 0 and object fields null when the order data left them out, so a 0
 * state or a null amount may mean absent rather than sent.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrdersVo {
    /**
     * ordersId is an int while ordersIdStr keeps a string form; they are separate fields and
     * nothing here keeps them in step.
     */
    private int ordersId;
    /**
     * Goods lines of this order; null, not empty, if never filled, so loops over it need a null
     * check.
     */
    private List<OrdersGoodsVo> ordersGoodsVoList;
    private int recipientState;
    private String giverMessage;
    private String cardTypeName;
    private String ordersSn;
    /**
     * A raw int beside the text in ordersStateName; this class does not map one to the other.
     */
    private int ordersState;
    /**
     * All times here (finishTime, sendTime, actionTime, paymentTime, createTime) are strings,
     * passed on as sent with no parsing.
     */
    private String finishTime;
    private String sendTime;
    private String actionTime;
    private int giverState;
    private String memberName;
    private String paymentTime;
    /**
     * The show* values (showEvaluation, showMemberDelete, showEvaluationAppend, showMemberCancel,
     * showShipSearch) are ints, not booleans, so tests on them compare numbers.
     */
    private int showEvaluation;
    private String createTime;
    /**
     * All money fields (freightAmount, cardPrice, cashCouponAmount, apiPayDiffAmount,
     * equityAmount, ordersAmount, redPackageAmount, voucherPrice) are BigDecimal: exact, and null
     * when absent, so add or compare them only after a null check.
     */
    private BigDecimal freightAmount;
    private int giverId;
    private int giverType;
    private int isAdminOrders;
    private String ordersStateName;
    private String recipientAddress;
    private int showMemberDelete;
    private BigDecimal cardPrice;
    private BigDecimal cashCouponAmount;
    private String giverMemberName;
    private int isGroup;
    private int memberId;
    private String ordersIdStr;
    private int payId;
    private List<RefuseBean> refuseVoList;
    private String shipCode;
    private String shipSn;
    private int showEvaluationAppend;
    private int showMemberCancel;
    private int showShipSearch;
    private String storeName;
    /**
     * validityMonth and validityYear are separate ints; a missing one reads 0.
     */
    private int validityMonth;
    private int validityYear;
    /**
     * actionCount is a string, unlike the int giverCount, so numeric use needs parsing.
     */
    private String actionCount;
    private BigDecimal apiPayDiffAmount;
    private BigDecimal equityAmount;
    private String giverAvatar;
    private int giverCount;
    private int invoiceType;
    private BigDecimal ordersAmount;
    private String paymentName;
    private String recipientMemberName;
    private String recipientName;
    private String recipientPhone;
    private BigDecimal redPackageAmount;
    private String storePhone;
    private BigDecimal voucherPrice;
    public int getOrdersId() { return ordersId; }
    public List<OrdersGoodsVo> getOrdersGoodsVoList() { return ordersGoodsVoList; }
    public int getRecipientState() { return recipientState; }
    public String getGiverMessage() { return giverMessage; }
    public String getCardTypeName() { return cardTypeName; }
    public String getOrdersSn() { return ordersSn; }
    public int getOrdersState() { return ordersState; }
    public String getFinishTime() { return finishTime; }
    public String getSendTime() { return sendTime; }
    public String getActionTime() { return actionTime; }
    public int getGiverState() { return giverState; }
    public String getMemberName() { return memberName; }
    public String getPaymentTime() { return paymentTime; }
    public int getShowEvaluation() { return showEvaluation; }
    public String getCreateTime() { return createTime; }
    public BigDecimal getFreightAmount() { return freightAmount; }
    public int getGiverId() { return giverId; }
    public int getGiverType() { return giverType; }
    public int getIsAdminOrders() { return isAdminOrders; }
    public String getOrdersStateName() { return ordersStateName; }
    public String getRecipientAddress() { return recipientAddress; }
    public int getShowMemberDelete() { return showMemberDelete; }
    public BigDecimal getCardPrice() { return cardPrice; }
    public BigDecimal getCashCouponAmount() { return cashCouponAmount; }
    public String getGiverMemberName() { return giverMemberName; }
    public int getIsGroup() { return isGroup; }
    public int getMemberId() { return memberId; }
    public String getOrdersIdStr() { return ordersIdStr; }
    /**
     * The only setter; it replaces the string form of the id without touching ordersId.
     */
    public void setOrdersIdStr(String ordersIdStr) { this.ordersIdStr = ordersIdStr; }
    public int getPayId() { return payId; }
    public List<RefuseBean> getRefuseVoList() { return refuseVoList; }
    public String getShipCode() { return shipCode; }
    public String getShipSn() { return shipSn; }
    public int getShowEvaluationAppend() { return showEvaluationAppend; }
    public int getShowMemberCancel() { return showMemberCancel; }
    public int getShowShipSearch() { return showShipSearch; }
    public String getStoreName() { return storeName; }
    public int getValidityMonth() { return validityMonth; }
    public int getValidityYear() { return validityYear; }
    public String getActionCount() { return actionCount; }
    public BigDecimal getApiPayDiffAmount() { return apiPayDiffAmount; }
    public BigDecimal getEquityAmount() { return equityAmount; }
    public String getGiverAvatar() { return giverAvatar; }
    public int getGiverCount() { return giverCount; }
    public int getInvoiceType() { return invoiceType; }
    public BigDecimal getOrdersAmount() { return ordersAmount; }
    public String getPaymentName() { return paymentName; }
    public String getRecipientMemberName() { return recipientMemberName; }
    public String getRecipientName() { return recipientName; }
    public String getRecipientPhone() { return recipientPhone; }
    public BigDecimal getRedPackageAmount() { return redPackageAmount; }
    public String getStorePhone() { return storePhone; }
    public BigDecimal getVoucherPrice() { return voucherPrice; }
}
