/*
 * Binds a user's Specialty entries in two layouts chosen by item type. Type 0 shows a horizontal
 * strip of images and a review-state badge. Type 1 shows a funding card with participant count,
 * used and total amounts, a progress bar and a countdown. After the type-specific part, convert
 * binds a shared block of avatar, name, goods name and counts, and wires nine child-click views.
 * Button visibility goes through ButInfo: setType1 drives it from the entry's state, and setType2
 * from its status, state, self flags and remaining days.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.util.BaseItemDecoration;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.StringUtils;

public class SpecialtyPersonalNewAdapter extends BaseMultiItemQuickAdapter<Specialty, BaseViewHolder> {
    /**
     * Holds the image adapter created on the most recent type 0 bind; each bind replaces it.
     */
    private ImageViewAdapter mAdapter;


    public SpecialtyPersonalNewAdapter(List<Specialty> data) {
        super(data);
        // ITEM_TYPE1 and ITEM_TYPE2 map item types 0 and 1 to their layouts, so each Specialty
        // must report one of these two types to get a layout.
        addItemType(ITEM_TYPE1, R.layout.item_layout1_specialty_personal);
        addItemType(ITEM_TYPE2, R.layout.item_layout2_specialty_personal);
    }
    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE1:
                RecyclerView Rlv = helper.getView(R.id.recycler_iocn);
                setImageData(item.images, Rlv);
                setType1(helper, item);
                break;
            case ITEM_TYPE2:
                helper.setText(R.id.tv_participation_num, String.valueOf(item.peopleCount))
                        .setText(R.id.tv_usedAmount, StringUtils.moneyToW(item.usedAmount) + "元")
                        .setText(R.id.tv_totalAmount, StringUtils.moneyToW(item.totalAmount) + "元")
                        .addOnClickListener(R.id.tv_divide_info);
                helper.addOnClickListener(R.id.tv_divide_info);
                // The funding card expects at least one image and uses the first as its picture.
                LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.iv_picture), item.images.get(0));
                ProgressBar bar = helper.getView(R.id.progressbar1);
                // The bar shows the used share of the total as a percentage, truncated to int by
                // the cast.
                bar.setProgress((int) (item.usedAmount / item.totalAmount * 100.0F));
                setType2(helper, item);
                break;
            default:
                break;
        }

        // This block runs for both types, so both layouts are bound through the same ids.
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_personal_avatar), item.avatarUrl);
        helper.setText(R.id.item_specialty_personal_name, item.memberName)
                .setText(R.id.tv_goods_name, item.specialtyName)//商品名称
                .setText(R.id.item_specialty_personal_like_num, String.valueOf(item.zanCount))//赞数
                .setText(R.id.item_specialty_personal_comment_num, item.commentCount)
                .addOnClickListener(R.id.but_reward,
                        R.id.but_purchase,
                        R.id.but_share,
                        R.id.but_examine_reward,
                        R.id.item_specialty_personal_avatar,
                        R.id.item_specialty_personal_name,
                        R.id.item_specialty_personal_comment_num,
                        R.id.item_specialty_personal_share,
                        R.id.item_specialty_personal_like_num);
        helper.getView(R.id.item_specialty_personal_like_num).setSelected(item.isZan == 1);
    }


    /**
     * Branches first on status (AWAITING_AUDIT, APPROVED or any other), then on whether the entry
     * is self rewarded or self recommended, then on state. Example: status 1, 2 days left, state 4
     * and neither self flag. The days label reads "2天后结束" and the status image stays hidden
     * because days are not above 3. ButInfo shows the share button but neither purchase nor
     * examine reward.
     */
    private void setType2(BaseViewHolder helper, Specialty item) {
        final int tv_days = item.days;
        if (item.status == APPROVED) {
            if (item.isSelfReward == 1 || item.isSelfRecommend == 1) {
                // Approved, self-flagged entries always show the examine-reward button; purchase
                // is added only for state 5, and the ready-up-shelf image appears only for state
                // 4.
                if (item.state == 5) {
                    ButInfo(helper, false, false, true, true);
                } else {
                    ButInfo(helper, false, false, false, true);
                }
                helper.setGone(R.id.item_specialty_personal_status, item.state == 4)
                        .setImageResource(R.id.item_specialty_personal_status, R.drawable.ready_up_shelf_icon)
                        .setGone(R.id.iv_goods_type, false)
                        .setGone(R.id.tv_days, false);
            }
        } else {
            if (item.status == AWAITING_AUDIT) {
                // The countdown appears only in the last three days, while the status image needs
                // state 4 and more than three days left, so the two never show together.
                helper.setGone(R.id.tv_days, tv_days <= 3)
                        .setText(R.id.tv_days, String.format("%s天后结束", tv_days));
                helper.setGone(R.id.item_specialty_personal_status, item.state == 4 && tv_days > 3)
                        .setImageResource(R.id.item_specialty_personal_status, R.drawable.ready_up_shelf_icon);
                // Without either self flag the share button is shown; with one, the examine-reward
                // button takes its place. Purchase is added for state 5 in both cases.
                if (item.isSelfReward == 0 && item.isSelfRecommend == 0) {
                    if (item.state == 5) {
                        ButInfo(helper, false, true, true, false);
                    } else {
                        ButInfo(helper, false, true, false, false);
                    }
                } else if (item.state == 5) {
                    ButInfo(helper, false, false, true, true);
                } else {
                    ButInfo(helper, false, false, false, true);
                }
                helper.setGone(R.id.iv_goods_type, false);
            } else if (item.isSelfReward == 1 || item.isSelfRecommend == 1) {
                if (item.state == 2 || item.state == 4) {
                    ButInfo(helper, false, false, false, true);
                } else {
                    ButInfo(helper, false, false, true, true);
                }
                helper.setGone(R.id.iv_goods_type, true)
                        .setGone(R.id.item_specialty_personal_status, false)
                        .setGone(R.id.tv_days, false);
            }

        }

    }

    /**
     * 设置按钮显示隐藏
     */
    private void ButInfo(BaseViewHolder helper, boolean but_reward, boolean share, boolean purchase, boolean status) {
        // Each flag is passed to setGone, so true shows the button and false removes it from
        // layout.
        helper.setGone(R.id.but_reward, but_reward)
                .setGone(R.id.but_share, share)
                .setGone(R.id.but_purchase, purchase)
                .setGone(R.id.but_examine_reward, status);
        // The corner share view is the inverse of the share button, so exactly one of the two is
        // visible after each call.
        helper.setGone(R.id.item_specialty_personal_share, !share);
    }


    /**
     * Sets the status image and buttons for each known state. States 1 and 3 get their review
     * images and no buttons. State 2 clears the image and shows reward, 4 shows the ready image
     * and reward, and 5 shows reward and purchase.
     */
    private void setType1(BaseViewHolder helper, Specialty item) {
        switch (item.state) {
            case 1://待审核
                helper.setImageResource(R.id.item_specialty_personal_status, R.drawable.waiting_review_icon);
                ButInfo(helper, false, false, false, false);
                break;
            case 2:
                ((ImageView) helper.getView(R.id.item_specialty_personal_status)).setImageDrawable(null);
                ButInfo(helper, true, false, false, false);
                break;
            case 3://审核失败
                helper.setImageResource(R.id.item_specialty_personal_status, R.drawable.audit_failure_icon);
                ButInfo(helper, false, false, false, false);
                break;
            case 4://待上架
                helper.setImageResource(R.id.item_specialty_personal_status, R.drawable.ready_up_shelf_icon);
                ButInfo(helper, true, false, false, false);
                break;
            case 5:
                ButInfo(helper, true, false, true, false);
                break;
            default:
                break;
        }
        // The status image is hidden only for state 5, which sets no drawable of its own.
        helper.setGone(R.id.item_specialty_personal_status, item.state != 5);
    }


    private void setImageData(List<String> imgList, RecyclerView mRecyclerView) {
        // A fresh image adapter is built on every bind, so the strip always shows this entry's
        // images.
        mAdapter = new ImageViewAdapter(mContext);
        mAdapter.appendData(imgList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Recycled views keep their decorations, so the spacing decoration is added only once per
        // RecyclerView; adding it on every bind would stack the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new BaseItemDecoration(DensityUtil.dip2px(mContext, 0), (DensityUtil.dip2px(mContext, 6)), DensityUtil.dip2px(mContext, 0), DensityUtil.dip2px(mContext, 0), DensityUtil.dip2px(mContext, 0), DensityUtil.dip2px(mContext, 0),
                    ContextCompat.getColor(mContext, R.color.noglay), mContext, 3.f, "1:1"));
        }
        // Turned off so the horizontal strip does not take part in nested scrolling of the
        // enclosing list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Values compared against Specialty.status in setType2.
     */
    private static final int AWAITING_AUDIT = 1;
    private static final int APPROVED = 2;

    public static final int ITEM_TYPE1 = 0;
    public static final int ITEM_TYPE2 = 1;
}
