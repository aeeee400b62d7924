/*
 * A list of WishGoodsBean entries with a PageEntity beside it, both read through getters.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class WishAllGoodsBean {
    private List<WishGoodsBean> allGoods;
    private PageEntity pageEntity;
    public List<WishGoodsBean> getAllGoods() { return allGoods; }
    public PageEntity getPageEntity() { return pageEntity; }
}
