/*
 * Public fields for a sent gift: the sender, order id, message, count and goods.
 */
package net.selrozo.b2b2c.android.bean;

public class SendGiftInfoBean {
    public int memberId;
    public String memberName;
    public String memberAvatar;
    public int ordersId;
    public String giverMessage;
    public int giverNumber;
    public String goodsName;
    public String goodsImage;

}
