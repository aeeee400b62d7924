/*
 * Holds a list of GoodsCommon; the only constructor stores the given list reference without
 * copying it.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class GiftOrderBean {

    public GiftOrderBean(List<GoodsCommon> goodsList) {
        this.goodsList = goodsList;
    }

    public List<GoodsCommon> goodsList;

}
