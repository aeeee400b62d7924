/*
 * Runs the "mine" tab: member profile, VIP card status, asset totals, order badge counts, banners
 * and entry points to many other screens. init registers the fragment on EventBus and builds the
 * bind-phone dialog. initView then runs on each resume and on a cart-refresh event. When logged
 * in, initView starts three async requests whose callbacks fill the views and cache mVipInfo,
 * membenDetailsInfo, isMora and isOpenPartnerUpgrade; when logged out it resets the views to
 * defaults. Click handlers, fed by the view binder, mostly check login and start an activity.
 * onPromotionClick's partner branch reads the cached response state, so it acts only after the
 * member index response has arrived.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.Asset;
import net.selrozo.b2b2c.android.bean.MembenDetailsInfo;
import net.selrozo.b2b2c.android.bean.MemberInvitationInfo;
import net.selrozo.b2b2c.android.bean.MineMemberInfo;
import net.selrozo.b2b2c.android.bean.VipBuyBean;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.equity.SignInActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftOrderActivity;
import net.selrozo.b2b2c.android.ui.live.HnUserActivity;
import net.selrozo.b2b2c.android.ui.message.ChatListActivity;
import net.selrozo.b2b2c.android.ui.message.MessageHelper;
import net.selrozo.b2b2c.android.ui.mine.BusinessActivity;
import net.selrozo.b2b2c.android.ui.mine.CashCouponActivity;
import net.selrozo.b2b2c.android.ui.mine.InviteUpgradeActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberFavoritesActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberInfoActivityBak;
import net.selrozo.b2b2c.android.ui.mine.MineRedPackageActivity;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.ui.mine.RightMoneyActivity;
import net.selrozo.b2b2c.android.ui.mine.SettingActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.MentorUpgradeActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity;
import net.selrozo.b2b2c.android.ui.order.EvaluateListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderRefundAndReturnListActivity;
import net.selrozo.b2b2c.android.ui.promotion.InvitationActivity;
import net.selrozo.b2b2c.android.ui.redpacketrain.MyPrizeActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyMineActivity;
import net.selrozo.b2b2c.android.ui.vip.GetVipActivity;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 *  我的页面
 */

public class MineFragment extends BaseFragment {
    /**
     * Copied from the member index response; any value above zero makes the partner entry show an
     * info dialog instead of navigating.
     */
    int isMora = 0;
    /**
     * Also from the member index response; when above zero and the member is not a distributor,
     * the partner entry opens InviteUpgradeActivity instead of fetching invitation info.
     */
    int isOpenPartnerUpgrade = 0;
    /**
     * Filled by the view binder from id msgBg and used as the ImmersionBar title bar.
     */
    RelativeLayout mTitle;
    TextView msgNum;//消息数量
    ImageView loginMemberImg;//头像
    TextView loginMemberName;//昵称
    TextView mVipTitle;
    ImageView mBindPhoneBtn;
    ImageView mTopBg;
    ImageView mVipLogoImg;
    TextView mVipBtn;
    ImageView mVipTypeImg;
    TextView mVipDateTv;
    LinearLayout mVipTypeBg;
    TextView waitPayNum;//待付款
    TextView goodsReceiptNum;//待收货
    TextView waitCommentNum;//待评价
    TextView customerServiceNum;//退货
    TextView deliveryNum;//待发货
    RelativeLayout mineGroup;
    LinearLayout mineExtension;
    TextView mEquityAmount;
    TextView mCashAmount;
    TextView mVoucherCount;
    TextView mRpCount;
    CardView mBannerBg;
    Banner mBanner;

    /**
     * 沉浸式状态栏
     */
    private void initStatusBar() {
        // Applies a white navigation bar with dark icons and light status-bar text, and passes
        // mTitle as the title bar so ImmersionBar can offset it below the status bar. It is called
        // from init and again whenever the fragment is shown.
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .titleBar(mTitle)
                .init();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
    /**
     * Built once in init and shown at most once per install, as controlled by the
     * BootPagePreferences bind flag in getMemberInfo.
     */
    AlertDialog mBindPhoneDialog;

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy; onEvent receives cart-refresh and new-message
        // events while the fragment exists.
        EventBus.getDefault().register(this);
        this.initStatusBar();
        // The button labelled 取消 has a null listener and only closes the dialog, while the one
        // labelled 确定 opens MobileBindActivity through toBindPhone.
        mBindPhoneDialog = new AlertDialog.Builder(getContext())
                .setMessage("请绑定手机号，同步全平台购物信息")
                .setPositiveButton("取消", null)
                .setNegativeButton("确定", (dialogInterface, i) -> {
                    toBindPhone();
                })
                .create();
        // Kept for getMemberInvitationInfo, which reads the skip-invite flag to choose the
        // invitation screen.
        preferencesHelper = PreferencesHelper.getInstance(getContext());
    }
    private PreferencesHelper preferencesHelper;

