/*
 * Holds a page of order-goods reviews: a list of OrdersEvaluateVoListBean entries plus paging
 * data. Each entry names the order, goods and member, gift and giver fields, goods specs, price
 * and image, and wraps an EvaluateGoodsVoBean with the review text in two parts, an id and a float
 * score.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class EvaluateVoList {
    public static class OrdersEvaluateVoListBean {
        public static class EvaluateGoodsVoBean {
            private String evaluateContent1;
            private String evaluateContent2;
            private int evaluateId;
            /**
             * scores is a float here but an int in EvaluateDetailBean, so a value like 4.5
             * survives only in this bean.
             */
            private float scores;
            public String getEvaluateContent1() { return evaluateContent1; }
            public String getEvaluateContent2() { return evaluateContent2; }
            public int getEvaluateId() { return evaluateId; }
            public float getScores() { return scores; }
        }
        private EvaluateGoodsVoBean evaluateGoodsVo;
        private int ordersId;
        private int evaluateButter;
        private int goodsId;
        private int isGiverState;
        private int memberId;
        private String giftHeadImg;
        private String giftMember;
        private int giverNumber;
        private boolean common;
        private String goodsFullSpecs;
        private String goodsName;
        private BigDecimal goodsPrice;
        private String imageSrc;
        public EvaluateGoodsVoBean getEvaluateGoodsVo() { return evaluateGoodsVo; }
        public int getOrdersId() { return ordersId; }
        public int getEvaluateButter() { return evaluateButter; }
        public int getGoodsId() { return goodsId; }
        public int getIsGiverState() { return isGiverState; }
        public int getMemberId() { return memberId; }
        public String getGiftHeadImg() { return giftHeadImg; }
        public String getGiftMember() { return giftMember; }
        public int getGiverNumber() { return giverNumber; }
        public boolean getCommon() { return common; }
        /**
         * common is the only settable field; it starts false and can be changed locally without
         * touching the rest of the entry.
         */
        public void setCommon(boolean common) { this.common = common; }
        public String getGoodsFullSpecs() { return goodsFullSpecs; }
        public String getGoodsName() { return goodsName; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public String getImageSrc() { return imageSrc; }
    }
    /**
     * Returns the stored list itself, so paging code that appends to it grows this object's list.
     */
    private List<OrdersEvaluateVoListBean> ordersEvaluateVoList;
    private PageEntity pageEntity;
    public List<OrdersEvaluateVoListBean> getOrdersEvaluateVoList() { return ordersEvaluateVoList; }
    public PageEntity getPageEntity() { return pageEntity; }
}
