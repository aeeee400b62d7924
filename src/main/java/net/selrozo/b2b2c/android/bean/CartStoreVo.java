/*
 * Top of the cart tree for one store: store and chain ids, store name, plus two lists held side by
 * side, plain goods groups (CartSpuVo) and bundles (CartBundlingVo).
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class CartStoreVo {
    private int chainId;
    private int storeId;
    private List<CartSpuVo> giftCarSpuVoList;
    private List<CartBundlingVo> cartBundlingVoList;
    private String storeName;
    public int getChainId() { return chainId; }
    public int getStoreId() { return storeId; }
    public List<CartSpuVo> getGiftCarSpuVoList() { return giftCarSpuVoList; }
    public List<CartBundlingVo> getCartBundlingVoList() { return cartBundlingVoList; }
    public String getStoreName() { return storeName; }
}
