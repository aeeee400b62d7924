/*
 * Groups the goods lines of one chain under that chain's id and name; each line is a
 * BuyChainGoodsVo, and the getter returns the stored list itself.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class BuyChainVo {
    private List<BuyChainGoodsVo> buyChainGoodsVoList;
    private int chainId;
    private String chainName;
    public List<BuyChainGoodsVo> getBuyChainGoodsVoList() { return buyChainGoodsVoList; }
    public int getChainId() { return chainId; }
    public String getChainName() { return chainName; }
}
