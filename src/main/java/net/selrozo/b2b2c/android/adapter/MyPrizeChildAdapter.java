/*
 * Binds the single prizes inside one prize group. The group's type code, fixed per adapter, picks
 * one of two layouts in item_my_prize_child: a goods layout with image, name and price, or a
 * voucher layout with a type label, price and description. The prize's state then picks the
 * background, icon, stamp and whether the use button shows. Clicks on that button open goods
 * detail, a special page or the main screen. For benefit funds, a click either asks a non-member
 * to join or claims the fund through HttpUtils and then calls the activity's loadData.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MyPrizeBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.redpacketrain.MyPrizeActivity;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * Each instance serves one prize group, so type stays fixed for all of its rows.
 */
public class MyPrizeChildAdapter extends RRecyclerAdapter<MyPrizeBean.MyPrizeList> {
    private MyPrizeActivity activity;
    /**
     * Created anew on each claim click by a non-member; the field keeps only the latest dialog.
     */
    private StrDialog mStrDialog;
    /**
     * Zero marks a non-member; any other value lets benefit funds be claimed directly.
     */
    private int isVip;
    private int type;//0=商品 1=现金券 2=权益金 3=优惠券 4=平台红包

    /**
     * The activity is needed so that a successful benefit-fund claim can call its loadData.
     */
    public MyPrizeChildAdapter(Context context, int type,int isVip, MyPrizeActivity activity) {
        super(context, R.layout.item_my_prize_child);
        this.type = type;
        this.isVip=isVip;
        this.activity = activity;
    }

