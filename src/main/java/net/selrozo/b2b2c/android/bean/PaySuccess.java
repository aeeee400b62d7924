/*
 * Payment result held in public fields; the paid amount is an exact BigDecimal, but the doubled
 * amount is a binary double.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class PaySuccess {
    public BigDecimal ordersOnlinePayAmount;//实际支付金额
    public int isShowTips;//是否展示榜单提示
    public double ordersReappearanceAmount;//翻倍金额
    public int times;//翻倍次数
    public String lotteryId;//抽奖次数id
}
