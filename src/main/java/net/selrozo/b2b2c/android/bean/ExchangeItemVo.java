/*
 * Exchange request record with ids, state codes, messages, shipping numbers for both seller and
 * member, and the related OrdersGoodsVo.
 */
package net.selrozo.b2b2c.android.bean;

public class ExchangeItemVo {

    public int exchangeId;
    public int reasonId;
    /**
     * Serial numbers use long, which is wider than the int ids beside them.
     */
    public long ordersSn;
    public int ordersId;
    public String addTime;
    public String sellerTime;
    public String buyerMessage;
    public String sellerMessage;
    public String reasonInfo;
    public int state;
    public int exchangeState;
    public int sellerState;
    public int memberState;
    public int ordersGoodsId;
    public int goodsNum;
    public String storeName;
    public String uploadRoot;
    /**
     * Held as a single String beside uploadRoot; any splitting into pictures is left to callers.
     */
    public String picJson;
    public long exchanageSn;
    public String stateText;
    public String sellerShipSn;
    public String sellerShipCode;
    public String sellerShipName;
    public String memberShipSn;
    public String memberShipCode;
    public String memberShipName;
    public OrdersGoodsVo ordersGoodsVo;
}
