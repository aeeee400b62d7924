/*
 * Brand page payload holding a Brand record, a collection state, a list of GoodsCommon and a
 * PageEntity; Brand is a static nested class.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * 品牌信息
 */
public class BrandData {
    public static class Brand {
        public String slogan; // 幻灯图片信息
        public String masterGraph;
        public String brandImage;
        public String brandImageSrc;
        public String brandName;
        public int brandId;
    }

    public Brand brand;
    public int collectionState;
    public List<GoodsCommon> goodsCommonList;
    /**
     * Stored separately from brand.slogan, and nothing here keeps the two in step.
     */
    public String slogan;
    public PageEntity apiPageEntity;
}
