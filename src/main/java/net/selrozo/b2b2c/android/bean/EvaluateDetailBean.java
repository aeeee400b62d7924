package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class EvaluateDetailBean {
    public static class OrdersGoodsEvaluateVoBean {
        public static class EvaluateGoodsVoBean {
            private List<Object> image1FullList;
            private List<Object> image2FullList;
            private int zanNumber;
            private int isZan;
            private String evaluateContent1;
            private int evaluateId;
            public List<Object> getImage1FullList() { return image1FullList; }
            public List<Object> getImage2FullList() { return image2FullList; }
            public int getZanNumber() { return zanNumber; }
            public void setZanNumber(int zanNumber) { this.zanNumber = zanNumber; }
            public int getIsZan() { return isZan; }
            public void setIsZan(int isZan) { this.isZan = isZan; }
            public String getEvaluateContent1() { return evaluateContent1; }
            public int getEvaluateId() { return evaluateId; }
        }
        private int commonId;
        private String evaluateButter;
        private String evaluateGoodsVo;
        private BigDecimal goodsPrice;
        private String imageSrc;
        private int isGiverState;
        public int getCommonId() { return commonId; }
        public String getEvaluateButter() { return evaluateButter; }
        public String getEvaluateGoodsVo() { return evaluateGoodsVo; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public String getImageSrc() { return imageSrc; }
        public int getIsGiverState() { return isGiverState; }
    }
    private OrdersGoodsEvaluateVoBean ordersGoodsEvaluateVo;
    public OrdersGoodsEvaluateVoBean getOrdersGoodsEvaluateVo() { return ordersGoodsEvaluateVo; }
}
