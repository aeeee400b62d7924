/*
 * Holds a list of goods entries, each with name, full specs text and image, for reading only;
 * getGoodsList() returns null, not an empty list, when nothing filled it.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class NoGoodsBean {
    public static class GoodsListBean {
        private String goodsFullSpecs;
        private String goodsName;
        private String img;
        public String getGoodsFullSpecs() { return goodsFullSpecs; }
        public String getGoodsName() { return goodsName; }
        public String getImg() { return img; }
    }
    private List<GoodsListBean> goodsList;
    public List<GoodsListBean> getGoodsList() { return goodsList; }
}
