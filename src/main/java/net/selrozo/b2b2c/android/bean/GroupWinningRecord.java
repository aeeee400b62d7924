/*
 * One group-buy winning entry: a price, the win time as text, a short goods name and a member
 * name.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class GroupWinningRecord {
    public BigDecimal groupPrice;
    public String winTime;
    public String goodsSimpleName;
    public String memberName;

}
