package net.selrozo.b2b2c.android.bean;

public class GoodGift {
    private String cartShowText;
    private int giftNum;
    public String getCartShowText() { return cartShowText; }
    public int getGiftNum() { return giftNum; }
}