    @Override
    protected void initView() {
        super.initView();
        // mineGroup is null before binding and after unbind, so the refresh is skipped when views
        // are not attached.
        if (mineGroup == null) return;
        if (ShopHelper.isLogin()) {
            // Disabled until the member index response re-enables it, so the partner entry cannot
            // be tapped before membenDetailsInfo is loaded.
            mineExtension.setEnabled(false);
            // Clears the name so the previous member's name is not shown while the requests are in
            // flight.
            loginMemberName.setText("");
            loadMemberInfo();
            getMemberInfo();
            //设置消息数量
            MessageHelper.postUnreadMessageCount(mContext, msgNum);
        } else {
            // Logged-out path: resets every badge, amount and VIP view to defaults, because the
            // fragment may be reused after a logout.
            mineExtension.setEnabled(true);
            mBindPhoneBtn.setVisibility(View.GONE);
            mVipTypeBg.setVisibility(View.GONE);
            loginMemberImg.setImageResource(R.drawable.mine_default_head_img);
            loginMemberName.setText("登录/注册");
            waitPayNum.setVisibility(View.GONE);//待付款
            goodsReceiptNum.setVisibility(View.GONE);//待收货
            waitCommentNum.setVisibility(View.GONE);//待评价
            deliveryNum.setVisibility(View.GONE);
            customerServiceNum.setVisibility(View.GONE);
            mEquityAmount.setText("0");
            mCashAmount.setText("0");
            mVoucherCount.setText("0");
            mRpCount.setText("0");
            // Sets the default VIP header and also starts getProvince to fetch the saving amount
            // shown in the title.
            normalStatus();
        }
    }

    private MemberInvitationInfo mMemberInvitationInfo;
    private VipMemberInfo mVipInfo;

