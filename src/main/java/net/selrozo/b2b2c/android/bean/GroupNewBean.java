/*
 * Group-buy detail payload holding prices, a remaining count, an end time and flags, plus nested
 * Groups settings, a GroupOpen summary and two lists of GroupLog entries. The nested classes are
 * static final records with public fields and no logic.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class GroupNewBean {

    public BigDecimal newGroupPrice;
    public String goodsSimpleName;
    public BigDecimal groupPrice;
    public int remainNum;
    public long groupEndTime;
    public int ordersId;
    public int isGroup;
    public int isDarw;
    public Groups groups;
    public List<GroupLog> groupLogList;
    /**
     * Holds the same GroupLog type as groupLogList, but in a separate list.
     */
    public List<GroupLog> groupLogOpenList;
    public int haveBuy;

    public int categoryId;

    public int isHaveDraw;

    public static final class GroupOpen {
        public int commonId;
        public int goState;
        public String goodsName;
        public int requireNum;
        public int joinedNum;
        public String imageSrc;
        public BigDecimal groupPrice;
        public BigDecimal goodsPrice;
    }

    public GroupOpen groupOpen;

    /**
     * Each log keeps endTime, startTime and countdownTime side by side as longs; they are stored
     * as given, not computed from one another.
     */
    public static final class GroupLog {
        public int goId;
        public String memberName;
        public String buyTime;
        public String avatarUrl;
        public long endTime;
        public long countdownTime;
        public long startTime;
        public int requireNum;
        public int joinedNum;
    }

    public static final class Groups {
        public int groupType; // 拼团类型 1-拼团玩法 5-公益拼团
        public int openLuckDraw; // 开启抽奖 1开启 2关闭

    }

}
