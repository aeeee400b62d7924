package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * One page of goods; pageEntity carries the paging figures for list.
 */
public class HomeCategoryData {
    public PageEntity pageEntity;
    /**
     * goodsId : 3
     * groupGoodsId : 4
     * goodsName : 孚娄商品
     * goodsImage : 3_04150637053932564.png
     * goodsPrice : 1.400
     * price : 15.0 // 拼团价格
     */
    public List<ItemGoods> list;
}
