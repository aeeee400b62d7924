package net.selrozo.b2b2c.android.util;

import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.Poster1Bean;

/**
 * Packs a goods page's selected goods and detail into the data of its share poster.
 */
public class DataPackageUtils {

    /**
     * type is the poster's page: 1 goods, 3 new-user goods, 4 one-yuan goods. New-user goods use the
     * new-user price layout (goodsType 5), the others the member price layout (goodsType 1).
     */
    public static Poster1Bean dataToPosterBean(Goods goods, GoodDetailVo detail, int commonId, String image, String memberName, String avatarUrl, int type) {
        Poster1Bean bean = new Poster1Bean();
        bean.setType(type);
        bean.setCommonId(commonId);
        bean.setIsShelves(detail.getGoodsStatus() == 1 ? 1 : 0);
        bean.setInsuredState(detail.getInsuredState());
        bean.setGoodsType(type == 3 ? 5 : 1);
        bean.setGoodsImage(image);
        bean.setGoodsName(detail.getGoodsName());
        bean.setGoodsPrice(goods.getGoodsPrice());
        bean.setVipPrice(goods.getVipPrice());
        bean.setEquityAmount(goods.getEquityAmount());
        bean.setDiscountPrice(goods.getDiscountPrice());
        bean.setHelpGroupPrice(detail.getHelpGroupPrice());
        bean.setNewGoodsPrice(goods.getNewGoodsPrice());
        bean.setOneYuanPrice(goods.getVipGoodsPrice());
        bean.setMemberName(memberName);
        bean.setAvatarUrl(avatarUrl);
        return bean;
    }
}
