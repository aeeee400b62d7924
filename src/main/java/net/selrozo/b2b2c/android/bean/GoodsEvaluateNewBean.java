package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class GoodsEvaluateNewBean {
    public static class EvaluateGoodsVoListBean {
        private int browseNumber;
        private List<Object> image1FullList;
        private List<Object> image2FullList;
        private int evaluateId;
        private int zanNumber;
        private int isZan;
        public int getBrowseNumber() { return browseNumber; }
        public void setBrowseNumber(int browseNumber) { this.browseNumber = browseNumber; }
        public List<Object> getImage1FullList() { return image1FullList; }
        public List<Object> getImage2FullList() { return image2FullList; }
        public int getEvaluateId() { return evaluateId; }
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
