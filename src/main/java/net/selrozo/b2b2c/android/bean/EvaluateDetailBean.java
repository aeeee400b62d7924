/*
 * Describes one goods review with its goods context: the outer bean holds a single
 * OrdersGoodsEvaluateVoBean, which adds goods id, price, image and two integer markers to an
 * EvaluateGoodsVoBean. That inner record carries the review text in two parts, image lists, score,
 * reviewer name and avatar, time text, an integer days value and view count. Only zanNumber and
 * isZan can be changed after the object is filled.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class EvaluateDetailBean {
    public static class OrdersGoodsEvaluateVoBean {
        public static class EvaluateGoodsVoBean {
            /**
             * Two image lists for the first review part (image1List and image1FullList) and one
             * full list for the second; nothing here keeps the first two the same length.
             */
            private List<String> image1FullList;
            private List<String> image2FullList;
            private List<String> image1List;
            private int zanNumber;
            private int isZan;
            private String evaluateContent1;
            /**
             * evaluateId is a String here but an int in EvaluateVoList, so ids from the two beans
             * must be converted before comparison.
             */
            private String evaluateId;
            private String memberHeadUrl;
            private String memberName;
            private int scores;
            private String evaluateTimeStr;
            private int days;
            private String evaluateContent2;
            private String goodsName;
            private int browseNumber;
            public List<String> getImage1FullList() { return image1FullList; }
            public List<String> getImage2FullList() { return image2FullList; }
            public List<String> getImage1List() { return image1List; }
            public String getMemberHeadUrl() { return memberHeadUrl; }
            public String getMemberName() { return memberName; }
            public int getScores() { return scores; }
            public String getEvaluateTimeStr() { return evaluateTimeStr; }
            public int getDays() { return days; }
            public String getEvaluateContent2() { return evaluateContent2; }
            public String getGoodsName() { return goodsName; }
            public int getBrowseNumber() { return browseNumber; }
            public int getZanNumber() { return zanNumber; }
            /**
             * zanNumber and isZan are separate fields; a change to one is not reflected in the
             * other, so update both together.
             */
            public void setZanNumber(int zanNumber) { this.zanNumber = zanNumber; }
            public int getIsZan() { return isZan; }
            public void setIsZan(int isZan) { this.isZan = isZan; }
            public String getEvaluateContent1() { return evaluateContent1; }
            public String getEvaluateId() { return evaluateId; }
        }
        private int commonId;
        private int evaluateButter;
        private EvaluateGoodsVoBean evaluateGoodsVo;
        private BigDecimal goodsPrice;
        private String imageSrc;
        private int isGiverState;
        public int getCommonId() { return commonId; }
        public int getEvaluateButter() { return evaluateButter; }
        public EvaluateGoodsVoBean getEvaluateGoodsVo() { return evaluateGoodsVo; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public String getImageSrc() { return imageSrc; }
        public int getIsGiverState() { return isGiverState; }
    }
    private OrdersGoodsEvaluateVoBean ordersGoodsEvaluateVo;
    public OrdersGoodsEvaluateVoBean getOrdersGoodsEvaluateVo() { return ordersGoodsEvaluateVo; }
}
