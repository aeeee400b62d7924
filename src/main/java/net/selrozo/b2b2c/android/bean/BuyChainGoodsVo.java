package net.selrozo.b2b2c.android.bean;

public class BuyChainGoodsVo {
    private int cartId;
    public int getCartId() { return cartId; }
}
