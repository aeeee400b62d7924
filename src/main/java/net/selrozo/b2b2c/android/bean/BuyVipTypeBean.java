/*
 * Simple record for one membership option on the become-member screen, built from type, price
 * text, day text, a drawable id and a card type id.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * 成为会员界面
 */
public class BuyVipTypeBean {
    public String type;  // 会员类型
    public String price; // 价格计算
    public String day; // 天数
    public int drawable; // 图片
    public int cardId;
    public int cardTypeId;
    public boolean isSelected;

    /**
     * cardId is not set here and stays 0, and isSelected starts false.
     */
    public BuyVipTypeBean(String type, String price, String day, int drawable,int cardTypeId) {
        this.type = type;
        this.price = price;
        this.day = day;
        this.drawable = drawable;

        this.cardTypeId = cardTypeId;
    }
    public BuyVipTypeBean(){
    }
}
