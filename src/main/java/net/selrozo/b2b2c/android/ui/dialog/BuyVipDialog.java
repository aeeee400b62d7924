/*
 * Drives one dialog that shows exactly one of four panels, chosen by the constructor's index: a
 * comparison of the white and red card tiers, a savings calculator for non-members, a savings
 * summary for members, or a purchase-success screen. onCreate inflates the layout, binds the view
 * fields, then initView hides the other panels and, for the two calculators, starts a network
 * request whose callback parses a bean and fills the list and texts. Callers add further state
 * through setters such as setRight, setSuccessVip and setLotteryId; these touch views, so they
 * need the dialog to have been shown already. Every button goes through onClick, which dismisses,
 * starts an activity, or both, and dismiss also unbinds the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.BuyNoVipCalAdapter;
import net.selrozo.b2b2c.android.adapter.BuyVipCalAdapter;
import net.selrozo.b2b2c.android.bean.VipCalcBean;
import net.selrozo.b2b2c.android.bean.VipCouponBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.mine.EquityRulerActivity;
import net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanBuyActivity;
import net.selrozo.b2b2c.android.ui.vip.LuckDrawActivity;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.SmallTab;

/**
 * The package-private view fields below are assigned by BuyVipDialog$$ViewBinder during onCreate
 * and set back to null by dismiss; they are usable only between those two points.
 */
public class BuyVipDialog extends Dialog {

    ImageView ivRightHelp;
    TextView tvTitleRight;
    TextView tvWhite;
    TextView tvWhiteRight;
    TextView tvRed;
    TextView tvRedRight;
    TextView tvTextOne;
    TextView tvCancelRight;
    View lineBottomRight;
    TextView tvConfirmRight;
    LinearLayout rlBottom;
    LinearLayout llRightAll;
    ImageView ivClose;
    TextView tvTitleNoVip;
    SmallTab tabNoVip;
    RecyclerView rvNoVip;
    TextView tvBtnNoVip;
    LinearLayout calNotVip;
    ImageView ivCloseCalVip;
    TextView tvNameCalVip;
    TextView tvDataCalVip;
    TextView tvShoppingCalVip;
    TextView tvShoppingMoneyCalVip;
    TextView tvDiscountCalVip;
    TextView tvDiscountMoneyCalVip;
    RecyclerView rvCalVip;
    TextView tvBtnVip;
    LinearLayout llContent;
    ImageView ivVipHeader;
    RelativeLayout calVip;
    ImageView ivSuccessClose;
    TextView tvNameSuccessVip;
    TextView tvDataSuccessVip;
    LinearLayout llCenter;
    TextView tvSuccessContent;
    TextView tvSuccessBtn;
    LinearLayout llSuccessVip;
    TextView tvSuccessTimes;
    TextView tvNameNoVip;
    TextView tvMoneyNoVip;
    /**
     * Holds the constructor's context after a cast, so each constructor needs an Activity context
     * or it throws ClassCastException.
     */
    private Activity activity;
    private BuyVipDialog mStrDialog;
    /**
     * Panel selector read once by initView: 0 comparison, 1 non-member calculator, 2 member
     * calculator, 3 success.
     */
    private int index = 0;
    private int cardTypeIndex = 3;
    private String whiteCardEquity;
    private String redCardEquity;
    /**
     * Filled by the calcMoney callback. It stays null if parsing fails, and in that case nothing
     * is drawn.
     */
    private VipCalcBean mVipCalcBean;
    private VipCouponBean mVipCouponBean;
    /**
     * Tier from setSuccessVip; the success button turns 2 into OneYuanBuyActivity index 0 and any
     * other value into 1.
     */
    private int cardType;
    private MyShopApplication application;
    /**
     * isDraw and vipBuyChance come only from the five-argument constructor and steer the success
     * button's label and target; both default to false and 0 otherwise.
     */
    private boolean isDraw;
    private String lotteryId;
    private int vipBuyChance;


    /**
     * application stays null with this constructor, so the goods-detail branch of the success
     * button is skipped and goHome runs instead.
     */
    public BuyVipDialog(Context context, int index) {
        super(context, R.style.CommonDialog);
        activity = (Activity) context;
        mStrDialog = this;
        this.index = index;
    }

    public BuyVipDialog(Context context, int index, MyShopApplication application) {
        super(context, R.style.CommonDialog);
        activity = (Activity) context;
        mStrDialog = this;
        this.index = index;
        this.application = application;
    }

