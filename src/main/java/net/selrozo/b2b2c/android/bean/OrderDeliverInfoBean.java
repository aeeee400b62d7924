/*
 * Pairs a ship name with the list of OrderDeliverInfoItemBean entries, each a context text and a
 * time.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class OrderDeliverInfoBean {
    private List<OrderDeliverInfoItemBean> expressVoList;
    private String shipName;
    public List<OrderDeliverInfoItemBean> getExpressVoList() { return expressVoList; }
    public String getShipName() { return shipName; }
}
