/*
 * Renders up to two coupon cards into the row views held by an AddViewHolder, from a JSON list in
 * an ApiSpecialItem, and wires their buttons. initData parses the list, looks up the shared view
 * fields and stores the first two coupons. It then sends each coupon, by its numeric state, to an
 * init method that sets the background, status stamp and button before filling in the coupon text,
 * goods text and card-type badge. The badge pass also sets isOneVip/isTwoVip, which the button
 * listeners read later, so rendering must come before any click. Claiming a coupon posts its
 * voucher id through HttpUtils and, on success, redraws that card as state 1.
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
import net.selrozo.b2b2c.android.bean.CouponItemTwoBean;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.CouponVipDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.SpannableUtils;

/**
 * Not a View itself: one instance binds one holder and keeps the views and beans it looked up as
 * fields, so every private method assumes initData has already run.
 */
public class CouponCenterTwo {
    private Context context;
    private AddViewHolder holder;
    private ApiSpecialItem apiSpecialItem;
    private CouponCenterTwo mCouponCenterTwo;
    private RelativeLayout  rl_top_bg_one,rl_top_bg_two;
    private TextView        tv_r_btn_one,tv_r_btn_two;
    /**
     * one1Bean feeds card slot 0 (the *_one views) and two1Bean feeds slot 1; both stay null until
     * initData, and two1Bean stays null when the list has a single entry.
     */
    private CouponItemTwoBean one1Bean = null,two1Bean =null;
    private LinearLayout       ll_all_two;
    
    /**
     * Only stores its inputs; no view is looked up and no JSON is parsed until initData is called.
     */
    public CouponCenterTwo(Context context, AddViewHolder holder, ApiSpecialItem apiSpecialItem) {
        this.context = context;
        this.holder = holder;
        this.apiSpecialItem = apiSpecialItem;
        mCouponCenterTwo     = this;
    }
    