    /**
     * Used when the success screen may lead on to a draw or to the one-yuan area. The application
     * is needed because setSuccessVip reads the goods-detail index from it.
     */
    public BuyVipDialog(Context context, int index, boolean isDraw, int vipBuyChance, MyShopApplication application) {
        super(context, R.style.CommonDialog);
        activity = (Activity) context;
        mStrDialog = this;
        this.index = index;
        this.isDraw = isDraw;
        this.vipBuyChance = vipBuyChance;
        this.application = application;
    }

    /**
     * Order matters: the layout must be set before bind can find views, and bind must run before
     * initView touches any field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_vip_dialog);
        getWindow().setWindowAnimations(android.R.style.Animation);
        // Full screen width, with height following the content of whichever panel is visible.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // With outside touches ignored and back overridden below, the only ways out are the
        // dialog's own buttons.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Empty override, so the back key does nothing while this dialog is shown.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Each case makes one panel visible and hides the other four containers. An index outside 0–3
     * matches no case and leaves the layout's own visibility. Case 3 only switches panels; its
     * text comes from a later setSuccessVip call.
     */
    private void initView() {
        switch (index) {
            case 0:
                llRightAll.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);
                calNotVip.setVisibility(View.GONE);
                calVip.setVisibility(View.GONE);
                llSuccessVip.setVisibility(View.GONE);
                setRightInit();
                break;
            case 1:
                ivClose.setVisibility(View.VISIBLE);
                calNotVip.setVisibility(View.VISIBLE);
                llRightAll.setVisibility(View.GONE);
                calVip.setVisibility(View.GONE);
                llSuccessVip.setVisibility(View.GONE);
                setNoVip();
                break;
            case 2:
                calVip.setVisibility(View.VISIBLE);
                llRightAll.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                calNotVip.setVisibility(View.GONE);
                llSuccessVip.setVisibility(View.GONE);
                setVip();
                break;
            case 3:
                llSuccessVip.setVisibility(View.VISIBLE);
                llRightAll.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                calNotVip.setVisibility(View.GONE);
                calVip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Must be called after show, since it writes to bound views. The three label checks run in
     * order and each later one overwrites the earlier, so vipBuyChance == 1 beats isDraw, which
     * beats the goods-detail return. onClick checks them in the reverse order, so label and action
     * agree. cardType 2 selects the white style and any other value the red one. A cardPriceType
     * with no matching case leaves the content text unchanged.
     */
    public void setSuccessVip(int cardPriceType, int cardType, String time) {
        this.cardType = cardType;

        // 商品详情页跳转
        if (application.getGoodsDetailIndex() == 1) {
            tvSuccessBtn.setText("继续购买");
        }

        // 抽奖跳转
        if (isDraw) {
            tvSuccessBtn.setText("去抽奖");
        }

        // 1元购跳转
        if (vipBuyChance == 1) {
            tvSuccessBtn.setText("去1元购专区");
            tvSuccessTimes.setVisibility(View.VISIBLE);
            tvSuccessTimes.setText(Html.fromHtml("您有<font color=\"#FF4A42\" >1</font>次1元商品购买机会哦"));
        }

        // 白卡
        if (cardType == 2) {
            llCenter.setBackground(activity.getResources().getDrawable(R.drawable.success_white_vip));
            tvNameSuccessVip.setText("白卡会员");
            tvDataSuccessVip.setText(time);
            switch (cardPriceType) {
                case 0:
                    tvSuccessContent.setText("恭喜您成为示例商城白卡会员");
                    break;
                case 1:
                    tvSuccessContent.setText("恭喜您续费成功");
                    break;
            }
        } else {
            // 红卡
            llCenter.setBackground(activity.getResources().getDrawable(R.drawable.success_red_vip));
            tvNameSuccessVip.setText("红卡会员");
            // White text on the red background.
            tvNameSuccessVip.setTextColor(Color.WHITE);
            tvDataSuccessVip.setText(time);
            tvDataSuccessVip.setTextColor(Color.WHITE);
            switch (cardPriceType) {
                case 0:
                    tvSuccessContent.setText("恭喜您成为示例商城红卡会员");
                    break;
                case 1:
                    tvSuccessContent.setText("恭喜您续费成功");
                    break;
                case 2:
                    tvSuccessContent.setText("恭喜您升级为示例商城红卡会员");
                    break;
            }
        }
    }

    /**
     * The list's layout manager is set before the request, so the adapter can be attached as soon
     * as the data arrives.
     */
    private void setVip() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCalVip.setLayoutManager(manager);
        HttpUtils.getInstance().calcMoney(new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // A parse failure is only printed; mVipCalcBean then keeps its earlier value, null
                // on the first call, and the check below skips drawing.
                try {
                    mVipCalcBean = (VipCalcBean) JsonUtil.toBean(data, VipCalcBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // rvCalVip is null when the response arrives after dismiss has unbound the views,
                // so a late reply draws nothing. An empty list also leaves the whole panel's texts
                // unfilled, not just the list.
                if (mVipCalcBean != null && rvCalVip != null) {
                    if (mVipCalcBean.getList().size() != 0) {
                        setVipData();
                    }
                }
            }
        });
    }

