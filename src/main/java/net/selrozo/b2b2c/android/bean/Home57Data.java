/*
 * Groups a top image, a spree image and a list of OneYuanBuy.Goods as public fields; both images
 * share the nested TopImage type.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class Home57Data {
    /**
     * Static nested, so it can be created without a Home57Data instance; all four of its fields
     * are Strings, type included.
     */
    public static class TopImage {

        /**
         * type : 1
         * imageUrl :
         * data :
         * btnImageUrl :
         */
        public String type;
        public String imageUrl;
        public String data;
        public String btnImageUrl;
    }

    /**
     * topImage : {"type":"1","imageUrl":"","data":"","btnImageUrl":""}
     * spreeImage : {"type":"1","imageUrl":"","data":"","btnImageUrl":""}
     */
    public TopImage topImage;
    public TopImage spreeImage;
    /**
     * goodsId : 1
     * goodsImage : 3_05228607963660312.jpg
     * originPrice : 12
     */
    public List<OneYuanBuy.Goods> goods;
}
