/*
 * Everything a specialty detail screen receives in one object: messages, banners, items,
 * recommended Specialty entries, likers, the specialty itself, its comments, the viewer's like and
 * ownership flags, and poster data. Nested classes hold each part.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SpecialtyDetail {
    public List<Message> message;
    public List<Banner> banners;
    public List<ApiSpecialItem> itemList;
    public List<Specialty> recommendList;
    public List<Fabulous> zanList;
    public DetailSpecialty specialty;
    public SpecialtyComment commentList;
    /**
     * isZan and isSelf also appear inside DetailSpecialty; nothing here keeps the two copies
     * equal.
     */
    public int isZan;
    public int isSelf;

    public Poster1Bean poster;

    /**
     * The only nested class here that implements Serializable; serializing it succeeds only if the
     * list held in imageUrl is itself serializable.
     */
    public static class DetailSpecialty implements Serializable{
        public String memberName;
        public String recommendReason;
        public int state;// 0未审核 1通过 2未通过
        public int status;// 0已结束 1正在进行
        public int categoryId;// 0新品区 1潜力区 2爆款区 3卖货王4大单品 5推广产品
        /**
         * targetPopularity, myPopularity and diffPopularity are each supplied separately; the gap
         * is not computed here from the other two.
         */
        public int targetPopularity;//达标人气值
        public int commonId;// 编号
        public int myPopularity;//我的人气值
        public int diffPopularity;//距离达标
        public int memberId;
        public int fromMemberId;//特产推荐人id
        public String memberAvatarUrl;//特产推荐人id's 头像
        public String goodsName;
        public String goodsImage;//普通商品,爆品特卖
        public List<String> imageUrl;
        public String specialtyName;
        public String categoryName;
        public int taskId;// 任务Id
        public long timestamp;
        public String region;
        public int proportion;
        public String avatarUrl;
        public BigDecimal vipPrice;
        /**
         * A String, unlike the BigDecimal prices around it, so it must be parsed before any
         * arithmetic.
         */
        public String equityAmount;
        public int insuredState;
        public BigDecimal goodsPrice;
        public BigDecimal goodsPrice0;
        public int zanCount;//点赞数
        public int comment;//评论数
        public String shareImage;//分享图片
        public String shareMainText;
        public String shareViceText;
        public int isZan;
        public int isSelf;
        public int isSetShareReward;//是否分享设置悬赏 0-否 1-是
        public int isShowTips;//是否显示任务完成提示 0-否 1-是
        public int isShowWindows;//是否显示雪花 0-否 1-是
        public BigDecimal totalAmount;
        public BigDecimal bonusAmount;
        public int isEventGoods;
        public String userName;

        public int popularity;
    }
    /**
     * type and data are both strings, so a caller matches type as text.
     */
    public static class Banner {
        public String imageUrl;
        public String type;
        public String data;
    }

    public static class Message{
        public String title;
        public String avatarUrl;
    }
    /**
     * One liker entry; zanNum is a count carried per entry rather than summed here.
     */
    public static class Fabulous{
        public String memberName;
        public String avatarUrl;
        public String zanTime;
        public int isNewZan;//0旧点赞 1新点赞
        public int zanNum;//赞数量
        public int memberId;
    }
}