    /**
     * Fills the member panel from the parsed bean. Amounts are shown as the bean returns them with
     * a ¥ prefix, so a total of 1280 shows as ¥1280.
     */
    private void setVipData() {
        LoadImage.loadRemoteCircleImg(activity, ivVipHeader, mVipCalcBean.getAvatarUrl());
        tvNameCalVip.setText(mVipCalcBean.getMemberName());
        setVipDataCalName();
        tvShoppingMoneyCalVip.setText("¥" + mVipCalcBean.getTotalConsumption());
        tvDiscountMoneyCalVip.setText("¥" + mVipCalcBean.getProvince());
        BuyVipCalAdapter adapter = new BuyVipCalAdapter(activity);
        rvCalVip.setAdapter(adapter);
        adapter.setDatas(mVipCalcBean.getList());
    }

    /**
     * Writes the membership-date line and the fixed savings caption; it reads mVipCalcBean, so it
     * needs the calcMoney response to have been parsed.
     */
    public void setVipDataCalName() {
        tvDataCalVip.setText("自您" + mVipCalcBean.getOpenDate() + "成为会员");
        tvDiscountCalVip.setText("会员已为您节省");
    }

    /**
     * Same request-then-fill pattern as setVip. Only the white-card list is checked for emptiness
     * before drawing; the red list is used only when its tab is chosen.
     */
    private void setNoVip() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNoVip.setLayoutManager(manager);
        HttpUtils.getInstance().calcConfig(new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    mVipCouponBean = (VipCouponBean) JsonUtil.toBean(data, VipCouponBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null rvNoVip means the dialog was dismissed before the reply, so the callback
                // does nothing.
                if (mVipCouponBean != null && rvNoVip != null) {
                    if (mVipCouponBean.getWhiteCard().size() != 0) {
                        setNoVipData();
                    }
                }
            }
        });
    }

    /**
     * Starts on the white tier. The tab listener then reuses this one adapter and swaps its data
     * instead of creating a new one. The amount is wrapped in a red font tag, so a province value
     * of 199 renders as ¥199 in red followed by /年.
     */
    private void setNoVipData() {
        BuyNoVipCalAdapter adapter = new BuyNoVipCalAdapter(activity);
        rvNoVip.setAdapter(adapter);
        adapter.setDatas(mVipCouponBean.getWhiteCard());
        tvNameNoVip.setText("成为白卡会员平均可省");
        tvMoneyNoVip.setText(Html.fromHtml(String.format("<font color=\"#FF4A42\">¥%s</font>/年", mVipCouponBean.getWhiteCardProvince())));
        tvBtnNoVip.setText("立即开通白卡会员");
        // Tab value 1 selects white and any other value selects red. The button label set here is
        // what onClick later compares to pick the tier to buy.
        tabNoVip.setListener((tabView, select1) -> {
            if (select1 == 1) {
                adapter.setDatas(mVipCouponBean.getWhiteCard());
                tvNameNoVip.setText("成为白卡会员平均可省");
                tvMoneyNoVip.setText(Html.fromHtml(String.format("<font color=\"#FF4A42\">¥%s</font>/年", mVipCouponBean.getWhiteCardProvince())));
                tvBtnNoVip.setText("立即开通白卡会员");
            } else {
                adapter.setDatas(mVipCouponBean.getRedCard());
                tvNameNoVip.setText("成为红卡会员平均可省");
                tvMoneyNoVip.setText(Html.fromHtml(String.format("<font color=\"#FF4A42\">¥%s</font>/年", mVipCouponBean.getRedCardProvince())));
                tvBtnNoVip.setText("立即开通红卡会员");
            }
        });
    }

    /**
     * Called by initView for panel 0 and again by setRight. The two leading spaces separate the
     * equity text from the label before it.
     */
    private void setRightInit() {
        tvWhiteRight.setText("  " + whiteCardEquity);
        tvRedRight.setText("  " + redCardEquity);

    }

    /**
     * The window is dismissed first and the views are unbound afterwards. From then on every bound
     * field is null, which the pending network callbacks rely on.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    /**
     * Routes every bound button by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right_help:
                activity.startActivity(new Intent(activity, EquityRulerActivity.class));
                break;
            case R.id.tv_cancel_right:
            case R.id.iv_close:
            case R.id.iv_close_cal_vip:
            case R.id.iv_success_close:
                dismiss();
                break;
            // The purchase screen opens only for a logged-in user, but the dialog is dismissed
            // either way.
            case R.id.tv_confirm_right:
                BuyWhiteCard();
                dismiss();
                break;
            // The tier comes from the button's current text. If the red tab was chosen last, the
            // label is the red one, so BuyRedCard runs and OpenVipActivity gets type 0.
            case R.id.tv_btn_no_vip:
                if (tvBtnNoVip.getText().toString().equals("立即开通白卡会员")) {
                    BuyWhiteCard();
                } else {
                    BuyRedCard();
                }
                dismiss();
                break;
            case R.id.tv_btn_vip:
                goHome();
                dismiss();
                break;
            // The branches run in the same priority as setSuccessVip's labels: one-yuan first,
            // then draw, then goods detail, then home.
            case R.id.tv_success_btn:
                // 1元购跳转
                if (vipBuyChance == 1) {
                    Intent intent = new Intent(activity, OneYuanBuyActivity.class).putExtra("index", cardType == 2 ? 0 : 1);
                    activity.startActivity(intent);
                    // Returns without dismiss, so the dialog stays open behind the one-yuan
                    // screen.
                    return;
                }

                // 抽奖跳转
                if (isDraw) {
                    Intent intent = new Intent(activity, LuckDrawActivity.class);
                    intent.putExtra("lotteryId", lotteryId);
                    activity.startActivity(intent);
                    // The listener is optional, and "lottery" is the only tag this class passes to
                    // it.
                    if (listener != null) {
                        listener.onBack("lottery");
                    }
                    dismiss();
                    return;
                }

                // 商品详情页跳转
                if (application != null && application.getGoodsDetailIndex() == 1) {
                    application.setGoodsDetailIndex(0);
                    Intent intent = new Intent();
                    intent.setClass(activity, GoodsDetailActivity.class);
                    intent.putExtra("commonId", application.getCommonId());
                    intent.putExtra("cart_to_detail", application.getCartToDetail());
                    intent.putExtra("isGift", application.getGift());
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    goHome();
                }
                dismiss();
                break;
        }
    }


    /**
     * OpenVipActivity gets type 1 for white. Nothing starts unless ShopHelper.isLogin returns
     * true.
     */
    private void BuyWhiteCard() {
        if (ShopHelper.isLogin(activity)) {
            activity.startActivity(new Intent(activity, OpenVipActivity.class).putExtra("type", 1));
        }
    }

    /**
     * Same as BuyWhiteCard, but with type 0 for the red tier.
     */
    private void BuyRedCard() {
        if (ShopHelper.isLogin(activity)) {
            Intent intent = new Intent(activity, OpenVipActivity.class).putExtra("type", 0);
            activity.startActivity(intent);
        }
    }

    private void goHome() {
        UIUtils.goMain(0);
    }

    /**
     * Null unless setOnBackListener is called; onClick checks for null before using it.
     */
    private OnBackListener listener;

    public void setOnBackListener(OnBackListener listener) {
        this.listener = listener;
    }

    public void setCardTypeIndex(int index) {
        cardTypeIndex = index;
    }

    /**
     * Stores both equity strings and redraws them at once, so it must come after show, when
     * tvWhiteRight and tvRedRight are bound.
     */
    public void setRight(String white, String red) {
        this.whiteCardEquity = white;
        this.redCardEquity = red;
        setRightInit();
    }

    /**
     * Lets the host react when the dialog hands off to another screen; the argument is a tag
     * string, not a card type value.
     */
    public interface OnBackListener {
        void onBack(String cardType);
    }

    /**
     * Sent as the lotteryId extra to LuckDrawActivity when isDraw is set; it stays null if never
     * called.
     */
    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

}
