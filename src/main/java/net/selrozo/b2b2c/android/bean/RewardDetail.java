/*
 * One page of reward entries, each with a member, time, images and a BigDecimal amount, alongside
 * a PageEntity.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class RewardDetail {
    public List<Detail> list;
    public PageEntity pageEntity;
    public static class Detail {
        public String avatarUrl;
        public String zanTime;
        public String memberName;
        public String specImages;
        public int memberId;
        public BigDecimal amount;
    }
}
