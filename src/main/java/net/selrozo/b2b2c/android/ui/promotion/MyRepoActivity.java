/*
 * Shows a partner's repo page: commission totals, display name, partner level, invitation code,
 * and a QR code linking to a registration page that carries the member id. It also offers buttons
 * to withdrawal, sharing, member, order and commission screens. onCreate disables the buttons
 * whose actions depend on server data. Every onResume starts six asynchronous requests (initInfo
 * sends two of them), and the state reply starts a seventh. Their callbacks fill the views, store
 * results in fields such as setPayState, starState, memberInfo and mInvitationInfo, and re-enable
 * the matching buttons. onClick, reached through the view binder, reads those fields to choose the
 * next screen.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.DistributionInfo;
import net.selrozo.b2b2c.android.bean.HighPartnerInfoBean;
import net.selrozo.b2b2c.android.bean.MemberDetail;
import net.selrozo.b2b2c.android.bean.MemberInvitationInfo;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.common.ContactsUtil;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.SharePartnerDialog;
import net.selrozo.b2b2c.android.event.EditNameEvent;
import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.ui.dialog.GiftRulerDialog;
import net.selrozo.b2b2c.android.ui.dialog.PartnerTipsDialog;
import net.selrozo.b2b2c.android.ui.dialog.StarPartnerDialog;
import net.selrozo.b2b2c.android.ui.gift.GiftOrderActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.mine.EditNameActivity;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * class：我的仓库页面
 */


public class MyRepoActivity extends BaseActivity {
    public static final String TAG = "MyRepoActivity";

    /**
     * These view fields are filled by the view binder and set back to null by its unbind.
     * Callbacks that arrive afterwards check one of them for null and return.
     */
    TextView             price;
    TextView             withdrawals;
    TextView             name;
    TextView             nameDesc;
    ImageView            qrCode;
    RelativeLayout       shareLayout;
    RelativeLayout       businessCard;
    TextView             highPartnerApplyState;
    RelativeLayout       highPartnerApplyStateBg;
    RelativeLayout       mTitleBg;
    TextView             mTitle;
    ImageView            mHeadImg;
    ImageView            mGoodsSendGift;
    TextView             mUnSettledAmount;
    TextView             mUnWithDrawAmount;
    TextView             mAlreadyWithDrawAmount;
    ImageView            mSettleGuideView;
    ImageView            mEditGuideView;
    FrameLayout          mGuideView;
    TextView             tvInvitationCode;
    TextView             tvCopy;
    TextView             tvContacts;
    TextView             mPartnerBagBtn;

