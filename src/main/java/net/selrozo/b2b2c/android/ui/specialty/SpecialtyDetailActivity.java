/*
 * Shows one recommended specialty item loaded by specialtyId, with banner, author, reason text,
 * popularity progress, likes, comments, recommendations and action buttons, and lets the viewer
 * like, comment, share, buy or pay a reward. onCreate sets up the lists and popups, then getData
 * fetches the detail and, unless the item's state is 0, fills every section through setData,
 * initDialog, setReason, setMessage, setProgress and setBtnState. mDetail and mSpecialty hold the
 * latest response and are read by the click handlers, so most actions expect a load to have
 * finished. EventBus events trigger a full reload, and the REWARD_ORDER event ends the reward
 * payment that createOrder, wxPay and alipay start. Two loops repeat on the UI thread: the
 * like-list auto-scroll on mHandler and the message ticker driven by animation end callbacks.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.selrozo.b2b2c.android.adapter.BoutiqueTwoAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyDetailCommentAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyDetailLikeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CreateOrderBean;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyComment;
import net.selrozo.b2b2c.android.bean.SpecialtyDetail;
import net.selrozo.b2b2c.android.bean.SpecialtyRewardConfig;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.ui.dialog.DivideInfoPopup;
import net.selrozo.b2b2c.android.ui.dialog.GuidePopup;
import net.selrozo.b2b2c.android.ui.dialog.PayPopup;
import net.selrozo.b2b2c.android.ui.dialog.PayResultPopup;
import net.selrozo.b2b2c.android.ui.dialog.PosterPopup;
import net.selrozo.b2b2c.android.ui.dialog.RewardPopup;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyDeleteDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyPosterDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtySplitDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyWarningDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanListDialog;
import net.selrozo.b2b2c.android.ui.dialog.SplitRuleDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.StringUtils;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.WeakHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the specialty id. It is read in onCreate and also used when opening
     * another detail screen, the comment screen and the publish screen; the reply intent in the
     * comment listener uses the same literal "specialtyId" directly.
     */
    public static final String ID = "specialtyId";

    /**
     * Layout whose ids the ViewBinder looks up; onCreate reads the bound fields right after
     * super.onCreate.
     */
    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_detail);
    }

    /**
     * Root given to the base activity for the loading and content states that getData switches
     * with mStateView.
     */
    @Override
    protected View getStateViewRoot() {
        return mContentBg;
    }

    /**
     * Package-private so the ViewBinder in the same package can assign them. bind sets each field
     * and unbind sets it back to null, which is what the null checks in the async callbacks test.
     */
    LinearLayout mTitleBg;

    View mTitleLine;

    LinearLayout mBottomBg;

    FrameLayout mContentBg;

    NestedScrollView mScrollView;

    Banner mBanner;

    CircleImageView mAvatar;

    CircleImageView mTitleAvatar;

    TextView mUserNameTv;

    TextView mTitleUserNameTv;

    TextView mSpecialtyNameTv;

    TextView mReasonTv;

    RelativeLayout mRewardBg;

    RelativeLayout mLikeBg;

    TextView mLikeTv;

    TextView mTimeTv;

    ImageView mStatusImg;

    TextView mRewardTv;

    ProgressBar mProgress;

    TextView mDiffPopTv;

    TextView mPopTv;

    TextView mPopNameTv;

    TextView mTargetPopTv;

    RelativeLayout mProgressSplitBg;

    RLinearLayout mSplitBg;

    ImageView mLikeEmptyView;

    RecyclerView mLikeRv;

    TextView mLikeMoreBtn;

    TextView mCommentNum;

    RecyclerView mCommentRv;

    CircleImageView mEmptyAvatar;

    RecyclerView mMoreGoodsRv;

    TextView mBottomLikeTv;

    TextView mBottomCommentTv;

    TextView mMoreTitleTv;

    ImageView mReasonMaskIv;

    TextView mReasonMoreBtn;

    LinearLayout mPriceBg;

    TextView mGoodsPriceTv;

    LinearLayout mSplitTipsBg;

    TextView mSplitAmountTv;

    RTextView mBuyBtn;

    RTextView mShareBtn;

    RTextView mShareHitBtn;

    TextView mMsgTv;

    ImageView mMsgAvatar;

    RelativeLayout mMsgBg;

    AddViewLinearLayout mMContentLayout;

    /**
     * These three strings are matched in onEvent(String). REWARD_ORDER is also set as extData on
     * both payment requests.
     */
    private static final String JOIN_ZAN = "zanSuccess";

    private static final String POST_COMMENT = "comment_success";

    private static final String REWARD_ORDER = "rewardOrder2";

    /**
     * Runs the like-list auto-scroll runnable that startScroll posts.
     */
    private WeakHandler mHandler;

    private HomeShowViewHelper homeHelper;

    /**
     * msgPosition indexes the message ticker and survives reloads. scrollPosition is the last
     * auto-scroll target and only ever grows, so the first step goes to position 3. specialtyId
     * comes from the intent and is -1 when the extra is missing.
     */
    private int msgPosition = 0, scrollPosition = 2, specialtyId;

    private SpecialtyDetail mDetail;

    /**
     * Task id of the reward order returned by createOrder. It stays 0 until an order is made on
     * this screen, and is also passed when the divide info popup opens.
     */
    private int mTaskId;

    private String mShareWeChatMinUrl;

    private SpecialtyDetailLikeAdapter mLikeAdapter;

    private BoutiqueTwoAdapter mRecommendAdapter;

    /**
     * Set while the auto-scroll loop is scheduled; startScroll tests it so it never starts a
     * second loop.
     */
    private Runnable mLikeRunnable;

    /**
     * Shortcut to mDetail.specialty, replaced on each load and null until the first response
     * arrives.
     */
    private SpecialtyDetail.DetailSpecialty mSpecialty;

    private RewardPopup mRewardPopup;

    private GuidePopup mGuidePopup;

    private PayResultPopup mPayResultPopup;

    private PayPopup mPayPopup;

    private PosterPopup mPosterPopup;

    /**
     * mShareDialog opens from the title bar and carries the edit and delete actions.
     * mBottomShareDialog is used by the buy, share and share-hit buttons. initDialog rebuilds both
     * on every load.
     */
    private SpecialtyShareDialog mShareDialog, mBottomShareDialog;

    private DivideInfoPopup mDivideInfoPopup;

    private SpecialtyWarningDialog mWarningDialog;

    private SpecialtyPosterDialog mPosterDialog;

    /**
     * Kept so the confirm callbacks of SpecialtyDeleteDialog can dismiss it; both the post delete
     * and the comment delete store their dialog here.
     */
    private BasePopupView mDeleteDialog;

    private SpecialtyRewardConfig.Config mConfig;

    /**
     * shareUrl is rebuilt in initDialog from specialtyId, the member id and the item's taskId.
     */
    private String shareUrl, mShareQRUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request starts, so reload events posted while it is pending
        // are received. This is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        specialtyId = getIntent().getIntExtra(ID, -1);
        // titleBar(mTitleBg) has the immersion bar library keep the title bar clear of the status
        // bar; mTitleBg is already bound at this point.
        ImmersionBar.with(this).navigationBarColor(R.color.navigation_gray).navigationBarDarkIcon(true).statusBarDarkFont(true)
                .titleBar(mTitleBg).init();
        mHandler = new WeakHandler();
        // Two-column grid for the recommendation list, spaced by dp10.
        mMoreGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        mMoreGoodsRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10)));
        // Only the like list overrides smooth scrolling, so that the auto-scroll moves at its own
        // speed; the other lists keep the default.
        mLikeRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    private final float MILLISECONDS_PER_INCH = 3f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        float density = displayMetrics.density;
                        return MILLISECONDS_PER_INCH / (density == 0 ? 1 : density);
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        });
        mLikeRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp17).colorResId(android.R.color.transparent).build());
        // Change animations are switched off on the comment list, so the notifyItemChanged after a
        // comment like redraws the row in place without a crossfade. The cast needs the list's
        // item animator to be a SimpleItemAnimator.
        mCommentRv.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mCommentRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommentRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp10).colorResId(android.R.color.transparent).build());
        // Starts with no data; setData fills it through setNewData on each load.
        mRecommendAdapter = new BoutiqueTwoAdapter(null);
        mMoreGoodsRv.setAdapter(mRecommendAdapter);
        // Builds the extra item blocks into mMContentLayout when setData passes itemList to
        // HomeLoadDataHelper.
        homeHelper = new HomeShowViewHelper(this.context, mMContentLayout);
        // initPopup has to run before initListener, which attaches callbacks to mRewardPopup and
        // mPayPopup. getData comes last because its response uses the views and popups set up
        // here.
        initPopup();
        initListener();
        getData();
    }

    private void initListener() {
        // One listener drives the title bar fade, the title avatar swap and the starting or
        // stopping of the like auto-scroll.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Fade the title bar in over the first 500px of scrolling
            if (scrollY <= 500) {
                // Example: scrollY 250 gives progress 0.5, a half blend from transparent to white.
                // The title line appears once progress passes 0.8, that is above 400 px.
                float progress = scrollY / 500F;
                mTitleBg.setBackgroundColor(ColorUtils.blendARGB(0, Color.WHITE, progress));
                mTitleLine.setVisibility(progress > 0.8 ? View.VISIBLE : View.GONE);
            } else {
                mTitleLine.setVisibility(View.VISIBLE);
                mTitleBg.setBackgroundColor(Color.WHITE);
            }
            // Once the banner has scrolled past, the author avatar and name show in the title bar.
            // Each branch changes the views only when they are in the opposite state, so they
            // toggle between VISIBLE and INVISIBLE and any other starting state is left alone.
            if (scrollY > mBanner.getHeight()) {
                if (mTitleAvatar.getVisibility() == View.INVISIBLE) {
                    mTitleAvatar.setVisibility(View.VISIBLE);
                    mTitleUserNameTv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTitleAvatar.getVisibility() == View.VISIBLE) {
                    mTitleAvatar.setVisibility(View.INVISIBLE);
                    mTitleUserNameTv.setVisibility(View.INVISIBLE);
                }
            }
            // Auto-scroll the like list only while it is on screen
            if (mLikeRv.getLocalVisibleRect(new Rect())) {
                // startScroll returns at once while a loop is running, so calling it on every
                // scroll event does not stack loops.
                startScroll();
            } else {
                stopScroll();
            }
        });
        // Tapping a recommendation opens a new instance of this activity for the tapped item.
        mMoreGoodsRv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Specialty specialty = mRecommendAdapter.getData().get(position);
                startActivity(new Intent(SpecialtyDetailActivity.this, SpecialtyDetailActivity.class)
                        .putExtra(SpecialtyDetailActivity.ID, specialty.specialtyId));
            }

            // Child taps inside a recommendation card: the cart area opens the goods page by
            // commonId, the avatar or name opens the member's page, and the like area opens a like
            // dialog for that card's own specialty id.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Specialty specialty = mRecommendAdapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.item_boutique_cart_bg:
                        startActivity(new Intent(SpecialtyDetailActivity.this, GoodsDetailActivity.class)
                                .putExtra("commonId", specialty.commonId));
                        break;
                    case R.id.item_boutique_two_avatar:
                    case R.id.item_boutique_two_user_name:
                        int memberId = specialty.memberId;
                        goPersonal(memberId);
                        break;
                    case R.id.item_boutique_two_like:
                        int recommendId = specialty.specialtyId;
                        new XPopup.Builder(SpecialtyDetailActivity.this)
                                .asCustom(new SpecialtyZanDialog(SpecialtyDetailActivity.this, recommendId)).show();
                        break;
                }
            }
        });
        // Shown by getData when the item's state is 0. Dismissing it finishes the activity, so the
        // screen closes instead of staying on hidden content.
        mWarningDialog = (SpecialtyWarningDialog) new XPopup.Builder(this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        SpecialtyDetailActivity.this.finish();
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onCreated() {
                    }
                })
                .asCustom(new SpecialtyWarningDialog(this));
        // Opens the full-size image viewer at the tapped page. It reads mSpecialty.imageUrl, which
        // is set before setData starts the banner.
        mBanner.setOnBannerClickListener(position -> {
            ClickBigImageDialog imageDialog = new ClickBigImageDialog(this, mSpecialty.imageUrl, position);
            imageDialog.show();
        });
        // The popup's second and third values are sent by createOrder as oldRewardAmount and
        // newRewardAmount, and its last value sets deductionState.
        mRewardPopup.setOnSubmitParameters((totalAmount, specialtyName, specialtyIntroduce, rewardTime, rewardAmount, isCheck) -> createOrder(totalAmount, specialtyName, specialtyIntroduce, rewardTime, rewardAmount, isCheck));
        // Pay type 1 starts WeChat Pay and any other value starts Alipay; both use the task id
        // stored by the last createOrder response.
        mPayPopup.setOnSelectPay(payType -> {
            if (payType == 1) wxPay(mTaskId);
            else alipay(mTaskId);
        });
    }

    /**
     * Posts the reward order; deductionState is "1" when isCheck is true and "0" otherwise. On
     * success the reward popup closes and the task id is stored. payState 0 means payment is still
     * due, so the pay popup shows payAmount; any other state shows the result popup straight away.
     */
    private void createOrder(String totalAmount, String specialtyName, String specialtyIntroduce, String rewardTime, String rewardAmount, Boolean isCheck) {

        HashMap<String, String> params = new HashMap<>();
        params.put("totalAmount", totalAmount);
        params.put("specialtyId", String.valueOf(specialtyId));
        params.put("days", rewardTime);
        params.put("newRewardAmount", specialtyIntroduce);
        params.put("oldRewardAmount", specialtyName);
        params.put("token", application.getToken());
        params.put("deductionState", isCheck ? "1" : "0");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/task/saveMoneyOrders", new BeanCallback<CreateOrderBean>() {
            @Override
            public void response(CreateOrderBean orderBean) {
                mRewardPopup.dismiss();
                mTaskId = orderBean.task.taskId;
                if (orderBean.task.payState == 0) {
                    mPayPopup.setData(orderBean.task.payAmount);
                    mPayPopup.show();
                } else {
                    mPayResultPopup.setSpecialtyId(specialtyId);
                    mPayResultPopup.show();
                }
            }
        }, params);
    }

    /**
     * Fetches WeChat Pay parameters for the task and hands them to the WeChat SDK. The request
     * fields come from the payParam object of the response, except package, which is read from the
     * raw JSON and not from WXPayReq. extData is REWARD_ORDER, the same string onEvent(String)
     * handles for a finished reward payment.
     */
    private void wxPay(int taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("taskId", String.valueOf(taskId));
        OkHttpUtil.postAsyn(this.context, "https://api.shop.example/api/member/task/taskAppWxPay", new BeanCallback<String>() {
            @Override
            public void response(String payJson) {
                WXPayReq payInfo = JsonUtil.toBean(payJson, "payParam", new TypeToken<WXPayReq>() {
                }.getType());
                IWXAPI api = WXAPIFactory.createWXAPI(SpecialtyDetailActivity.this.context, payInfo.getAppid());
                PayReq payReq = new PayReq();
                payReq.appId = payInfo.getAppid();
                payReq.partnerId = payInfo.getPartnerid();
                payReq.prepayId = payInfo.getPrepayid();
                payReq.nonceStr = payInfo.getNoncestr();
                payReq.timeStamp = payInfo.getTimestamp();
                payReq.packageValue = JsonUtil.toString(payJson, "payParam", "package");
                payReq.sign = payInfo.getSign();
                payReq.extData = REWARD_ORDER;

                api.sendReq(payReq);
            }
        }, params);
    }

    /**
     * Alipay variant: the response gives payId and payParamString, and PayDemoActivity starts the
     * payment from them, tagged with REWARD_ORDER as well.
     */
    private void alipay(int taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("taskId", String.valueOf(taskId));
        OkHttpUtil.postAsyn(this.context, "https://api.shop.example/api/member/task/taskAppAliPay", new BeanCallback<String>() {
            @Override
            public void response(String payJson) {
                String payId = JsonUtil.toString(payJson, "payId");
                String payParamString = JsonUtil.toString(payJson, "payParamString");

                PayDemoActivity alipayUtil = new PayDemoActivity(SpecialtyDetailActivity.this.context, payParamString);
                alipayUtil.setPayId(payId);
                alipayUtil.setExtData(REWARD_ORDER);
                alipayUtil.doPay();
            }
        }, params);
    }

    /**
     * The member id is compared as a string with the logged-in member id. For example, 42 and "42"
     * match and open the user's own page; any other id opens that member's public page with the id
     * as an extra.
     */
    private void goPersonal(int memberId) {
        if (String.valueOf(memberId).equals(application.getMemberID())) {
            startActivity(new Intent(SpecialtyDetailActivity.this, SpecialtyMineActivity.class));
        } else {
            startActivity(new Intent(SpecialtyDetailActivity.this, SpecialtyPersonalActivity.class)
                    .putExtra("memberId", memberId));
        }
    }

    /**
     * Starts the like-list auto-scroll: after 2000 ms the runnable advances scrollPosition by one,
     * smooth-scrolls there and posts itself again. With 3 or fewer likes, or before setData has
     * created the adapter, nothing is scheduled. onStart runs before the first load, so on a fresh
     * screen the loop begins from the scroll listener once the list is on screen.
     */
    private void startScroll() {
        if (mLikeRunnable != null) {
            return;
        }
        if (mLikeAdapter == null || mLikeAdapter.getData().size() <= 3) {
            return;
        }
        mLikeRunnable = new Runnable() {
            @Override
            public void run() {
                // scrollPosition is neither reset nor capped here, so after a stop and a start the
                // list continues from the last target.
                scrollPosition = scrollPosition + 1;
                mLikeRv.smoothScrollToPosition(scrollPosition);
                mHandler.postDelayed(this, 2000);
            }
        };
        mHandler.postDelayed(mLikeRunnable, 2000);
    }

    private void stopScroll() {
        // Resetting mLikeRunnable afterwards is what lets a later startScroll schedule a new loop.
        mHandler.removeCallbacksAndMessages(null);
        mLikeRunnable = null;
    }

    /**
     * Loads the detail for specialtyId. It is called from onCreate, on reload events and after a
     * comment delete, so the response handling rebuilds the screen each time.
     */
    private void getData() {
        mStateView.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("specialtyId", String.valueOf(specialtyId));
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/info/new", new BeanCallback<SpecialtyDetail>() {
            @Override
            public void response(SpecialtyDetail detail) {
                // mBottomBg is null once the binder has unbound the views, so a response that
                // arrives after the activity is gone is dropped.
                if (mBottomBg == null) return;
                mStateView.showContent();
                mDetail = detail;
                mSpecialty = mDetail.specialty;
                // State 0 is the only state that hides the content and shows the warning dialog;
                // every setup call below is skipped for it.
                if (mSpecialty.state == 0) {
                    mWarningDialog.show();
                    mContentBg.setVisibility(View.GONE);
                    return;
                }
                // setData runs first because it fills the views and creates the like adapter;
                // initDialog then builds the share dialogs from mDetail; the guide popup is last,
                // after the like button has its content.
                setData();
                initDialog();
                setReason();
                setMessage();
                setProgress();
                setBtnState();
                showGuidePopup();
            }
        }, params);
    }

    /**
     * Shows the like guide only while the application flag is set. It is anchored at mLikeBg,
     * dismissed after 3000 ms, and the flag is cleared so later detail screens skip it.
     */
    private void showGuidePopup() {
        if (application.isSpecialtyDetail()) {
            mGuidePopup = (GuidePopup) new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .atView(mLikeBg)
                    .offsetY(15).asCustom(new GuidePopup(context)).show();
            mGuidePopup.delayDismiss(3000);
            application.setIsSpecialtyDetail(false);
        }
    }

    private void setData() {
        mBottomBg.setVisibility(View.VISIBLE);
        // Restarted on every load; each page is a SpecialtyBannerViewHolder showing one url of
        // imageUrl, and pages switch every 3000 ms.
        mBanner.setDelayTime(3000)
                .setPages(mSpecialty.imageUrl, () -> new SpecialtyBannerViewHolder(this))
                .start();
        // The reward entry is hidden for states 1 and 3, the same states that get the waiting
        // review and review failed badges further down.
        mRewardBg.setVisibility(mDetail.specialty.state == 1 || mDetail.specialty.state == 3 ? View.GONE : View.VISIBLE);
        LoadImage.loadRemoteImg(this, mAvatar, mSpecialty.avatarUrl);
        LoadImage.loadRemoteImg(this, mTitleAvatar, mSpecialty.avatarUrl);
        mTitleUserNameTv.setText(mSpecialty.memberName);
        mUserNameTv.setText(mSpecialty.memberName);
        mSpecialtyNameTv.setText(mSpecialty.specialtyName);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        // The timestamp number goes straight to format, which DateFormat.format(Object) accepts as
        // milliseconds since the epoch.
        mTimeTv.setText(sdf.format(mSpecialty.timestamp));
        mLikeTv.setSelected(mSpecialty.isZan == 1);
        Drawable imgZan = getResources().getDrawable(R.drawable.selector_recommend_like);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        imgZan.setBounds(0, 0, imgZan.getMinimumWidth(), imgZan.getMinimumHeight());

        // isZan 1 means the viewer has liked: the button then shows the like count with the icon
        // and 20 px padding. Otherwise it shows the call-to-action text with no icon.
        if (mSpecialty.isZan != 1) {
            mLikeBg.setBackground(this.context.getResources().getDrawable(R.drawable.specialty_detail_like_bg));
            mLikeTv.setTextColor(this.context.getResources().getColor(com.hn.library.R.color.white));
            mLikeTv.setText("点赞打榜");
            mLikeTv.setCompoundDrawables(null, null, null, null);
            mLikeTv.setCompoundDrawablePadding(0);
        } else {
            mLikeBg.setBackground(this.context.getResources().getDrawable(R.drawable.specialty_detail_zen_bg));
            mLikeTv.setTextColor(this.context.getResources().getColor(R.color.selector_recommend_like));
            mLikeTv.setText(String.valueOf(mSpecialty.zanCount));
            mLikeTv.setCompoundDrawables(imgZan, null, null, null);
            mLikeTv.setCompoundDrawablePadding(20);
        }
        mBottomLikeTv.setText(StringUtils.formatNum(mSpecialty.zanCount));
        mBottomLikeTv.setSelected(mSpecialty.isZan == 1);
        mLikeBg.setSelected(mSpecialty.isZan == 1);
        List<SpecialtyDetail.Fabulous> list = mDetail.zanList;
        // An empty like list shows only the empty image. Otherwise a fresh adapter is attached,
        // and tapping a row opens that liker's page.
        if (list.isEmpty()) {
            mLikeEmptyView.setVisibility(View.VISIBLE);
            mLikeMoreBtn.setVisibility(View.GONE);
            mLikeRv.setVisibility(View.GONE);
        } else {
            mLikeAdapter = new SpecialtyDetailLikeAdapter(list);
            mLikeAdapter.setOnItemClickListener((adapter, view, position) -> goPersonal(list.get(position).memberId));
            mLikeRv.setAdapter(mLikeAdapter);
            mLikeRv.setVisibility(View.VISIBLE);
            mLikeEmptyView.setVisibility(View.GONE);
            // With 3 or more likes the list gets a fixed 143 dp height with 17.5 dp margins, and
            // the more button appears. startScroll needs more than 3, so exactly 3 likes get the
            // fixed height but no auto-scroll.
            if (list.size() >= 3) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 143));
                params.bottomMargin = params.topMargin = ScreenUtil.dip2px(this, 17.5f);
                mLikeRv.setLayoutParams(params);
                mLikeMoreBtn.setVisibility(View.VISIBLE);
            }
        }
        // The comment count from the response is shown both in the section header and on the
        // bottom comment button.
        mCommentNum.setText(String.format("共%s条评论", mDetail.commentList.commentCount));
        mBottomCommentTv.setText(String.valueOf(mDetail.commentList.commentCount));
        mRecommendAdapter.setNewData(mDetail.recommendList);
        LoadImage.loadRemoteImg(this, mEmptyAvatar, mSpecialty.memberAvatarUrl);
        List<SpecialtyComment.Comment> tempList = mDetail.commentList.list;
        // A new comment adapter is built on each load. The view-all footer is added only with 2 or
        // more comments, and it opens the comment screen for this specialty.
        if (!tempList.isEmpty()) {
            mCommentRv.setVisibility(View.VISIBLE);
            SpecialtyDetailCommentAdapter adapter = new SpecialtyDetailCommentAdapter(tempList, false);
            adapter.setSpecialtyId(specialtyId);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
            if (tempList.size() > 1) {
                View footerView = this.getLayoutInflater().inflate(R.layout.footer_comment_more, null);
                TextView footerMoreTv = footerView.findViewById(R.id.footer_comment_text);
                footerMoreTv.setOnClickListener(v -> startActivity(new Intent(this, SpecialtyCommentActivity.class)
                        .putExtra(ID, specialtyId)));
                footerMoreTv.setText(String.format("查看全部%s评论", mDetail.commentList.commentCount));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp10);
                params.bottomMargin = 0;
                footerView.setLayoutParams(params);
                adapter.addFooterView(footerView);
            }
            mCommentRv.setAdapter(adapter);
        } else {
            mCommentRv.setVisibility(View.GONE);
        }
        mMoreTitleTv.setText(String.format("更多%s推荐", mSpecialty.categoryName));

        // Without a commonId, a status badge is shown for states 1, 3 and 4 and hidden for any
        // other state. With a commonId the price row shows instead.
        if (mSpecialty.commonId == 0) {
            mStatusImg.setVisibility(View.VISIBLE);
            switch (mSpecialty.state) {
                case 1:
                    mStatusImg.setImageResource(R.drawable.specialty_waiting_review);
                    break;
                case 3:
                    mStatusImg.setImageResource(R.drawable.specialty_review_failed);
                    break;
                case 4:
                    mStatusImg.setImageResource(R.drawable.specialty_detail_ready_up_shelf);
                    break;
                default:
                    mStatusImg.setVisibility(View.GONE);
                    break;
            }
        } else {
            mPriceBg.setVisibility(View.VISIBLE);
            mGoodsPriceTv.setText(ShopHelper.getPriceString(mSpecialty.goodsPrice));
            mStatusImg.setVisibility(View.GONE);
        }

        // This only shows the tip; nothing in setData hides it again, only the split_close click
        // does.
        if (mSpecialty.isShowTips == 1) {
            mSplitTipsBg.setVisibility(View.VISIBLE);
            mSplitAmountTv.setText(String.format("该商品有%s元瓜分奖金，快去分享好友赚现金奖励", mSpecialty.totalAmount));
        }
        // Cleared first so that a reload does not add the item blocks a second time.
        mMContentLayout.removeAllViews();
        HomeLoadDataHelper.indgeJump(homeHelper, mDetail.itemList, false, null);
    }

    /**
     * Builds the two share dialogs from the loaded item. The web share url carries specialtyId,
     * the current member id and the item's taskId; the mini program path carries specialtyId and
     * the member id as vipCode.
     */
    private void initDialog() {
        shareUrl = "https://api.shop.example/wap/tmpl/recommendDetail.html?specialtyId=" + specialtyId
                + "&memberId=" + application.getMemberID()
                + "&taskId=" + mDetail.specialty.taskId;
        mShareWeChatMinUrl = "pages/specialty/specialtyInfo?specialtyId=" + specialtyId
                + "&vipCode=" + application.getMemberID();
        String shareImg;
        String shareText = mSpecialty.shareMainText;
        String shareContent = "";
        // Without a custom share text, the first banner image and a generated text are used, and
        // categoryId 0 adds the region before the name. With a custom text, shareImage and
        // shareViceText give the image and subtitle.
        if (TextUtils.isEmpty(shareText)) {
            shareImg = mSpecialty.imageUrl.get(0);
            shareText = mSpecialty.categoryId == 0 ? String.format("在吗？拜托帮我助力打榜，我正在推荐%s的%s", mSpecialty.region, mSpecialty.specialtyName)
                    : String.format("在吗？拜托帮我助力打榜，我正在推荐%s", mSpecialty.specialtyName);
        } else {
            shareImg = mSpecialty.shareImage;
            shareContent = mSpecialty.shareViceText;
        }
        // The title-bar dialog passes whether state is 2 or 4 and whether isSelf is 1, and it gets
        // the edit listener. The bottom dialog passes a fixed true and false in those two slots.
        mShareDialog = (SpecialtyShareDialog) new XPopup.Builder(this)
                .asCustom(new SpecialtyShareDialog(this, mSpecialty.state == 2 || mSpecialty.state == 4,
                        mSpecialty.isSelf == 1, shareText, shareUrl, shareImg, true, false, true, mShareWeChatMinUrl)
                        .setOnPosterListener(onPosterListener));
        mBottomShareDialog = (SpecialtyShareDialog) new XPopup.Builder(this)
                .asCustom(new SpecialtyShareDialog(this, true, false, shareText, shareUrl, shareImg,
                        true, false, true, mShareWeChatMinUrl).setOnPosterListener(onPosterListener));
        mShareDialog.setOnEditListener(onEditListener);
        mShareDialog.setSubTitle(shareContent);
        mBottomShareDialog.setSubTitle(shareContent);
        // Runs on every load, so each reload shows the split dialog again while isShowWindows is
        // 1.
        if (mSpecialty.isShowWindows == 1) {
            new XPopup.Builder(this).asCustom(new SpecialtySplitDialog(SpecialtyDetailActivity.this, mSpecialty.bonusAmount))
                    .show();
        }
        mPosterDialog = new SpecialtyPosterDialog();
    }

    /**
     * Built once from onCreate and reused across loads; later calls only set their data and show
     * them.
     */
    private void initPopup() {
        mRewardPopup = (RewardPopup) (new XPopup.Builder(this.context).asCustom(new RewardPopup(this.context, this)));
        mPayPopup = (PayPopup) (new XPopup.Builder(this.context).asCustom(new PayPopup(this.context)));
        mPayResultPopup = (PayResultPopup) (new XPopup.Builder(this.context).asCustom(new PayResultPopup(this.context)));
        mPosterPopup = (PosterPopup) (new XPopup.Builder(this.context).asCustom(new PosterPopup(this.context, this)));
        mDivideInfoPopup = (DivideInfoPopup) (new XPopup.Builder(this.context).asCustom(new DivideInfoPopup(this.context)));
    }

    private void setReason() {
        mReasonTv.setText(mSpecialty.recommendReason);
        // Show the "more" button only when the reason text is ellipsized
        mReasonTv.post(() -> {
            // Posted so that it runs after layout, when getLayout can report the ellipsis. The
            // null check drops the call if the views were unbound in the meantime.
            if (mReasonTv == null) return;
            Layout layout = mReasonTv.getLayout();
            if (layout != null) {
                int lines = mReasonTv.getLineCount();
                // Only the last line is checked: a non-zero ellipsis count there means the text
                // was cut, so the more button and mask appear. Tapping more in onClick lifts the
                // line limit and hides both.
                int reasonMoreLines = layout.getEllipsisCount(lines - 1);
                mReasonMoreBtn.setVisibility(reasonMoreLines > 0 ? View.VISIBLE : View.GONE);
                mReasonMaskIv.setVisibility(reasonMoreLines > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setMessage() {
        List<SpecialtyDetail.Message> tempList = mDetail.message;
        // The ticker runs only when the response has messages. msgPosition is kept between loads
        // unless it is past the end of the new list.
        if (tempList.size() > 0) {
            if (msgPosition >= tempList.size()) msgPosition = 0;
            SpecialtyDetail.Message message = tempList.get(msgPosition);
            mMsgBg.setVisibility(View.VISIBLE);
            mMsgTv.setText(message.title);
            LoadImage.loadRemoteImg(this, mMsgAvatar, message.avatarUrl);
            // Each pass slides the bar across the screen once. The listener then swaps in the next
            // message and restarts the same Animation object, so the ticker loops without a timer.
            Animation animation = createTranslateAnim();
            mMsgBg.startAnimation(animation);
            // Cycle through the messages, one per animation pass
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // mMsgBg is null after unbind, which ends the loop.
                    if (mMsgBg == null) return;
                    msgPosition = msgPosition + 1;
                    // Wraps around: with 3 messages the order is 0, 1, 2, 0 and so on.
                    if (msgPosition == tempList.size()) {
                        msgPosition = 0;
                    }
                    SpecialtyDetail.Message temp = tempList.get(msgPosition);
                    mMsgTv.setText(temp.title);
                    LoadImage.loadRemoteImg(SpecialtyDetailActivity.this, mMsgAvatar, temp.avatarUrl);
                    mMsgBg.startAnimation(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Fills the popularity block; the bonus shows "0" when bonusAmount is null.
     */
    private void setProgress() {
        int popularity = mSpecialty.popularity;
        mPopTv.setText(String.valueOf(popularity));
        BigDecimal rewardAmount = mSpecialty.bonusAmount;
        mRewardTv.setText(rewardAmount == null ? "0" : rewardAmount.toPlainString());
        int targetPopularity = mSpecialty.targetPopularity;
        mTargetPopTv.setText(String.valueOf(targetPopularity));
        // Percentage of the target, truncated: 45 of 60 gives 75. With targetPopularity 0 the
        // float division yields Infinity, or NaN for 0 of 0, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        mProgress.setProgress((int) (popularity / (float) targetPopularity * 100));
        // Below the target, the gap diffPopularity is shown in red. At or above it, the text shows
        // popularity and proportion as a percentage.
        if (popularity < targetPopularity) {
            mDiffPopTv.setText(Html.fromHtml(String.format("还差<font color=\"#FF4A42\">%s</font>人气值即可打榜成功", mSpecialty.diffPopularity)));
        } else {
            mDiffPopTv.setText(Html.fromHtml(String.format("打榜成功，人气值<font color=\"#FF4A42\">%s</font>/完成度<font color=\"#FF4A42\">%s</font>", popularity, mSpecialty.proportion + "%")));
        }
        // The owner never sees the split block. For other viewers, isSetShareReward 1 relabels the
        // value as the viewer's own popularity, overwrites the total set above and shows both
        // split views.
        if (mSpecialty.isSelf == 1) {
            mProgressSplitBg.setVisibility(View.GONE);
        } else {
            if (mSpecialty.isSetShareReward == 1) {
                mPopNameTv.setText("我的人气值");
                mPopTv.setText(String.valueOf(mSpecialty.myPopularity));
                mProgressSplitBg.setVisibility(View.VISIBLE);
                mSplitBg.setVisibility(View.VISIBLE);
            } else {
                mProgressSplitBg.setVisibility(View.GONE);
                mSplitBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Labels the two bottom buttons for the same cases that buy and share act on, so a change to
     * one has to be matched in the other. For the owner, status 1 shows buy and share and hides
     * share-hit, status 2 only relabels share-hit, and other statuses keep the layout's defaults.
     * For others, the labels depend on isSetShareReward and on whether commonId is above 0.
     */
    private void setBtnState() {
        int commonId = mSpecialty.commonId;
        if (mSpecialty.isSelf == 1) {
            switch (mSpecialty.status) {
                case 1:
                    mShareHitBtn.setVisibility(View.GONE);
                    mBuyBtn.setVisibility(View.VISIBLE);
                    mShareBtn.setVisibility(View.VISIBLE);
                    mBuyBtn.setText("立即购买");
                    mShareBtn.setText("分享好友");
                    break;
                case 2:
                    mShareHitBtn.setText("分享好友");
                    break;
            }
        } else {
            mShareHitBtn.setVisibility(View.GONE);
            mBuyBtn.setVisibility(View.VISIBLE);
            mShareBtn.setVisibility(View.VISIBLE);
            if (mSpecialty.isSetShareReward == 1) {
                if (commonId > 0) {
                    mBuyBtn.setText("立即购买");
                    mShareBtn.setText("分享瓜分奖金");
                } else {
                    mBuyBtn.setText("我要推荐");
                    mShareBtn.setText("分享瓜分奖金");
                }
            } else {
                if (commonId > 0) {
                    mBuyBtn.setText("立即购买");
                    mShareBtn.setText("我要推荐");
                } else {
                    mBuyBtn.setText("分享好友");
                    mShareBtn.setText("我要推荐");
                }
            }
        }
    }

    /**
     * Action behind mBuyBtn. The owner always goes to the goods page, even with commonId 0. Others
     * go to the goods page when commonId is above 0; otherwise share-reward items open the publish
     * screen and other items open the bottom share dialog, matching the labels from setBtnState.
     */
    private void buy() {
        int commonId = mSpecialty.commonId;
        if (mSpecialty.isSelf == 1) {
            startActivity(new Intent(this, GoodsDetailActivity.class)
                    .putExtra("commonId", commonId));
        } else {
            if (mSpecialty.isSetShareReward == 1) {
                if (commonId > 0) {
                    startActivity(new Intent(this, GoodsDetailActivity.class)
                            .putExtra("commonId", commonId));
                } else {
                    startActivity(new Intent(this, SpecialtyPublishActivity.class));
                }
            } else {
                if (commonId > 0) {
                    startActivity(new Intent(this, GoodsDetailActivity.class)
                            .putExtra("commonId", commonId));
                } else {
                    mBottomShareDialog.show();
                }
            }
        }
    }

    /**
     * Action behind mShareBtn: the bottom share dialog for the owner and for share-reward items,
     * and the publish screen otherwise.
     */
    private void share() {
        if (mSpecialty.isSelf == 1) {
            mBottomShareDialog.show();
        } else {
            if (mSpecialty.isSetShareReward == 1) {
                mBottomShareDialog.show();
            } else {
                startActivity(new Intent(this, SpecialtyPublishActivity.class));
            }
        }
    }

    /**
     * isZan is the state before the tap: 0 sends a like and any other value an unlike. The
     * response is ignored because the caller has already updated the row.
     */
    private void zan(int isZan, int recommendId, final int commentId) {
        final boolean zen = isZan == 0;
        HttpUtils.getInstance().zanComment(zen, recommendId, commentId, response -> {
        });
    }

    /**
     * Poster option of both share dialogs: it sets the response's poster data to type 2 and shows
     * it in the poster popup.
     */
    private SpecialtyShareDialog.OnPosterListener onPosterListener = () -> {
        mDetail.poster.setType(2);
        mPosterPopup.setData(mDetail.poster);
        mPosterPopup.show();
    };

    /**
     * Edit and delete actions, attached only to the title-bar share dialog.
     */
    private SpecialtyShareDialog.OnEditListener onEditListener = new SpecialtyShareDialog.OnEditListener() {
        @Override
        public void onEdit() {
            // Opens the publish screen with this specialty and its categoryId under "id", then
            // closes this screen.
            startActivity(new Intent(SpecialtyDetailActivity.this, SpecialtyPublishActivity.class)
                    .putExtra(ID, specialtyId)
                    .putExtra("id", mSpecialty.categoryId));
            finish();
        }

        @Override
        public void onDelete() {
            mDeleteDialog = new XPopup.Builder(SpecialtyDetailActivity.this)
                    .asCustom(new SpecialtyDeleteDialog(SpecialtyDetailActivity.this, "删除后其他人将无法看到您的推荐", v -> {
                        // After confirmation the delete request is sent, and "delete_success" is
                        // posted on EventBus when it answers. The dialog closes and the activity
                        // finishes without waiting for that answer.
                        HttpUtils.getInstance().deleteSpecialty(specialtyId, response -> {
                            EventBus.getDefault().post("delete_success");
                        });
                        mDeleteDialog.dismiss();
                        finish();
                    })).show();
        }
    };

    /**
     * Child taps inside comment rows; the comment is looked up in the adapter's data by position.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        SpecialtyComment.Comment comment = ((SpecialtyDetailCommentAdapter) adapter).getData().get(position);
        switch (view.getId()) {
            case R.id.item_specialty_comment_avatar:
                goPersonal(comment.memberId);
                break;
            case R.id.item_specialty_comment_reply:
                startActivity(new Intent(SpecialtyDetailActivity.this, SpecialtyCommentActivity.class)
                        .putExtra("specialtyId", specialtyId)
                        .putExtra("memberName", comment.memberName)
                        .putExtra("commentId", comment.commentId));
                break;
            case R.id.item_specialty_comment_like:
                // Toggle the like locally, then sync it with the server
                int previousIsZan = comment.isZan;
                // Example: isZan 0 with zanCount 5 becomes isZan 1 and 6. The row is redrawn
                // before the request, and zan receives the old value 0, so it sends a like.
                comment.isZan = previousIsZan == 0 ? 1 : 0;
                if (comment.isZan == 1) {
                    comment.zanCount = comment.zanCount + 1;
                } else {
                    comment.zanCount = comment.zanCount - 1;
                }
                adapter.notifyItemChanged(position);
                zan(previousIsZan, specialtyId, comment.commentId);
                break;
            case R.id.item_specialty_comment_delete:
                mDeleteDialog = new XPopup.Builder(this)
                        .asCustom(new SpecialtyDeleteDialog(this, "", v -> {
                            // On confirm the row is removed at once, and when the server answers
                            // getData reloads the whole screen with the new comment count.
                            HttpUtils.getInstance().deleteComment(comment.commentId, response -> getData());
                            adapter.remove(position);
                            mDeleteDialog.dismiss();
                        })).show();
                break;
        }
    };

    /**
     * Single click target for every view the ViewBinder wires, with the view id picking the
     * action. Most branches read mSpecialty and so expect a finished load; the share buttons check
     * their dialog for null instead.
     */
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.specialty_detail_title_home:
                UIUtils.goMain(0);
                break;
            case R.id.specialty_detail_title_share:
                if (mShareDialog != null) {
                    mShareDialog.show();
                }
                break;
            case R.id.specialty_detail_avatar:
            case R.id.specialty_detail_user_name:
            case R.id.specialty_detail_title_avatar:
            case R.id.specialty_detail_title_user_name:
                // All four author views open the author's page through goPersonal.
                goPersonal(mSpecialty.memberId);
                break;
            // reward_bg fetches the reward config and then opens the reward popup, which starts
            // the createOrder flow; specialty_detail_reward_bg below opens the divide info popup
            // instead.
            case R.id.reward_bg:
                getRewardConfig();
                break;
            case R.id.specialty_detail_like_bg:
            case R.id.specialty_detail_bottom_like:
                // The guide popup points at the like button, so it is closed before the like
                // dialog opens.
                if (mGuidePopup != null) {
                    mGuidePopup.dismiss();
                }
                new XPopup.Builder(SpecialtyDetailActivity.this)
                        .asCustom(new SpecialtyZanDialog(this, specialtyId)).show();
                break;
            case R.id.specialty_detail_like_more:
                new XPopup.Builder(SpecialtyDetailActivity.this)
                        .asCustom(new SpecialtyZanListDialog(this, specialtyId)).show();
                break;
            case R.id.specialty_detail_reason_more:
                // Lifts the line limit so the whole reason shows; the more button and mask are
                // hidden because nothing is cut any more.
                mReasonTv.setMaxLines(Integer.MAX_VALUE);
                mReasonMoreBtn.setVisibility(View.GONE);
                mReasonMaskIv.setVisibility(View.GONE);
                break;
            case R.id.specialty_detail_comment_write:
                startActivity(new Intent(this, SpecialtyCommentActivity.class).putExtra(ID, specialtyId).putExtra("isWrite", true));
                break;
            case R.id.specialty_detail_bottom_comment:
                startActivity(new Intent(this, SpecialtyCommentActivity.class).putExtra(ID, specialtyId));
                break;
            case R.id.specialty_detail_buy:
                buy();
                break;
            case R.id.specialty_detail_share:
                share();
                break;
            case R.id.specialty_detail_split_close:
                mSplitTipsBg.setVisibility(View.GONE);
                break;
            case R.id.specialty_detail_split_rule:
                new XPopup.Builder(this).asCustom(new SplitRuleDialog(this)).show();
                break;
            case R.id.specialty_detail_reward_bg:
                // mTaskId is 0 unless a reward order was created on this screen.
                mDivideInfoPopup.setData(application.getToken(), 3, mTaskId, specialtyId);
                mDivideInfoPopup.show();
                break;
            case R.id.specialty_detail_share_hit:
                if (mBottomShareDialog != null) {
                    // Sharing from this button needs state 2 or 4; any other state only shows a
                    // toast.
                    if (mSpecialty.state == 2 || mSpecialty.state == 4) {
                        mBottomShareDialog.show();
                    } else {
                        TToast.showShort(SpecialtyDetailActivity.this, "您的推荐还未通过审核，暂时不能分享哦~");
                    }
                }
                break;
        }
    }

    /**
     * Fetched on every tap, so the reward popup always gets the config from the latest response.
     */
    private void getRewardConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/reward/config", new BeanCallback<SpecialtyRewardConfig>() {
            @Override
            public void response(SpecialtyRewardConfig modeStateBean) {
                mConfig = modeStateBean.config;
                mRewardPopup.setData(mConfig);
                mRewardPopup.show();
            }
        }, params);
    }

    /**
     * Slides the bar from one screen width right of its place to one width left over 4000 ms. The
     * interpolator maps input x to tan((2x-1)π/4)/2 + 0.5: 0 gives 0, 0.25 about 0.29, 0.5 gives
     * 0.5 and 1 gives 1, and its slope at the edges is twice the slope in the middle.
     */
    private Animation createTranslateAnim() {
        int screenWidth = ScreenUtil.getScreenSize(this).x;
        Animation animation = new TranslateAnimation(screenWidth, -screenWidth, 0, 0);
        animation.setDuration(4000);
        // Tangent curve: fast at both edges, slow in the middle so the message lingers on screen
        animation.setInterpolator(input -> (float) (Math.tan(((input * 2 - 1) / 4) * Math.PI) / 2) + 0.5f);
        return animation;
    }

    /**
     * Integer events: only 1000 triggers a reload, and any other value is ignored.
     */
    @Subscribe
    public void onEvent(Integer position) {
        if (position == 1000) {
            getData();
        }
    }

    /**
     * String events: a new like or a posted comment reloads the screen. REWARD_ORDER closes the
     * pay popup and shows the result popup 100 ms later through mDiffPopTv's message queue. Other
     * strings are ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case JOIN_ZAN:
            case POST_COMMENT:
                getData();
                break;
            case REWARD_ORDER:
                mPayPopup.dismiss();
                mDiffPopTv.postDelayed(() -> {
                    mPayResultPopup.setSpecialtyId(specialtyId);
                    mPayResultPopup.show();
                }, 100);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the like auto-scroll when the screen comes back, and onStop stops it again.
        startScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopScroll();
    }

    @Override
    protected void onDestroy() {
        // Clears the ticker animation on mMsgBg before the base teardown, and EventBus is
        // unregistered afterwards to pair with the register in onCreate.
        mMsgBg.clearAnimation();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
