package net.selrozo.b2b2c.android.bean;

/** One line of the "buyData" array sent to checkout: goods id and quantity. */
public class BuyData {
    private int goodsId;
    private int buyNum;

    public BuyData(int goodsId, int buyNum) {
        this.goodsId = goodsId;
        this.buyNum = buyNum;
    }

    public int getGoodsId() { return goodsId; }
    public int getBuyNum() { return buyNum; }
}
