/*
 * Groups the cart lines that share one goods common id, with the goods name, image and a list of
 * CartItemVo lines.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class CartSpuVo {
    private int commonId;
    private List<CartItemVo> giftCarItemVoList;
    private String goodsName;
    private String imageSrc;
    /**
     * Kept apart from commonId; the class never relates the two values, so use whichever one the
     * caller needs by name.
     */
    private int realCommonId;
    private int batchNum0;
    private int goodsModal;
    public int getCommonId() { return commonId; }
    public List<CartItemVo> getGiftCarItemVoList() { return giftCarItemVoList; }
    public String getGoodsName() { return goodsName; }
    public String getImageSrc() { return imageSrc; }
    public int getRealCommonId() { return realCommonId; }
    public int getBatchNum0() { return batchNum0; }
    public int getGoodsModal() { return goodsModal; }
}
