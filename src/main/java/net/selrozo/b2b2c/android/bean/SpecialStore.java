/*
 * Store header: name, logo, grade, collect count, background, id and its ItemGoods list.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class SpecialStore {

    public String storeName;
    public String storeLogo;
    public String gradeName;//店铺等级
    public int storeCollect;
    public String imageUrl;//店铺背景图片
    public List<ItemGoods> goods;
    public int storeId;
}
