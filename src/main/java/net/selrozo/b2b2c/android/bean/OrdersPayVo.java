/*
 * Groups the OrdersVo entries of a payment with an ordersOnlineDiffAmount held as an exact
 * BigDecimal.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrdersPayVo {
    private BigDecimal ordersOnlineDiffAmount;
    private List<OrdersVo> ordersVoList;
    public BigDecimal getOrdersOnlineDiffAmount() { return ordersOnlineDiffAmount; }
    public List<OrdersVo> getOrdersVoList() { return ordersVoList; }
}
