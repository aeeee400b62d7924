/*
 * Describes the single item of a purchase step: goods id, quantity, price, specs, name, image and
 * store name.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class BuyGoodsItemVo {
    /**
     * Public and without a getter, so callers read and assign book directly; it is null until
     * something sets it.
     */
    public BookBean book;
    private int buyNum;
    private int goodsId;
    private BigDecimal appPrice0;
    private String goodsFullSpecs;
    private String goodsName;
    private String imageSrc;
    private String storeName;
    public int getBuyNum() { return buyNum; }
    public int getGoodsId() { return goodsId; }
    public BigDecimal getAppPrice0() { return appPrice0; }
    public String getGoodsFullSpecs() { return goodsFullSpecs; }
    public String getGoodsName() { return goodsName; }
    public String getImageSrc() { return imageSrc; }
    public String getStoreName() { return storeName; }
}