    /**
     * Fires two independent requests, VIP info and asset totals, whose responses may arrive in
     * either order and touch different views.
     */
    private void loadMemberInfo() {
        ApiHelper.postVipMemberInfo(mApp, getActivity(), new ApiHelper.HttpCallback() {
            @Override
            public void showVipProbationDialog() {
            }

            @Override
            public void getMemberInfo(VipMemberInfo memberInfo) {
                // The response can arrive after unbind, so it returns when the views are gone.
                if (mineGroup == null) return;
                mVipInfo = memberInfo;
                if (mVipInfo != null) {
                    mVipTypeBg.setVisibility(View.VISIBLE);
                    // Card type 1 shows the try badge with an open-now prompt, 2 the white card
                    // with an upgrade prompt and 4 the red card with a renew prompt. Type 3 only
                    // changes the title and keeps whatever images were shown before. Any other
                    // type falls back to the ordinary non-member header.
                    switch (mVipInfo.getCardTypeId()) {
                        case 1:
                            mVipLogoImg.setVisibility(View.GONE);
                            mVipTitle.setText("升级付费会员，尊享10大会员权益");
                            mVipBtn.setText("立即开通");
                            mVipTypeImg.setImageResource(R.drawable.mine_try_vip);
                            mTopBg.setImageResource(R.drawable.mine_top_vip_bg);
                            break;
                        case 2:
                            mVipLogoImg.setVisibility(View.VISIBLE);
                            mVipTitle.setText("升级红卡会员，尊享超级特权");
                            mVipBtn.setText("立即升级");
                            mVipTypeImg.setImageResource(R.drawable.mine_white_vip);
                            mTopBg.setImageResource(R.drawable.mine_top_vip_bg);
                            break;
                        case 4:
                            mVipTypeBg.setVisibility(View.VISIBLE);
                            mVipLogoImg.setVisibility(View.VISIBLE);
                            mVipTitle.setText("续费会员，尊享超级特权");
                            mVipBtn.setText("立即续费");
                            mTopBg.setImageResource(R.drawable.mine_top_vip_bg);
                            mVipTypeImg.setImageResource(R.drawable.mine_red_vip);
                            break;
                        case 3:
                            mVipTitle.setText("黑卡会员");
                            break;
                        default:
                            normalStatus();
                            break;
                    }
                    int day = mVipInfo.getCardExpirationDay();
                    String date = mVipInfo.getCardExpirationTime();
                    // The expiry line is written only for positive card types; with type 0
                    // normalStatus has already blanked it.
                    if (memberInfo.getCardTypeId() > 0) {
                        // More than ten days left shows the part of the expiration time before the
                        // first space plus 到期. Otherwise the day count is shown in white, with 0
                        // raised to 1, so 11 shows a date, 10 shows 10天后 and 0 shows 1天后.
                        if (day > 10) {
                            mVipDateTv.setText(String.format("%s到期", date.split(" ")[0]));
                        } else {
                            if (day == 0) {
                                day = 1;
                            }
                            mVipDateTv.setText(Html.fromHtml(String.format("会员将在<font color=\"#FFFFFF\">%s</font>天后到期", day)));
                        }
                    }

                }

            }

        });

        // Asset totals come from a separate endpoint with the same token, so the amounts can
        // change independently of the member index.
        OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/member/asset", new BeanCallback<Asset>() {
            @Override
            public void response(Asset asset) {
                if (mEquityAmount == null) return;
                // stripTrailingZeros plus toPlainString turns 12.50 into "12.5" and 100.00 into
                // "100" rather than "1E+2".
                mEquityAmount.setText(asset.equityAmount.stripTrailingZeros().toPlainString());
                mCashAmount.setText(asset.coupon.stripTrailingZeros().toPlainString());
                mVoucherCount.setText(String.valueOf(asset.voucher));
                mRpCount.setText(String.valueOf(asset.redpacket));
            }
        }, new OkHttpUtil.Param("token", mApp.getToken()));
    }

    MembenDetailsInfo membenDetailsInfo;

    /**
     * 获取会员中心数据
     */
    private void getMemberInfo() {
        // Member index request: fills the banners, then returns if the user is no longer logged
        // in, otherwise fills profile, bind prompt and order badges.
        OkHttpUtil.postAsyn(getActivity(), "https://api.shop.example/api/member/index", new BeanCallback<MineMemberInfo>() {
            @Override
            public void response(MineMemberInfo info) {
                // Returns both when the views are unbound and when the body did not parse to an
                // object.
                if (waitPayNum == null) return;
                if (info == null) return;
                List<MineMemberInfo.Banner> banners = info.banners;
                // An empty banner list hides the whole card; otherwise the banner is given a
                // holder factory that makes a center-cropped ImageView per page.
                if (!banners.isEmpty()) {
                    mBannerBg.setVisibility(View.VISIBLE);
                    mBanner.setPages(banners, () -> new BannerViewHolder<MineMemberInfo.Banner>() {
                        ImageView image;

                        @Override
                        public View createView(Context context) {
                            image = new ImageView(context);
                            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return image;
                        }

                        @Override
                        public void onBind(Context context, int position, MineMemberInfo.Banner data) {
                            LoadImage.loadRemoteImg(context, image, data.imageSrc);
                        }
                    });
                    // The click looks up the same banners list captured above, so position refers
                    // to the pages set in this response.
                    mBanner.setOnBannerClickListener(position -> {
                        MineMemberInfo.Banner b = banners.get(position);
                        HomeLoadDataHelper.doClick(mContext, b.specialType, b.specialId, "");
                    });
                    mBanner.start();

                } else {
                    mBannerBg.setVisibility(View.GONE);
                }
                // Login is checked again because the user may have logged out while the request
                // was running; the banners above are shown either way.
                if (!ShopHelper.isLogin()) return;
                isMora = info.isMora;
                isOpenPartnerUpgrade = info.isOpenPartnerUpgrade;
                MembenDetailsInfo bean = info.memberInfo;
                membenDetailsInfo = bean;
                // With no mobile on record, the bind icon shows, and the dialog pops only while
                // the stored bind count is below 1; setBind then records that it was shown.
                if (TextUtils.isEmpty(bean.getMobile())) {
                    mBindPhoneBtn.setVisibility(View.VISIBLE);
                    BootPagePreferences preferences = BootPagePreferences.getInstance(getContext());
                    if (preferences.getBind() < 1) {
                        mBindPhoneDialog.show();
                        preferences.setBind();
                    }
                } else {
                    mBindPhoneBtn.setVisibility(View.GONE);
                }
                mineExtension.setEnabled(true);
                mineGroup.setEnabled(true);
                // These app-level values are read elsewhere, for example getIsDistributor in
                // onPromotionClick decides where the partner entry leads.
                mApp.setMemberPhone(bean.getMobile());
                mApp.setMobileEncrypt(bean.getMobileEncrypt());
                mApp.setIsDistributor(bean.getIsDistributor());
                mApp.setAvatar(bean.getAvatarUrl());
                mApp.setIsDistributor(bean.getIsDistributor());
                LoadImage.loadRemoteCircleImg(mContext, loginMemberImg, bean.getAvatarUrl());
                loginMemberName.setText(bean.getMemberName());
                mApp.setMemberName(bean.getMemberName() + "");
                // Each badge keeps the "+" decision made before clamping, so 150 shows "99+", 99
                // shows "99" and 0 or less hides the badge.
                int waitPay = info.ordersStateNewCount;
                String s = waitPay > 99 ? "+" : "";
                waitPay = Math.min(waitPay, 99);
                if (waitPay > 0) {
                    waitPayNum.setText(waitPay + s);
                    waitPayNum.setVisibility(View.VISIBLE);
                } else {
                    waitPayNum.setVisibility(View.GONE);
                }
                int goodsDelivery = info.ordersStatePayCount;
                String s1 = goodsDelivery > 99 ? "+" : "";
                goodsDelivery = Math.min(goodsDelivery, 99);
                if (goodsDelivery > 0) {
                    deliveryNum.setText(goodsDelivery + s1);
                    deliveryNum.setVisibility(View.VISIBLE);
                } else {
                    deliveryNum.setVisibility(View.GONE);
                }
                int goodsReceipt = info.ordersStateSendCount;
                String s2 = goodsReceipt > 99 ? "+" : "";
                goodsReceipt = Math.min(goodsReceipt, 99);
                if (goodsReceipt > 0) {
                    goodsReceiptNum.setText(goodsReceipt + s2);
                    goodsReceiptNum.setVisibility(View.VISIBLE);
                } else {
                    goodsReceiptNum.setVisibility(View.GONE);
                }
                int waitComment = info.ordersStateEvaluationCount;
                String s3 = waitComment > 99 ? "+" : "";
                waitComment = Math.min(waitComment, 99);
                if (waitComment > 0) {
                    waitCommentNum.setText(waitComment + s3);
                    waitCommentNum.setVisibility(View.VISIBLE);
                } else {
                    waitCommentNum.setVisibility(View.GONE);
                }
                int customerService = info.refundAndReturnCount;
                String s4 = customerService > 99 ? "+" : "";
                customerService = Math.min(customerService, 99);
                if (customerService > 0) {
                    customerServiceNum.setText(customerService + s4);
                    customerServiceNum.setVisibility(View.VISIBLE);
                } else {
                    customerServiceNum.setVisibility(View.GONE);
                }
            }
        }, new OkHttpUtil.Param("token", mApp.getToken()));
    }

    private String province;

    /**
     * Fetches the card purchase data, formats its province amount without trailing zeros into the
     * VIP title, and caches it so the next normalStatus can show it at once.
     */
    private void getProvince() {
        HttpUtils.getInstance().memberCardHome(s -> {
            if (mVipTitle == null) return;
            VipBuyBean bean = JsonUtil.toBean(s, VipBuyBean.class);
            province = bean.getProvinceAmount().stripTrailingZeros().toPlainString();
            mVipTitle.setText(String.format("开通会员可省￥%s/年 尊享11大会员权益", province));
        });
    }

    /**
     * Resets the header to the non-member look and shows the cached saving amount if one exists,
     * else an empty title, then refreshes that amount asynchronously.
     */
    private void normalStatus() {
        mTopBg.setImageResource(R.drawable.mine_top_bg);
        mVipTypeImg.setImageResource(R.drawable.mine_normal_vip);
        mVipDateTv.setText("");
        mVipLogoImg.setVisibility(View.GONE);
        mVipBtn.setText("立即开通");
        if (!TextUtils.isEmpty(province)) {
            mVipTitle.setText(String.format("开通会员可省￥%s/年 尊享10大会员权益", province));
        } else {
            mVipTitle.setText("");
        }
        getProvince();
    }

    /**
     * 会员推广
     */
    public void onPromotionClick(View view) {
        // Each case checks login itself; the mineExtension and gift-order cases return rather than
        // break when the check fails.
        switch (view.getId()) {
            case R.id.mineGroup:
                if (ShopHelper.isLogin(getContext())) {
                    Intent intentVip = new Intent(mContext, OpenVipActivity.class);
                    int type = 1;

                    // Type 1 is sent by default and type 2 only for card type 4, the card that the
                    // VIP header offers to renew.
                    if (mVipInfo != null && mVipInfo.getCardTypeId() == 4) {
                        type = 2;
                    }
                    intentVip.putExtra("type", type);
                    startActivity(intentVip);
                }
                break;
            case R.id.mineRecommend:
                if (ShopHelper.isLogin(getContext())) {
                    startActivity(new Intent(getContext(), SpecialtyMineActivity.class));
                }
                break;
            case R.id.mineLive:
                if (ShopHelper.isLogin(getContext())) {
                    startActivity(new Intent(getContext(), HnUserActivity.class));
                }
                break;
            case R.id.noLoginMineCollection://商品
                if (ShopHelper.isLogin(getContext())) {
                    startActivity(new Intent(getActivity(), MemberFavoritesActivity.class).putExtra("flag", "goods"));
                }
                break;
            case R.id.mineExtension:
                // Needs membenDetailsInfo from the member index response; before it arrives the
                // tap does nothing.
                if (!ShopHelper.isLogin(getActivity()) || membenDetailsInfo == null) return;
                if (isMora > 0) {
                    new StrDialog(mContext).oneStr("", "尊敬的摩拉出行合作用户，\n您可在摩拉出行APP查看相关合伙人权益", "", "确定")
                            .show();
                    return;
                }
                String phone = membenDetailsInfo.getMobile();
                if (TextUtils.isEmpty(phone)) {
                    toBindPhone();
                    return;
                }
                // Distributors go to NewMyRepoActivity. Others go to InviteUpgradeActivity when
                // partner upgrade is open, or else trigger an invitation-info request that picks a
                // screen.
                int isDistributor = mApp.getIsDistributor();
                if (isDistributor > 0) {
                    startActivity(new Intent(mContext, NewMyRepoActivity.class));
                } else {
                    if (isOpenPartnerUpgrade > 0) {
                        Intent intent = new Intent(mContext, InviteUpgradeActivity.class);
                        startActivity(intent);
                    } else {
                        getMemberInvitationInfo();
                    }
                }
                break;
            case R.id.mine_gift_order_bg:
                if (!ShopHelper.isLogin(getActivity())) return;
                startActivity(new Intent(getContext(), GiftOrderActivity.class));
                break;
        }
    }

    /**
     * 获取邀请码，跳转邀请页面
     */
    private void getMemberInvitationInfo() {
        // The progress dialog is dismissed in both onSuccess and onError, so it does not stay up
        // after either outcome.
        final CustomProgressDialog customProgressDialog = CustomProgressDialog.createDialog(getContext());
        customProgressDialog.show();
        HttpUtils.getInstance().getMemberInvitationInfo(new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String s) {
                customProgressDialog.dismiss();
                try {
                    // This is a field, so if parsing throws, the value from an earlier call, or
                    // null the first time, decides the branch below.
                    mMemberInvitationInfo = JsonUtil.toBean(s, MemberInvitationInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mMemberInvitationInfo == null) return;
                // 0 opens InvitationActivity, or MentorUpgradeActivity with no extras when the
                // skip-invite flag is set. 1 and 2 open MentorUpgradeActivity with avatar, code
                // and name. Other values do nothing.
                switch (mMemberInvitationInfo.getHavaParent()) {
                    case 0:
                        boolean isSkipInvite = preferencesHelper.getIsSkipInvite();
                        Class<?> clazz = InvitationActivity.class;
                        if (isSkipInvite) {
                            clazz = MentorUpgradeActivity.class;
                        }
                        Intent intent = new Intent(mContext, clazz);
                        startActivity(intent);
                        break;
                    case 1:
                    case 2:
                        Intent intent2 = new Intent(mContext, MentorUpgradeActivity.class);
                        intent2.putExtra("headUrl", mMemberInvitationInfo.getAvatarUrl());
                        intent2.putExtra("code", mMemberInvitationInfo.getInvitationCode());
                        intent2.putExtra("name", mMemberInvitationInfo.getMemberName());
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String str) {
                customProgressDialog.dismiss();
            }
        });
    }

    /**
     * 跳转绑定手机号
     */
    private void toBindPhone() {
        Intent intent = new Intent(mContext, MobileBindActivity.class);
        // Passes 0 as mMobileIsBind when opening MobileBindActivity.
        intent.putExtra("mMobileIsBind", 0);
        startActivity(intent);
    }

    /**
     * 查看订单
     */
    public void onClick(View view) {
        if (!ShopHelper.isLogin(getActivity())) return;
        // Starts as the order list; customerService replaces it with the refund list. Any other id
        // opens the order list with no state extra.
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        switch (view.getId()) {
            case R.id.allOrders:
                intent.putExtra(OrderListActivity.STATE, "");
                break;
            case R.id.customerService:
                intent = new Intent(getActivity(), OrderRefundAndReturnListActivity.class);
                intent.putExtra("flag", "refund");
                break;
            case R.id.delivery:
                intent.putExtra(OrderListActivity.STATE, "pay");
                break;
            case R.id.goodsReceipt:
                intent.putExtra(OrderListActivity.STATE, "send");
                break;
            case R.id.waitComment:
                intent.putExtra(OrderListActivity.STATE, "noeval");
                break;
            case R.id.waitPay:
                intent.putExtra(OrderListActivity.STATE, "new");
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * 消息
     */
    public void messageClick() {
        if (ShopHelper.isLogin(getContext())) {
            // Clears the launcher icon badge count before opening the chat list.
            ShortcutBadger.removeCount(getContext());
            Intent intent = new Intent(getActivity(), ChatListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 跳转到会员信息页面
     */
    public void memberInfoClick(View view) {
        // The bind-phone case does not check login; the avatar and name cases do.
        switch (view.getId()) {
            case R.id.mine_bind_phone:
                toBindPhone();
                break;
            case R.id.loginMemberImg:
            case R.id.loginMemberNameBg:
                if (ShopHelper.isLogin(getContext())) {
                    Intent intent = new Intent(getActivity(), MemberInfoActivityBak.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 设置
     */
    public void settingClick() {
        if (!ShopHelper.isLogin(getActivity())) return;
        Common.gotoActivity(getActivity(), SettingActivity.class, false, null);
    }

    /**
     * 我的资产及其他功能入口
     */
    public void myAssetsClick(View view) {
        // One login check covers every entry below, and an id with no case does nothing.
        if (!ShopHelper.isLogin(getActivity())) return;
        switch (view.getId()) {
            case R.id.mine_share: {
                // The share link carries the current member id as a query parameter.
                String shareUrl = "https://api.shop.example/wap?memberId=" + mApp.getMemberID();
                UMImage umImage = new UMImage(getContext(), R.drawable.share_icon);
                ShareDialog shareDialog = new ShareDialog(getContext(), "示例商城-精品会员制电商平台", "不赚差价，省心省时间", shareUrl, umImage, null);
                shareDialog.show();
            }
            break;
            case R.id.mine_join:
                startActivity(new Intent(mContext, BusinessActivity.class));
                break;
            case R.id.mine_service:
                SobotUtils.startChat(mContext, "");
                break;
            case R.id.mine_voucher:
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
                break;
            case R.id.mine_coupon:
                startActivity(new Intent(getActivity(), CashCouponActivity.class));
                break;
            case R.id.mine_equity:
                startActivity(new Intent(getActivity(), RightMoneyActivity.class));
                break;
            case R.id.mine_evaluate:
                startActivity(new Intent(mContext, EvaluateListActivity.class));
                break;
            case R.id.mine_gift_exchange:
                startActivity(new Intent(mContext, EquityActivity.class));
                break;
            case R.id.mine_sign_in:
                startActivity(new Intent(mContext, SignInActivity.class));
                break;
            case R.id.mine_vip_exchange:
                startActivity(new Intent(mContext, GetVipActivity.class));
                break;
            case R.id.mine_prize:
                startActivity(new Intent(getActivity(), MyPrizeActivity.class));
                break;
            case R.id.mine_rp:
                startActivity(new Intent(getActivity(), MineRedPackageActivity.class));
                break;
        }
    }

    @Subscribe
    public void onEvent(EventObj event) {
        // A cart-refresh event reruns the full initView, including all requests, while a
        // new-message event only refreshes the unread count.
        if (event.getFlag().equals(EventObj.CARTREFRESH)) {
            initView();
        } else if (event.getFlag().equals(EventObj.NEW_MSG)) {
            MessageHelper.postUnreadMessageCount(mContext, msgNum);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes the page and repeats the network requests.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the status bar is reapplied when the fragment becomes visible again; the data is
        // not reloaded here.
        if (!hidden) {
            initStatusBar();
        }
    }
}
