package com.live.shoplib.bean;


/** Gson answer of the live API; members as the screens read them. */
public class GoodsAttrBean implements java.io.Serializable {
    private String goods_id;
    public String getGoods_id() { return goods_id; }
    private String goods_img;
    public String getGoods_img() { return goods_img; }
    private String goods_name;
    public String getGoods_name() { return goods_name; }
    private String goods_price;
    public String getGoods_price() { return goods_price; }

}
