package net.selrozo.b2b2c.android.util;

import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.Poster1Bean;

/** Packs screen data into the beans other views take. */
public class DataPackageUtils {
    /**
     * The goods poster of the selected goods (its price, vip and equity prices) in the goods detail,
     * with the sharer's name and avatar. type is the poster kind (Poster1Bean.type).
     */
    public static Poster1Bean dataToPosterBean(Goods goods, GoodDetailVo detail, int commonId, String image,
                                               String memberName, String avatarUrl, int type) {
        Poster1Bean bean = new Poster1Bean();
        bean.setType(type);
        bean.setCommonId(commonId);
        bean.setIsShelves(1);
        bean.setGoodsImage(image);
        bean.setGoodsName(detail.getGoodsName());
        bean.setInsuredState(detail.getInsuredState());
        if (goods != null) {
            bean.setGoodsPrice(goods.getGoodsPrice());
            bean.setVipPrice(goods.getVipPrice());
            bean.setEquityAmount(goods.getEquityAmount());
        }
        bean.setMemberName(memberName);
        bean.setAvatarUrl(avatarUrl);
        return bean;
    }
}
