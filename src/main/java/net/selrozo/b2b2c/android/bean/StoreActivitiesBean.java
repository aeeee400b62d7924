/*
 * Holds one page of store promotion goods: a public PageEntity plus a private goods list reached
 * through its getter and setter. Each StoreActivitiesList entry keeps a name, an image, promotion
 * times, type codes and three BigDecimal prices behind plain accessors with no checks. The three
 * price fields start at BigDecimal.ZERO, so a freshly constructed entry reports zero rather than
 * null until a setter replaces it. The setters accept null, after which the matching getter
 * returns null.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Filename   : StoreActivitiesBean  (店铺——推荐活动)
 */
public class StoreActivitiesBean {
    public PageEntity pageEntity;
    /**
     * Starts null and stays so until setGoodsCommonVoList is called, so callers that iterate it
     * must check for null.
     */
    private List<StoreActivitiesList> goodsCommonVoList;

    public List<StoreActivitiesList> getGoodsCommonVoList() {
        return goodsCommonVoList;
    }

    public void setGoodsCommonVoList(List<StoreActivitiesList> goodsCommonVoList) {
        this.goodsCommonVoList = goodsCommonVoList;
    }

    public static class StoreActivitiesList {
        private String goodsName;
        private String imageSrc;
        /**
         * Start and end times are kept as raw strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String promotionStartTime;
        private String promotionEndTime;
        /**
         * promotionType and groupType are independent codes, and this class does not check that a
         * pair of them is consistent.
         */
        private int promotionType;//促销状态(-1:预售活动 1:团购、0 普通销售、3:限时折扣)
        private int groupType;//限购类型（2:满赠 3:限时折扣）
        private int commonId;
        /**
         * The ZERO initial value applies only until a setter runs; setAppPrice0(null) makes
         * getAppPrice0 return null again.
         */
        private BigDecimal appPrice0 = BigDecimal.ZERO;//价格
        private BigDecimal batchPrice0 = BigDecimal.ZERO;//批售价格
        /**
         * A long held apart from the string start and end times; nothing here keeps it consistent
         * with them.
         */
        private long promotionCountDownTime;//抱团的倒计时
        private BigDecimal groupPrice = BigDecimal.ZERO;//万人团产品——平台价格

        public String getPromotionEndTime() {
            return promotionEndTime;
        }

        public void setPromotionEndTime(String promotionEndTime) {
            this.promotionEndTime = promotionEndTime;
        }

        public String getPromotionStartTime() {
            return promotionStartTime;
        }

        public void setPromotionStartTime(String promotionStartTime) {
            this.promotionStartTime = promotionStartTime;
        }

        public BigDecimal getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(BigDecimal groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public int getCommonId() {
            return commonId;
        }


        public void setCommonId(int commonId) {
            this.commonId = commonId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public BigDecimal getAppPrice0() {
            return appPrice0;
        }

        public void setAppPrice0(BigDecimal appPrice0) {
            this.appPrice0 = appPrice0;
        }

        public BigDecimal getBatchPrice0() {
            return batchPrice0;
        }

        public void setBatchPrice0(BigDecimal batchPrice0) {
            this.batchPrice0 = batchPrice0;
        }

        public long getPromotionCountDownTime() {
            return promotionCountDownTime;
        }

        public void setPromotionCountDownTime(long promotionCountDownTime) {
            this.promotionCountDownTime = promotionCountDownTime;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }
    }
}
