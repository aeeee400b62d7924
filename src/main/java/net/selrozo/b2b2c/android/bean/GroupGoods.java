/*
 * Group-buy goods section: a type name with its list of ItemData entries.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * 拼团最热-拼团类型-拼团商品
 */

public class GroupGoods {

    public String groupTypeName;
    public List<ItemData> goods;
}
