/*
 * Holds two lists of CouponCardBean, whiteCard and redCard, each paired with its own province
 * string. Both lists share one card shape: a BigDecimal amount, a title and a description. Either
 * list stays null until filled, because nothing here creates them.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class VipCouponBean {
    public static class CouponCardBean {
        private BigDecimal amount;
        private String description;
        private String title;
        public BigDecimal getAmount() { return amount; }
        public String getDescription() { return description; }
        public String getTitle() { return title; }
    }
    private List<CouponCardBean> whiteCard;
    private String whiteCardProvince;
    private List<CouponCardBean> redCard;
    private String redCardProvince;
    public List<CouponCardBean> getWhiteCard() { return whiteCard; }
    public String getWhiteCardProvince() { return whiteCardProvince; }
    public List<CouponCardBean> getRedCard() { return redCard; }
    public String getRedCardProvince() { return redCardProvince; }
}
