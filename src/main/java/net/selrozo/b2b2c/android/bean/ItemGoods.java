/*
 * Stores the price, image and promotion values of one listed goods. With getters only and no
 * setters, no shown code changes an instance once it is built.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

/** A goods item of a list or section ("datas" of the goods calls). */
public class ItemGoods {
    private BigDecimal goodsPrice;
    private BigDecimal vipPrice;
    private String imageUrl;
    private String goodsName;
    private BigDecimal equityAmount;
    /**
     * A boolean, as in GoodsCommon and GoodsVo, while Goods and GoodDetailVo use an int for the
     * same name.
     */
    private boolean insuredState;
    private int commonId;
    private int isEventGoods;
    private BigDecimal province;
    private int isShowTag;
    private BigDecimal equityExchangeAmount;
    /**
     * imageUrl and goodsImage both exist, and neither getter falls back to the other.
     */
    private String goodsImage;
    private int isShelf;
    private BigDecimal appPriceMin;
    private int cardTypeId;
    private int equityExchangeNum;
    /**
     * groupPrice and groupRequireNum share their names with ItemData fields.
     */
    private BigDecimal groupPrice;
    private int groupRequireNum;
    private String groupTypeName;

    public BigDecimal getGoodsPrice() { return goodsPrice; }

    public BigDecimal getVipPrice() { return vipPrice; }

    public String getImageUrl() { return imageUrl; }

    public String getGoodsName() { return goodsName; }

    public BigDecimal getEquityAmount() { return equityAmount; }

    public boolean getInsuredState() { return insuredState; }

    public int getCommonId() { return commonId; }

    public int getIsEventGoods() { return isEventGoods; }

    public BigDecimal getProvince() { return province; }

    public int getIsShowTag() { return isShowTag; }

    public BigDecimal getEquityExchangeAmount() { return equityExchangeAmount; }

    public String getGoodsImage() { return goodsImage; }

    public int getIsShelf() { return isShelf; }

    public BigDecimal getAppPriceMin() { return appPriceMin; }

    public int getCardTypeId() { return cardTypeId; }

    public int getEquityExchangeNum() { return equityExchangeNum; }

    public BigDecimal getGroupPrice() { return groupPrice; }

    public int getGroupRequireNum() { return groupRequireNum; }

    public String getGroupTypeName() { return groupTypeName; }
}