    public void initData() {
        // getData returns null when the JSON cannot be parsed, so a null or empty list leaves the
        // row untouched with no listeners attached.
        List<CouponItemTwoBean> couponBeans = getData(apiSpecialItem.getItemData());
        if(couponBeans == null||couponBeans.size()==0){
            return;
        }
        rl_top_bg_one = holder.getView(R.id.rl_top_bg_one);
        rl_top_bg_two = holder.getView(R.id.rl_top_bg_two);
        tv_r_btn_one  = holder.getView(R.id.tv_r_btn_one);
        tv_r_btn_two  = holder.getView(R.id.tv_r_btn_two);
        ll_all_two  = holder.getView(R.id.ll_all_two);
        one1Bean        = couponBeans.get(0);
        // The bean must be assigned first, because every render method reached from setItemDate
        // reads one1Bean or two1Bean.
        setItemDate(0);
        if(couponBeans.size()>=2){
            two1Bean        = couponBeans.get(1);
            setItemDate(1);
        }else {
            // INVISIBLE rather than GONE keeps the second card's space in the layout when only one
            // coupon arrives.
            ll_all_two.setVisibility(View.INVISIBLE);
        }
        // State 0 claims the coupon and state 1 opens where it can be used; other states do
        // nothing here, and the renderers for states 2, 4 and 5 hide this button anyway.
        tv_r_btn_one.setOnClickListener(v -> {
            int state = one1Bean.getState();
            switch (state){
                case 0:
                    if(ShopHelper.isLogin(context)){
                        // isOneVip comes from the last badge pass; when it is true and the bean's
                        // getIsVip() is 0, a CouponVipDialog opens instead of a claim request. The
                        // single & evaluates both sides.
                        if(isOneVip&one1Bean.getIsVip() ==0){
                            showDialog();
                        }else {
                            getCouponData(1);
                        }
                    }
                break;
                case 1:
                    // A getIsMultipleSpu of 1 opens a goods search keyed by voucher id; any other
                    // value goes straight to the detail page of the first goods entry.
                    if(one1Bean.getIsMultipleSpu()==1){
                        goToCouponSearchGoods(one1Bean.getVoucherId());
                    }else{
                        goToGoodsDetail(one1Bean.getGoods().get(0).getCommonId());
                    }
                break;
            }
        });
        tv_r_btn_two.setOnClickListener(v -> {
            int state = two1Bean.getState();
            switch (state){
                case 0:
                    if(ShopHelper.isLogin(context)){
                        // Same rule as the first card, but driven by isTwoVip and two1Bean;
                        // getCouponData(2) selects the second bean.
                        if(isTwoVip&two1Bean.getIsVip() ==0){
                            showDialog();
                        }else {
                            getCouponData(2);
                        }
                    }
                    break;
                case 1:
                    if(two1Bean.getIsMultipleSpu()==1){
                        goToCouponSearchGoods(two1Bean.getVoucherId());
                    }else{
                        goToGoodsDetail(two1Bean.getGoods().get(0).getCommonId());
                    }
                    break;
            }
        });
        // Tapping the card body opens the first goods entry whatever the coupon's state, unlike
        // the button, which depends on state.
        holder.setOnClickListener(R.id.ll_one, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGoodsDetail(one1Bean.getGoods().get(0).getCommonId());
            }
        });
        holder.setOnClickListener(R.id.ll_two, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGoodsDetail(two1Bean.getGoods().get(0).getCommonId());
            }
        });
    }
    
    /**
     * The voucher id travels as an int extra under the key voucherId, started from the stored
     * context.
     */
    private void goToCouponSearchGoods(int voucherId) {
        Intent intent = new Intent(context, CouponSearchGoodsActivity.class);
        intent.putExtra("voucherId", voucherId);
        context.startActivity(intent);
    }
    
    /**
     * i is 1-based (1 is the first card, any other value the second), while the render methods
     * take 0-based slots. The voucher id becomes a string by concatenation, e.g. id 57 gives "57".
     */
    private void getCouponData(int i) {
        String s = "";
        if(i==1){
            s = s+one1Bean.getVoucherId();
        }else{
            s = s+two1Bean.getVoucherId();
        }
        HttpUtils.getInstance().getVoucherReceive(s, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // Only a success updates the bean: setting state 1 and calling oneInit redraws the
                // card as claimed, so the listener's next tap takes the use branch.
                if(i==1){
                    one1Bean.setState(1);
                    oneInit(0);
                }else{
                    two1Bean.setState(1);
                    oneInit(1);
                }
            }
        });
    }
    
    /**
     * Set by setVipState and setVipStateGray when the card type is "1" or "2", cleared for any
     * other non-empty type, and left unchanged for an empty type; read by the claim listeners.
     */
    private Boolean isOneVip = false;
    private Boolean isTwoVip = false;
    
    /**
     * Opens the membership dialog with the row's context; nothing here waits for its outcome or
     * retries the claim.
     */
    private void showDialog() {
        CouponVipDialog dialog = new CouponVipDialog(context);
        dialog.show();
    }
    
    /**
     * commonId travels as an int extra; both the use button and the card body tap reach this
     * method.
     */
    private void goToGoodsDetail(int commonId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("commonId", commonId);
        context.startActivity(intent);
    }
    
    /**
     * Maps the bean's state to a renderer: 0 goes to zeroInit, 1 to oneInit, and 2, 4 and 5 to the
     * greyed renderers that differ only by stamp. State 3 and any unlisted value change nothing on
     * the card, not even its goods text.
     */
    private void setItemDate(int num) {

        int state;
        if(num==0){
            state = one1Bean.getState();
        }else{
            state = two1Bean.getState();
        }
        switch (state) {
            case 0:
                zeroInit(num);
                break;
            case 1:
                oneInit(num);
                break;
            case 2:
                twoInit(num);
                break;
            case 3:
                break;
            case 4:
                threeInit(num);
                break;
            case 5:
                fourInit(num);
                break;
        }
    }
    
    /**
     * The TypeToken carries List<CouponItemTwoBean> so the elements come back typed; any exception
     * is printed and turned into a null return rather than thrown.
     */
    public List<CouponItemTwoBean> getData(String itemData) {
        List<CouponItemTwoBean> couponBeans = null;
        try {
            couponBeans = JsonUtil.toBean(itemData, new TypeToken<List<CouponItemTwoBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponBeans;
    }
    
    /**
     * Used for state 4. It shares the greyed background with twoInit and fourInit but uses its own
     * stamp, hides the button so the coupon cannot be claimed or used from it, and uses gray
     * badges.
     */
    private void threeInit(int num) {
        if(num==0){
            rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_two_three);
            holder.setImageDrawable(R.id.iv_state_one,R.drawable.coupon_get_lost);
            holder.setVisible(R.id.iv_state_one,true);
            tv_r_btn_one.setVisibility(View.GONE);
        }else{
            rl_top_bg_two.setBackgroundResource(R.drawable.coupon_top_two_three);
            holder.setImageDrawable(R.id.iv_state_two,R.drawable.coupon_get_lost);
            holder.setVisible(R.id.iv_state_two,true);
            tv_r_btn_two.setVisibility(View.GONE);
        }
        setItemData(num);
        setVipStateGray(num);
    }

    /**
     * Used for state 5; identical to threeInit apart from the stamp drawable.
     */
    private void fourInit(int num) {
        if(num==0){
            rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_two_three);
            holder.setImageDrawable(R.id.iv_state_one,R.drawable.coupon_center_none);
            holder.setVisible(R.id.iv_state_one,true);
            tv_r_btn_one.setVisibility(View.GONE);
        }else{
            rl_top_bg_two.setBackgroundResource(R.drawable.coupon_top_two_three);
            holder.setImageDrawable(R.id.iv_state_two,R.drawable.coupon_center_none);
            holder.setVisible(R.id.iv_state_two,true);
            tv_r_btn_two.setVisibility(View.GONE);
        }
        setItemData(num);
        setVipStateGray(num);
    }
    
    /**
     * Used for state 2; identical to threeInit apart from the stamp drawable.
     */
    private void twoInit(int num) {
        if(num==0){
            rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_two_three);
            holder.setImageDrawable(R.id.iv_state_one,R.drawable.coupon_get_used);
            holder.setVisible(R.id.iv_state_one,true);
            tv_r_btn_one.setVisibility(View.GONE);
        }else{
            rl_top_bg_two.setBackgroundResource(R.drawable.coupon_top_two_three);
            holder.setImageDrawable(R.id.iv_state_two,R.drawable.coupon_get_used);
            holder.setVisible(R.id.iv_state_two,true);
            tv_r_btn_two.setVisibility(View.GONE);
        }
        setItemData(num);
        setVipStateGray(num);
    }
    
    /**
     * Reached from setItemDate and after a successful claim, so it must turn a card first drawn by
     * zeroInit into the claimed look. It recolours the unit, amount and threshold text and makes
     * the button a filled red use button with white text.
     */
    private void oneInit(int num) {
        if(num==0){
            rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_two_two);
            holder.setImageDrawable(R.id.iv_state_one,R.drawable.coupon_get_receive);
            holder.setVisible(R.id.iv_state_one,true);
            holder.setTextColor(R.id.tv_unit_one, R.color.nc_btn_bg);
            holder.setTextColor(R.id.tv_money_one, R.color.nc_btn_bg);
            holder.setTextColor(R.id.tv_content_one, R.color.nc_btn_bg);
            tv_r_btn_one.setBackgroundResource(R.drawable.red_bg_10);
            tv_r_btn_one.setText("去使用");
            tv_r_btn_one.setTextColor(Color.WHITE);
        }else{
            rl_top_bg_two.setBackgroundResource(R.drawable.coupon_top_two_two);
            holder.setImageDrawable(R.id.iv_state_two,R.drawable.coupon_get_receive);
            holder.setVisible(R.id.iv_state_two,true);
            holder.setTextColor(R.id.tv_unit_two, R.color.nc_btn_bg);
            holder.setTextColor(R.id.tv_money_two, R.color.nc_btn_bg);
            holder.setTextColor(R.id.tv_content_two, R.color.nc_btn_bg);
            tv_r_btn_two.setBackgroundResource(R.drawable.red_bg_10);
            tv_r_btn_two.setText("去使用");
            tv_r_btn_two.setTextColor(Color.WHITE);
        }
        setItemData(num);
        setVipState(num);
    }
    
    /**
     * Only sets the background and hides the stamp; the button keeps whatever text and style the
     * layout gives it, which the claim listener relies on for state 0.
     */
    private void zeroInit(int num) {
        if(num==0){
            rl_top_bg_one.setBackgroundResource(R.drawable.coupon_top_two_one);
            holder.setVisible(R.id.iv_state_one,false);
        }else{
            rl_top_bg_two.setBackgroundResource(R.drawable.coupon_top_two_one);
            holder.setVisible(R.id.iv_state_two,false);
        }
        setItemData(num);
        setVipState(num);
    }

    /**
     * Assumes getGoods() has at least one entry. Only index 0 is shown, and an empty goods list
     * throws IndexOutOfBoundsException before any price is set.
     */
    private void setItemData(int num) {
        setContentText(num);
        if(num==0){
            holder.setText(R.id.tv_money_one,one1Bean.getVoucherPrice());
            ImageView iv_goods_one = holder.getView(R.id.iv_goods_one);
            LoadImage.loadRemoteImg(context, iv_goods_one, one1Bean.getGoods().get(0).getImageUrl());
            holder.setText(R.id.tv_goods_name_one,one1Bean.getGoods().get(0).getGoodsName());
            setGoodsPrice(num);
        }else{
            holder.setText(R.id.tv_money_two,two1Bean.getVoucherPrice());
            ImageView iv_goods_two = holder.getView(R.id.iv_goods_two);
            LoadImage.loadRemoteImg(context, iv_goods_two, two1Bean.getGoods().get(0).getImageUrl());
            holder.setText(R.id.tv_goods_name_two,two1Bean.getGoods().get(0).getGoodsName());
            setGoodsPrice(num);
        }
    }

    /**
     * Product type 2 shows a first-price line built from discountPrice, with the regular price
     * struck through in dark gray; any other type goes through setVipPrice.
     */
    private void setGoodsPrice(int num) {
        if(num==0){
            TextView tv_goods_money = holder.getView(R.id.tv_goods_money_one);
            TextView tv_goods_content = holder.getView(R.id.tv_goods_content_one);
            if(one1Bean.getGoods().get(0).getProductType()==2){
                String discountPrice = one1Bean.getGoods().get(0).getDiscountPrice();
                // An empty value or the literal text "null" becomes a single space, so the label
                // shows the prefix and currency sign with no number.
                if(TextUtils.isEmpty(discountPrice)||discountPrice.equals("null"))discountPrice=" ";
                tv_goods_money.setText(SpannableUtils.getThreeStrMoney(context,"首发价："+"\u00a5 " + discountPrice));
                tv_goods_content.setText("\u00a5 " + one1Bean.getGoods().get(0).getGoodsPrice());
                tv_goods_content.setTextColor(0xff333333);
                tv_goods_content.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                setVipPrice(tv_goods_money,tv_goods_content
                        ,one1Bean.getGoods().get(0).getGoodsPrice()
                        ,one1Bean.getGoods().get(0).getVipPrice()
                        ,one1Bean.getGoods().get(0).getInsuredState()
                        ,one1Bean.getGoods().get(0).getEquityAmount()
                );
            }
        }else {
            TextView tv_goods_money = holder.getView(R.id.tv_goods_money_two);
            TextView tv_goods_content = holder.getView(R.id.tv_goods_content_two);
            if(two1Bean.getGoods().get(0).getProductType()==2){
                String discountPrice = two1Bean.getGoods().get(0).getDiscountPrice();
                if(TextUtils.isEmpty(discountPrice)||discountPrice.equals("null"))discountPrice=" ";
                tv_goods_money.setText(SpannableUtils.getThreeStrMoney(context,"首发价："+"\u00a5 " + discountPrice));
                tv_goods_content.setText("\u00a5 " + two1Bean.getGoods().get(0).getGoodsPrice());
                tv_goods_content.setTextColor(0xff333333);
                tv_goods_content.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                setVipPrice(tv_goods_money,tv_goods_content
                        ,two1Bean.getGoods().get(0).getGoodsPrice()
                        ,two1Bean.getGoods().get(0).getVipPrice()
                        ,two1Bean.getGoods().get(0).getInsuredState()
                        ,two1Bean.getGoods().get(0).getEquityAmount()
                );
            }
        }
    }

    /**
     * Starts with the plain price and the equity line, then overrides them. Equity at or below
     * zero hides the line. Otherwise, when insuredState is false, a price equal to vipPrice gets
     * the second money style and drops the line, while a different vipPrice replaces the equity
     * text with a member price. When insuredState is true, the equity line stays.
     */
    private void setVipPrice(TextView tv_goods_money, TextView tv_goods_content,String goodsPrice,String vipPrice,Boolean insuredState,String stringEquity ) {
        tv_goods_money.setText(SpannableUtils.getStrMoney(context,"\u00a5 " + goodsPrice));
        tv_goods_content.setText(SpannableUtils.getColorStr("会员权益金可抵 "+stringEquity+"元"));
        // An empty equity string skips parsing and counts as visible. For example, "0.00" parses
        // to 0.0 and hides the line while keeping its space, and "5" shows the equity text. A
        // non-numeric string makes parseDouble throw NumberFormatException.
        if(!TextUtils.isEmpty(stringEquity)&&Double.parseDouble(stringEquity)<=0){
            tv_goods_content.setVisibility(View.INVISIBLE);
        }else{
            tv_goods_content.setVisibility(View.VISIBLE);
            if (!insuredState) {
                // This is a plain string comparison: "99.00" and "99" count as different, so the
                // member price line is shown for them.
                if(goodsPrice.equals(vipPrice)){
                    tv_goods_money.setText(SpannableUtils.getTwoStrMoney(context,"\u00a5 " + goodsPrice));
                    tv_goods_content.setVisibility(View.GONE);
                }else{
                    tv_goods_money.setText(SpannableUtils.getOneStrMoney(context,"\u00a5 " + goodsPrice));
                    tv_goods_content.setText(SpannableUtils.getOneStrContent(context,"会员价：" + "\u00a5 "+vipPrice));
                }
            }
        }
    }

    /**
     * An empty flag returns without touching the content text. "1" shows the threshold, e.g.
     * fullMoney 100 gives 满100元可用, and any other value shows the no-threshold label.
     */
    private void setContentText(int i) {
        if(i==0){
            if(TextUtils.isEmpty(one1Bean.getIsFullSubtraction()))return;
            if (one1Bean.getIsFullSubtraction().equals("1")) {
                holder.setText(R.id.tv_content_one,"满" + one1Bean.getFullMoney() + "元可用");
            }else{
                holder.setText(R.id.tv_content_one,"无门槛券");
            }
        }else{
            if(TextUtils.isEmpty(two1Bean.getIsFullSubtraction()))return;
            if (two1Bean.getIsFullSubtraction().equals("1")) {
                holder.setText(R.id.tv_content_two,"满" + two1Bean.getFullMoney() + "元可用");
            }else{
                holder.setText(R.id.tv_content_two,"无门槛券");
            }
        }
    }
    
    /**
     * Used for states 0 and 1. Card type "1" picks the white badge and "2" the red one, while any
     * other non-empty type hides the badge. Each of these paths records the flag the claim
     * listener reads.
     */
    private void setVipState(int i) {
        if(i==0){
            if(TextUtils.isEmpty(one1Bean.getCardType()))return;
            holder.setVisible(R.id.iv_vip_state_one, true);
            if (one1Bean.getCardType().equals("1")) {
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.coupon_white_vip);
                isOneVip = true;
            } else if (one1Bean.getCardType().equals("2")) {
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.coupon_red_vip);
                isOneVip = true;
            } else {
                holder.setVisible(R.id.iv_vip_state_one, false);
                isOneVip = false;
            }
        }else{
            if(TextUtils.isEmpty(two1Bean.getCardType()))return;
            holder.setVisible(R.id.iv_vip_state_two, true);
            if (two1Bean.getCardType().equals("1")) {
                holder.setImageDrawable(R.id.iv_vip_state_two, R.drawable.coupon_white_vip);
                isTwoVip = true;
            } else if (two1Bean.getCardType().equals("2")) {
                holder.setImageDrawable(R.id.iv_vip_state_two, R.drawable.coupon_red_vip);
                isTwoVip = true;
            } else {
                holder.setVisible(R.id.iv_vip_state_two, false);
                isTwoVip = false;
            }
        }
    }
    /**
     * Mirrors setVipState with gray badge drawables for the states whose button is hidden; it
     * still updates isOneVip/isTwoVip in the same way.
     */
    private void setVipStateGray(int i) {
        if(i==0){
            if(TextUtils.isEmpty(one1Bean.getCardType()))return;
            holder.setVisible(R.id.iv_vip_state_one, true);
            if (one1Bean.getCardType().equals("1")) {
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.bai_gray);
                isOneVip = true;
            } else if (one1Bean.getCardType().equals("2")) {
                holder.setImageDrawable(R.id.iv_vip_state_one, R.drawable.hong_gray);
                isOneVip = true;
            } else {
                holder.setVisible(R.id.iv_vip_state_one, false);
                isOneVip = false;
            }
        }else{
            if(TextUtils.isEmpty(two1Bean.getCardType()))return;
            holder.setVisible(R.id.iv_vip_state_two, true);
            if (two1Bean.getCardType().equals("1")) {
                holder.setImageDrawable(R.id.iv_vip_state_two, R.drawable.bai_gray);
                isTwoVip = true;
            } else if (two1Bean.getCardType().equals("2")) {
                holder.setImageDrawable(R.id.iv_vip_state_two, R.drawable.hong_gray);
                isTwoVip = true;
            } else {
                holder.setVisible(R.id.iv_vip_state_two, false);
                isTwoVip = false;
            }
        }
    }
}
