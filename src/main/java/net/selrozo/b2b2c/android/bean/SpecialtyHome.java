/*
 * Holds the data for the specialty home screen as public fields with no behaviour. It groups a
 * Config of ConfigSetting entries, single Specialty and RecommendGoods items, several lists of
 * Specialty, RecommendGoods, ItemGoods, Reward and Message, and a paged ShelfGoods block. Nested
 * types give the row shapes. Nothing validates or derives values, so an unset reference stays null
 * and an unset number stays 0.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Filename   : SpecialtyHome  (首页)
 */
public class SpecialtyHome {

    public Config config;

    public Specialty mySpecialty;
    public RecommendGoods recommend;

    public List<SpecialtyTag> tags;
    public String categoryName;
    public List<Specialty> specialtyList;
    public List<Specialty> leaderBoard;
    public List<Specialty> myRecommend;
    public List<RecommendGoods> top3;

    public ShelfGoods shelfGoods;
    public List<ItemGoods> recommendList;
    public List<Specialty> topRecommendList;

    public List<Reward> awardsList;
    public List<Message> message;

    /**
     * Unlike the other nested classes this one is not static, so creating a ShelfGoods needs an
     * enclosing SpecialtyHome instance.
     */
    public class ShelfGoods {
        public List<RecommendGoods> list;
        public PageEntity pageEntity;
    }

    public static class Reward {
        public String avatarUrl;
        /**
         * Kept as a String, while Message.timestamp is a long, so the two lists need different
         * handling before their times can be compared or formatted alike.
         */
        public String timestamp;
        public String title;
    }

    public static class Message {
        public long timestamp;
        public String title;
    }

    public static class RecommendGoods {
        public int commonId;
        public String goodsImage;
        public String goodsName;
        /**
         * Prices are BigDecimal so amounts keep exact decimal digits; compare them with compareTo,
         * because equals also checks scale and treats 2.0 and 2.00 as different.
         */
        public BigDecimal goodsPrice;
        public BigDecimal vipPrice;
        public int zanCount;
    }

    public static class ConfigSetting {
        public BigDecimal amount;
        public int percentage;
        public int popularity;
        public int fabulousNum;
        public int salesVolume;
        public int couponAmount;
        public String shareMainText;
        public String shareViceText;
        public String shareImage;
    }

    /**
     * Every entry shares the ConfigSetting shape, so each one carries all nine setting fields
     * whether or not a value was supplied.
     */
    public static class Config {
        public ConfigSetting firstMonth;//新用户首月
        public ConfigSetting longTerm;//新用户长期
        public ConfigSetting recommendedAward;//推荐获奖金
        public ConfigSetting targetPopularity;//目标人气
        public ConfigSetting shelfSales;//上架销售
        public ConfigSetting indexRecommend;//首页推荐
        public ConfigSetting dianZanSet;//旅行补贴
        public ConfigSetting recReward;//荐货地推流程
        public ConfigSetting commodityShelves;//商品上架流程
        public ConfigSetting specialtyHomeShareSet;//特产名录
        public ConfigSetting specialtyInfoShareSet;//商品分享
    }
}
