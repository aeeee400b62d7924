package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class BuyChainVo {
    private List<Object> buyChainGoodsVoList;
    private int chainId;
    public List<Object> getBuyChainGoodsVoList() { return buyChainGoodsVoList; }
    public int getChainId() { return chainId; }
}
