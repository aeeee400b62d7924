/*
 * Has two levels of nesting. The outer list holds CatalogVosBean goods entries, and each entry
 * holds a MemberListBean list with avatar, memberName and boostValue. goodsPrice is a BigDecimal
 * while boostValue is a string. Every list stays null until filled, since none is created here, so
 * callers check before iterating.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class WishWinningCatalogBean {
    public static class CatalogVosBean {
        public static class MemberListBean {
            private String boostValue;
            private String avatar;
            private String memberName;
            public String getBoostValue() { return boostValue; }
            public String getAvatar() { return avatar; }
            public String getMemberName() { return memberName; }
        }
        private String goodsImage;
        private String goodsName;
        private BigDecimal goodsPrice;
        private String goodsSku;
        private List<MemberListBean> memberList;
        public String getGoodsImage() { return goodsImage; }
        public String getGoodsName() { return goodsName; }
        public BigDecimal getGoodsPrice() { return goodsPrice; }
        public String getGoodsSku() { return goodsSku; }
        public List<MemberListBean> getMemberList() { return memberList; }
    }
    private List<CatalogVosBean> catalogVos;
    public List<CatalogVosBean> getCatalogVos() { return catalogVos; }
}