    public static List<Activity> activityList = new ArrayList<>();
    private SharePartnerDialog mSharePartnerDialog;
    private Bitmap qrCodeBitmap;
    private int state;
    /**
     * Registration link prefix. The member id is appended both for the QR image built in initInfo
     * and for the share dialog's link.
     */
    private static String qrUrl = "https://mall.example/wap/tmpl/member/register_mobile.html?partnerBol=true&memberId=";
    private BootPagePreferences mPreferences;
    /**
     * Stays -1 until the state reply arrives. setHighPartnerState treats 2 as the star level, and
     * getHighPartnerInfo copies the value into the apply info bean.
     */
    private int          starState              = -1;
    /**
     * Reads 0 until the state reply; only the value 3 changes behavior in showPartnerDialog and
     * setHighPartnerState.
     */
    private int          highPartnerState;
    /**
     * Stays -1 until initInfo reads it. The withdrawals click acts only on 0 or 1, so a tap before
     * the value is known starts nothing unless the pay password check applies.
     */
    private int          setPayState            = -1;
    private HighPartnerInfoBean mHighPartnerInfo;
    private MemberDetail.DatasBean.MemberInfoBean memberInfo;
    private int          isGift                 = 0;
    private MemberInvitationInfo mInvitationInfo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_my_repo);
    }

    /**
     * The view fields are used right after super.onCreate, so the base activity has bound them by
     * then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These four stay disabled until a reply re-enables them. shareLayout is enabled on any
        // info reply. withdrawals and businessCard are enabled on a 200 info reply, and
        // withdrawals also on a 200 detail reply. The apply button is enabled in
        // getHighPartnerInfo.
        shareLayout.setEnabled(false);
        withdrawals.setEnabled(false);
        highPartnerApplyState.setEnabled(false);
        businessCard.setEnabled(false);

        LoadImage.loadRemoteCircleImg(this, mHeadImg, application.getAvatar());
        showGuide();
    }

    /**
     * Assigns mPreferences, which showPartnerDialog later reads from a response callback. This
     * works because onCreate runs before the onResume requests start. The overlay appears when
     * getGuide reads 0, after setPartnerGuide has been called.
     */
    private void showGuide() {
        mPreferences = BootPagePreferences.getInstance(this);
        if (mPreferences.getGuide() == 0) {
            mPreferences.setPartnerGuide();
            mGuideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads everything each time the page comes to the front, for example after returning from
     * the name editor or the withdraw screen, so new values replace old ones. The callbacks may
     * arrive in any order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initInfo();
        getMemberDetail();
        getHighPartnerState();
        getPartnerCommission();
        getGiverOrders();
    }

    /**
     * optInt yields 0 when isGift is missing, so a reply without that key hides the gift button.
     * Malformed JSON is only logged and leaves the button as it was.
     */
    private void getGiverOrders() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://mall.example/api/member/if/giver/orders", new BeanCallback<String>() {
            @Override
            public void response(String string) {
                if (mGoodsSendGift == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(string);
                    isGift = obj.optInt("isGift");
                    if (isGift == 0) {
                        mGoodsSendGift.setVisibility(View.GONE);
                    } else {
                        mGoodsSendGift.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, parms);
    }

    private void getPartnerCommission() {
        OkHttpUtil.postAsyn(this, "https://mall.example/api/member/distributor/getDistributorCommissionInfo", new BeanCallback<String>() {
            @Override
            public void response(String json) {

                // An empty body leaves the amounts as they were. The null check on price covers
                // all four amount views, since unbind clears them together.
                if (price == null || TextUtils.isEmpty(json)) {
                    return;
                }

                String rmb = getResources().getString(R.string.money_rmb);

                price.setText(rmb + ShopHelper.getPriceString(JsonUtil.toDouble(json, "totalAmount")));
                mUnSettledAmount.setText(rmb + ShopHelper.getPriceString(JsonUtil.toDouble(json, "unsettledAmount")));
                mUnWithDrawAmount.setText(ShopHelper.getPriceString(JsonUtil.toDouble(json, "unPresentedAmount")));
                mAlreadyWithDrawAmount.setText(rmb + ShopHelper.getPriceString(JsonUtil.toDouble(json, "alreadyPresentedAmount")));
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * Enables the apply button in the same callback that fills mHighPartnerInfo, and falls back to
     * an empty bean when toBean returns null. The apply click therefore only runs once a non-null
     * bean is stored.
     */
    private void getHighPartnerInfo() {
        OkHttpUtil.postAsyn(this, "https://mall.example/api/member/distributor/apply/info", new BeanCallback<String>() {
            @Override
            public void response(String string) {
                if (highPartnerApplyState == null) {
                    return;
                }
                highPartnerApplyState.setEnabled(true);

                String apply = JsonUtil.toString(string, "apply");
                mHighPartnerInfo = JsonUtil.toBean(apply, HighPartnerInfoBean.class);
                if (mHighPartnerInfo == null) {
                    mHighPartnerInfo = new HighPartnerInfoBean();
                }
                // The state reply assigned starState just before it started this request, so the
                // copy reflects the current level.
                mHighPartnerInfo.starState = starState;
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * Missing keys read as 0 through optInt. The three calls run in this order so the dialog
     * choice and the labels use the new values, and the apply info request starts only after
     * starState is known.
     */
    private void getHighPartnerState() {
        OkHttpUtil.postAsyn(this, "https://mall.example/api/member/distributor/apply/state", new BeanCallback<String>() {
            @Override
            public void response(String string) {
                try {
                    JSONObject obj = new JSONObject(string);
                    highPartnerState = obj.optInt("state");
                    starState = obj.optInt("starState");

                    showPartnerDialog();
                    setHighPartnerState();
                    getHighPartnerInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * Picks at most one tips dialog, with highPartnerState 3 taking priority over starState 2; a
     * reply with state 3 and starState 2 takes only the first branch. Each branch has its own
     * preference flag, set before its dialog is shown, so a dialog appears only while its flag
     * still reads 0.
     */
    private void showPartnerDialog() {
        if (highPartnerState == 3) {
            if (mPreferences.getHighPartnerTips() == 0) {
                mPreferences.setHighPartnerTips();
                new PartnerTipsDialog(this.context).show();
            }
        } else if (starState == 2) {
            if (mPreferences.getStarPartnerTips() == 0) {
                mPreferences.setStarPartnerTips();
                new StarPartnerDialog(context).show();
            }
        } else {
            if (mPreferences.getPartnerTips() == 0) {
                mPreferences.setPartnerTips();
                new PartnerTipsDialog(this.context).show();
            }
        }
    }

    /**
     * Worked cases: state 1 with starState 2 shows the star labels, switches the bag button to the
     * share text and icon, and sets the apply button text. State 3 sets the same bag button, hides
     * the apply area and overwrites both labels set above. The order of these blocks therefore
     * decides which label wins.
     */
    private void setHighPartnerState() {
        if (highPartnerApplyState == null) {
            return;
        }
        highPartnerApplyStateBg.setVisibility(View.VISIBLE);

        application.setHighPartner(highPartnerState == 3);
        application.setStarPartner(starState == 2);

        nameDesc.setText(starState == 2 ? "星级合伙人" : "普通合伙人");
        mTitle.setText(starState == 2 ? "星级合伙人" : "普通合伙人");

        if (starState == 2 || highPartnerState == 3) {
            mPartnerBagBtn.setText("分享超值礼包");
            mPartnerBagBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.share_partner_bag,
                    0, 0);
        }
        if (highPartnerState != 3) {
            highPartnerApplyState.setText("升级合伙人");
        } else {
            highPartnerApplyStateBg.setVisibility(View.GONE);
            mTitle.setText("高级合伙人");
            nameDesc.setText("高级合伙人");
        }
    }

    /**
     * Starts two independent requests. The distributor info reply fills the name, invitation code,
     * pay state and QR code; the invitation info reply serves the partner bag button.
     */
    private void initInfo() {
        HashMap<String, String> parms = new HashMap<>();
        String token = application.getToken();
        parms.put("token", token);
        parms.put("client", "android");

        OkHttpUtil.postAsyn(this, "https://mall.example/api/member/distributor/info",
                new BeanCallback<String>() {
            // Empty because this callback handles the reply in onResponse, which receives the raw
            // body and an error code.
            @Override
            public void response(String json) {
            }

            @Override
            public void onResponse(String string, int errorCode) {
                Log.d(TAG, "onResponse: response = " + string);

                // Enabled before the status check, so sharing becomes possible even when the reply
                // code is not 200.
                if (shareLayout != null) {
                    shareLayout.setEnabled(true);
                }

                if (200 == JsonUtil.toInteger(string, "code")) {
                    if (withdrawals == null) {
                        return;
                    }
                    DistributionInfo distributionInfo = new Gson().fromJson(string, DistributionInfo.class);
                    DistributionInfo.DatasBean datas = distributionInfo.getDatas();
                    SaveAccountBean commission = new SaveAccountBean();

                    withdrawals.setEnabled(true);
                    businessCard.setEnabled(true);

                    // An empty invitation code hides the copy button, so the copy click runs only
                    // when a code was shown.
                    if (TextUtils.isEmpty(datas.getDistributor().getInvitationCode())) {
                        tvCopy.setVisibility(View.GONE);
                    } else {
                        tvCopy.setVisibility(View.VISIBLE);
                        tvInvitationCode.setText(datas.getDistributor().getInvitationCode());
                    }

                    setPayState = datas.getSetPayState();

                    // A distribution state of "1" finishes this page and opens the unlock
                    // application screen instead; none of the fields below are filled in that
                    // case.
                    if (datas.getMember().getDistributionState() != null &&
                        datas.getMember().getDistributionState().equals("1")) {
                        MyRepoActivity.this.finish();
                        startActivity(new Intent(MyRepoActivity.this, ApplyUnlockActivity.class));
                    } else {
                        state = datas.getDistributorJoin().getState();
                        // The available commission is stored on the application object inside a
                        // new SaveAccountBean.
                        commission.commission = datas.getDistributor().getCommissionAvailable();

                        application.setAccountInfo(commission);

                        name.setText(TextUtils.isEmpty(datas.getMember().getTrueName()) ? datas.getMember().getMemberName() :
                                datas.getMember().getTrueName());
                        datas.getDistributor().getBindPhone();
                        // The logo is drawn into a 400 by 400 QR image that encodes qrUrl plus the
                        // member id. The bitmap is kept in qrCodeBitmap for the share dialog.
                        Bitmap LogoBitmap = BitmapFactory.decodeResource(
                                context.getResources(),
                                R.mipmap.logo);
                        //生成二维码
                        qrCodeBitmap = EncodingUtils.createQRImage(qrUrl + MyShopApplication
                                .getInstance().getMemberID(), 400, 400, LogoBitmap);
                        qrCode.setImageBitmap(qrCodeBitmap);
                    }
                }
            }
        }, parms);

        // Disabled until the invitation info arrives, so the partner_bag click, which reads
        // mInvitationInfo directly, cannot run before it is set. An error reply leaves the button
        // disabled.
        mPartnerBagBtn.setEnabled(false);
        HttpUtils.getInstance().getMemberInvitationInfo(new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String json) {
                if (mPartnerBagBtn == null) {
                    return;
                }
                mInvitationInfo = JsonUtil.toBean(json, MemberInvitationInfo.class);
                mPartnerBagBtn.setEnabled(true);
            }

            @Override
            public void onError(String json) {

            }
        });
    }

    /**
     * Disables withdrawals, then re-enables it only on a 200 reply, which also stores memberInfo.
     * Any other code shows the server's datas.error text as a toast.
     */
    private void getMemberDetail() {
        withdrawals.setEnabled(false);

        OkHttpUtil.postAsyn(this, "https://mall.example/api/member/detail",
                new BeanCallback<String>() {
            @Override
            public void onResponse(String json, int errorCode) {
                // initInfo can enable withdrawals before this reply arrives, so memberInfo may
                // still be null at click time; the withdrawals case tests for that.
                if (JsonUtil.toInteger(json, "code") == 200) {
                    if (withdrawals == null) {
                        return;
                    }
                    withdrawals.setEnabled(true);
                    MemberDetail memberDetail = new Gson().fromJson(json, MemberDetail.class);
                    memberInfo = memberDetail.getDatas().getMemberInfo();
                } else {
                    TToast.showShort(application, JsonUtil.toString(json, "datas", "error"));
                }
            }

            @Override
            public void response(String json) {

            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * One handler for every view the binder wires up, branching on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_send_gift:
                // Once the gift rules have been read, opens the gift orders screen with position 1
                // and tab 2 and closes this page; otherwise it shows the rules dialog.
                if (application.getReadGiftRuler()) {
                    Intent intent = new Intent(context, GiftOrderActivity.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("tab", 2);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else {
                    new GiftRulerDialog(application,context).show();
                }

                break;
            case R.id.my_repo_poster:
                startActivity(new Intent(this, PosterActivity.class));
                break;
            case R.id.my_repo_help:
                startActivity(new Intent(this, PartnerHelpActivity.class));
                break;
            case R.id.tv_copy:
                // Copies whatever tvInvitationCode currently shows, with no label, and confirms
                // with a toast.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, tvInvitationCode.getText()));
                TToast.showShort(context, "复制成功！");
                break;
            case R.id.tv_contacts:
                // 257 is the request code matched in onRequestPermissionsResult. When this check
                // returns true, the contact list opens here; otherwise the result handler opens it
                // once the permission is granted.
                if (ContactsUtil.isReadContactsPermission(activity, 257)) {
                    startActivity(new Intent(activity, ContactListActivity.class));
                }
                break;
            case R.id.commissionManager:
                startActivity(new Intent(context, CommissionActivity.class));
                break;
            case R.id.repo_back:
                finish();
                break;
            case R.id.shareLayout:
                // The dialog gets the same link as the QR image, plus the bitmap and the shown
                // name. The business card fades out while the dialog is open, and
                // onShareDialogDismissListener brings it back.
                mSharePartnerDialog = new SharePartnerDialog(context,
                        context.getResources().getString(com.lihang.R.string.app_name),//title
                        context.getString(com.lihang.R.string.app_name),//Description
                        qrUrl
                                + MyShopApplication.getInstance().getMemberID() //url
                        , umShareListener);
                mSharePartnerDialog.setMemberName("" + name.getText());
                mSharePartnerDialog.setUrlQRCode(qrCodeBitmap);
                mSharePartnerDialog.setOnDismissListener(onShareDialogDismissListener);
                mSharePartnerDialog.show();
                businessCard.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                businessCard.setVisibility(View.INVISIBLE);
                break;
            case R.id.my_repo_business_card_bg:
                // Posted sticky because EditNameActivity does not exist yet; a sticky event stays
                // available to a subscriber that registers after the post.
                EventBus.getDefault().postSticky(new EditNameEvent(1, name.getText().toString()));
                startActivity(new Intent(this, EditNameActivity.class));
                //修改名称
                break;
            case R.id.memberManager:
                //会员管理
                startActivity(new Intent(context, MyMemberActivity.class));
                break;
            case R.id.ordersManager:
                //订单管理
                startActivity(new Intent(context, PromotionOrderListActivity.class));
                break;
            case R.id.my_repo_apply_high_partner:
                // The same sticky hand-off, for the apply screen.
                EventBus.getDefault().postSticky(mHighPartnerInfo);
                startActivity(new Intent(this, PartnerApplyActivity.class));
                break;
            case R.id.my_repo_settle_guideView:
                // Two-step guide: the first tap swaps the settle hint for the edit hint, and the
                // second tap hides the whole overlay.
                mSettleGuideView.setVisibility(View.GONE);
                mEditGuideView.setVisibility(View.VISIBLE);
                break;
            case R.id.my_repo_edit_guideView:
                mGuideView.setVisibility(View.GONE);
                break;
            case R.id.partner_bag:
                // havaParent 0 opens the invitation screen without extras. 1 passes the avatar,
                // code, name and flag from mInvitationInfo. 2 opens a special page by its id. Any
                // other value does nothing.
                int havaParent = mInvitationInfo.getHavaParent();
                switch (havaParent) {
                    case 0:
                        startActivity(new Intent(context, InvitationActivity.class));
                        break;
                    case 1:
                        Intent intent = new Intent(context, InvitationActivity.class);
                        intent.putExtra("headUrl", mInvitationInfo.getAvatarUrl());
                        intent.putExtra("code", mInvitationInfo.getInvitationCode());
                        intent.putExtra("name", mInvitationInfo.getMemberName());
                        intent.putExtra("havaParent", mInvitationInfo.getHavaParent());
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intentB = new Intent(context, SpecialActivity.class);
                        intentB.putExtra("url", "https://mall.example/api/special?specialId=" +
                                "480");
                        startActivity(intentB);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.withdrawals:
                // A member with payPwdIsExist 0 is sent to mobile binding with operationFlag 200,
                // and the handler stops here. Otherwise setPayState 0 opens account setup, 1 opens
                // withdrawal, and -1 (not yet loaded) does nothing.
                if (memberInfo != null && memberInfo.getPayPwdIsExist() == 0) {
                    Intent intent = new Intent(this, MobileBindActivity.class);
                    intent.putExtra("mMobileIsBind",memberInfo.getMobileIsBind());
                    intent.putExtra("mMobileEncrypt",memberInfo.getMobileEncrypt());
                    intent.putExtra("mMobile",memberInfo.getMobile());
                    intent.putExtra("operationFlag",200);
                    startActivity(intent);
                    return;
                }

                if (setPayState == 0) {
                    startActivity(new Intent(this, SettingAccountActivity.class));
                } else if (setPayState == 1) {
                    startActivity(new Intent(this, WithdrawActivity.class));
                }
                break;
        }
    }

    /**
     * Reverses the fade started in the shareLayout case, however the dialog closes.
     */
    private DialogInterface.OnDismissListener onShareDialogDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface arg0) {
            MyRepoActivity.this.businessCard.startAnimation(AnimationUtils.loadAnimation
                    (MyRepoActivity.this, android.R.anim.fade_in));
            MyRepoActivity.this.businessCard.setVisibility(View.VISIBLE);
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares the platform enum's name so the favorite target gets its own toast text.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                TToast.showShort(context, "收藏成功");
            } else {
                TToast.showShort(context, "分享成功");
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures are only logged; no message is shown.
            if (t != null) {
                LogHelper.d("throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        switch (requestCode) {
            case 257:
                // Opens the contact list for request 257 only when the first result is a grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(activity, ContactListActivity.class));
                }
                break;
            default:
                break;
        }

    }
}
