package net.selrozo.b2b2c.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 特产
 */
public class Specialty implements MultiItemEntity {
    public int rank;//排名
    public int peopleCount;//参与人数
    public String winTime;
    public int memberType;//会员类型 0 非会员 1 系统会员 2审核会员 3注销会员 4未审核成为会员

    public int specialtyId;// 特产id
    /**
     * A float keeps about seven significant digits, so 1234567.89 reads back as 1234567.9.
     */
    public float totalAmount;
    public float usedAmount;
    public int zanCount;//点赞数
    public String memberName;
    public int state;// 0未审核 1通过 2未通过
    public int status;// 0已结束 1正在进行

    public int commonId;// 编号
    public String specialtyName;// 特产名称(活动标题)
    public int cityId;// 城市地区id
    public String supplierName;// 供货商名称
    public String supplierConcat;// 联系人
    public int isUpperShelf;// 是否上架 0下架 1上架
    public String avatarUrl;
    public String area;
    public String region;
    public int memberId;
    public int days;
    public BigDecimal goodsPrice;
    public String specialtyImage;//普通商品,爆品特卖
    public String specialtyImages;//海报图
    public String shareImage;
    public String shareMainText;
    public String shareViceText;
    //是否显示合伙人进度和参团按钮
    public int isShowBtn;// 1显示 0不显示
    /**
     * Not read by getItemType below.
     */
    public int itemType = 1;
    public int isZan;// 1点过
    public int isPublishReward;// 1 已设置过悬赏
    public int isSelfReward;// 1 是自己
    public int isSelfRecommend;// 1 是自己
    public int fabulousNum;//点赞数
    public int commentNum;//评论数
    public int isShowTag;//是否显示红色标签：1.是；0.不是
    public List<String> images;
    public int type;//0生意邦 1特产  2特卖 6直播
    public int categoryId;//特卖的板块  0新品 1潜力 2爆款 3卖货王

    public String recommendReason;
    public int count;
    public int areaId;//   区区id   背景颜色配置
    public int provinceId;// 省id
    public String images1;
    public Poster1Bean poster;
    public String commentCount;//评论数

    public int taskId;
    public String rewardAmount;

    /**
     * The adapter's view type comes from isPublishReward, not from itemType. Items without a
     * reward get type 0 and rewarded ones 1, whatever itemType holds.
     */
    @Override
    public int getItemType() {
        return isPublishReward;
    }
}
