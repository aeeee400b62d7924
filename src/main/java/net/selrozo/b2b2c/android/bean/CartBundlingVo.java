/*
 * Models a bundle entry of a cart: the bundle and cart ids, its store, a quantity, a price and the
 * list of items the bundle contains. Each item carries its own list of gifts, so the data nests
 * three levels: bundle, item, gift. Apart from the bundle quantity, every field is read-only here.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class CartBundlingVo {
    public static class BuyBundlingItemVoListBean {
        /**
         * One gift attached to a bundle item: its gift count, name and full specs.
         */
        public static class GiftVoListBean {
            private int giftNum;
            private String goodsFullSpecs;
            private String goodsName;
            public int getGiftNum() { return giftNum; }
            public String getGoodsFullSpecs() { return goodsFullSpecs; }
            public String getGoodsName() { return goodsName; }
        }
        private BigDecimal appPrice0;
        private int commonId;
        private List<CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean> giftVoList;
        private String goodsFullSpecs;
        private String goodsName;
        private String imageSrc;
        private String unitName;
        public BigDecimal getAppPrice0() { return appPrice0; }
        public int getCommonId() { return commonId; }
        /**
         * Returns the stored list itself; a caller that edits it edits this item's gifts.
         */
        public List<CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean> getGiftVoList() { return giftVoList; }
        public String getGoodsFullSpecs() { return goodsFullSpecs; }
        public String getGoodsName() { return goodsName; }
        public String getImageSrc() { return imageSrc; }
        public String getUnitName() { return unitName; }
    }
    private int buyNum;
    private int bundlingId;
    private int cartId;
    private int storeId;
    private List<CartBundlingVo.BuyBundlingItemVoListBean> buyBundlingItemVoList;
    private BigDecimal goodsPrice;
    private int giftCarId;
    public int getBuyNum() { return buyNum; }
    /**
     * The sole setter, letting the quantity change in place without rebuilding the bundle or its
     * item list.
     */
    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
    public int getBundlingId() { return bundlingId; }
    public int getCartId() { return cartId; }
    public int getStoreId() { return storeId; }
    public List<CartBundlingVo.BuyBundlingItemVoListBean> getBuyBundlingItemVoList() { return buyBundlingItemVoList; }
    public BigDecimal getGoodsPrice() { return goodsPrice; }
    public int getGiftCarId() { return giftCarId; }
}
