/*
 * Describes one goods line of a chain purchase: cart and goods ids, name, image, unit price and
 * quantity.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class BuyChainGoodsVo {
    private int cartId;
    private int goodsId;
    private String goodsName;
    private String imageSrc;
    /**
     * Kept as BigDecimal so amounts such as 12.50 stay exact in decimal arithmetic.
     */
    private BigDecimal goodsPrice;
    private int buyNum;
    public int getCartId() { return cartId; }
    public int getGoodsId() { return goodsId; }
    public String getGoodsName() { return goodsName; }
    public String getImageSrc() { return imageSrc; }
    public BigDecimal getGoodsPrice() { return goodsPrice; }
    public int getBuyNum() { return buyNum; }
}
