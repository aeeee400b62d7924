package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class RedPacketRain {
    public String startTime;
    public int rainId;
    public int isStart;
    public int times;
    public String activityRule;//活动规则(落雨)
    /**
     * Null when absent, not zero.
     */
    public BigDecimal orderAmount;//用户实际付款金额

    //分享
    public int jumpSpecialId;//大于0 表示跳转活动页面 id为活动 否则为首页
    public String shareUrl;
    public String shareTitle;
    public String shareVice;
    public String shareLink;
    //权益红包
    public int shareTimes;//最大未分享次数
    public int isOpenTimes;//可拆未分享次数
}
