/*
 * Shows the member's specialty account screen: account amounts in two modes, a likes-based VIP
 * progress bar, and a paged list of specialty items under one of four tabs. Asynchronous requests
 * fill mData and mRecommendList in their callbacks and then redraw views, and each list refresh
 * bumps mListRequestId so that responses for an earlier tab or filter are dropped. Item and tile
 * clicks route through one item listener and onClick into sharing, reward setup, payment and
 * navigation. createOrder stores mTaskId for the payment calls, and a "rewardOrder1" string on the
 * EventBus closes the pay popup and shows the result.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.winnie.library.stickynav.layout.StickyNavScrollLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyPersonalNewAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CreateOrderBean;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyPersonal;
import net.selrozo.b2b2c.android.bean.SpecialtyPersonalInfo;
import net.selrozo.b2b2c.android.bean.SpecialtyReward;
import net.selrozo.b2b2c.android.bean.SpecialtyRewardConfig;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.CommentSuccessDialog;
import net.selrozo.b2b2c.android.ui.dialog.CustomAttachPopup;
import net.selrozo.b2b2c.android.ui.dialog.DivideInfoPopup;
import net.selrozo.b2b2c.android.ui.dialog.PayPopup;
import net.selrozo.b2b2c.android.ui.dialog.PayResultPopup;
import net.selrozo.b2b2c.android.ui.dialog.PosterPopup;
import net.selrozo.b2b2c.android.ui.dialog.RewardPopup;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.WithdrawRecordActivity;
import net.selrozo.b2b2c.android.ui.promotion.SettingAccountActivity;
import net.selrozo.b2b2c.android.util.BaseItemDecoration;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyMineActivity extends BaseActivity {

    private List<Specialty> mRecommendList = new ArrayList<>();
    private SpecialtyPersonalNewAdapter mSpecialtyPersonalNewAdapter1;
    private RewardPopup mRewardPopup;
    private PayPopup mPayPopup;
    private PayResultPopup mPayResultPopup;
    private DivideInfoPopup mDivideInfoPopup;
    /**
     * Chooses which set of amounts setData shows and which labels initMoneyType writes. Only 1 and
     * 2 are used, and onClick is the only place that changes it.
     */
    private int mCapitalType = 1; //1:奖金 2:开支
    private SpecialtyRewardConfig.Config mConfig;
    FrameLayout mTitleBg;
    ImageView mAvatar;
    TextView mMemberName;
    /**
     * Sent as the list request's index and used by setListData to pick the selected tab and the
     * empty image. It starts at 4, so the first onResume loads the task hall tab.
     */
    private int mIndex = 4; //1:推荐 2:悬赏 3:喜欢 4:任务大厅
    /**
     * One-based page number. refreshData resets it to 1, and the load-more listener increments it
     * before each further request.
     */
    private int mPage = 1;
    /**
     * Generation counter for list requests. refreshData increments it and getListData captures the
     * current value, so a response whose captured value no longer matches belongs to a list that
     * has since been cleared.
     */
    private int mListRequestId;
    /**
     * Filter sent with the list request only on tab 2; it is set from the selection in the tab-2
     * attach popup.
     */
    private int mState = 0;
    /**
     * Holds the specialty of the item clicked last. The reward order, the pay result popup, the
     * divide-info popup and the likes dialog all read it later, so another click before those
     * finish changes what they use.
     */
    private int mSpecialtyId;
    RecyclerView mRv;
    ImageView mEmptyView;
    TextView mNoWithdrawTv;
    TextView mTotalTv;
    TextView mAlreadyTv;
    TextView mTvUnDividedAmount;
    RTextView mWithdrawOrTopUp;
    RLinearLayout mVipBg;
    TextView mVipText;
    ImageView mProgressOne;
    TextView mProgressDay1;
    ImageView mProgressTwo;
    TextView mProgressDay2;
    ImageView mProgressThree;
    TextView mProgressDay3;
    TextView mProgressNum1;
    TextView mProgressNum2;
    TextView mProgressNum3;
    TextView mProgressStartNum;
    ImageView mRedPacketBtn;
    TextView mTvBonus;
    TextView mTvExpend;
    TextView mTvText1;
    TextView mTvText2;
    TextView mTvText3;
    TextView mTvText4;
    LinearLayout mSpecialtyMineRecommendBg1;
    LinearLayout mSpecialtyMineRewardBg1;
    LinearLayout mSpecialtyMineLikeBg1;
    TextView mTvTaskNum1;
    LinearLayout mSpecialtyMineTaskHallBg1;
    LinearLayout mLlUnLiquidated;
    LinearLayout mLlTab1;
    StickyNavScrollLayout mScrollLayout;
    public SpecialtyPersonalInfo.RedPacket mRedPacket;
    private CustomAttachPopup mCustomAttachPopup;
    /**
     * Stays null until the first account-info response arrives; initMoneyType and goWithdraw both
     * check it before use.
     */
    private SpecialtyPersonalInfo mData;
    private SpecialtyZanDialog mSpecialtyZanDialog;
    /**
     * Taken from the item clicked last or, after createOrder, from the newly created order; wxPay
     * and alipay send whichever value was set most recently.
     */
    private int mTaskId;
    /**
     * Never reassigned in this class, so the divide-info popup always receives 1.
     */
    private int mSelectTab = 1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_new_mine);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus delivers onEvent only while the
        // activity exists.
        EventBus.getDefault().register(this);
        // The status bar is adjusted against mTitleBg, so the view fields must already be bound at
        // this point.
        ImmersionBar.with(this).titleBar(mTitleBg).init();
        // initView must come before initListener, because initListener attaches to the adapter and
        // popups that initView creates.
        initView();
        initListener();
    }

    private void initListener() {
        // Adds 70dp below the last list item only, and both hooks return without changes on an
        // empty list. For example, with 5 items only position 4 gets the extra bottom space.
        mRv.addItemDecoration(new BaseItemDecoration(this) {
            @Override
            protected void configExtraSpace(int position, int itemCount, Rect rect) {
                if (mRecommendList.size() == 0) return;
                if (mRecommendList.size() - 1 == position) {
                    rect.bottom = DensityUtil.dp2px(mContext, 70);
                }
            }

            @Override
            protected boolean doRule(int position, Rect rect) {
                if (mRecommendList.size() == 0) return true;
                if (mRecommendList.size() - 1 == position) {
                    rect.bottom += DensityUtil.dp2px(mContext, 70);
                }
                return true;
            }
        });
        // Advances to the next page and appends it. Whether this can fire again is decided by the
        // hasMore flag that getListData applies from each response.
        mSpecialtyPersonalNewAdapter1.setOnLoadMoreListener(() -> {
            mPage++;
            getListData();

        }, mRv);
        // A tap on a whole row opens the detail screen; taps on child views are dispatched by view
        // id in onItemChildClick.
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Also stores the clicked id in mSpecialtyId, which later dialogs read.
                mSpecialtyId = mRecommendList.get(position).specialtyId;
                startActivity(new Intent(context, SpecialtyDetailActivity.class)
                        .putExtra("specialtyId", mSpecialtyId));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mSpecialtyId and mTaskId are only updated when the list has items; the other
                // values below read the item at position directly.
                if(mRecommendList.size()>0){
                    mSpecialtyId = mRecommendList.get(position).specialtyId;
                    mTaskId = mRecommendList.get(position).taskId;
                }
                int memberId = mRecommendList.get(position).memberId;
                Log.d(TAG, " :== " + mSpecialtyId);
                Specialty item = mRecommendList.get(position);
                switch (view.getId()) {
                    case R.id.item_specialty_personal_comment_num:
                        startActivity(new Intent(context, SpecialtyCommentActivity.class)
                                .putExtra("specialtyId", mSpecialtyId));
                        break;
                    case R.id.item_specialty_personal_share:
                        // Items in state 1 or 3 are refused here with a toast. The but_share case
                        // below calls sharePopup without this check.
                        if (item.state == 1||item.state == 3) {
                            TToast.showShort(context, "您的推荐还未通过审核，暂时不能分享哦~");
                            return;
                        }
                        sharePopup(item,mTaskId);
                        break;
                    case R.id.but_share:
                        sharePopup(item,mTaskId);
                        break;
                    case R.id.item_specialty_personal_avatar:
                    case R.id.item_specialty_personal_name:
                        // Opens another member's page only when memberId is nonzero and differs
                        // from the logged-in member, so tapping one's own avatar does nothing.
                        if (!application.getMemberID().equals(String.valueOf(memberId)) && memberId != 0) {
                            startActivity(new Intent(context, SpecialtyPersonalActivity.class)
                                    .putExtra("memberId", memberId));
                        }

                        break;
                    case R.id.but_reward:
                        // Fetches the reward config first; the reward popup is shown only from
                        // that response.
                        getRewardConfig();
                        break;
                    case R.id.tv_divide_info:
                        // Passes the token, the fixed tab value and the task and specialty ids
                        // just taken from the clicked item.
                        mDivideInfoPopup.setData(application.getToken(),mSelectTab,mTaskId,mSpecialtyId);
                        mDivideInfoPopup.show();
                        break;
                    case R.id.item_specialty_personal_like_num:
                        // A new likes dialog is built on every click, for the current mSpecialtyId
                        // and mTaskId.
                        mSpecialtyZanDialog = (SpecialtyZanDialog) new XPopup.Builder(SpecialtyMineActivity.this)
                                .asCustom(new SpecialtyZanDialog(SpecialtyMineActivity.this, mSpecialtyId));
                        mSpecialtyZanDialog.setTaskId(String.valueOf(mTaskId));
                        mSpecialtyZanDialog.show();
                        break;
                    case R.id.but_purchase:
                        int commonId = mRecommendList.get(position).commonId;
                        startActivity(new Intent(context, GoodsDetailActivity.class)
                                .putExtra("commonId", commonId));
                        break;
                    case R.id.but_examine_reward:
                        startActivity(new Intent(context, SpecialtyExamineRewardActivity.class)
                                .putExtra("specialtyId", mSpecialtyId));
                        break;
                    default:
                        break;
                }

            }
        });
        // The reward popup hands back the order values as strings, and createOrder sends them
        // unchanged.
        mRewardPopup.setOnSubmitParameters((totalAmount, oldRewardAmount, newRewardAmount, days, money, isDeduction) -> {
            Log.d("------", " totalAmount =" + totalAmount + "---oldRewardAmount= " + oldRewardAmount + "------newRewardAmount==" + newRewardAmount + "----days==" + days + "----money==" + money + "-------isDeduction==" + isDeduction);
            createOrder(totalAmount, oldRewardAmount, newRewardAmount, days, money, isDeduction);
        });
        // Type 1 pays through WeChat and any other value through Alipay, both for the task in
        // mTaskId.
        mPayPopup.setOnSelectPay(type -> {
                if (type == 1) {
                    wxPay(mTaskId);
                } else {
                    alipay(mTaskId);
                }
        });
    }

    private int selectedSpecialtyId;
    /**
     * Only a successful share has an effect: onResult triggers shareReward, while start, error and
     * cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareReward();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    private void sharePopup(Specialty item,int taskId) {
        // Kept in a field because shareReward runs later from umShareListener and must post the id
        // of the item that was shared.
        selectedSpecialtyId = item.specialtyId;
        String shareMainText = item.shareMainText;
        String shareImage = item.shareImage;
        String shareViceText = item.shareViceText;
        // The web link and the mini-program path both carry the specialty id, the task id and the
        // current member id; the path sends the member id as vipCode.
        String shareUrl = "https://api.mall.example/wap/tmpl/recommendDetail.html?specialtyId="+selectedSpecialtyId+
                "&taskId="+taskId+"&memberId="+application.getMemberID();
        String miniProgramPath = "pages/specialty/specialtyInfo?specialtyId=" + selectedSpecialtyId +
                "&vipCode=" + application.getMemberID() + "&taskId=" + taskId;
        // The second constructor argument is true only for item states 2, 4 and 5.
        SpecialtyShareDialog shareDialog = new SpecialtyShareDialog(this,
                item.state == 2 || item.state == 4 || item.state == 5,
                false, shareMainText, shareUrl, shareImage, true, false, true,miniProgramPath);

        new XPopup.Builder(context).asCustom(shareDialog.setUmShareListener(umShareListener).setSubTitle(shareViceText)
                .setOnPosterListener(() -> {
                    // The item's poster is set to type 2 and shown in a new poster popup built on
                    // each request.
                    item.poster.setType(2);
                            PosterPopup posterPopup = (PosterPopup) new XPopup.Builder(context).asCustom(new PosterPopup(context, activity));
                            posterPopup.setData(item.poster);
                            posterPopup.show();
                })).show();
    }
    private void wxPay(int taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("taskId", String.valueOf(taskId));
        OkHttpUtil.postAsyn(context, "https://api.mall.example/api/member/task/taskAppWxPay", new BeanCallback<String>() {
            @Override
            public void response(String obj) {
                // The WeChat fields are read from the response's payParam object. packageValue is
                // fetched separately by key because package is a reserved word in Java and cannot
                // be a plain field name.
                WXPayReq bean = JsonUtil.toBean(obj, "payParam", new TypeToken<WXPayReq>() {
                }.getType());
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, bean.getAppid());
                PayReq payReq = new PayReq();
                payReq.appId = bean.getAppid();
                payReq.partnerId = bean.getPartnerid();
                payReq.prepayId = bean.getPrepayid();
                payReq.nonceStr = bean.getNoncestr();
                payReq.timeStamp = bean.getTimestamp();
                payReq.packageValue = JsonUtil.toString(obj, "payParam", "package");
                payReq.sign = bean.getSign();
                // This builds "rewardOrder1", the same string onEvent handles to close the pay
                // popup and show the result.
                payReq.extData = "rewardOrder" +1;
                msgApi.sendReq(payReq);
            }
        }, params);
    }
    private void alipay(int taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("taskId", String.valueOf(taskId));
        OkHttpUtil.postAsyn(context, "https://api.mall.example/api/member/task/taskAppAliPay", new BeanCallback<String>() {
            @Override
            public void response(String obj) {
                // Alipay receives a prebuilt parameter string from payParamString. payId and the
                // same "rewardOrder1" tag are attached before doPay starts the payment.
                String payId = JsonUtil.toString(obj, "payId");
                PayDemoActivity payDemoActivity = new PayDemoActivity(context, JsonUtil.toString(obj, "payParamString"));
                payDemoActivity.setPayId(payId);
                payDemoActivity.setExtData("rewardOrder" +1);
                payDemoActivity.doPay();
            }
        }, params);
    }

    /**
     * Posts a reward order for mSpecialtyId. The response's task id replaces mTaskId so that the
     * following payment targets the new order. payState 0 opens the pay popup with the amount due.
     * Any other value shows the result popup at once and reloads the account info and the current
     * tab.
     */
    private void createOrder(String totalAmount, String oldRewardAmount, String newRewardAmount, String days, String money, Boolean isDeduction) {
        Log.d("------", "createOrder:222 " + String.valueOf(mSpecialtyId));
        HashMap<String, String> params = new HashMap<>();
        params.put("totalAmount", totalAmount);
        params.put("specialtyId", String.valueOf(mSpecialtyId));
        params.put("days", days);
        params.put("newRewardAmount", newRewardAmount);
        params.put("oldRewardAmount", oldRewardAmount);
        params.put("token", application.getToken());
        // isDeduction must not be null, since unboxing it for this conditional would throw.
        params.put("deductionState", isDeduction?"1":"0");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/task/saveMoneyOrders", new BeanCallback<CreateOrderBean>() {
            @Override
            public void response(CreateOrderBean obj) {
                mRewardPopup.dismiss();
                mTaskId = obj.task.taskId;
                if (obj.task.payState == 0) {
                    mPayPopup.setData(obj.task.payAmount);
                    mPayPopup.show();
                } else {
                    mPayResultPopup.setSpecialtyId(mSpecialtyId);
                    mPayResultPopup.show();
                    getUserInfo();
                    setListData(mIndex);
                }
            }
        }, params);
    }

    private void initView() {
        // Labels are set before any data arrives; initMoneyType skips the amounts while mData is
        // still null.
        initMoneyType();
        mSpecialtyPersonalNewAdapter1 = new SpecialtyPersonalNewAdapter(mRecommendList);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp10)
                .color(Color.parseColor("#F5F5F5"))
                .build());
        mRv.setAdapter(mSpecialtyPersonalNewAdapter1);
        // Starts the account and VIP requests. The list itself is first requested from onResume,
        // through setListData.
        getUserInfo();
        getData();
        // The popups are created last, but before initListener runs in onCreate.
        initPopup();
    }

    private void initPopup() {
        // Starts as an empty config and is replaced by getRewardConfig's response.
        mConfig = new SpecialtyRewardConfig.Config();
        mRewardPopup = (RewardPopup) new XPopup.Builder(context).asCustom(new RewardPopup(context, this));
        mPayPopup = (PayPopup) new XPopup.Builder(context).asCustom(new PayPopup(context));
        mPayResultPopup = (PayResultPopup) new XPopup.Builder(context).asCustom(new PayResultPopup(context));
        mDivideInfoPopup = (DivideInfoPopup) new XPopup.Builder(context).asCustom(new DivideInfoPopup(context));
    }

    private void initCustomAttachPopup(int index, View anchor) {
        // Rebuilt on every tab-2 click, anchored to that tab and preset to the current mState. A
        // selection stores the new state and reloads from page 1.
        mCustomAttachPopup = (CustomAttachPopup)new XPopup.Builder(this).hasShadowBg(false)
                                .atView(anchor)
                .offsetY(-30).offsetX(30)
                                .asCustom(new CustomAttachPopup(this.context));
        mCustomAttachPopup.setIndex(index);
        mCustomAttachPopup.show();
        mCustomAttachPopup.setOnClickedSelect((state) -> {
            mState = state;
            refreshData();

        });

    }

    /**
     * Rewrites the four labels and the button text for the current mode, then redraws the amounts
     * if account data exists.
     */
    private void initMoneyType() {
        mTvBonus.setSelected(mCapitalType == 1);
        mTvExpend.setSelected(mCapitalType == 2);
        mTvText1.setText(mCapitalType == 1 ? "可提现" : "账户余额");
        mTvText2.setText(mCapitalType == 1 ? "累计奖金" : "悬赏金额");
        mTvText3.setText(mCapitalType == 1 ? "已提现" : "已刮分");
        mTvText4.setText(mCapitalType == 1 ? "未结算" : "待瓜分");
        mWithdrawOrTopUp.setText(mCapitalType == 1 ? "提现" : "充值");
        Drawable drawable = getResources().getDrawable(R.drawable.specialty_mine_arrow);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Labels 2 and 4 get the arrow only in mode 1, which is also the only mode in which
        // onClick opens detail screens for the total and unsettled tiles.
        if (mCapitalType == 1) {
            mTvText2.setCompoundDrawables(null, null, drawable, null);
            mTvText4.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvText2.setCompoundDrawables(null, null, null, null);
            mTvText4.setCompoundDrawables(null, null, null, null);
        }
        if(mData!=null){
            setData();
        }
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("memberId", application.getMemberID());
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/member", new BeanCallback<SpecialtyPersonal>() {
            @Override
            public void response(SpecialtyPersonal obj) {
                // A null mAvatar means unbind has run, so the response is dropped.
                if (mAvatar == null) return;
                setProgress(obj.dianZanVip);
            }
        }, params);

    }

    private void getRewardConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/reward/config", new BeanCallback<SpecialtyRewardConfig>() {
            @Override
            public void response(SpecialtyRewardConfig obj) {
                // Each reward click fetches the config anew and shows the popup only once it
                // arrives.
                mConfig = obj.config;
                mRewardPopup.setData(mConfig);
                mRewardPopup.show();
            }
        }, params);
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("memberId", application.getMemberID());
        OkHttpUtil.getAsyn(context, "https://api.mall.example/api/specialty/account/info", new BeanCallback<SpecialtyPersonalInfo>() {
            @Override
            public void response(SpecialtyPersonalInfo obj) {
                if (mAvatar == null) return;
                mData = obj;
                setData();

            }
        }, params);
    }

    /**
     * Requests page mPage of tab mIndex. The response is appended to mRecommendList rather than
     * replacing it, so refreshData must clear the list before page 1 is requested.
     */
    private void getListData() {
        Log.d("-------","mIndex==: "+mIndex+"==mState=" +mState+ "----mPage=="+mPage);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("pageNo", String.valueOf(mPage));
        params.put("index", String.valueOf(mIndex));
        if (mIndex == 2) {
            params.put("state", String.valueOf(mState));
        }
        params.put("memberId", application.getMemberID());
        // Example: page 2 is loading under id 3 when the user switches tab. refreshData raises the
        // counter to 4, and the late page-2 response compares 3 with 4 and is discarded instead of
        // mixing into the new tab's list.
        final int requestId = mListRequestId;
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/reward/task/list", new BeanCallback<SpecialtyReward>() {
            @Override
            public void response(SpecialtyReward obj) {
                if (mRv == null || requestId != mListRequestId) return;
                List<Specialty> list = obj.list;
                PageEntity pageEntity = obj.pageEntity;
                // Load-more is switched on or off from the page's hasMore flag, even when the page
                // is empty.
                mSpecialtyPersonalNewAdapter1.setEnableLoadMore(pageEntity.isHasMore());
                // An empty page adds nothing, but showList still runs, so an empty first page
                // shows the empty image.
                if (!list.isEmpty()) {
                    mRecommendList.addAll(list);
                    mSpecialtyPersonalNewAdapter1.notifyDataSetChanged();
                    mSpecialtyPersonalNewAdapter1.loadMoreComplete();
                }
                showList(mRecommendList);
            }
        }, params);
    }

    /**
     * Posts the shared specialty id and reads equityAmount from the reply; a dialog appears only
     * for amounts above 0. The progress dialog is dismissed only if the views still exist.
     */
    private void shareReward() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("specialtyId", String.valueOf(selectedSpecialtyId));
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/specialty/forward", new BeanCallback<String>() {
            @Override
            public void response(String obj) {
                if (mAvatar == null) return;
                dismissProgressDialog();
                int amount = JsonUtil.toInteger(obj, "equityAmount");
                if (amount > 0) {
                    new XPopup.Builder(SpecialtyMineActivity.this).
                            asCustom(new CommentSuccessDialog(SpecialtyMineActivity.this, amount, true))
                            .show();
                }
            }
        }, params);
    }


    /**
     * Resets the page, invalidates any request still in flight, clears and redraws the empty list,
     * then requests page 1, in that order.
     */
    private void refreshData() {
        mPage = 1;
        mListRequestId++;
        mRecommendList.clear();
        mSpecialtyPersonalNewAdapter1.notifyDataSetChanged();
        getListData();
    }

    /**
     * Requires mData to be non-null; callers check or set it first. Mode 1 shows the bonus amounts
     * and mode 2 the reward amounts.
     */
    private void setData() {
        LoadImage.loadRemoteImg(this, mAvatar, mData.avatarUrl);
        mMemberName.setText(mData.memberName);
        if (mCapitalType == 1) {
            mNoWithdrawTv.setText(ShopHelper.getPriceString(mData.availableAmount));
            mTotalTv.setText(ShopHelper.getPriceString(mData.totalAmount));
            mAlreadyTv.setText(ShopHelper.getPriceString(mData.withdrawnAmount));
            mTvUnDividedAmount.setText(ShopHelper.getPriceString(mData.unsettledAmount));
        } else if (mCapitalType == 2) {
            mNoWithdrawTv.setText(ShopHelper.getPriceString(mData.accountBalance));
            mTotalTv.setText(ShopHelper.getPriceString(mData.totalRewardAmount));
            mAlreadyTv.setText(ShopHelper.getPriceString(mData.shareAmount));
            mTvUnDividedAmount.setText(ShopHelper.getPriceString(mData.undividedAmount));
        }
        // The badge is capped: a count of 99 shows "99", and a count of 120 shows "99+".
        if (mData.taskCount <= 99) {
            mTvTaskNum1.setText(getString(R.string.task_num, String.valueOf(mData.taskCount)));
        } else {
            mTvTaskNum1.setText(getString(R.string.task_num, "99+"));
        }
        mRedPacket = mData.redPacket;

    }

    /**
     * A null value hides the VIP block. Progress 1, 2 or 3 highlights that many stages
     * cumulatively, so progress 2 marks stages one and two; any other value changes no highlight.
     */
    private void setProgress(SpecialtyPersonal.Vip dianZanVip) {
        if (dianZanVip != null) {
            mVipBg.setVisibility(View.VISIBLE);
            mProgressDay1.setText(String.format("%s天\n会员", dianZanVip.day1));
            mProgressDay2.setText(String.format("%s天\n会员", dianZanVip.day2));
            mProgressDay3.setText(String.format("%s天\n会员", dianZanVip.day3));
            mProgressStartNum.setText(String.valueOf(dianZanVip.count));
            mProgressNum1.setText(String.valueOf(dianZanVip.goodsNum1));
            mProgressNum2.setText(String.valueOf(dianZanVip.goodsNum2));
            mProgressNum3.setText(String.valueOf(dianZanVip.goodsNum3));
            SpecialtyPersonal.Equity vipEquity = dianZanVip.vipEquity;
            // Without an equity entry the hint text is hidden.
            if (vipEquity != null) {
                mVipText.setText(Html.fromHtml(String.format("还差<font color=\"#FF4A42\">%s</font>点赞数，即可获得%s天会员特权+%s元权益金", vipEquity.zan, vipEquity.day, vipEquity.amount)));
                mVipText.setVisibility(View.VISIBLE);
            } else {
                mVipText.setVisibility(View.GONE);
            }

            switch (dianZanVip.progress) {
                case 1:
                    mProgressOne.setImageResource(R.drawable.specialty_arrow_down_selected);
                    mProgressDay1.setBackgroundResource(R.drawable.specialty_vip_circle_selected);
                    mProgressNum1.setTextColor(Color.parseColor("#FF8437"));
                    break;
                case 2:
                    mProgressOne.setImageResource(R.drawable.specialty_arrow_down_selected);
                    mProgressDay1.setBackgroundResource(R.drawable.specialty_vip_circle_selected);
                    mProgressTwo.setImageResource(R.drawable.specialty_arrow_up_selected);
                    mProgressDay2.setBackgroundResource(R.drawable.specialty_vip_circle_selected);
                    mProgressNum1.setTextColor(Color.parseColor("#FF8437"));
                    mProgressNum2.setTextColor(Color.parseColor("#FF8437"));
                    break;
                case 3:
                    mProgressOne.setImageResource(R.drawable.specialty_arrow_down_selected);
                    mProgressDay1.setBackgroundResource(R.drawable.specialty_vip_circle_selected);
                    mProgressTwo.setImageResource(R.drawable.specialty_arrow_up_selected);
                    mProgressDay2.setBackgroundResource(R.drawable.specialty_vip_circle_selected);
                    mProgressThree.setImageResource(R.drawable.specialty_arrow_down_selected);
                    mProgressDay3.setBackgroundResource(R.drawable.specialty_vip_circle_selected);
                    mProgressNum1.setTextColor(Color.parseColor("#FF8437"));
                    mProgressNum2.setTextColor(Color.parseColor("#FF8437"));
                    mProgressNum3.setTextColor(Color.parseColor("#FF8437"));
                    break;
            }
        } else {
            mVipBg.setVisibility(View.GONE);
        }
    }

    /**
     * Always reloads, even when index equals the current tab; onResume relies on this to refresh
     * the current tab, while onClick checks mIndex first to avoid a reload.
     */
    private void setListData(int index) {
        this.mIndex = index;
        refreshData();
        mSpecialtyMineRecommendBg1.setSelected(index == 1);
        mSpecialtyMineRewardBg1.setSelected(index == 2);
        mSpecialtyMineLikeBg1.setSelected(index == 3);
        mSpecialtyMineTaskHallBg1.setSelected(index == 4);
        switch (index) {
            case 1:
                mEmptyView.setImageResource(R.drawable.specialty_personal_empty1);
                break;
            case 2:
                mEmptyView.setImageResource(R.drawable.specialty_personal_me_task_empty);
                break;
            case 3:
                mEmptyView.setImageResource(R.drawable.specialty_personal_like_empty1);
                break;
            case 4:
                mEmptyView.setImageResource(R.drawable.specialty_personal_all_task_empty);
                break;
        }
    }

    /**
     * The parameter shadows the field, but getListData passes that same list. An empty list hides
     * the view and stops the sticky layout from scrolling, and the scroll is reset to the top on
     * every tab except 2.
     */
    private void showList(List<Specialty> mRecommendList) {
        if (mRecommendList.isEmpty()) {
            mRv.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            if (mIndex != 2)
                mScrollLayout.scrollTo(0, 0);
            mScrollLayout.setCanScroll(false);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mScrollLayout.setCanScroll(true);
        }
    }

    /**
     * Does nothing until setData has set mRedPacket, or when the account has no red packet.
     */
    void onRedPacketClick() {
        if (mRedPacket == null) return;
        String url = "https://api.mall.example/wap/tmpl/shareBonus.html?memberId=" + application.getMemberID() + "&"+
                    "redPacketId=" + mRedPacket.redPacketId;
        UMImage umImage = new UMImage(this, R.drawable.dialog_share_red);
        ShareDialog shareDialog = new ShareDialog(this, "【优品汇】送您一个拼手气红包看看谁会撞大运", "等你来撩，手快有，手慢无～", url, umImage, null);
        shareDialog.show();
        // The QQ Zone option is hidden after the dialog has been shown.
        shareDialog.setQQZoneVisibility(View.GONE);
    }

    /**
     * Receives the clicks wired up by the view binder and branches on the view id.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bonus:
                // The mode is switched and redrawn only when it actually changes.
                if (mCapitalType != 1) {
                    mCapitalType = 1;
                    initMoneyType();
                }
                break;
            case R.id.tv_expend:
                if (mCapitalType != 2) {
                    mCapitalType = 2;
                    initMoneyType();
                }
                break;
            case R.id.specialty_mine_total_bg:
                // In mode 2 the total tile does nothing.
                if(mCapitalType == 1){
                    startActivity(new Intent(this, RewardDetailActivity.class)
                            .putExtra("type",1));
                }
                break;
            case R.id.specialty_mine_already_bg:
                // In mode 2 the withdrawn tile opens the divide screen with taskId 0 instead of
                // the withdraw records.
                if(mCapitalType == 1) startActivity(new Intent(this, WithdrawRecordActivity.class).putExtra("isSpecialty",true));
                else startActivity(new Intent(context, SpecialtyDivideInfoActivity.class).putExtra("type",1).putExtra("taskId",0));
                break;
            case R.id.ll_unliquidated:
                if(mCapitalType == 1)
                    startActivity(new Intent(this, RewardDetailActivity.class)
                            .putExtra("type",2));
                break;
            case R.id.specialty_mine_recommend_bg1:
                if (mIndex != 1) {
                    setListData(1);
                }
                break;
            case R.id.specialty_mine_reward_bg1:
                    if (mIndex != 2) {
                        setListData(2);
                    }
                    // Shows the filter popup on every tab-2 click, including when tab 2 is already
                    // selected.
                    initCustomAttachPopup(mState,mSpecialtyMineRewardBg1);
                break;
            case R.id.specialty_mine_like_bg1:
                if (mIndex != 3) {
                    setListData(3);
                }
                break;
            case R.id.specialty_mine_task_hall_bg1:
                if (mIndex != 4) {
                    setListData(4);
                }
                break;
            case R.id.specialty_mine_withdraw_btn:
                if (mCapitalType == 1) goWithdraw();
                else  goTopUp();
                break;
        }
    }

    private void goTopUp() {
        startActivity(new Intent(this,SpecialtyTopUpActivity.class));

    }

    /**
     * Checks in order: account data is present; state is not 0 (state 0 blocks withdrawal with a
     * toast); a pay password exists (otherwise it opens MobileBindActivity with the mobile fields
     * and operationFlag 200); a payout account is set (otherwise SettingAccountActivity). Only
     * then does it open the withdraw screen.
     */
    private void goWithdraw() {
        if(mData == null) return;
        if (mData.state != 0) {
            if (mData.payPwdIsExist == 0) {
                Intent intent = new Intent(this, MobileBindActivity.class);
                intent.putExtra("mMobileIsBind", mData.mobileIsBind);
                intent.putExtra("mMobileEncrypt", mData.mobileEncrypt);
                intent.putExtra("mMobile", mData.mobile);
                intent.putExtra("operationFlag", 200);
                startActivity(intent);
            } else {
                if (mData.setPayState == 0) {
                    startActivity(new Intent(this, SettingAccountActivity.class));
                } else startActivity(new Intent(this, SpecialtyWithdrawActivity.class));
            }
        } else {
            TToast.showShort(this, "您的账户存在异常已被冻结提现，详情可联系客服处理");
        }
    }

    /**
     * Also runs on first start, so the list's first load comes from here. Account info and VIP
     * progress reload each time the screen returns, picking up changes made on the screens opened
     * from it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        getUserInfo();
        setListData(mIndex);
    }

    /**
     * Receives string messages posted on the default EventBus; unmatched strings are ignored.
     * "zanSuccess" reloads only the VIP progress.
     */
    @Subscribe
    public void onEvent(String message) {
        switch (message) {
            case "zanSuccess":
                getData();
                break;
            case "rewardOrder1":
                mPayPopup.dismiss();
                // 延迟100ms后显示支付结果弹窗
                mAlreadyTv.postDelayed(()->{
                    mPayResultPopup.setSpecialtyId(mSpecialtyId);
                    mPayResultPopup.show();
                },100);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus stops delivering to this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