    /**
     * Called once per row. Bean and holder are final so the click listeners created here capture
     * this row's prize and views.
     */
    @Override
    public void convert(final RecyclerHolder holder, final MyPrizeBean.MyPrizeList bean, int position) {
        // The expiry text is set before the switch, so it appears for every type, including codes
        // the switch does not handle.
        holder.setText(R.id.tv_expireTime, bean.getExpireTime());
        // Each branch sets the visibility of every layout part rather than relying on defaults,
        // since a recycled holder may still show the other layout from a previous row (type 3 uses
        // both). A type with no case, such as 5, only gets the expiry text.
        switch (type) {
            // Goods prize: the image is loaded with Glide and cropped to fill, and the goods name
            // and price are shown while the voucher-side views are hidden.
            case 0:
                Glide.with(context).load(bean.getGoodsUrl()).centerCrop().into((ImageView) holder.getView(R.id.iv_img_one));
                holder.setVisible(R.id.iv_img_one, true);
                holder.setVisible(R.id.tv_title, true);
                holder.setVisible(R.id.ll_one, true);
                holder.setVisible(R.id.ll_left, false);
                holder.setVisible(R.id.tv_price_two, false);
                holder.setVisible(R.id.tv_desc, false);
                holder.setText(R.id.tv_title, bean.getGoodsName());
                holder.setText(R.id.tv_price_one, "¥" + bean.getAmount());
                // Every handled state sets both button and stamp visibility, so a recycled row
                // never keeps an old stamp. States 4 and 2 stamp the used or expired icon on the
                // greyed background.
                switch (bean.getState()) {
                    case 3://未使用
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg1_top);
                        holder.setVisible(R.id.tv_use, true);
                        holder.setVisible(R.id.iv_state, false);
                        break;
                    case 4://已使用
                        holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.used_icon);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, true);
                        break;
                    // State 5 greys the card like a finished prize but shows neither the button
                    // nor a stamp.
                    case 5:
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, false);
                        break;
                    case 2://已过期
                        holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.expired_icon);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, true);
                        break;
                }
                // The listener is replaced on every bind, so it always opens the goods detail for
                // this row's commonId.
                holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("commonId", bean.getCommonId());
                        context.startActivity(intent);
                    }
                });
                break;
            // Cash voucher: uses the voucher layout with its label, price and description.
            case 1:
                holder.setVisible(R.id.iv_img_one, false);
                holder.setVisible(R.id.tv_title, false);
                holder.setVisible(R.id.ll_one, false);
                holder.setVisible(R.id.ll_left, true);
                holder.setVisible(R.id.tv_price_two, true);
                holder.setVisible(R.id.tv_desc, true);
                holder.setText(R.id.tv_type, "现金券");
                holder.setText(R.id.tv_price_two, "¥" + bean.getAmount());
                holder.setText(R.id.tv_desc, bean.getDesc());
                // Only state 4 counts as used; every other state is drawn with the use-now label
                // and a visible button.
                if (bean.getState() == 4) {//已使用
                    holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_xjq_gray);
                    holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.used_icon);
                    holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                    holder.setVisible(R.id.tv_use, false);
                    holder.setVisible(R.id.iv_state, true);
                } else {
                    holder.setText(R.id.tv_use, "立即使用");
                    holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_xjq);
                    holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg1_top);
                    holder.setVisible(R.id.tv_use, true);
                    holder.setVisible(R.id.iv_state, false);
                }
                // With a specialId of 0 the user is sent to the main screen. Otherwise
                // SpecialActivity gets a url extra made by appending the id to a fixed
                // special-page address, so id 7 ends the address with specialId=7.
                holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSpecialId() == 0) {
                            goHome();
                        } else {
                            Intent intent2 = new Intent(context, SpecialActivity.class);
                            intent2.putExtra("url", "https://api.mall.example/api/special?specialId=" + bean.getSpecialId());
                            context.startActivity(intent2);
                        }
                    }
                });
                break;
            // Benefit fund: uses the same voucher layout, but the button label differs by state,
            // and that label later decides what a click does.
            case 2:
                holder.setVisible(R.id.iv_img_one, false);
                holder.setVisible(R.id.tv_title, false);
                holder.setVisible(R.id.ll_one, false);
                holder.setVisible(R.id.ll_left, true);
                holder.setVisible(R.id.tv_price_two, true);
                holder.setVisible(R.id.tv_desc, true);
                holder.setText(R.id.tv_type, "权益金");
                holder.setText(R.id.tv_price_two, "¥" + bean.getAmount());
                holder.setText(R.id.tv_desc, bean.getDesc());
                // State 1 shows use-now and state 0 shows claim-now. State 2 greys the card and
                // shows the expired stamp with the button hidden.
                switch (bean.getState()) {
                    case 1://未使用
                        holder.setText(R.id.tv_use, "立即使用");
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_qyj);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg1_top);
                        holder.setVisible(R.id.tv_use, true);
                        holder.setVisible(R.id.iv_state, false);
                        break;
                    case 2://已过期
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_qyj_gray);
                        holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.expired_icon);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, true);
                        break;
                    // Unclaimed funds get the claim-now label, which routes a click to the claim
                    // path below.
                    case 0://未领取
                        holder.setText(R.id.tv_use, "立即领取");
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_qyj);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg1_top);
                        holder.setVisible(R.id.tv_use, true);
                        holder.setVisible(R.id.iv_state, false);
                        break;
                }
                // The holder is captured so the click can read the label that the current binding
                // wrote.
                holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is chosen from the label set during binding. Use-now
                        // navigates as a cash voucher does, and any other label is treated as a
                        // claim.
                        if ("立即使用".equals(holder.getText(R.id.tv_use))) {
                            if (bean.getSpecialId() == 0) {
                                goHome();
                            } else {
                                Intent intent2 = new Intent(context, SpecialActivity.class);
                                intent2.putExtra("url", "https://api.mall.example/api/special?specialId=" + bean.getSpecialId());
                                context.startActivity(intent2);
                            }
                        } else {
                            // A non-member cannot claim, so a dialog explains that the fund is for
                            // members only and offers to give up or to open a membership.
                            if (isVip == 0) {
                                mStrDialog = new StrDialog(context);
                                mStrDialog.oneStr("权益金提醒", "权益金为会员专用，用于抵扣订单金额，开通会员可立即领取权益金～ ", "放弃领取", "开通会员");
                                mStrDialog.show();
                                // When StrDialog calls onBack, the listener opens OpenVipActivity;
                                // the data string it receives is not used.
                                mStrDialog.setOnBackListener(new StrDialog.OnBackistener() {
                                    @Override
                                    public void onBack(String data) {
                                        context.startActivity(new Intent(context, OpenVipActivity.class));
                                    }
                                });
                            } else {
                                // Members claim by sending the prize's winningId, and on success
                                // the activity's loadData is called. No failure handler is passed
                                // here.
                                HttpUtils.getInstance().getQYJ(bean.getWinningId(), new HttpUtils.HttpCallBack() {
                                    @Override
                                    public void onSuccess(String data) {
                                        activity.loadData();
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            // Coupon: a non-zero commonId marks a coupon tied to one goods item and uses the goods
            // layout. A zero commonId uses the voucher layout with the coupon label.
            case 3:
                if (bean.getCommonId() != 0) {
                    Glide.with(context).load(bean.getGoodsUrl()).centerCrop().into((ImageView) holder.getView(R.id.iv_img_one));
                    holder.setVisible(R.id.iv_img_one, true);
                    holder.setVisible(R.id.tv_title, true);
                    holder.setVisible(R.id.ll_one, true);
                    holder.setVisible(R.id.ll_left, false);
                    holder.setVisible(R.id.tv_price_two, false);
                    holder.setVisible(R.id.tv_desc, false);
                    holder.setText(R.id.tv_title, bean.getGoodsName());
                    holder.setText(R.id.tv_price_one, "¥" + bean.getAmount());
                } else {
                    holder.setVisible(R.id.iv_img_one, false);
                    holder.setVisible(R.id.tv_title, false);
                    holder.setVisible(R.id.ll_one, false);
                    holder.setVisible(R.id.ll_left, true);
                    holder.setVisible(R.id.tv_price_two, true);
                    holder.setVisible(R.id.tv_desc, true);
                    holder.setText(R.id.tv_type, "优惠券");
                    holder.setText(R.id.tv_price_two, "¥" + bean.getAmount());
                    holder.setText(R.id.tv_desc, bean.getDesc());
                }
                // State handling is shared by both layouts and follows the goods prize: 3 is
                // usable, 4 is used, 2 is expired, and 5 is greyed without a stamp.
                switch (bean.getState()) {
                    case 2://已过期
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_yhq_gray);
                        holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.expired_icon);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, true);
                        break;
                    case 3://未使用
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_yhq);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg1_top);
                        holder.setVisible(R.id.tv_use, true);
                        holder.setVisible(R.id.iv_state, false);
                        break;
                    case 4://已使用
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_yhq_gray);
                        holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.used_icon);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, true);
                        break;
                    case 5:
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_yhq_gray);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, false);
                        break;
                }
                holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same commonId test as in binding picks the target. A goods-bound
                        // coupon opens goods detail, and any other coupon goes to the special page
                        // or the main screen by specialId. For example, commonId 0 with specialId
                        // 0 goes to the main screen.
                        if (bean.getCommonId() != 0) {//优惠券
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("commonId", bean.getCommonId());
                            context.startActivity(intent);
                        } else {
                            if (bean.getSpecialId() == 0) {
                                goHome();
                            } else {
                                Intent intent2 = new Intent(context, SpecialActivity.class);
                                intent2.putExtra("url", "https://api.mall.example/api/special?specialId=" + bean.getSpecialId());
                                context.startActivity(intent2);
                            }
                        }
                    }
                });
                break;
            // Platform red packet: uses the voucher layout, styles states 2, 3 and 4 as coupons
            // do, and handles a click as a cash voucher does.
            case 4:
                holder.setVisible(R.id.iv_img_one, false);
                holder.setVisible(R.id.tv_title, false);
                holder.setVisible(R.id.ll_one, false);
                holder.setVisible(R.id.ll_left, true);
                holder.setVisible(R.id.tv_price_two, true);
                holder.setVisible(R.id.tv_desc, true);
                holder.setText(R.id.tv_type, "平台红包");
                holder.setText(R.id.tv_price_two, "¥" + bean.getAmount());
                holder.setText(R.id.tv_desc, bean.getDesc());
                // Only states 2, 3 and 4 are handled; any other state leaves the background,
                // button and stamp as the holder last had them.
                switch (bean.getState()) {
                    case 2://已过期
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_hb_gray);
                        holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.expired_icon);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, true);
                        break;
                    case 3://未使用
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_hb);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg1_top);
                        holder.setVisible(R.id.tv_use, true);
                        holder.setVisible(R.id.iv_state, false);
                        break;
                    case 4://已使用
                        holder.getView(R.id.iv_img_two).setBackgroundResource(R.drawable.prize_hb_gray);
                        holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.used_icon);
                        holder.getView(R.id.ll_all).setBackgroundResource(R.drawable.prize_bg2_top);
                        holder.setVisible(R.id.tv_use, false);
                        holder.setVisible(R.id.iv_state, true);
                        break;
                }
                holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSpecialId() == 0) {
                            goHome();
                        } else {
                            Intent intent2 = new Intent(context, SpecialActivity.class);
                            intent2.putExtra("url", "https://api.mall.example/api/special?specialId=" + bean.getSpecialId());
                            context.startActivity(intent2);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shared fallback for every prize whose specialId is 0; it passes 0 to UIUtils.goMain.
     */
    private void goHome() {
        UIUtils.goMain(0);
    }
}
