/*
 * Package-level membership card record with plain getters and setters; inside BuyVipPayBean, the
 * name CardBean means that class's nested type instead. Unlike the nested type, it keeps cardPrice
 * as a String and has no selection flag or index.
 */
package net.selrozo.b2b2c.android.bean;

public class CardBean {

    private int cardId;
    private int cardType;
    /**
     * A String price, so numeric use needs parsing; for example, new BigDecimal(getCardPrice())
     * turns "9.90" into 9.90 but throws on null or non-numeric text.
     */
    private String cardPrice;
    private int validityMonth;
    private int validityDay;
    private int type;
    private String equity;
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


    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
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
