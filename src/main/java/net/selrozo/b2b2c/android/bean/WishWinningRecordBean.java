/*
 * A list of WinningRecordVosBean rows, each with a goods name, image, SKU, BigDecimal price, a
 * finishTime string and an int wishGoodsStatus. The status is a raw int and finishTime is unparsed
 * text, so callers interpret both. The list stays null until filled.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class WishWinningRecordBean {
    public static class WinningRecordVosBean {
        private String finishTime;
        private String goodsImage;
        private String goodsName;
        private BigDecimal goodsPrice;
        private String goodsSku;
        private int wishGoodsStatus;
        public String getFinishTime() { return finishTime; }
        public String getGoodsImage() { return goodsImage; }
        public String getGoodsName() { return goodsName; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public String getGoodsSku() { return goodsSku; }
        public int getWishGoodsStatus() { return wishGoodsStatus; }
    }
    private List<WinningRecordVosBean> winningRecordVos;
    public List<WinningRecordVosBean> getWinningRecordVos() { return winningRecordVos; }
}
