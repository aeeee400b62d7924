/*
 * Fills one coupon card and up to three goods tiles from the JSON attached to an ApiSpecialItem,
 * drawing the card differently for each coupon state. initData parses the list, keeps the first
 * coupon, picks one state drawing method and wires the click listeners. Every state method calls
 * setItemData and then one of the two badge methods, which also set the shared isVip flag that the
 * button handler reads. initData must run first, because it stores bean and the two card views
 * that all later methods use. A successful claim flips the stored state to 1 and redraws the card
 * in place.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.CouponItemThreeBean;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.CouponVipDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.SpannableUtils;

public class CouponCenterThree {
    private Context context;
    private AddViewHolder holder;
    private ApiSpecialItem apiSpecialItem;
    private CouponCenterThree mCouponCenterThree;
    private CouponItemThreeBean bean;
    private RelativeLayout rl_top_bg_one;
    private TextView tv_r_btn_one;
    /**
     * Set only by setVipState and setVipStateGray from the coupon's card type and read by the
     * button handler; an empty card type leaves the previous value, which starts as false.
     */
    private Boolean isVip = false;

    public CouponCenterThree(Context context, AddViewHolder holder, ApiSpecialItem apiSpecialItem) {
        this.context = context;
        this.holder = holder;
        this.apiSpecialItem = apiSpecialItem;
        mCouponCenterThree = this;
    }

    public void initData() {
        // getData returns null when parsing fails, so the null check below covers bad JSON as well
        // as an empty list.
        List<CouponItemThreeBean> list = getData(apiSpecialItem.getItemData());

        if(list != null && list.size() != 0) {
            // Only the first coupon in the parsed list is shown; any further entries are ignored.
            bean = list.get(0);

            // These views are looked up only when a coupon exists, and every drawing method
            // assumes they are set.
            rl_top_bg_one = (RelativeLayout) holder.getView(R.id.rl_top_bg_one);
            tv_r_btn_one = (TextView) holder.getView(R.id.tv_r_btn_one);

            // State 0 means not claimed, 1 claimed but unused, 2 used, while 4 and 5 are both
            // drawn as expired; any other value, such as 3, draws no state at all.
            switch (bean.getState()) {
                case 0:
                    zeroInit();
                    break;

                case 1:
                    oneInit();
                    break;

                case 2:
                    twoInit();
                    break;

                case 4:
                    threeInit();
                    break;

                case 5:
                    threeInit();
                    // Runs after threeInit so that this image replaces the expired image threeInit
                    // has just set.
                    holder.setImageDrawable(R.id.iv_state_one, R.drawable.coupon_center_none);
                    break;
            }

            tv_r_btn_one.setOnClickListener(view -> {
                // The state is read at tap time, not bind time, so once a claim succeeds and sets
                // state 1 the same button opens the goods search instead. States 2, 4 and 5 hide
                // the button, so they need no branch.
                switch (bean.getState()) {
                    case 0:
                        // When ShopHelper.isLogin returns false, this handler does nothing
                        // further.
                        if (ShopHelper.isLogin(context)) {
                            // When the coupon has card type 1 or 2 and bean.getIsVip() is 0, the
                            // dialog is shown instead of the claim request.
                            if(isVip && bean.getIsVip() == 0) {
                                showDialog();
                            } else {
                                getCouponData();
                            }
                        }
                        break;
                    case 1:
                        goToCouponSearchGoods(bean.getVoucherId());
                        break;
                }
            });

            // 点击商品详情
            holder.setOnClickListener(R.id.ll_one, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Relies on setItemData making this tile invisible when goods is empty, so
                    // index 0 exists whenever the tile is shown.
                    goToGoodsDetail(bean.getGoods().get(0).getCommonId());
                }
            });

            holder.setOnClickListener(R.id.ll_two, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToGoodsDetail(bean.getGoods().get(1).getCommonId());
                }
            });

            holder.setOnClickListener(R.id.ll_three, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToGoodsDetail(bean.getGoods().get(2).getCommonId());
                }
            });
        }
    }

    /**
     * 跳转优惠券适用商品筛选页
     */
    private void goToCouponSearchGoods(int id) {
        Intent intent = new Intent(context, CouponSearchGoodsActivity.class);
        // The target screen receives the voucher id as an int extra under the key "voucherId".
        intent.putExtra("voucherId", id);

        context.startActivity(intent);
    }

    /**
     * 领取优惠券接口
     */
    private void getCouponData() {
        // The voucher id is sent as a string built by concatenation, so id 12 is sent as "12".
        HttpUtils.getInstance().getVoucherReceive("" + bean.getVoucherId(), new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The state is updated before the redraw so that the button handler, which reads
                // the state at tap time, now treats the coupon as claimed.
                bean.setState(1);

                // Redraws the card locally without fetching the coupon again; oneInit also shows
                // the state image that zeroInit had hidden.
                oneInit();
            }
        });
    }

    /**
     * 是否开通会员的dialog
     */
    private void showDialog() {
        new CouponVipDialog(context).show();
    }

    /**
     * 跳商品详情页
     */
    private void goToGoodsDetail(int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The detail screen receives the goods common id as an int extra under "commonId".
        intent.putExtra("commonId", id);

        context.startActivity(intent);
    }

    /**
     * 已失效
     */
    private void threeInit() {
        // Used for states 4 and 5, with the same background as twoInit but a different state
        // image, and the gray badge variant.
        rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_three_three);
        tv_r_btn_one.setVisibility(View.GONE);
        holder.setImageDrawable(R.id.iv_state_one, R.drawable.coupon_get_lost);

        setItemData();
        setVipStateGray();
    }

    /**
     * 领取已使用
     */
    private void twoInit() {
        rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_three_three);
        tv_r_btn_one.setVisibility(View.GONE);
        holder.setImageDrawable(R.id.iv_state_one, R.drawable.coupon_get_used);

        setItemData();
        setVipStateGray();
    }

    /**
     * 领取未使用
     */
    private void oneInit() {
        // Sets the button background, text and colour again, so a card first drawn by zeroInit is
        // fully repainted after a claim.
        rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_three_two);
        tv_r_btn_one.setBackgroundResource(R.drawable.red_bg_10);
        tv_r_btn_one.setText("去使用");

        // Made visible again because zeroInit hides this image for unclaimed coupons.
        holder.setVisible(R.id.iv_state_one, true);
        holder.setImageDrawable(R.id.iv_state_one, R.drawable.coupon_get_receive);

        tv_r_btn_one.setTextColor(Color.parseColor("#FFFFFF"));
        holder.setTextColor(R.id.tv_unit_one, R.color.nc_btn_bg);
        holder.setTextColor(R.id.tv_money_one, R.color.nc_btn_bg);
        holder.setTextColor(R.id.tv_coupon_name, R.color.nc_btn_bg);
        holder.setTextColor(R.id.tv_content_one, R.color.nc_btn_bg);

        setItemData();
        setVipState();
    }

    /**
     * 未领取
     */
    private void zeroInit() {
        // Shows no state image and a claim button; the amount and name text colours set by oneInit
        // are not changed here.
        rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_three_one);
        tv_r_btn_one.setBackgroundResource(R.drawable.white_bg_10);
        tv_r_btn_one.setText("立即领取");

        tv_r_btn_one.setTextColor(Color.parseColor("#FF4A42"));
        holder.setVisible(R.id.iv_state_one, false);

        setItemData();
        setVipState();
    }

    /**
     * 设置不变数据
     */
    private void setItemData() {
        holder.setText(R.id.tv_money_one, bean.getVoucherPrice());
        holder.setText(R.id.tv_coupon_name, bean.getVoucherName());

        // The badge is shown here and may be hidden again by the badge method that follows; with
        // an empty card type it stays shown with whatever image it already holds.
        holder.setVisible(R.id.iv_vip_state_one, true);

        // A value of "1" shows the spend threshold, so fullMoney "100" gives "满100元可用"; any other
        // non-empty value shows the no-threshold label, and an empty value leaves the old text.
        if(!TextUtils.isEmpty(bean.getIsFullSubtraction())) {
            if(bean.getIsFullSubtraction().equals("1")) {
                holder.setText(R.id.tv_content_one, "满" + bean.getFullMoney() + "元可用");
            } else {
                holder.setText(R.id.tv_content_one, "无门槛券");
            }
        }

        // goods must not be null, since its size is read below without a check.
        List<CouponItemThreeBean.GoodsBean> goodsBeans = bean.getGoods();
        LinearLayout ll_one = (LinearLayout) holder.getView(R.id.ll_one);
        TextView tv_goods_money_one = (TextView) holder.getView(R.id.tv_goods_money_one);
        TextView tv_goods_content_one = (TextView) holder.getView(R.id.tv_goods_content_one);

        LinearLayout ll_two = (LinearLayout) holder.getView(R.id.ll_two);
        TextView tv_goods_money_two = (TextView) holder.getView(R.id.tv_goods_money_two);
        TextView tv_goods_content_two = (TextView) holder.getView(R.id.tv_goods_content_two);

        LinearLayout ll_three = (LinearLayout) holder.getView(R.id.ll_three);
        TextView tv_goods_money_three = (TextView) holder.getView(R.id.tv_goods_money_three);
        TextView tv_goods_content_three = (TextView) holder.getView(R.id.tv_goods_content_three);

        // Tiles are filled in order and the unused ones are made invisible; for example two goods
        // fill tiles one and two and hide tile three, and goods beyond the third are ignored.
        if (goodsBeans.size() >= 1) {
            LoadImage.loadRemoteImg(context, (ImageView) holder.getView(R.id.iv_goods_one), goodsBeans.get(0).getImageUrl());
            holder.setText(R.id.tv_goods_name_one, bean.getGoods().get(0).getGoodsName());
            setVipPrice(tv_goods_money_one, tv_goods_content_one,
                    goodsBeans.get(0).getGoodsPrice(),
                    goodsBeans.get(0).getDiscountPrice(), goodsBeans.get(0).getProductType(), goodsBeans.get(0).getVipPrice(),
                    goodsBeans.get(0).getInsuredState(), goodsBeans.get(0).getEquityAmount());

            if (goodsBeans.size() >= 2) {
                LoadImage.loadRemoteImg(context, (ImageView) holder.getView(R.id.iv_goods_two), goodsBeans.get(1).getImageUrl());
                holder.setText(R.id.tv_goods_name_two, bean.getGoods().get(1).getGoodsName());
                setVipPrice(tv_goods_money_two, tv_goods_content_two,
                        goodsBeans.get(1).getGoodsPrice(),
                        goodsBeans.get(1).getDiscountPrice(), goodsBeans.get(1).getProductType(), goodsBeans.get(1).getVipPrice(),
                        goodsBeans.get(1).getInsuredState(), goodsBeans.get(1).getEquityAmount());

                if (goodsBeans.size() >= 3) {
                    LoadImage.loadRemoteImg(context, (ImageView) holder.getView(R.id.iv_goods_three), goodsBeans.get(2).getImageUrl());
                    holder.setText(R.id.tv_goods_name_three, bean.getGoods().get(2).getGoodsName());
                    setVipPrice(tv_goods_money_three, tv_goods_content_three,
                            goodsBeans.get(2).getGoodsPrice(),
                            goodsBeans.get(2).getDiscountPrice(), goodsBeans.get(2).getProductType(),goodsBeans.get(2).getVipPrice(),
                            goodsBeans.get(2).getInsuredState(), goodsBeans.get(2).getEquityAmount());
                } else {
                    ll_three.setVisibility(View.INVISIBLE);
                }
            } else {
                ll_two.setVisibility(View.INVISIBLE);
                ll_three.setVisibility(View.INVISIBLE);
            }
        } else {
            ll_one.setVisibility(View.INVISIBLE);
            ll_two.setVisibility(View.INVISIBLE);
            ll_three.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据会员卡类型设置会员标识
     */
    private void setVipState() {
        // Card type "1" and "2" show the white and red badges and set isVip; any other non-empty
        // value hides the badge and clears isVip.
        if(!TextUtils.isEmpty(bean.getCardType())) {
            if (bean.getCardType().equals("1")) {
                isVip = true;
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.coupon_white_vip);
            } else if (bean.getCardType().equals("2")) {
                isVip = true;
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.coupon_red_vip);
            } else {
                holder.setVisible(R.id.iv_vip_state_one, false);
                isVip = false;
            }
        }
    }

    /**
     * 根据会员卡类型设置置灰的会员标识
     */
    private void setVipStateGray() {
        // Same mapping as setVipState but with gray images for used and expired coupons; isVip is
        // still set even though these states hide the button.
        if(!TextUtils.isEmpty(bean.getCardType())) {
            if (bean.getCardType().equals("1")) {
                isVip = true;
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.bai_gray);
            } else if (bean.getCardType().equals("2")) {
                isVip = true;
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.hong_gray);
            } else {
                holder.setVisible(R.id.iv_vip_state_one, false);
                isVip = false;
            }
        }
    }

    /**
     * 设置是否会员商品的价格
     */
    private void setVipPrice(TextView goods_one, TextView tv_goods_price_one, String goodsPrice, String discountPrice, int productType, String vipPrice, Boolean InsuredState, String equityAmount) {
        // Product type 2 shows a launch price in the main view and the struck-through normal price
        // below it; every other type shows the normal price with an equity line.
        if(productType == 2) {
            // An empty value or the literal text "null" is replaced by a space, so the label still
            // reads "首发价：¥" followed by a blank.
            if (TextUtils.isEmpty(discountPrice) || discountPrice.equals("null")) {
                discountPrice = " ";
            }

            goods_one.setText(SpannableUtils.getThreeStrMoney(context, "首发价：¥ " + discountPrice));
            tv_goods_price_one.setText("¥ " + goodsPrice);
            tv_goods_price_one.setTextColor(0xFF333333);
            // Draws a line through the normal price shown under the launch price.
            tv_goods_price_one.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //插入中划线
        } else {
            goods_one.setText(SpannableUtils.getStrMoney(context, "¥ " + goodsPrice));
            tv_goods_price_one.setText(SpannableUtils.getColorStrThree("权益金抵 " + equityAmount + "元"));
            //权益金不大于0时隐藏
            if(!TextUtils.isEmpty(equityAmount) && Double.parseDouble(equityAmount) <= 0){
                tv_goods_price_one.setVisibility(View.INVISIBLE);
            }else{
                tv_goods_price_one.setVisibility(View.VISIBLE);

                //非安心购商品显示会员价
                if (!InsuredState) {
                    // Compares the two prices as text, so "99.00" and "99.00" count as equal and
                    // hide the line, while "99" and "99.00" do not and show the member price.
                    if (goodsPrice.equals(vipPrice)) {
                        goods_one.setText(SpannableUtils.getTwoStrMoney(context, "¥ " + goodsPrice));
                        // GONE rather than INVISIBLE, so the hidden line takes no space in the
                        // tile.
                        tv_goods_price_one.setVisibility(View.GONE);
                    } else {
                        goods_one.setText(SpannableUtils.getOneStrMoney(context, "¥ " + goodsPrice));
                        tv_goods_price_one.setText(SpannableUtils.getOneStrContent(context, "会员价：¥ " + vipPrice));
                    }
                }
            }
        }
    }

    /* 解析JSON */
    public List<CouponItemThreeBean> getData(String json) {
        // Stays null if parsing throws; the error is only printed and the caller handles null.
        List<CouponItemThreeBean> list = null;
        try {
            list = (List<CouponItemThreeBean>) JsonUtil.toBean(json, new TypeToken<List<CouponItemThreeBean>>(){}.getType());
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}
