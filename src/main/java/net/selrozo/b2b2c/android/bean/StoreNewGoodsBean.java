/*
 * One page of newly listed store goods: public PageEntity paging data and a private StoreGoodsVo
 * list exposed by getter and setter, null until set.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * Filename   : StoreNewGoodsBean  (上新商品数据res)
 */
public class StoreNewGoodsBean {
    public PageEntity pageEntity;
    private List<StoreGoodsVo> storeNewList;

    public List<StoreGoodsVo> getStoreNewList() {
        return storeNewList;
    }

    public void setStoreNewList(List<StoreGoodsVo> storeNewList) {
        this.storeNewList = storeNewList;
    }


}
