package net.selrozo.b2b2c.android.ui.redpacketrain.model;

/**
 * Describe: 红包雨-得奖弹窗列表实体类
 */
public class BoxPrizeBean {
    //奖品名称
    public String prizeName;
    //奖品金额
    public int amount;
}
