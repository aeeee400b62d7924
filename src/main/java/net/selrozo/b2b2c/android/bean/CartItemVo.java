/*
 * Describes one cart line at spec level: ids for cart, store and goods common, the chosen specs,
 * unit, price, quantity and a list of gifts.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CartItemVo {
    private int commonId;
    private int buyNum;
    private int giftCarId;
    private String goodsFullSpecs;
    /**
     * A second quantity kept beside buyNum; the two are separate fields and nothing here keeps
     * them in step.
     */
    private int spuBuyNum;
    private List<GoodGift> giftVoList;
    private int storeId;
    private int cartId;
    private int isGift;
    private String unitName;
    private BigDecimal appPrice0;
    private int goodsModal;
    public int getCommonId() { return commonId; }
    public int getBuyNum() { return buyNum; }
    /**
     * buyNum is the only field with a setter, so a quantity edit can be held locally; every other
     * field stays as received.
     */
    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
    public int getGiftCarId() { return giftCarId; }
    public String getGoodsFullSpecs() { return goodsFullSpecs; }
    public int getSpuBuyNum() { return spuBuyNum; }
    public List<GoodGift> getGiftVoList() { return giftVoList; }
    public int getStoreId() { return storeId; }
    public int getCartId() { return cartId; }
    public int getIsGift() { return isGift; }
    public String getUnitName() { return unitName; }
    public BigDecimal getAppPrice0() { return appPrice0; }
    public int getGoodsModal() { return goodsModal; }
}
