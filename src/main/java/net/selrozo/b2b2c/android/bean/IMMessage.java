/*
 * One chat message as snake_case fields: text content, an optional picture with its size, and an
 * optional goods card in Goods_infoBean. The has_pic and has_goods flags are separate from pic_url
 * and goods_info, and nothing here checks one against the other.
 */
package net.selrozo.b2b2c.android.bean;

public class IMMessage {
    public static class Goods_infoBean {
        private java.math.BigDecimal appPriceMin;
        private int commonId;
        private String goodsName;
        private String imageName;
        public java.math.BigDecimal getAppPriceMin() { return appPriceMin; }
        public int getCommonId() { return commonId; }
        public String getGoodsName() { return goodsName; }
        public String getImageName() { return imageName; }
    }
    /**
     * add_time is a plain int, and this class does not turn it into a date.
     */
    private int add_time;
    private Goods_infoBean goods_info;
    private int pic_width;
    private int pic_height;
    private String message_content;
    private String pic_url;
    private boolean has_goods;
    private boolean has_pic;
    public int getAdd_time() { return add_time; }
    public Goods_infoBean getGoods_info() { return goods_info; }
    public int getPic_width() { return pic_width; }
    public int getPic_height() { return pic_height; }
    public String getMessage_content() { return message_content; }
    public String getPic_url() { return pic_url; }
    public boolean isHas_goods() { return has_goods; }
    public boolean isHas_pic() { return has_pic; }
}
