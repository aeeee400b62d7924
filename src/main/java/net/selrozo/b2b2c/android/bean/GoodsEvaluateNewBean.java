/*
 * Holds one page of reviews: evaluateGoodsVoList plus a PageEntity. Each entry carries two sets of
 * review data side by side (evaluateContent1 and 2, image1 and image2 lists, evaluateTimeStr and
 * evaluateAgainTimeStr), along with goods, reviewer and counter fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class GoodsEvaluateNewBean {
    public static class EvaluateGoodsVoListBean {
        /**
         * browseNumber, zanNumber and isZan are the only fields with setters, so callers can
         * update these counters on an entry without reloading the page.
         */
        private int browseNumber;
        private List<String> image1FullList;
        private List<String> image2FullList;
        /**
         * evaluateId is a String while commonId is an int, so each is compared by its own type.
         */
        private String evaluateId;
        private int commonId;
        private int days;
        private String memberHeadUrl;
        private String memberName;
        private String evaluateTimeStr;
        private String evaluateAgainTimeStr;
        private String evaluateContent1;
        private String evaluateContent2;
        private String goodsImage;
        private String goodsName;
        /**
         * goodsPrice is a String here, not a BigDecimal as in Goods.
         */
        private String goodsPrice;
        private int zanNumber;
        private int isZan;
        public int getBrowseNumber() { return browseNumber; }
        public void setBrowseNumber(int browseNumber) { this.browseNumber = browseNumber; }
        public List<String> getImage1FullList() { return image1FullList; }
        public List<String> getImage2FullList() { return image2FullList; }
        public String getEvaluateId() { return evaluateId; }
        public int getCommonId() { return commonId; }
        public int getDays() { return days; }
        public String getMemberHeadUrl() { return memberHeadUrl; }
        public String getMemberName() { return memberName; }
        public String getEvaluateTimeStr() { return evaluateTimeStr; }
        public String getEvaluateAgainTimeStr() { return evaluateAgainTimeStr; }
        public String getEvaluateContent1() { return evaluateContent1; }
        public String getEvaluateContent2() { return evaluateContent2; }
        public String getGoodsImage() { return goodsImage; }
        public String getGoodsName() { return goodsName; }
        public String getGoodsPrice() { return goodsPrice; }
        public int getZanNumber() { return zanNumber; }
        public void setZanNumber(int zanNumber) { this.zanNumber = zanNumber; }
        public int getIsZan() { return isZan; }
        public void setIsZan(int isZan) { this.isZan = isZan; }
    }
    private List<EvaluateGoodsVoListBean> evaluateGoodsVoList;
    private PageEntity pageEntity;
    public List<EvaluateGoodsVoListBean> getEvaluateGoodsVoList() { return evaluateGoodsVoList; }
    public PageEntity getPageEntity() { return pageEntity; }
}
