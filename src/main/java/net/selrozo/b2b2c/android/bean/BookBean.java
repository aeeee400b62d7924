/*
 * Carries two BigDecimal amounts, a final payment and a down payment, exposed only through
 * getters.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class BookBean {
    private BigDecimal finalPayment;
    private BigDecimal downPayment;
    public BigDecimal getFinalPayment() { return finalPayment; }
    public BigDecimal getDownPayment() { return downPayment; }
}
