package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Filename   : SpecialtyZanInfo
 */
public class SpecialtyZanInfo {

    public String taskId;
    public String categoryName;
    public int categoryId;//类型id
    public String avatarUrl;
    public int rank;//排名
    public int diff;//与下一名相差几个赞
    public BigDecimal equityAmount;//特产奖励金额
    public EquitySet equitySet;//权益设置
    public String images;
    public int zanCount;//栏目点赞次数
    /**
     * isZan and activityState are int flags; test them against 1, since an absent value reads as
     * 0.
     */
    public int isZan;//是否可赞 1可赞 0不可赞
    public int activityState;//活动是否结束  1可赞 0不可赞
    /**
     * list may be null when equitySet is absent.
     */
    public static class EquitySet {
        public List<SpecialtyZan> list;
    }
}
