/*
 * Carries a membership card choice: the card tier, the order kind (open, renew, upgrade) and the
 * upgrade target, using the constants below; position and cardId are only set directly on the
 * public fields.
 */
package net.selrozo.b2b2c.android.event;

/**
 * Describe：会员卡开通，续费，升级的选择EventBus
 **/
public class VipBuyEvent {
    /***会员卡类型(0:白色/1:红色/2:黑色)*/
    public int vipType;
    /***支付方式订单类型(0:开通/1:续费/2:升级)*/
    public int payType;
    /***升级类型(0:白色/1:红色/2:黑色)*/
    public int upgradeType;
    /**升级卡位置(Number)*/
    public int position;
    /**卡id(Number)*/
    public int cardId;
    public VipBuyEvent(int vipType,int payType,int upgradeType) {
        this.vipType = vipType;
        this.payType = payType;
        this.upgradeType = upgradeType;
    }

    /**
     * Leaves every field 0, which reads as WHITE and OPEN.
     */
    public VipBuyEvent() {
    }

    public final static int WHITE = 0;
    public final static int RED = 1;
    public final static int BLACK = 2;


    public final static int OPEN = 0;
    public final static int RENEW = 1;
    public final static int UPGRADE = 2;

    public final static int UPGRADE_RED =1;
    public final static int UPGRADE_BLACK = 2;
}
