/*
 * Holds the data for the buy-membership screen: the member's name, avatar, type and expiry,
 * amounts such as deduction, equity and province reward, and three lists of card offers. The lists
 * use the nested CardBean type declared here, not the package-level CardBean class, and their card
 * prices are BigDecimal. Each CardBean carries a public isSelected flag and an index given at
 * construction, so selection state lives in the list items themselves. RedCardBean is a separate
 * nested record with a double card price.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class BuyVipPayBean {

    private String vipType;
    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    private BigDecimal equityAmount; // 权益金
    private BigDecimal provinceAmount; // 省代加权奖励

    public BigDecimal getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(BigDecimal equityAmount) {
        this.equityAmount = equityAmount;
    }

    public BigDecimal getProvinceAmount() {
        return provinceAmount;
    }

    public void setProvinceAmount(BigDecimal provinceAmount) {
        this.provinceAmount = provinceAmount;
    }

    /**
     * CardBean here resolves to the nested BuyVipPayBean.CardBean, which shadows the package-level
     * class of the same name.
     */
    private List<CardBean> blackCard;
    /**
     * A BigDecimal, so it stays null rather than zero when not set.
     */
    private BigDecimal deduction;

    private List<CardBean> redCard;


    private List<CardBean> whiteCard;

    private String avatarUrl;
    /**
     * A boxed Double, so it can be null; unboxing it into a double without a check throws
     * NullPointerException.
     */
    private Double province;
    /**
     * Held as text, not a date type, so any parsing is left to callers.
     */
    private String expireDate;
    private String memberName;

    private int memberType;
    /**
     * The outer cardType is stored separately from each CardBean's own cardType.
     */
    private int cardType;

    private String specialId;

    /**
     * An unset value stays 0, which under that rule means the membership cannot be bought.
     */
    private int vipBuyChance; // 大于0可购购买

    /**
     * The outer probation flag; each CardBean also has its own probationState, and the two are
     * stored separately.
     */
    private int probationState;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CardBean> getBlackCard() {
        return blackCard;
    }

    public void setBlackCard(List<CardBean> blackCard) {
        this.blackCard = blackCard;
    }

    public int getVipBuyChance() {
        return vipBuyChance;
    }

    public void setVipBuyChance(int vipBuyChance) {
        this.vipBuyChance = vipBuyChance;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public int getProbationState() {
        return probationState;
    }

    public void setProbationState(int probationState) {
        this.probationState = probationState;
    }

    public BigDecimal getDeduction() {
        return deduction;
    }

    public void setDeduction(BigDecimal deduction) {
        this.deduction = deduction;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public Double getProvince() {
        return province;
    }

    public void setProvince(Double province) {
        this.province = province;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }



    public List<CardBean> getWhiteCard() {
        return whiteCard;
    }

    public void setWhiteCard(List<CardBean> whiteCard) {
        this.whiteCard = whiteCard;
    }


    public List<CardBean> getRedCard() {
        return redCard;
    }

    public void setRedCard(List<CardBean> redCard) {
        this.redCard = redCard;
    }


    /**
     * Static, so instances need no enclosing BuyVipPayBean.
     */
    public static class CardBean {

        /**
         * Public, and also reachable through isSelected() and setSelected(), which read and write
         * this same field.
         */
        public boolean isSelected; //是否选中
        private int validityDay;
        private int cardId;
        private int cardType;
        /**
         * A BigDecimal here, while the package-level CardBean keeps cardPrice as a String and
         * RedCardBean keeps it as a double.
         */
        private BigDecimal cardPrice;
        private int validityMonth;
        private int type;
        private String equity;
        private int validityYear;


        private String voucher; // 打开三级分销查看是否有遗产红包
        private int probationState; // 0: 不显示，1：显示

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public int getProbationState() {
            return probationState;
        }

        public void setProbationState(int probationState) {
            this.probationState = probationState;
        }

        public String getTypeString() {
            return typeString;
        }

        public void setTypeString(String typeString) {
            this.typeString = typeString;
        }

        /**
         * Filled only through setTypeString; no constructor sets it.
         */
        private String typeString;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Writes the public isSelected field, so direct field writes and this setter always act on
         * the same value.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * The only constructor, so there is no no-argument constructor and each CardBean is
         * created with an index; for example, new CardBean(2) keeps index at 2 until setIndex
         * changes it.
         */
        public CardBean(int index) {
            this.index = index;
        }

        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getValidityDay() {
            return validityDay;
        }

        public void setValidityDay(int validityDay) {
            this.validityDay = validityDay;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public BigDecimal getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(BigDecimal cardPrice) {
            this.cardPrice = cardPrice;
        }

        public int getValidityMonth() {
            return validityMonth;
        }

        public void setValidityMonth(int validityMonth) {
            this.validityMonth = validityMonth;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public int getValidityYear() {
            return validityYear;
        }

        public void setValidityYear(int validityYear) {
            this.validityYear = validityYear;
        }
    }

    /**
     * Static nested record with the same card fields as CardBean, but with a double cardPrice and
     * no selection flag, index or voucher.
     */
    public static class RedCardBean {

        private int cardType;
        private String equity;
        /**
         * A double, so a price like 0.1 is stored as a binary approximation; keep this in mind
         * when comparing it with CardBean's BigDecimal prices.
         */
        private double cardPrice;
        private int cardId;
        private int type;
        private int validityDay;
        private int validityMonth;
        private int validityYear;

        public int getValidityDay() {
            return validityDay;
        }

        public void setValidityDay(int validityDay) {
            this.validityDay = validityDay;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }


        public double getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(double cardPrice) {
            this.cardPrice = cardPrice;
        }

        public int getValidityMonth() {
            return validityMonth;
        }

        public void setValidityMonth(int validityMonth) {
            this.validityMonth = validityMonth;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public int getValidityYear() {
            return validityYear;
        }

        public void setValidityYear(int validityYear) {
            this.validityYear = validityYear;
        }
    }
}
