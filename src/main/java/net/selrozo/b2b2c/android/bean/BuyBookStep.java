/*
 * Groups the data of one purchase step: an address, an available amount, the item being bought and
 * two integer payment fields.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class BuyBookStep {
    private Address address;
    private BigDecimal availableAmount;
    private BuyGoodsItemVo buyGoodsItemVo;
    private int payId;
    private int paySelect;
    public Address getAddress() { return address; }
    /**
     * setAddress is the only setter, so the address can be swapped after the rest is filled in.
     */
    public void setAddress(Address address) { this.address = address; }
    public BigDecimal getAvailableAmount() { return availableAmount; }
    public BuyGoodsItemVo getBuyGoodsItemVo() { return buyGoodsItemVo; }
    public int getPayId() { return payId; }
    public int getPaySelect() { return paySelect; }
}
