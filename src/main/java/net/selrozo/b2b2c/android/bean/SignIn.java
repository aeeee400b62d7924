package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class SignIn {

    public boolean isSign;//是否签到 true:签到 false:为签到
    /**
     * With the rule below, day 3 comes with checkInDays 2, so add 1 before comparing them.
     */
    public int checkInDays;// 签到天数
    /*
       这里day 和上面的 checkInDays  要注意此次签到天数 有些计算逻辑  checkInDays = day-1;
       这个属于后端 写死逻辑 如果需要checkInDays参数 那就 +1 去判断确定到了那 幸苦在另外写个 字段 传过来
     */
    public int reward;// 奖励金额
    public int type;// 签到类型 0每日签到 1连续签到  修改了 之前是0，1 走方法分配是否连续
    public int day;//   此次签到天数 第1天开始  由第六天到第一天 0-6
    public BigDecimal equityAmount;//第七天
}
