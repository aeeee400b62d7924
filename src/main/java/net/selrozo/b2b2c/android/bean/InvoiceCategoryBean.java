/*
 * Pairs a category name with its list of Goods.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * 主体信息确认
 */
public class InvoiceCategoryBean {

    public String categoryName;
    public List<Goods> goodsList;

}
