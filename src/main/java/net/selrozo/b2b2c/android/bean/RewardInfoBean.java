/*
 * Holds a page of reward entries with a PageEntity; its fields are public and read directly, with
 * no getters.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class RewardInfoBean {
    public static class RewardInfo {
        public String amount;
        public String avatarUrl;
        public String date;
        public String memberName;
        public int memberType;
        public String time;
    }
    public List<RewardInfoBean.RewardInfo> list;
    public PageEntity pageEntity;
}
