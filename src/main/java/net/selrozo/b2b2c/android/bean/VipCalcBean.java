/*
 * Holds member details (avatar, name, open date, province and total consumption) plus a list of
 * ListBean rows, each with a BigDecimal amount, a title and a description. totalConsumption is a
 * String while the row amounts are BigDecimal, so the two cannot be compared without a conversion.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class VipCalcBean {
    public static class ListBean {
        private BigDecimal amount;
        private String description;
        private String title;
        public BigDecimal getAmount() { return amount; }
        public String getDescription() { return description; }
        public String getTitle() { return title; }
    }
    private List<ListBean> list;
    private String avatarUrl;
    private String memberName;
    private String openDate;
    private String province;
    private String totalConsumption;
    public List<ListBean> getList() { return list; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getMemberName() { return memberName; }
    public String getOpenDate() { return openDate; }
    public String getProvince() { return province; }
    public String getTotalConsumption() { return totalConsumption; }
}
