/*
 * Binds one coupon entry from a special-section item into the views of a row holder and handles
 * its claim, use and calendar-reminder actions. initData parses the item JSON and looks up the
 * views. It then picks one of four layouts (not started, claimable, unused, or finished) and wires
 * two buttons. Each layout goes through setItemData and a VIP-badge setter; these share the bean
 * and the isVip flag with the click handlers. A successful claim calls the server and then redraws
 * the row as unused in place. Reminders are calendar events found again by their description text,
 * and the reminder button's label serves as the record of whether one exists.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.lang.reflect.Type;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.CouponItemOneBean;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.CouponVipDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.calendar.CalendarEvent;
import net.selrozo.b2b2c.android.util.calendar.CalendarProviderManager;
import net.selrozo.b2b2c.android.widget.ArcProgressBar;

public class CouponCenterOne {
    private ApiSpecialItem apiSpecialItem;
    private CouponItemOneBean mCouponItemOneBean;
    private Context context;
    private ImageView iv_line, iv_state, iv_has_coupon, iv_no_coupon, iv_goods;
    /**
     * Set only by setVipState and setVipStateGray: true for card type "1" or "2", false for any
     * other non-empty type. The claim button reads it, so it depends on a layout having run first.
     */
    private Boolean isVip = false;
    private AddViewHolder holder;
    private LinearLayout ll_l, ll_r, ll_money_two;
    private TextView tv_r_btn, tv_r_btn_one, tv_unit, tv_r_one, tv_r_two,
            tv_money, tv_money_two, tv_unit_two, tv_name, tv_content, tv_padding;
    private ArcProgressBar arc;
    /**
     * The click handler passes this instance to the hosting activity when calendar permission is
     * missing.
     */
    private CouponCenterOne mCouponCenterOne;

    /**
     * Only stores references; no view is touched until initData runs.
     */
    public CouponCenterOne(Context context, AddViewHolder holder, ApiSpecialItem apiSpecialItem) {
        this.context = context;
        this.holder = holder;
        this.apiSpecialItem = apiSpecialItem;
        mCouponCenterOne = this;
    }

    /**
     * Requires every looked-up id to exist in the holder's layout. A null or empty parse result
     * returns early and leaves the row's views as they were.
     */
    public void initData() {
        List<CouponItemOneBean> mData = getData(apiSpecialItem.getItemData());
        if (mData == null || mData.size() == 0) {
            return;
        }
        // Only the first coupon is shown; with a two-element list, the second is ignored.
        mCouponItemOneBean = mData.get(0);
        ll_l = (LinearLayout) holder.getView(R.id.ll_l);
        iv_state = (ImageView) holder.getView(R.id.iv_state);
        tv_unit = (TextView) holder.getView(R.id.tv_unit);
        tv_money = (TextView) holder.getView(R.id.tv_money);
        iv_line = (ImageView) holder.getView(R.id.iv_line);
        tv_name = (TextView) holder.getView(com.videolibrary.R.id.tv_name);
        tv_content = (TextView) holder.getView(com.videolibrary.R.id.tv_content);
        ll_r = (LinearLayout) holder.getView(R.id.ll_r);
        tv_r_one = (TextView) holder.getView(R.id.tv_r_one);
        tv_r_two = (TextView) holder.getView(R.id.tv_r_two);
        iv_has_coupon = (ImageView) holder.getView(R.id.iv_has_coupon);
        iv_no_coupon = (ImageView) holder.getView(R.id.iv_no_coupon);
        arc = (ArcProgressBar) holder.getView(R.id.arc);
        tv_r_btn = (TextView) holder.getView(R.id.tv_r_btn);
        tv_r_btn_one = (TextView) holder.getView(R.id.tv_r_btn_one);
        tv_padding = (TextView) holder.getView(R.id.tv_padding);
        tv_money_two = (TextView) holder.getView(R.id.tv_money_two);
        ll_money_two = (LinearLayout) holder.getView(R.id.ll_money_two);
        tv_unit_two = (TextView) holder.getView(R.id.tv_unit_two);
        iv_goods = (ImageView) holder.getView(R.id.iv_goods);

        // Hidden up front because only oneInit shows the claim button.
        tv_r_btn_one.setVisibility(View.GONE);
        // A not-started coupon takes the reminder layout whatever its state value.
        if (mCouponItemOneBean.getIsStart() == 0) {//未开始
            zeroInit();
        } else {
            // A state with no case here, such as 3, runs no layout, so the views keep whatever
            // they already showed.
            switch (mCouponItemOneBean.getState()) {
                case 0://可抢
                    oneInit();
                    break;
                case 1://未使用
                    twoInit();
                    break;
                case 2://已使用
                    threeInit();
                    iv_no_coupon.setImageResource(R.drawable.coupon_used);
                    break;
                case 4://已过期
                    threeInit();
                    iv_no_coupon.setImageResource(R.drawable.coupon_lost);
                    break;
                case 5://已领完
                    threeInit();
                    iv_no_coupon.setImageResource(R.drawable.no_coupon);
                    break;
            }
        }
        // The same button toggles a reminder before start and opens goods for an unused coupon. In
        // the finished states it is hidden, and in the claimable state it does nothing.
        tv_r_btn.setOnClickListener((v) -> {
            if (mCouponItemOneBean.getIsStart() == 0) {
                // Permission is checked again at click time because it may have changed since
                // setTip chose the label.
                int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
                // The cast requires the context to be a CouponCenterActivity, otherwise this
                // throws ClassCastException.
                if (result != PackageManager.PERMISSION_GRANTED) { //未获取
                    ((CouponCenterActivity) context).setTip(mCouponCenterOne);
                } else {//已获取
                    setTipData();
                }

            } else if (mCouponItemOneBean.getState() == 1) {
                // An isMultipleSpu value of 1 opens a goods search by voucher id; any other value
                // opens one goods detail by common id.
                if (mCouponItemOneBean.getIsMultipleSpu() == 1) {
                    goToCouponSearchGoods(mCouponItemOneBean.getVoucherId());
                } else {
                    goToGoodsDetail(mCouponItemOneBean.getCommonId());
                }
            }
        });
        // Shown only in the claimable layout.
        tv_r_btn_one.setOnClickListener((v) -> {
            // When the user is not logged in, the click does nothing.
            if (ShopHelper.isLogin(context)) {
                // Shows the VIP dialog instead of claiming when the card type is "1" or "2" and
                // the bean's isVip value is 0.
                if (isVip && mCouponItemOneBean.getIsVip() == 0) {
                    showDialog();
                } else {
                    getCoupon();
                }
            }
        });
    }

    private void getCoupon() {
        // The voucher id is sent as its decimal string. Only the success callback is overridden
        // here.
        HttpUtils.getInstance().getVoucherReceive(mCouponItemOneBean.getVoucherId() + "", new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // The bean is updated first, so a later tv_r_btn click takes the state == 1 branch
                // and opens goods.
                mCouponItemOneBean.setState(1);
                twoInit();
            }
        });
    }

    private void goToCouponSearchGoods(int voucherId) {
        Intent intent = new Intent(context, CouponSearchGoodsActivity.class);
        intent.putExtra("voucherId", voucherId);
        context.startActivity(intent);
    }

    private void goToGoodsDetail(int commonId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("commonId", commonId);
        context.startActivity(intent);
    }

    private void showDialog() {
        CouponVipDialog couponVipDialog = new CouponVipDialog(context);
        couponVipDialog.show();
    }

    /**
     * Returns null when the JSON fails to parse, after printing the stack trace. Callers must
     * handle both null and an empty list.
     */
    public List<CouponItemOneBean> getData(String data) {
        List<CouponItemOneBean> CouponItemOneBeans = null;
        try {
            Type type = new TypeToken<List<CouponItemOneBean>>() {
            }.getType();
            CouponItemOneBeans = (List<CouponItemOneBean>) JsonUtil.toBean(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CouponItemOneBeans;
    }

    /**
     * The button label is the only record of reminder state. "提醒我" means no reminder yet, so one
     * is added; any other label, including empty, deletes matching events.
     */
    public void setTipData() {
        String string = tv_r_btn.getText().toString();
        if (!TextUtils.isEmpty(string) && string.equals("提醒我")) {
            addEvent();
        } else {
            deleteEvent();
        }
    }

    /**
     * Layout for finished coupons: grey backgrounds and text, the result stamp shown, and every
     * action hidden. The caller sets the stamp image after this returns.
     */
    private void threeInit() {
        ll_l.setBackgroundResource(R.drawable.coupon_gray_l_bg);
        ll_r.setBackgroundResource(R.drawable.coupon_r_three);
        iv_line.setImageResource(R.drawable.line_gray);
        setItemData();
        setVipStateGray();
        tv_unit.setTextColor(0xff666666);
        tv_money.setTextColor(0xff666666);
        tv_name.setTextColor(0xff999999);
        tv_content.setTextColor(0xff999999);
        tv_money_two.setTextColor(0xff999999);
        tv_unit_two.setTextColor(0xff999999);
        tv_r_one.setVisibility(View.GONE);
        tv_r_two.setVisibility(View.GONE);
        tv_r_btn.setVisibility(View.GONE);
        iv_has_coupon.setVisibility(View.GONE);
        iv_no_coupon.setVisibility(View.VISIBLE);
        arc.setVisibility(View.GONE);
    }

    /**
     * Layout for a claimed, unused coupon. It is also reached from getCoupon after oneInit, so the
     * claim button and the progress arc are hidden explicitly.
     */
    private void twoInit() {
        ll_l.setBackgroundResource(R.drawable.coupon_use_bg);
        ll_r.setBackgroundResource(R.drawable.coupon_r_two);
        iv_line.setImageResource(R.drawable.line_red);
        setItemData();
        setVipState();
        tv_r_btn_one.setVisibility(View.GONE);
        tv_r_one.setVisibility(View.GONE);
        tv_r_two.setVisibility(View.GONE);
        tv_r_btn.setVisibility(View.VISIBLE);
        tv_r_btn.setText("去使用");
        tv_r_btn.setBackgroundResource(R.drawable.red_bg_10);
        tv_r_btn.setTextColor(0xffffffff);
        iv_has_coupon.setVisibility(View.VISIBLE);
        iv_no_coupon.setVisibility(View.GONE);

        arc.setVisibility(View.GONE);
    }

    private void setItemData() {
        // The name is checked after trimming, so a goods name of "  " still takes the plain
        // voucher layout.
        if (!TextUtils.isEmpty(mCouponItemOneBean.getGoodsName()) && !TextUtils.isEmpty(mCouponItemOneBean.getGoodsName().trim())) {
            tv_money.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
            iv_goods.setVisibility(View.VISIBLE);
            LoadImage.loadRemoteImg(context, iv_goods, mCouponItemOneBean.getGoodsImage());
            ll_money_two.setVisibility(View.VISIBLE);
            tv_padding.setVisibility(View.GONE);
            tv_name.setText(mCouponItemOneBean.getGoodsName());
            // The size unit is sp, the default for this TextView overload.
            tv_name.setTextSize(15);
            tv_money_two.setText(mCouponItemOneBean.getVoucherPrice());
        } else {
            ll_money_two.setVisibility(View.GONE);
            tv_padding.setVisibility(View.VISIBLE);
            iv_goods.setVisibility(View.GONE);
            tv_money.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.VISIBLE);
            tv_money.setText(mCouponItemOneBean.getVoucherPrice());
            tv_name.setText(mCouponItemOneBean.getVoucherName());
        }

        // Runs for both branches so the threshold line always matches the current bean.
        setContentText();
    }

    /**
     * Layout for a claimable coupon: the claim button and a progress arc showing how much has been
     * claimed.
     */
    private void oneInit() {
        ll_l.setBackgroundResource(R.drawable.coupon_use_bg);
        ll_r.setBackgroundResource(R.drawable.coupon_r_one);
        iv_line.setImageResource(R.drawable.line_red);
        setItemData();
        setVipState();

        tv_r_one.setVisibility(View.GONE);
        tv_r_two.setVisibility(View.GONE);
        iv_has_coupon.setVisibility(View.GONE);
        iv_no_coupon.setVisibility(View.GONE);
        tv_r_btn.setVisibility(View.GONE);
        tv_r_btn_one.setVisibility(View.VISIBLE);
        arc.setVisibility(View.VISIBLE);
        // The arc is on a 0–100 scale, so the proportion is used as a percentage. For example,
        // proportion 37 fills 37/100 of the arc and labels it "37%".
        arc.setMaxProgress(100);
        arc.setProgress(mCouponItemOneBean.getProportion());
        // Both arc texts use 11dp converted to pixels for the current screen density.
        arc.setFirstTextSize(DensityUtil.dip2px(context, 11));
        arc.setFirstText("已抢");
        arc.setSecondTextSize(DensityUtil.dip2px(context, 11));
        arc.setSecondText(mCouponItemOneBean.getProportion() + "%");
    }

    /**
     * Layout for a coupon whose claim window has not opened: start time, an "upcoming" label and
     * the reminder button.
     */
    private void zeroInit() {
        ll_l.setBackgroundResource(R.drawable.coupon_use_bg);
        ll_r.setBackgroundResource(R.drawable.coupon_r_one);
        iv_line.setImageResource(R.drawable.line_red);
        setItemData();
        setVipState();

        tv_r_one.setVisibility(View.VISIBLE);
        // String concatenation turns a null start time into the text "null".
        tv_r_one.setText(mCouponItemOneBean.getReceiveStartTime() + "");
        tv_r_two.setVisibility(View.VISIBLE);
        tv_r_two.setText("即将开抢");
        tv_r_btn.setVisibility(View.VISIBLE);
        // Sets only the label; the white background and red text are applied after, whichever
        // label is chosen.
        setTip();
        tv_r_btn.setBackgroundResource(R.drawable.white_bg_10);
        tv_r_btn.setTextColor(0xffff4a42);
        iv_has_coupon.setVisibility(View.GONE);
        iv_no_coupon.setVisibility(View.GONE);
        arc.setVisibility(View.GONE);
    }

    /**
     * Without calendar permission the label is always "提醒我". With permission, the calendar is
     * queried so the label reflects an existing reminder.
     */
    private void setTip() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        if (result != PackageManager.PERMISSION_GRANTED) { //未获取
            tv_r_btn.setText("提醒我");
        } else {//已获取
            if (isAdd()) {
                tv_r_btn.setText("取消提醒");
            } else {
                tv_r_btn.setText("提醒我");
            }
        }
    }

    private void setContentText() {
        // An empty flag leaves tv_content unchanged from earlier content.
        if (TextUtils.isEmpty(mCouponItemOneBean.getIsFullSubtraction())) {
            return;
        }
        // Only "1" shows the minimum spend. For example, fullMoney 100 produces "满100元可用". Any
        // other non-empty value shows the no-threshold text.
        if (mCouponItemOneBean.getIsFullSubtraction().equals("1")) {//有门槛
            tv_content.setText("满" + mCouponItemOneBean.getFullMoney() + "元可用");
        } else {
            tv_content.setText("无门槛券");
        }
    }

    /**
     * An empty card type makes the badge visible with its previous image and leaves isVip
     * unchanged.
     */
    private void setVipState() {
        iv_state.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mCouponItemOneBean.getCardType())) {
            return;
        }
        if (mCouponItemOneBean.getCardType().equals("1")) {
            iv_state.setImageResource(R.drawable.coupon_white_vip);
            isVip = true;
        } else if (mCouponItemOneBean.getCardType().equals("2")) {
            iv_state.setImageResource(R.drawable.coupon_red_vip);
            isVip = true;
        } else {
            iv_state.setVisibility(View.GONE);
            isVip = false;
        }
    }

    /**
     * Same card-type rules as setVipState, but with grey badge images for finished coupons.
     */
    private void setVipStateGray() {
        iv_state.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mCouponItemOneBean.getCardType())) {
            return;
        }
        if (mCouponItemOneBean.getCardType().equals("1")) {
            iv_state.setImageResource(R.drawable.bai_gray);
            isVip = true;
        } else if (mCouponItemOneBean.getCardType().equals("2")) {
            iv_state.setImageResource(R.drawable.hong_gray);
            isVip = true;
        } else {
            iv_state.setVisibility(View.GONE);
            isVip = false;
        }
    }

    /**
     * Matches events by exact description. For voucher id 42, an event described "领取优惠券42" counts
     * as an existing reminder.
     */
    private boolean isAdd() {
        long calID = CalendarProviderManager.obtainCalendarAccountID(context);
        List<CalendarEvent> calendarEvent = CalendarProviderManager.queryAccountEvent(context, calID);
        if (calendarEvent != null && calendarEvent.size() > 0) {
            for (int i = 0; i < calendarEvent.size(); i++) {
                String description = calendarEvent.get(i).getDescription();
                if (!TextUtils.isEmpty(description) && description.equals("领取优惠券" + mCouponItemOneBean.getVoucherId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除日历事件
     */
    private void deleteEvent() {
        // Uses the same description match as isAdd and deletes every matching event, showing one
        // toast per match.
        long calID = CalendarProviderManager.obtainCalendarAccountID(context);
        List<CalendarEvent> calendarEvent = CalendarProviderManager.queryAccountEvent(context, calID);
        if (calendarEvent != null && calendarEvent.size() > 0) {
            for (int i = 0; i < calendarEvent.size(); i++) {
                String description = calendarEvent.get(i).getDescription();
                if (!TextUtils.isEmpty(description) && description.equals("领取优惠券" + mCouponItemOneBean.getVoucherId())) {
                    long eventID = calendarEvent.get(i).getId();
                    int result = CalendarProviderManager.deleteCalendarEvent(context, eventID);
                    // A -2 result is reported as missing permission, and the label stays
                    // unchanged. Any other result is shown as cancelled, and the label switches
                    // back to "提醒我".
                    if (result == -2) {
                        Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
                        tv_r_btn.setText("提醒我");
                    }
                }
            }
        }


    }

    /**
     * 添加日历事件
     */
    private void addEvent() {
        String start = mCouponItemOneBean.getReceiveStartTime();
        DataStringUtils dataStringUtils = new DataStringUtils();
        // Both times must be non-empty and not the literal text "null"; otherwise nothing is added
        // and no toast is shown.
        if (!TextUtils.isEmpty(mCouponItemOneBean.getReceiveStartTime()) && !mCouponItemOneBean.getReceiveStartTime().equals("null")
                && !TextUtils.isEmpty(mCouponItemOneBean.getReceiveEndTime()) && !mCouponItemOneBean.getReceiveEndTime().equals("null")) {
            Long startStamp = dataStringUtils.timeToStamp(mCouponItemOneBean.getReceiveStartTime());
            Long endStamp = dataStringUtils.timeToStamp(mCouponItemOneBean.getReceiveEndTime());

            // The event starts 60,000 ms before the claim start. For example, a start stamp of
            // 1,000,000 becomes 940,000. The description must keep the voucher id, because isAdd
            // and deleteEvent look events up by it.
            CalendarEvent calendarEvent =
                    new CalendarEvent("十号街", "领取优惠券" + mCouponItemOneBean.getVoucherId(),
                            "领券中心", startStamp - 1 * 60 * 1000, endStamp, 0, null);
            // 0 means success, -1 failure and -2 missing permission. Any other result shows no
            // toast and leaves the label unchanged.
            int result = CalendarProviderManager.addCalendarEvent(context, calendarEvent);
            if (result == 0) {
                tv_r_btn.setText("取消提醒");
                Toast.makeText(context, "已设置，将在领券前1分钟提醒您！", Toast.LENGTH_SHORT).show();
            } else if (result == -1) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            } else if (result == -2) {
                Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
