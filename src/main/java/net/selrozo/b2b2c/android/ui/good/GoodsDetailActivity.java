/*
 * Shows one product's detail page: it reads the product common id from the intent, downloads the
 * detail, and fills the price, promotion, voucher, service, brand, gallery and bottom-button
 * sections. On every resume, getData fetches member info first when logged in and then calls
 * loadGoodsDetail. That load is gated by isFirst, so it runs only once until a login event, a
 * trial-VIP event or a finished countdown sets the flag again. After the detail arrives, a
 * delivery area is resolved from the address list, the stored location or a fixed fallback, and
 * the freight reply decides which purchase buttons stay visible. The recommendation, evaluation
 * and image-detail requests run alongside the main load, and EventBus events from dialogs update
 * the selected SKU, favourites and reservation state. Scroll position drives the title-bar fade,
 * the go-to-top button and which tab is highlighted.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.DetailBrandGoodsAdapter;
import net.selrozo.b2b2c.android.adapter.DetailEvaluateAdapter;
import net.selrozo.b2b2c.android.adapter.DetailRecommendAdapter;
import net.selrozo.b2b2c.android.adapter.GoodsMainPicAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.bean.Area;
import net.selrozo.b2b2c.android.bean.BaseData;
import net.selrozo.b2b2c.android.bean.Discount;
import net.selrozo.b2b2c.android.bean.GiftGoods;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.GoodsDetail;
import net.selrozo.b2b2c.android.bean.GoodsDetailBean;
import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.bean.GoodsImage;
import net.selrozo.b2b2c.android.bean.GroupBean;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.bean.VoucherBean;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyScrollView;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.AddressDialog;
import net.selrozo.b2b2c.android.custom.dialog.ChooseAddressDialog;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;
import net.selrozo.b2b2c.android.ui.dialog.GoodsDetailVoucherDialog;
import net.selrozo.b2b2c.android.ui.dialog.PosterPopup;
import net.selrozo.b2b2c.android.ui.dialog.PreDescDialog;
import net.selrozo.b2b2c.android.ui.dialog.SeaBuyDialog;
import net.selrozo.b2b2c.android.ui.dialog.ServiceDialog;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityTabEntity;
import net.selrozo.b2b2c.android.ui.gift.GiftCartActivity;
import net.selrozo.b2b2c.android.ui.group.GroupDetailActivity;
import net.selrozo.b2b2c.android.ui.group.GroupFamilyDetailActivity;
import net.selrozo.b2b2c.android.ui.home.CartActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.mine.EquityRulerActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.ui.store.StoreInfoFragmentActivity;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DataPackageUtils;
import net.selrozo.b2b2c.android.util.DataUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.ShopAnim;
import net.selrozo.b2b2c.android.util.SobotUtils;
import net.selrozo.b2b2c.android.util.SpanUtils;
import net.selrozo.b2b2c.android.util.StringUtils;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.DetailCountDownLayout;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.WeakHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * showProgressDialog, dismissProgressDialog and the context field are not declared here, so they
 * come from the BaseActivity chain; setView supplies the layout to that base class.
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the product common id; it is also used when this screen opens another
     * product or a group-buy page.
     */
    public static final String COMMONId = "commonId";
    /**
     * Intent flag set when the page is opened from the cart; when true, the cart button finishes
     * this screen instead of stacking a new cart screen.
     */
    public static final String CART_TO_DETAIL = "cart_to_detail";
    /**
     * Passed as the "type" extra to OpenVipActivity; setVipStatus sets it to 0 or 1 only on its
     * logged-in branches, so a logged-out user keeps whatever value was last set.
     */
    private int openCardType = 0;
    /**
     * Filled from the memberEquity response with optString, so a missing key becomes an empty
     * string; tryCardEquity equal to "0" means no trial offer is shown.
     */
    private String whiteCardEquity, redCardEquity, tryCardEquity;
    private MyShopApplication mApp;
    private GoodDetailVo mGoodsDetailVo;
    /**
     * Falls back to 0 when the extra is missing; every request on this page is keyed by this id.
     */
    private int commonId;
    /**
     * View references used throughout; most methods touch them without null checks, while several
     * async callbacks check one of them for null before updating the page.
     */
    RelativeLayout mTitleLayout;
    View mTitleLine;
    CommonTabLayout mTabLayout;
    VerticalScrollView mScrollView;
    ImageCycleView mBanner;
    TextView mGoodsName;
    TextView mGoodsSalesNum;
    TextView mVipPrice;
    TextView mOriginPrice;
    TextView goodsContent;//活动文案
    TextView tvGoodsMoney;//优惠后价格
    ImageView mVipPriceImage;
    ImageView mGroupImage;
    ImageView mMarkIv;
    TextView mDepositTv;
    ImageView mBuyOrSendBtn;
    LinearLayout mDetailVipBg;
    TextView mDetailVipBtn;
    TextView mDetailVipTipsTv;
    TextView mDetailVipTipsEquity;
    RelativeLayout mVoucherBg;
    TextView mGoodsEquityTv;
    RelativeLayout mPromotionBg;
    TextView mPromotionType;
    RelativeLayout mGiftGoodsBg;
    TextView mGiftGoodsName;
    LinearLayout mServiceContainer;
    LinearLayout mOverseasBg;
    TextView mOverseasText;
    LinearLayout mMemberAddressBg;
    TextView mMemberAddressTv;
    LinearLayout mSelectedSpecBg;
    TextView mSelectedSpecTv;
    LinearLayout mGoodsJingle;
    RelativeLayout mSpecialBannerBg;
    Banner mSpecialBanner;
    LinearLayout mBrandBg;
    ImageView mBrandImg;
    TextView mBrandName;
    RelativeLayout mNewGoodsSupportBg;
    LinearLayout mPreDescBg;
    TextView mPreDesc;
    TextView mNewGoodsSupportNum;
    TextView mNewGoodsAllNum;
    TextView mNewGoodsSupportMoney;
    TextView mNewGoodsSupportPercent;
    ProgressBar mNewGoodsSupportProgress;
    RelativeLayout mPrizeBg;
    DetailCountDownLayout mCountDownLayout;
    DetailCountDownLayout mBottomCountDownLayout;
    LinearLayout mPreDepositBg;
    LinearLayout mDiscountBg;
    View mDiscountDivider;
    TextView mDiscountStatusTv;
    LinearLayout mNewGoodsNoNeedBg;
    LinearLayout mPriceBg;
    LinearLayout mNewCountDownBg;
    TextView mBottomStatusTv;
    TextView mEvaluateNumTv;
    RecyclerView mEvaluateRv;
    LinearLayout mEvaluateBg;
    CircleImageView mMainImg;
    RecyclerView mMainPicRv;
    RecyclerView mBrandGoodsRv;
    RecyclerView mRecommendRv;
    LinearLayout mDetailTitle;
    LinearLayout mRecommendBg;
    TextView mBtnHelp;
    TextView mBtnHelpNo;
    LinearLayout mVoucherContainer;
    LinearLayout mBuyBtnBg;
    LinearLayout mPreFinalPayBg;
    TextView mArrivalBtn;
    ImageView mGoBtn;
    LinearLayout mContainer;
    TextView mNoStockTips, mAddCartBtn, mCollectionTv, mCollectBtn, mGoCartBtn;
    TextView mBuyBtn, mBuyBtn1, mSoldOutBtn, mPreSubscribeBtn, mPreDepositBtn, mPreFinalPayBtn;
    TextView mPreFinalBuyBtn, mPreFinalPayTime;
    WebView mImgDetailsView;
    /**
     * Rebuilt by initShareDialog whenever the product or the shown image changes, so the share
     * thumbnail and poster data match the current selection.
     */
    private ShareDialog mShareDialog;
    private PosterPopup mPosterPopup;
    private List<VoucherBean> mVoucherList;
    private GoodsDetailVoucherDialog mVoucherDialog;
    private ChooseAddressDialog mChooseAddressDialog;
    /**
     * Pending reset of isTabSelected; it is non-null while a reset is scheduled, so only one
     * delayed reset is posted at a time.
     */
    private Runnable mScrollRunnable;
    /**
     * The SKU whose price, spec text, gift list and images are shown; setMainPic sets it to the
     * first SKU, and the "selectedGoods" event replaces it.
     */
    private Goods mSelectedGoods;//选中的商品
    /**
     * Index of the highlighted thumbnail; it starts at 0, which matches the item setMainPic marks
     * selected, whether that is the first SKU or the inserted video entry.
     */
    private int lastSelectedPic;
    /**
     * True right after a tab tap; while set, scroll events do not change the highlighted tab, so a
     * smooth scroll cannot fight the user's choice.
     */
    private boolean isTabSelected;
    /**
     * Mirrors pageEntity.hasMore from the last recommendation page; it is cleared before each
     * extra page request so repeated bottom-scroll events send only one request.
     */
    private boolean isHasMore;
    /**
     * Set once the address list comes back non-empty; onAddressClick uses it to choose between the
     * saved-address dialog and the area picker.
     */
    private boolean hasAddr;
    private boolean hasDefaultAddr;
    /**
     * Area id sent as "areaId2" to the freight request, paired with areaText, which is shown only
     * after the freight reply arrives.
     */
    private int areaId;
    /**
     * Once non-empty, cityLocation skips the location lookup and asks for freight straight away.
     */
    private String areaText;
    /**
     * Set from the freight reply; hasStock turns true if any SKU has stock, and allowSend is
     * handed to the spec dialog.
     */
    private boolean hasStock;
    private boolean allowSend;
    /**
     * Set when the first detail reply arrives; the "dismiss" event hides the progress dialog only
     * after that, so the spinner stays during the first load.
     */
    private boolean isLoaded;
    /**
     * Current banner index; onResume resumes video playback only when this is 0.
     */
    private int mImagePosition;
    private String mShareImageUrl;
    /**
     * Gift mode: starts from the "isGift" extra, is flipped by the buy-or-send button, and is
     * forced off for some product kinds and pre-sale states.
     */
    private boolean isGift;
    private boolean cartToDetail;
    /**
     * Starts with three tabs; getEvaluate inserts an evaluation tab at index 1 when evaluations
     * exist, which shifts the later tab indexes by one.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<GoodsCommon> mRecommendData = new ArrayList<>();
    /**
     * Recommendation page number; it starts at 1 and is incremented before each extra page is
     * requested.
     */
    private int pageNo = 1;
    private DetailRecommendAdapter mRecommendAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_goods_detail);
    }

    /**
     * Fades the title bar in over the first 600 px of scroll, shows the go-to-top button once the
     * image detail is reached, and keeps the highlighted tab in step with the scroll position.
     */
    private MyScrollView.OnScrollChangeListener onScrollChangeListener = new MyScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(int scrollY) {
            if (scrollY <= 0) {
                mTabLayout.setAlpha(0);
                mTitleLayout.setBackgroundColor(Color.TRANSPARENT);
                mTitleLine.setVisibility(View.GONE);
            } else if (scrollY <= 600) {// 标题栏随滑动渐显
                // The fade is linear: scrollY 300 gives alpha 0.5, and (int)(0.5 * 255) = 127
                // becomes the white background's alpha.
                float alpha = (float) scrollY / (float) 600;
                mTabLayout.setAlpha(alpha);
                mTitleLine.setVisibility(View.GONE);
                mTitleLayout.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            } else {
                mTitleLayout.setBackgroundColor(Color.WHITE);
                mTabLayout.setAlpha(1);
                mTitleLine.setVisibility(View.VISIBLE);
            }
            // getY is the web view's offset inside its parent, so the button appears once the
            // scroll passes the start of the image detail.
            float y = mImgDetailsView.getY();
            // The button only switches between INVISIBLE and VISIBLE here, and setVisibility runs
            // only on a change; a button that is GONE stays GONE.
            if (scrollY >= y && mGoBtn.getVisibility() == View.INVISIBLE) {
                mGoBtn.setVisibility(View.VISIBLE);
            }
            if (scrollY < y && mGoBtn.getVisibility() == View.VISIBLE) {
                mGoBtn.setVisibility(View.INVISIBLE);
            }
            scrollSelectTab(scrollY);
        }
    };
    /**
     * Carries the delayed reload after a countdown ends; onDestroy clears its pending callbacks.
     */
    private WeakHandler mWeakHandler = new WeakHandler();
    /**
     * True while a type-9 promotion has not started; the freight reply then leaves the normal buy
     * buttons hidden even when stock exists.
     */
    private boolean isNewGoodsFuture = false;
    /**
     * Gate for loadGoodsDetail: true means the next call loads, and each load sets it to false;
     * the login event, the TRY_VIP event and the countdown listener set it back to true.
     */
    private boolean isFirst = true;
    /**
     * Sent as "buyNum" for freight and handed to the spec dialog; no shown code changes it,
     * because the "goodNum" event is ignored.
     */
    private int selectedNum = 1;
    private GoodsDetail mDetailBean;
    private GroupBean mGroupBean;
    private Discount mDiscount;
    /**
     * When the countdown ends, the detail is reloaded one second later with isFirst reset, so the
     * page switches to the promotion's next phase.
     */
    private DetailCountDownLayout.OnDiscountListener onDiscountListener = () -> {
        isFirst = true;
        mWeakHandler.postDelayed(() -> loadGoodsDetail(), 1000);
    };
    private VipMemberInfo mVipMemberInfo;
    private GoodsMainPicAdapter mMainPicAdapter;
    /**
     * Running totals of chip widths, used to add voucher and service chips only while they fit on
     * one line.
     */
    private int voucherWidthCount;
    private int serviceWidthCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration comes before any load so the login, selection and dialog events
        // reach onEvent and onLoginSuccess; onDestroy unregisters.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mApp = MyShopApplication.getInstance();
        commonId = getIntent().getIntExtra(COMMONId, 0);
        cartToDetail = getIntent().getBooleanExtra(CART_TO_DETAIL, false);
        // The same "isGift" extra is read again in showPreStatus when a pre-sale reaches state 6.
        isGift = getIntent().getBooleanExtra("isGift", false);
        initView();
    }

    /**
     * Builds the title tabs and the recommendation grid once; product-specific views are filled
     * later by the load callbacks.
     */
    private void initView() {
        ImmersionBar.with(this).titleBarMarginTop(mTitleLayout)
                .statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        // The content container and buy buttons stay hidden until a detail reply arrives;
        // setVirtualProduct then decides which buy buttons appear.
        mContainer.setVisibility(View.GONE);
        mAddCartBtn.setVisibility(View.GONE);
        mBuyBtn.setVisibility(View.GONE);
        mTabEntities.add(new EquityTabEntity("商品"));
        mTabEntities.add(new EquityTabEntity("详情"));
        mTabEntities.add(new EquityTabEntity("推荐"));
        mTabLayout.setTabData(mTabEntities);
        // Only the first tab title is made bold, and this is repeated whenever the tab data is
        // reset.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        // Tab positions depend on whether the evaluation section is visible: with it the tabs are
        // goods, evaluations, details, recommendations; without it they are goods, details,
        // recommendations, so case 3 only applies with four tabs.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isTabSelected = true;
                switch (position) {
                    case 1:
                        if (mEvaluateBg.getVisibility() == View.VISIBLE) {//可以有评价
                            // The title bar's height is subtracted so the section lands just below
                            // the overlaid bar instead of under it.
                            mScrollView.smoothScrollTo(0, mEvaluateBg.getTop() - mTitleLayout.getHeight());
                        } else {
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        }
                        break;
                    case 0:
                        mScrollView.smoothScrollTo(0, 0);
                        break;
                    case 2:
                        if (mEvaluateBg.getVisibility() == View.VISIBLE) {//可以有评价
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        } else {
                            mScrollView.smoothScrollTo(0, mRecommendBg.getTop() - mTitleLayout.getHeight());
                        }
                        break;
                    case 3:
                        mScrollView.smoothScrollTo(0, mRecommendBg.getTop() - mTitleLayout.getHeight());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Two-column grid; each tap opens a new instance of this screen for the tapped product.
        mRecommendRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp8)));
        mRecommendAdapter = new DetailRecommendAdapter(mRecommendData);
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, GoodsDetailActivity.class)
                        .putExtra(COMMONId, mRecommendData.get(position).getCommonId())));
        mRecommendRv.setAdapter(mRecommendAdapter);
        // Loads the next recommendation page when the scroll view reports the bottom and the last
        // page said more exist.
        mScrollView.setOnScrollToBottomListener(isScrollToBottom -> {
            if (isScrollToBottom && isHasMore) {
                isHasMore = false;
                ++pageNo;
                getRecommend();
            }
        });
    }

    /**
     * Maps the scroll position to a tab by comparing the position under the title bar with each
     * section's top; for example, with a 150 px bar, scrollY 850 gives 1000, which selects the
     * details tab when details start at 900 and recommendations at 2000 with no evaluations.
     */
    private void scrollSelectTab(int scrollY) {
        int scroll = scrollY + mTitleLayout.getHeight();
        if (!isTabSelected) {
            if (mEvaluateBg.getVisibility() == View.VISIBLE) {
                if (scroll >= mRecommendBg.getTop()) {
                    mTabLayout.setCurrentTab(3);
                } else if (scroll >= mDetailTitle.getTop()) {
                    mTabLayout.setCurrentTab(2);
                } else if (scroll >= mEvaluateBg.getTop()) {
                    mTabLayout.setCurrentTab(1);
                } else {
                    mTabLayout.setCurrentTab(0);
                }
            } else {
                if (scroll >= mRecommendBg.getTop()) {
                    mTabLayout.setCurrentTab(2);
                } else if (scroll >= mDetailTitle.getTop()) {
                    mTabLayout.setCurrentTab(1);
                } else {
                    mTabLayout.setCurrentTab(0);
                }
            }
        } else {
            // After a tap, one reset is scheduled for one second later; scroll events in that
            // window land here but do not post again because the runnable field is non-null.
            if (mScrollRunnable == null) {
                mScrollRunnable = () -> {
                    isTabSelected = false;
                    mScrollRunnable = null;
                };
                mScrollView.postDelayed(mScrollRunnable, 1000);
            }
        }
    }

    @Override
    protected void onResume() {
        // getData runs on every resume, but loadGoodsDetail only reloads when isFirst is true, so
        // a plain return to the page refreshes favourite and member info only.
        super.onResume();
        getData();
        // Video playback resumes only when the banner sits on its first position.
        if (mImagePosition == 0) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Subscribe
    public void onLoginSuccess(Integer code) {
        if (code == 1000) {
            mContainer.setVisibility(View.GONE);
            mBuyOrSendBtn.setVisibility(View.GONE);
            isFirst = true;
            getData();
        }
    }

    /**
     * When logged in, member info is fetched first and loadGoodsDetail runs in its callback, so
     * mVipMemberInfo is set before setVipStatus reads it; otherwise the detail loads straight
     * away.
     */
    private void getData() {
        if (ShopHelper.isLogin()) {
            requestFavorite();
            if (isFirst) {
                // The progress dialog is shown here only on a first or forced load;
                // loadGoodsDetail shows it again when it actually starts.
                showProgressDialog();
            }
            ApiHelper.postVipMemberInfo(mApp, this, new ApiHelper.HttpCallback() {
                @Override
                public void getMemberInfo(VipMemberInfo vipMemberInfo) {
                    mVipMemberInfo = vipMemberInfo;
                    loadGoodsDetail();
                }

                @Override
                public void showVipProbationDialog() {

                }
            });
        } else {
            loadGoodsDetail();
        }
    }

    /**
     * Does nothing unless isFirst is set; otherwise it clears the flag, requests the detail, and
     * fires the recommendation, evaluation and image-detail requests without waiting for the
     * detail reply.
     */
    private void loadGoodsDetail() {
        if (!isFirst) {
            return;
        }
        isFirst = false;
        showProgressDialog();
        // The product id goes in the path and the session token in the query string; the token
        // part is still appended when no one is logged in.
        String url1 = "https://api.mall.example/api/goods/wap/" + commonId + "?token=" + mApp.getToken();
        OkHttpUtil.getAsyn(this, url1, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                isLoaded = true;
                dismissProgressDialog();
                mDetailBean = JsonUtil.toBean(data, GoodsDetail.class);
                mGoodsDetailVo = mDetailBean.getGoodsDetail();
                mGroupBean = mDetailBean.getGroups();
                // The voucher list is taken before the null check, so it is null whenever the
                // reply carries no detail.
                mVoucherList = mGoodsDetailVo != null ? mGoodsDetailVo.getVoucherTemplateList() : null;
                // Stops after parsing if the reply has no detail or the views are already unbound,
                // leaving the content hidden.
                if (mGoodsDetailVo == null || mGoodsName == null) {
                    return;
                }
                mContainer.setVisibility(View.VISIBLE);
                mBuyOrSendBtn.setVisibility(View.VISIBLE);
                // The spec row is hidden when the product has no spec JSON; showDiscount may hide
                // or show it again for type-9 promotions.
                mSelectedSpecBg.setVisibility(mGoodsDetailVo.getSpecJson().isEmpty() ? View.GONE : View.VISIBLE);
                // 自营：加入自营标识
                if (mGoodsDetailVo.getStoreId() == 1) {
                    mGoodsName.setText(new SpanUtils(context)
                            .appendImage(R.drawable.store_self, 2)
                            .appendSpace(10)
                            .append(mGoodsDetailVo.getGoodsName())
                            .create());
                } else {
                    mGoodsName.setText(mGoodsDetailVo.getGoodsName());
                }

                int virtualSalesNum = mGoodsDetailVo.getVirtualSalesNum();
                // The sales count shows only from 100 up; 99 leaves the view in its previous
                // state.
                if (virtualSalesNum >= 100) {
                    mGoodsSalesNum.setVisibility(View.VISIBLE);
                    mGoodsSalesNum.setText(String.format("已售%s件", virtualSalesNum));
                }
                showJingle();
                showService();
                // setMainPic chooses mSelectedGoods, which showSpec, setVipPrice, initShareDialog
                // and the gift lookup below all read, so it has to run before them.
                setMainPic();
                showSpec();
                showGift();
                showVoucher();
                // showDiscount must come before setVipPrice, because setVipPrice ends in
                // showHelpGroup, which overrides showDiscount's panel for ongoing type-10
                // promotions.
                showDiscount();
                setVipPrice();
                showBrand();
                showSpecial();
                initShareDialog();
                // Origin state 1 labels bonded-warehouse shipping and any other positive state
                // labels direct overseas mail; for example, state 2 with origin name "X" shows
                // "X品牌  海外直邮".
                if (mGoodsDetailVo.getOriginState() > 0) {
                    mOverseasBg.setVisibility(View.VISIBLE);
                    String type = mGoodsDetailVo.getOriginState() == 1 ? "保税仓发货" : "海外直邮";
                    if (!TextUtils.isEmpty(mGoodsDetailVo.getOriginName())) {
                        mOverseasText.setText(mGoodsDetailVo.getOriginName() + "品牌" + "  " + type);
                    } else {
                        mOverseasText.setText(type);
                    }
                } else {
                    mOverseasBg.setVisibility(View.GONE);
                }
                if (mGroupBean != null) {
                    mPromotionBg.setVisibility(View.VISIBLE);
                    mGroupImage.setVisibility(View.VISIBLE);
                    mPromotionType.setText("拼团");
                }
                // The gift row shows the first gift of the selected SKU; later SKU changes do not
                // refresh it.
                List<GiftGoods> giftGoodsVoList = mSelectedGoods.getGiftGoodsVoList();
                if (giftGoodsVoList != null && !giftGoodsVoList.isEmpty()) {
                    mGiftGoodsBg.setVisibility(View.VISIBLE);
                    mGiftGoodsName.setText(mSelectedGoods.getGiftGoodsVoList().get(0).goodsName);
                }
                // Runs after showGift so that virtual goods still end up with the buy-or-send
                // toggle hidden.
                setVirtualProduct();
                // requestAddress ends in a freight request that settles the stock state and the
                // final buy buttons; getVipEquity fills the VIP bar when its own reply arrives.
                requestAddress();
                getVipEquity();
            }
        });
        // These three requests go out on every load that passes the isFirst gate, before the
        // detail reply is known.
        getRecommend();
        getEvaluate();
        getImgDetails();
    }

    private void showSpec() {
        // SKU spec strings use ",,," as a separator; for example, "Red,,,XL" is shown as "Red,XL".
        mSelectedSpecTv.setText(mSelectedGoods.getGoodsSpecs().replace(",,,", ","));
    }

    /**
     * Virtual goods get only the single buy button, with no add-to-cart and no gift toggle; other
     * goods get add-to-cart plus buy.
     */
    private void setVirtualProduct() { // 虚拟商品
        if (mGoodsDetailVo.getIsFictitious() == 1) {
            mAddCartBtn.setVisibility(View.GONE);
            mBuyBtn.setVisibility(View.GONE);
            mBuyBtn1.setVisibility(View.VISIBLE);
            mBuyOrSendBtn.setVisibility(View.GONE);
        } else {
            mAddCartBtn.setVisibility(View.VISIBLE);
            mBuyBtn.setVisibility(View.VISIBLE);
            mBuyBtn1.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the first SKU, shows its image as the main picture, and builds the thumbnail strip;
     * a product video adds a selected placeholder entry at index 0 and clears the color filter.
     */
    private void setMainPic() {
        List<Goods> goodsList = mGoodsDetailVo.getGoodsList();
        mSelectedGoods = goodsList.get(0);
        mSelectedGoods.setSelected(true);
        mShareImageUrl = mSelectedGoods.getImageSrc();
        LoadImage.loadRemoteImg(this, mMainImg, mShareImageUrl);
        int currentColorId = mSelectedGoods.getColorId();
        mMainPicRv.setVisibility(View.VISIBLE);
        mMainPicRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMainPicAdapter = new GoodsMainPicAdapter(this);
        mMainPicAdapter.setDatas(goodsList);
        List<Goods> datas = mMainPicAdapter.getDatas();
        if (!TextUtils.isEmpty(mGoodsDetailVo.getVideoUrl())) {
            mSelectedGoods.setSelected(false);
            Goods goods = new Goods();
            goods.setImageSrc(mGoodsDetailVo.getVideoImage());
            goods.setSelected(true);
            datas.add(0, goods);
            // A color id of -1 makes showColorIdImages pass an empty image list, so the banner
            // starts on the product video.
            currentColorId = -1;
        }
        mMainPicRv.setAdapter(mMainPicAdapter);
        // Tapping the current thumbnail does nothing; otherwise the selection moves, only the two
        // affected rows are redrawn, and the banner is rebuilt with that entry's color images.
        mMainPicAdapter.setOnItemClickListener((view, position) -> {
            if (lastSelectedPic == position) {
                return;
            }
            List<Goods> datas1 = mMainPicAdapter.getDatas();
            datas1.get(lastSelectedPic).setSelected(false);
            Goods goods = datas1.get(position);
            goods.setSelected(true);
            mMainPicAdapter.notifyItemChanged(lastSelectedPic);
            mMainPicAdapter.notifyItemChanged(position);
            lastSelectedPic = position;
            showColorIdImages(goods.getColorId());
        });
        // The strip is hidden when there is at most one entry, since there is nothing to switch
        // between.
        mMainPicRv.setVisibility(datas.size() <= 1 ? View.GONE : View.VISIBLE);
        showColorIdImages(currentColorId);
    }

    /**
     * Shows the special-offer banner only when the detail carries specials; a tap passes the
     * special's type and text to HomeLoadDataHelper.doClick.
     */
    private void showSpecial() {
        List<GoodsDetail.Special> speacialList = mDetailBean.getSpeacialList();
        if (speacialList == null || speacialList.isEmpty()) {
            return;
        }
        mSpecialBannerBg.setVisibility(View.VISIBLE);
        mSpecialBanner.setOnBannerClickListener(position -> {
            GoodsDetail.Special special = speacialList.get(position);
            HomeLoadDataHelper.doClick(context, special.getType(), special.getText(), "");
        });
        // Each page inflates the category holder layout and loads the special's image into it;
        // start begins the banner's cycling.
        mSpecialBanner.setPages(speacialList, () -> new LocalImageHolderView(R.layout.holder_view_category) {
            @Override
            protected void loadImg(View view, Object obj) {
                GoodsDetail.Special special = (GoodsDetail.Special) obj;
                ImageView imageView = view.findViewById(R.id.holder_view_category_img);
                LoadImage.loadRemoteImg(GoodsDetailActivity.this, imageView, special.getImage());
            }
        }).start();
    }

    /**
     * The brand block needs brandState 1 and a non-empty brand goods list; it sets the brand
     * favourite button and a horizontal list whose items open their own detail pages.
     */
    private void showBrand() {
        List<GoodsCommon> brandGoodsList = mDetailBean.getBrandGoodsList();
        if (mDetailBean.getBrandState() != 1 || brandGoodsList == null || brandGoodsList.isEmpty()) {
            return;
        }
        setCollectStatus();
        mBrandBg.setVisibility(View.VISIBLE);
        LoadImage.loadRemoteImg(this, mBrandImg, mGoodsDetailVo.getBrandImage());
        mBrandName.setText(mGoodsDetailVo.getBrandName());
        mBrandGoodsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBrandGoodsRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .colorResId(android.R.color.transparent).sizeResId(R.dimen.dp10).build());
        DetailBrandGoodsAdapter adapter = new DetailBrandGoodsAdapter(brandGoodsList);
        mBrandGoodsRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra(COMMONId, brandGoodsList.get(position).getCommonId());
            startActivity(intent);
        });
    }

    private void setCollectStatus() {
        // collectionState 1 means the brand is in favourites; the button's selected state and text
        // follow it.
        mCollectBtn.setSelected(mDetailBean.getCollectionState() == 1);
        mCollectBtn.setText(mDetailBean.getCollectionState() == 1 ? "已收藏" : "收藏品牌");
    }

    /**
     * Fetches the equity amounts used in the VIP texts, then runs setVipStatus; if the JSON cannot
     * be parsed, the previous values remain and the VIP bar is not refreshed.
     */
    private void getVipEquity() {
        HttpUtils.getInstance().memberEquity(json -> {
            try {
                JSONObject object = new JSONObject(json);
                whiteCardEquity = object.optString("whiteCardEquity");
                redCardEquity = object.optString("redCardEquity");
                tryCardEquity = object.optString("tryCardEquity");
                setVipStatus();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Products with isMi, isStartPackage or isFictitious equal to 1 are forced out of gift mode
     * and lose the toggle; the labels then follow isGift.
     */
    private void showGift() {
        if (mGoodsDetailVo.getIsMi() == 1 || mGoodsDetailVo.getIsStartPackage() == 1 || mGoodsDetailVo.getIsFictitious() == 1) {
            isGift = false;
            mBuyOrSendBtn.setVisibility(View.GONE);
        }
        // In gift mode the toggle shows the icon for switching back to buying for oneself, and
        // add-to-cart, buy and cart are relabelled for the gift bag.
        if (isGift) {
            mBuyOrSendBtn.setImageResource(R.drawable.goods_buy_self);// 切换到自买
            mAddCartBtn.setText("加入礼品袋");
            mBuyBtn.setText("立即送礼");
            mGoCartBtn.setText("礼品袋");
            mBuyBtn.setBackgroundResource(R.drawable.shape_send_gift_btn);
            mGoCartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.nc_icon_gift, 0, 0);
        } else {
            mBuyOrSendBtn.setImageResource(R.drawable.goods_send_gift);// 切换到送礼
            mAddCartBtn.setText("加入购物车");
            mBuyBtn.setText("立即购买");
            mBuyBtn.setBackgroundResource(R.drawable.shape_deposit_btn);
            mGoCartBtn.setText("购物车");
            mGoCartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.nc_icon_cart, 0, 0);
        }
    }

    /**
     * Splits the selling-point text on "/" and shows each piece after a small dot; for example,
     * "A/B" gives dot, A, dot, B, while "A/" splits into one piece and is shown as plain "A/".
     */
    private void showJingle() {
        mGoodsJingle.removeAllViews();
        String jingle = mGoodsDetailVo.getJingle();
        if (TextUtils.isEmpty(jingle)) {
            mGoodsJingle.setVisibility(View.GONE);
            return;
        }
        String[] split = jingle.split("/");
        if (split.length > 1) {
            for (String s : split) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.shape_goods_jingle_split);
                // Each dot is 2.5 dp square with a 5 dp gap, and each text piece has a 7 dp gap
                // and is cut to one line with an ellipsis.
                int size = getResources().getDimensionPixelSize(R.dimen.dimen_2_5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp5);
                view.setLayoutParams(params);
                mGoodsJingle.addView(view);
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(0xff666666);
                textView.setText(s);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp7);
                textView.setLayoutParams(params1);
                mGoodsJingle.addView(textView);
            }
        } else {
            TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setTextColor(0xff666666);
            textView.setText(jingle);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params1);
            mGoodsJingle.addView(textView);
        }
    }

    /**
     * Voucher chips appear only for store id 1 with a non-empty voucher list; the dialog receives
     * the full list, while the row shows only the chips that fit.
     */
    private void showVoucher() {

        if (mGoodsDetailVo.getStoreId() != 1 || mVoucherList == null || mVoucherList.isEmpty()) {
            mVoucherBg.setVisibility(View.GONE);
        } else {
            mVoucherContainer.removeAllViews();
            voucherWidthCount = 0;
            mVoucherBg.setVisibility(View.VISIBLE);
            mVoucherDialog = new GoodsDetailVoucherDialog(this);
            mVoucherDialog.setData(mVoucherList);
            // Posting waits for layout so the container width is known; the null check covers
            // views unbound before the post runs.
            mVoucherContainer.post(() -> {
                if (mVoucherContainer == null) {
                    return;
                }
                int containerWidth = mVoucherContainer.getWidth();
                for (VoucherBean voucherBean : mVoucherList) {
                    View view = View.inflate(this, R.layout.item_goods_detail_voucher, null);
                    TextView textView = view.findViewById(R.id.item_goods_detail_voucher);
                    // The chip reads "spend X, save Y" unless the voucher has no threshold, in
                    // which case the text below replaces it.
                    textView.setText("满" + voucherBean.getLimitAmount() + "减" + voucherBean.getTemplatePrice());
                    // 0 为无门槛 1为有门槛
                    if (voucherBean.getIsFullSubtraction() == 0) {
                        textView.setText(voucherBean.getTemplatePrice() + "元无门槛券");
                    }
                    // UNSPECIFIED specs give each chip its natural width, which is summed before
                    // adding; margins are not part of the measured width.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    view.measure(widthSpec, heightSpec);
                    int width = view.getMeasuredWidth();
                    voucherWidthCount += width;
                    // Chips are added while the running total stays below the container; with a
                    // 600 px container and chips of 250, 250 and 200, the third brings the total
                    // to 700 and stops the loop.
                    if (voucherWidthCount >= containerWidth) {
                        break;
                    }
                    mVoucherContainer.addView(view);
                }
            });
        }
    }

    /**
     * Lays out the comma-separated service labels as chips after layout, adding them only while
     * their summed widths stay below the container width.
     */
    private void showService() {
        mServiceContainer.removeAllViews();
        serviceWidthCount = 0;
        mServiceContainer.post(() -> {
            if (mServiceContainer == null) {
                return;
            }
            int containerWidth = mServiceContainer.getWidth();
            for (String item : mGoodsDetailVo.getServiceRegulations().srLabel.split(",")) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_goods_detail_service, null);
                textView.setText(item);

                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(widthSpec, heightSpec);
                int width = textView.getMeasuredWidth();

                serviceWidthCount += width;
                if (serviceWidthCount >= containerWidth) {
                    break;
                }
                mServiceContainer.addView(textView);
            }
        });
    }

    /**
     * isExist equal to "1" marks the product as a favourite; the favourite button's selected state
     * is what the tap handler uses to choose add or delete.
     */
    private void requestFavorite() {
        Map<String, String> params = new HashMap<>();
        params.put("token", mApp.getToken());
        params.put("commonId", commonId + "");//商品id
        String url2 = "https://api.mall.example/api/goods/favorite/member/exist";
        OkHttpUtil.postAsyn(this, url2, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                boolean isCollect = JsonUtil.toString(data, "isExist").equals("1");
                mCollectionTv.setSelected(isCollect);
                mCollectionTv.setText(isCollect ? "已收藏" : "收藏");
            }
        }, params);
    }

    /**
     * The evaluation total sets the section's visibility and title; when it is above zero,
     * per-rating counts are broadcast, the first evaluations are listed, and an evaluation tab is
     * added.
     */
    private void getEvaluate() {
        String path = "https://api.mall.example/api/goods/getEvaluateGoodsVoList";
        OkHttpUtil.postAsyn(this, path, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (TextUtils.isEmpty(data) || mEvaluateBg == null) {
                    return;
                }
                int evaluateGoodsTotal = JsonUtil.toInteger(data, "evaluateGoodsTotal");
                mEvaluateBg.setVisibility(evaluateGoodsTotal > 0 ? View.VISIBLE : View.GONE);
                mEvaluateNumTv.setText("宝贝评价" + "（" + evaluateGoodsTotal + "）");
                if (evaluateGoodsTotal > 0) {
                    String evaluateCount = JsonUtil.toString(data, "evaluateCount");
                    if (!TextUtils.isEmpty(evaluateCount)) {
                        String num1 = JsonUtil.toString(evaluateCount, "1");
                        String num2 = JsonUtil.toString(evaluateCount, "2");
                        String num3 = JsonUtil.toString(evaluateCount, "3");
                        String num4 = JsonUtil.toString(evaluateCount, "4");
                        // Array order is total first, then the counts under keys "1" to "4".
                        String[] evaluates = new String[]{String.valueOf(evaluateGoodsTotal), num1, num2, num3, num4};
                        // Posted sticky so a subscriber registered later, such as the evaluation
                        // list screen, still receives the last counts.
                        EventBus.getDefault().postSticky(new GoodBusBean("evaluates_count", evaluates));
                    }
                    List<GoodsEvaluate> datas = JsonUtil.toBean(data, "evaluateGoodsVoList",
                            new TypeToken<ArrayList<GoodsEvaluate>>() {
                            }.getType());
                    if (datas == null || datas.isEmpty()) {
                        return;
                    }
                    DetailEvaluateAdapter adapter = new DetailEvaluateAdapter(GoodsDetailActivity.this);
                    adapter.setDatas(datas);
                    mEvaluateRv.setNestedScrollingEnabled(false);
                    mEvaluateRv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
                    mEvaluateRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                            .sizeResId(R.dimen.dimen_half).color(Color.parseColor("#EEEEEE"))
                            .marginResId(R.dimen.dp15, R.dimen.dp15).build());
                    mEvaluateRv.setAdapter(adapter);
                    // The size check allows one insert only, so a reload does not add a second
                    // evaluation tab.
                    if (mTabEntities.size() < 4) {
                        mTabEntities.add(1, new EquityTabEntity("评价"));
                        mTabLayout.setTabData(mTabEntities);
                        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
                    }
                }
            }
        }, new OkHttpUtil.Param("commonId", String.valueOf(commonId)));
    }

    /**
     * Builds an HTML page of full-width images, one img tag and line break per entry, and loads it
     * with a null base URL; a null list leaves the web view hidden.
     */
    private void getImgDetails() {
        String path = "https://api.mall.example/api/goods/extend/" + commonId;
        OkHttpUtil.getAsyn(this, path, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                GoodsDetailBean bean = JsonUtil.toBean(data, GoodsDetailBean.class);
                if (bean == null || mImgDetailsView == null) {
                    return;
                }
                List<GoodsDetailBean.GoodsMobileBodyVoListBean> list = bean.getGoodsMobileBodyVoList();
                StringBuilder sb = new StringBuilder();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        String imageSrc = list.get(i).getValue();
                        sb.append("<img src=\"");
                        sb.append(imageSrc);
                        sb.append("\" width=\"100%\"/><br>");
                    }
                    mImgDetailsView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                    mImgDetailsView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends product, area and quantity for a freight quote; the reply is read in onResponse so the
     * status code can be checked, and response is left empty.
     */
    private void requestFreight() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("commonId", "" + commonId); //商品
        params.put("areaId2", areaId + ""); //地区
        params.put("buyNum", selectedNum + ""); //买几件
        String url = "https://api.mall.example/api/goods/calc/freight";
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseData baseData = JsonUtil.getBaseData(response);
                if (baseData == null || mMemberAddressTv == null) {
                    return;
                }
                dismissProgressDialog();
                mMemberAddressTv.setText(areaText);
                if (baseData.getCode() == 200) {
                    // allowSend 1 means the area can be served; stock is then checked across every
                    // SKU, not only the selected one.
                    int allowSend = JsonUtil.toInteger(baseData.getDatas(), "allowSend");
                    if (allowSend == 1) {
                        GoodsDetailActivity.this.allowSend = true;
                        double freightAmount = JsonUtil.toDouble(baseData.getDatas(), "freightAmount");
                        List<Goods> goodsList = mGoodsDetailVo.getGoodsList();
                        for (Goods goods : goodsList) {
                            if (goods.getGoodsStorage() > 0) {
                                hasStock = true;
                                break;
                            }
                        }
                        // Without stock every purchase path is hidden; an ongoing type-10
                        // promotion shows mBtnHelpNo, and other products show the arrival-notice
                        // button.
                        if (!hasStock) {
                            mNoStockTips.setVisibility(View.VISIBLE);
                            mPreDepositBg.setVisibility(View.GONE);
                            mPreSubscribeBtn.setVisibility(View.GONE);
                            mPreFinalPayBg.setVisibility(View.GONE);
                            mBtnHelp.setVisibility(View.GONE);
                            mBuyBtnBg.setVisibility(View.GONE);
                            if (mGoodsDetailVo.getPromotionType() == 10 && "ongoing".equals(mGoodsDetailVo.getPromotionCountDownTimeType())) {
                                mBtnHelpNo.setVisibility(View.VISIBLE);
                            } else {
                                mArrivalBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (!isNewGoodsFuture) {
                                mBtnHelpNo.setVisibility(View.GONE);
                                mArrivalBtn.setVisibility(View.GONE);
                                mNoStockTips.setVisibility(View.GONE);
                                // The normal buy bar or help button appears only when no pre-sale
                                // button is visible, so the buttons set by showPreStatus take
                                // priority.
                                if (mPreSubscribeBtn.getVisibility() == View.GONE
                                        && mPreDepositBg.getVisibility() == View.GONE
                                        && mPreFinalPayBg.getVisibility() == View.GONE) {
                                    if (mGoodsDetailVo.getPromotionType() == 10 && "ongoing".equals(mGoodsDetailVo.getPromotionCountDownTimeType())) {
                                        mBtnHelp.setVisibility(View.VISIBLE);
                                    } else {
                                        mBuyBtnBg.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } else {
                        // An area that cannot be served is treated like out of stock, with the
                        // no-stock tip and the same button fallback.
                        GoodsDetailActivity.this.allowSend = false;
                        hasStock = false;
                        mBtnHelp.setVisibility(View.GONE);
                        mBuyBtnBg.setVisibility(View.GONE);
                        mArrivalBtn.setVisibility(View.VISIBLE);
                        mPreDepositBg.setVisibility(View.GONE);
                        mPreSubscribeBtn.setVisibility(View.GONE);
                        mPreFinalPayBg.setVisibility(View.GONE);
                        mNoStockTips.setVisibility(View.VISIBLE);
                        if (mGoodsDetailVo.getPromotionType() == 10 && "ongoing".equals(mGoodsDetailVo.getPromotionCountDownTimeType())) {
                            mBtnHelpNo.setVisibility(View.VISIBLE);
                        } else {
                            mArrivalBtn.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (baseData.getCode() == 400) {
                    hasStock = false;
                    mBtnHelp.setVisibility(View.GONE);
                    mPreDepositBg.setVisibility(View.GONE);
                    mPreSubscribeBtn.setVisibility(View.GONE);
                    mPreFinalPayBg.setVisibility(View.GONE);
                    mBuyBtnBg.setVisibility(View.GONE);
                    mSoldOutBtn.setVisibility(View.VISIBLE);
                }
            }
        }, params);
    }

    /**
     * 获取收货地址
     */
    private void requestAddress() {
        // Without login there are no saved addresses, so the area comes from the stored location
        // or the fallback.
        if (!ShopHelper.isLogin()) {
            cityLocation();
            return;
        }
        String url = "https://api.mall.example/api/member/address/list";
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                List<Address> addressList = JsonUtil.toBean(data, "addressList",
                        new TypeToken<List<Address>>() {
                        }.getType());
                if (addressList == null || addressList.size() == 0) {
                    cityLocation();
                    return;
                }
                // The default address wins; if none is marked default, the first address is used,
                // and either way it becomes the selected entry in the dialog.
                hasAddr = true;
                for (int i = 0; i < addressList.size(); i++) {
                    Address mAddr = addressList.get(i);
                    if (mAddr.getIsDefault() == 1) {
                        mAddr.setSelected(true);
                        areaText = mAddr.getAreaInfo() + " " + mAddr.getAddress();
                        areaId = mAddr.getAreaId2();
                        hasDefaultAddr = true;
                        break;
                    }
                }
                if (!hasDefaultAddr) {
                    Address mAddr = addressList.get(0);
                    mAddr.setSelected(true);
                    areaText = mAddr.getAreaInfo() + " " + mAddr.getAddress();
                    areaId = mAddr.getAreaId2();
                }
                // Choosing a saved or another address updates the area and asks for freight again,
                // so the stock and buttons follow the new area.
                mChooseAddressDialog = new ChooseAddressDialog(GoodsDetailActivity.this, addressList);
                mChooseAddressDialog.setOnAddressChooseListener(new ChooseAddressDialog.OnAddressChooseListener() {
                    @Override
                    public void onAddressChoose(Address address) {
                        GoodsDetailActivity.this.areaId = address.getAreaId2();
                        areaText = address.getAreaInfo() + " " + address.getAddress();
                        requestFreight();
                    }

                    @Override
                    public void onOtherAddressChoose(int areaId1, int areaId2, int areaId3,
                                                     int areaId4, String areaText) {
                        GoodsDetailActivity.this.areaId = areaId2;
                        GoodsDetailActivity.this.areaText = areaText;
                        requestFreight();
                    }
                });
                // areaText is set by now, so cityLocation goes straight to requestFreight.
                cityLocation();
            }
        }, new OkHttpUtil.Param("token", mApp.getToken()));
    }

    /**
     * Uses an already chosen area if there is one; otherwise it looks up the stored city and
     * district and uses the found area's parent id, or the fixed fallback when nothing is found.
     */
    public void cityLocation() {
        if (areaText != null && areaText.length() > 0) {
            requestFreight();
            return;
        }
        String aText = DataUtil.getInstance().getAddress();
        if (aText == null || aText.isEmpty()) {
            // An empty stored address first applies the fallback, and the lookup below still runs,
            // so a found area can replace it afterwards.
            showDefaultArea();
        }
        Map<String, String> params = new HashMap<>();
        params.put("city", DataUtil.getInstance().getCity());
        params.put("district", DataUtil.getInstance().getDistrict());
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/area/district", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                Area area = JsonUtil.toBean(data, "area", new TypeToken<Area>() {
                }.getType());
                if (area == null) {
                    showDefaultArea();
                } else {
                    areaText = DataUtil.getInstance().getAddress();
                    areaId = area.getAreaParentId();
                    requestFreight();
                }
            }
        }, params);
    }

    /**
     * Fixed fallback area text and id, used when no address or location is known, followed by a
     * freight request.
     */
    public void showDefaultArea() {
        areaText = "北京 北京市 东城区";
        areaId = 36;
        requestFreight();
    }

    /**
     * Requests 20 recommendations per page, appends them to the shared list and refreshes the
     * grid; pageEntity updates isHasMore for the next bottom-scroll.
     */
    private void getRecommend() {
        HashMap<String, String> params = new HashMap<>();
        params.put("commonId", String.valueOf(commonId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "20");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/goods/common/categoryId3", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (mRecommendRv == null) {
                    return;
                }
                PageEntity pageEntity = JsonUtil.toBean(data, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                if (pageEntity != null) {
                    isHasMore = pageEntity.isHasMore();
                }
                List<GoodsCommon> list = JsonUtil.toBean(data, "list", new TypeToken<List<GoodsCommon>>() {
                }.getType());
                if (list != null) {
                    mRecommendData.addAll(list);
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        }, params);
    }

    /**
     * Sets the main price, the crossed original price and the equity line for the selected SKU,
     * then lets showHelpGroup override the panel for help-group promotions.
     */
    private void setVipPrice() {

        BigDecimal vipPrice = mSelectedGoods.getVipPrice();
        BigDecimal goodsPrice0 = mSelectedGoods.getGoodsPrice0();
        String salePrice = ShopHelper.getPriceString(vipPrice);
        String goodsPrice = ShopHelper.getPriceString(goodsPrice0);

        BigDecimal memberEquityAmount = mSelectedGoods.getEquityAmount();

        // insuredState 1 shows goodsPrice0 as the price with no original price, plus an
        // equity-deduction line only when the SKU's equity amount is above zero.
        if (mGoodsDetailVo.getInsuredState() == 1) {
            mVipPrice.setText(goodsPrice);
            mOriginPrice.setVisibility(View.GONE);
            mVipPriceImage.setVisibility(View.GONE);
            if (memberEquityAmount.compareTo(BigDecimal.ZERO) > 0) {
                mGoodsEquityTv.setVisibility(View.VISIBLE);
                mGoodsEquityTv.setText(Html.fromHtml(String.format("会员可用权益金抵扣<font color=\"#FF4A42\">%s</font>元",
                        ShopHelper.getPriceString(memberEquityAmount))));
            } else {
                mGoodsEquityTv.setVisibility(View.GONE);
            }
        } else {
            mGoodsEquityTv.setVisibility(View.GONE);
            mVipPrice.setText(salePrice);
            // compareTo ignores scale, so 10.0 and 10.00 count as equal and the original price
            // stays hidden.
            if (vipPrice.compareTo(goodsPrice0) == 0) {
                mOriginPrice.setVisibility(View.GONE);
                mVipPriceImage.setVisibility(View.GONE);
            } else {
                mOriginPrice.setVisibility(View.VISIBLE);
                mVipPriceImage.setVisibility(View.VISIBLE);
                mOriginPrice.setText("¥" + goodsPrice);
            }
        }
        showHelpGroup();
    }

    /**
     * Hidden during any running promotion countdown; otherwise the product's card type, the
     * member's card, the expiry and whether equity can be deducted choose the button label, the
     * optional headline and the equity text.
     */
    private void setVipStatus() {

        if ((mDiscount != null && mDiscount.getPromotionCountDownTime() > 0)
                || mGoodsDetailVo.getPromotionCountDownTime() > 0) { // 促销活动
            mDetailVipBg.setVisibility(View.GONE);
            return;
        }

        String titleFlag = "";
        mDetailVipBg.setVisibility(View.VISIBLE);
        int cardTypeId = mGoodsDetailVo.getCardTypeId();

        BigDecimal memberEquityAmount = mSelectedGoods.getEquityAmount();
        mGoodsDetailVo.getMemberEquityAmount();

        // Deductible means the selected SKU has an equity amount above zero; this selects the
        // "save X on this item" headline.
        boolean isDeductible = memberEquityAmount.compareTo(BigDecimal.ZERO) > 0;
        String maxEquity = String.format("最高可得%s元权益金", redCardEquity);
        String vipTxt = "立即开通";
        String vipEquity;
        boolean isLogin = ShopHelper.isLogin(); // 是否登陆
        if (isLogin) {
            // 用户会员身份
            int memberCardType = mVipMemberInfo.getCardTypeId();
            int memberCardExpirationHour = mVipMemberInfo.getCardExpirationHour();//会员到期时间
            int memberCardExpirationDay = mVipMemberInfo.getCardExpirationDay();//会员到期时间
            boolean isTry = mVipMemberInfo.getProbationState() == 0 && !tryCardEquity.equals("0");
            String expiration;
            // Expiry is shown in hours up to 24 and in days above that, and anything at or below 1
            // hour is shown as 1 hour; for example, 20 h gives hours, while 30 h uses the day
            // count.
            if (memberCardExpirationHour <= 24) {
                expiration = memberCardExpirationHour + "小时";
            } else {
                expiration = memberCardExpirationDay + "天";
            }
            vipEquity = String.format("您的会员%s后到期，续费可尊享特权", memberCardExpirationHour <= 1 ? "1小时" : expiration);
            // An unclaimed trial (probationState 0) with a non-"0" trial equity takes priority
            // over every card-type branch and sets the claim label that vipClick looks for.
            if (isTry) { // 可领取试用会员
                vipEquity = String.format("可得%s元权益金用于抵现", tryCardEquity);
                vipTxt = "立即领取";
                titleFlag = "免费领取7天试用会员";
            } else if (cardTypeId == 4) {
                openCardType = 0;
                if (memberCardType == 0) {
                    if (isDeductible) { // 可使用权益金抵扣
                        titleFlag = String.format("现开通红卡会员，此商品立省%s元", memberEquityAmount);
                        vipEquity = String.format("可得%s元权益金", redCardEquity);
                    } else { // 不可使用权益金抵扣
                        vipEquity = String.format("现开通会员，最高可得%s元权益金", redCardEquity);
                    }
                } else if (memberCardType == 1 || memberCardType == 2) {
                    if (isDeductible) { // 可使用权益金抵扣
                        titleFlag = String.format("现升级红卡会员，此商品立省%s元", memberEquityAmount);
                        vipEquity = String.format("可得%s元权益金", redCardEquity);
                        vipTxt = "立即升级";
                    } else if (memberCardExpirationDay > 7) {
                        mDetailVipBg.setVisibility(View.GONE);
                        vipEquity = maxEquity;
                    } else {
                        openCardType = 1;
                        vipTxt = "续费会员";
                    }
                } else {
                    if (memberCardExpirationDay > 7) {
                        mDetailVipBg.setVisibility(View.GONE);
                        vipEquity = maxEquity;
                    } else {
                        vipTxt = "续费会员";
                    }
                }
            } else if (cardTypeId == 0 || cardTypeId == 2) {
                openCardType = 1;
                if (memberCardType == 0) {
                    if (isDeductible) { // 可使用权益金抵扣
                        titleFlag = String.format("现开通会员，此商品立省%s元", memberEquityAmount);
                        vipEquity = maxEquity;
                    } else { // 不可使用权益金抵扣
                        vipEquity = String.format("现开通会员，最高可得%s元权益金", redCardEquity);
                    }
                } else if (memberCardExpirationDay > 7) {
                    mDetailVipBg.setVisibility(View.GONE);
                    vipEquity = maxEquity;
                } else {
                    if (memberCardType == 4) {
                        openCardType = 0;
                    }
                    vipTxt = "续费会员";
                }
            } else {
                vipEquity = maxEquity;
            }
        } else if (cardTypeId == 0 || cardTypeId == 2) {
            if (isDeductible) { // 可使用权益金抵扣
                titleFlag = String.format("现开通会员，此商品立省%s元", memberEquityAmount);
                vipEquity = maxEquity;
            } else { // 不可使用权益金抵扣
                vipEquity = String.format("现开通会员，最高可得%s元权益金", redCardEquity);
            }
        } else {
            if (isDeductible) { // 可使用权益金抵扣
                titleFlag = String.format("现开通红卡会员，此商品立省%s元", memberEquityAmount);
                vipEquity = String.format("可得%s元权益金", redCardEquity);
            } else { // 不可使用权益金抵扣
                vipEquity = String.format("现开通会员，最高可得%s元权益金", redCardEquity);
            }
        }

        // The headline row is hidden when no branch set a headline.
        mDetailVipBtn.setText(vipTxt);
        mDetailVipTipsTv.setText(titleFlag);
        mDetailVipTipsTv.setVisibility(TextUtils.isEmpty(titleFlag) ? View.GONE : View.VISIBLE);
        mDetailVipTipsEquity.setText(vipEquity);
    }

    /**
     * Shows the original price crossed out in goodsContent and the discount price in tvGoodsMoney,
     * then picks the type-9 colour set or the set used for all other promotion types.
     */
    private void setFirstOrS() {
        BigDecimal goodsPrice0 = mSelectedGoods.getGoodsPrice0();
        BigDecimal discount = mSelectedGoods.getDiscountPrice();
        int type = mGoodsDetailVo.getPromotionType();
        String price1 = "¥" + ShopHelper.getPriceString(goodsPrice0);
        goodsContent.setText(price1);// 原价
        // setFlags replaces the paint's whole flag set rather than adding the strike-through to
        // it.
        goodsContent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        String price = ShopHelper.getPriceString(discount);
        tvGoodsMoney.setText(price);//优惠后价格
        goodsContent.setVisibility(View.VISIBLE);
        int markImg;
        int bgImg;
        int dividerColor;
        int countDownBgColor;
        if (type == 9) {// 首发
            markImg = R.drawable.first_mark;
            bgImg = R.drawable.discount_first_bg;
            dividerColor = 0xffafa1ff;
            countDownBgColor = 0xff7f49d7;
        } else { // 限时
            bgImg = R.drawable.discount_bg;
            markImg = R.drawable.discount_mark;
            dividerColor = 0xffff795a;
            countDownBgColor = 0xffee3412;
        }
        mMarkIv.setImageResource(markImg);
        mDiscountBg.setBackgroundResource(bgImg);
        mDiscountDivider.setBackgroundColor(dividerColor);
        mCountDownLayout.setTextBackgroundColor(countDownBgColor);
    }

    /**
     * 助力组团
     */
    private void showHelpGroup() {
        if (mGoodsDetailVo.getPromotionType() == 10
                && "ongoing".equals(mGoodsDetailVo.getPromotionCountDownTimeType())) {
            mBuyOrSendBtn.setVisibility(View.GONE);
            mNewGoodsNoNeedBg.setVisibility(View.GONE);
            mDiscountBg.setVisibility(View.VISIBLE);
            mVoucherBg.setVisibility(View.GONE);
            mDetailVipBg.setVisibility(View.GONE);
            mPriceBg.setVisibility(View.GONE);
            goodsContent.setVisibility(View.VISIBLE);
            mBtnHelp.setVisibility(View.VISIBLE);
            mBuyBtnBg.setVisibility(View.GONE);

            mMarkIv.setImageResource(R.drawable.discount_help);
            mDiscountBg.setBackgroundResource(R.drawable.discount_help_bg);
            mDiscountDivider.setBackgroundColor(0xff58d783);
            mCountDownLayout.setTextBackgroundColor(0xff1f9b39);
            tvGoodsMoney.setText(ShopHelper.getPriceString(mGoodsDetailVo.getHelpGroupPrice()));
            goodsContent.setText(String.format("需%s人助力", mGoodsDetailVo.getHelpNumber()));
            // 距离活动结束
            mDiscountStatusTv.setText("距离活动结束");
            mCountDownLayout.setCountDownTime(mGoodsDetailVo.getPromotionCountDownTime(), onDiscountListener);
        }
    }

    /**
     * Without a discount or with a countdown at or below zero, it stops both countdowns, hides the
     * promotion and pre-sale views, and shows the normal price; otherwise it fills the panel for
     * the ongoing or future phase.
     */
    private void showDiscount() {
        mDiscount = mGoodsDetailVo.getDiscount();
        if (mDiscount == null || mDiscount.getPromotionCountDownTime() <= 0) {
            mCountDownLayout.onDestroy();
            mBottomCountDownLayout.onDestroy();
            mDiscountBg.setVisibility(View.GONE);
            mPreDepositBg.setVisibility(View.GONE);
            mPreSubscribeBtn.setVisibility(View.GONE);
            mPreFinalPayBg.setVisibility(View.GONE);
            mNewGoodsSupportBg.setVisibility(View.GONE);
            mNewGoodsNoNeedBg.setVisibility(View.VISIBLE);
            mPriceBg.setVisibility(View.VISIBLE);
            isNewGoodsFuture = false;
            return;
        }
        int promotionType = mGoodsDetailVo.getPromotionType();
        mDiscountBg.setVisibility(View.VISIBLE);
        // Only type 9 keeps the voucher row during a discount.
        if (promotionType != 9) {
            // 限时折扣
            mVoucherBg.setVisibility(View.GONE);
        }
        setFirstOrS();
        // ongoing进行中 future未开始
        String type = mGoodsDetailVo.getPromotionCountDownTimeType();
        if ("ongoing".equals(type)) {
            // Type 1 gets the activity wording and every other type the first-launch wording; a
            // later reservation or final-payment state can overwrite this text.
            mDiscountStatusTv.setText(promotionType == 1 ? "距离活动结束" : "距离首发结束");
            if (promotionType == 9) {
                isNewGoodsFuture = false;
                if (!mGoodsDetailVo.getSpecJson().isEmpty()) {
                    mSelectedSpecBg.setVisibility(View.VISIBLE);
                }
                mMemberAddressBg.setVisibility(View.VISIBLE);
                mNewGoodsSupportBg.setVisibility(View.VISIBLE);
                mNewGoodsNoNeedBg.setVisibility(View.GONE);
                mNewGoodsSupportNum.setText(mDiscount.getPurchaseNumber() + "人");
                mNewGoodsAllNum.setText(mDiscount.getFirstStock() + mGoodsDetailVo.getUnitName());
                mNewGoodsSupportMoney.setText(mDiscount.getBuyTotal() + "元");
                mNewGoodsSupportPercent.setText(mDiscount.getFirstProportion() + "%");
                mNewGoodsSupportProgress.setProgress(mDiscount.getFirstProportion());
                mNewCountDownBg.setVisibility(View.GONE);
                // isSupportWinning 1 shows the prize row that opens onPrizeClick.
                mPrizeBg.setVisibility(mDiscount.isSupportWinning == 1 ? View.VISIBLE : View.GONE);
                // 预约
                if (mDiscount.isLaunch == 1) {
                    mDiscountStatusTv.setText("距离预约结束");
                    showPreStatus();
                }
            }
            mDetailVipBg.setVisibility(View.GONE);
            mPriceBg.setVisibility(View.GONE);
        } else if ("future".equals(type)) {
            // 距离xx开始
            mDiscountStatusTv.setText(promotionType == 1 ? "距离活动开始" : "距离首发开始");
            if (promotionType == 9) {
                // A type-9 promotion that has not started hides buying, spec, address and support
                // views, shows the bottom countdown area, and marks isNewGoodsFuture so the
                // freight reply keeps buying hidden.
                mBuyOrSendBtn.setVisibility(View.GONE);
                isNewGoodsFuture = true;
                mBuyBtnBg.setVisibility(View.GONE);
                mPriceBg.setVisibility(View.GONE);
                mDetailVipBg.setVisibility(View.GONE);
                mNewGoodsSupportBg.setVisibility(View.GONE);
                mNewGoodsNoNeedBg.setVisibility(View.GONE);
                mSelectedSpecBg.setVisibility(View.GONE);
                mMemberAddressBg.setVisibility(View.GONE);
                mNewCountDownBg.setVisibility(View.VISIBLE);
                // 预约
                if (mDiscount.isLaunch == 1) {
                    mDiscountStatusTv.setText("距离预约开始");
                    mBottomStatusTv.setText("距离预约开始");
                    showPreStatus();
                    if (mDiscount.isPrepaidDeposit == 1) {// 定金
                        mDepositTv.setVisibility(View.VISIBLE);
                        mDepositTv.setText("订金\n¥" + ShopHelper.getPriceString(mDiscount.depositAmount));
                    }
                }
            } else {
                goodsContent.setVisibility(View.GONE);
            }
            // The bottom countdown has no listener, so only the main countdown triggers the
            // reload.
            mBottomCountDownLayout.setCountDownTime(mDiscount.getPromotionCountDownTime(), null);
        }
        mCountDownLayout.setCountDownTime(mDiscount.getPromotionCountDownTime(), onDiscountListener);
    }

    /**
     * Shows the reservation note if any, then, unless launchState is 0, leaves gift mode and
     * replaces the buy bar with the button for the current launch state, and ends with showGift to
     * refresh the labels.
     */
    private void showPreStatus() {
        String launchExplain = mDiscount.launchExplain;
        if (!TextUtils.isEmpty(launchExplain)) {
            mPreDescBg.setVisibility(View.VISIBLE);
            mPreDesc.setText(launchExplain);
        }
        if (mGoodsDetailVo.getLaunchState() == 0) {
            return;
        }
        isGift = false;
        mBuyBtnBg.setVisibility(View.GONE);
        // 1 and 2 show the reserve button (dimmed for 2), 3, 4, 7 and 31 the deposit bar, 5 and 51
        // the final-payment bar, and 6 restores normal buying with isGift read again from the
        // intent.
        switch (mGoodsDetailVo.getLaunchState()) {
            case 1:
                mPreSubscribeBtn.setVisibility(View.VISIBLE);
                mPreSubscribeBtn.setText("立即预约");
                mBuyOrSendBtn.setVisibility(View.GONE);
                break;
            case 2:
                mPreSubscribeBtn.setVisibility(View.VISIBLE);
                mPreSubscribeBtn.setText("已预约");
                mPreSubscribeBtn.setAlpha(.6f);
                mBuyOrSendBtn.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 7:
            case 31:
                // 定金
                mPreDepositBg.setVisibility(View.VISIBLE);
                mDepositTv.setVisibility(View.VISIBLE);
                mPreDepositBtn.setText("立即支付订金\n¥" + ShopHelper.getPriceString(mDiscount.depositAmount));
                mPreFinalPayTime.setText("尾款开始时间\n" + StringUtils.getMonth(mDiscount.tailStartTime));
                mDepositTv.setText("订金\n¥" + ShopHelper.getPriceString(mDiscount.depositAmount));
                mBuyOrSendBtn.setVisibility(View.GONE);
                break;
            case 5:
            case 51:
                // 尾款
                mPreDepositBg.setVisibility(View.GONE);
                mPreFinalPayBg.setVisibility(View.VISIBLE);
                mBuyOrSendBtn.setVisibility(View.GONE);
                mDiscountStatusTv.setText("距离尾款支付结束");
                mDepositTv.setVisibility(View.VISIBLE);
                mDepositTv.setText("尾款\n¥" + ShopHelper.getPriceString(mGoodsDetailVo.getTailEndAmount()));
                break;
            case 6:
                mDiscountStatusTv.setText("距离首发结束");
                isGift = getIntent().getBooleanExtra("isGift", false);
                mBuyOrSendBtn.setVisibility(View.VISIBLE);
                mPreSubscribeBtn.setVisibility(View.GONE);
                mPreFinalPayBg.setVisibility(View.GONE);
                mPreDepositBg.setVisibility(View.GONE);
                mDepositTv.setVisibility(View.GONE);
                mBuyBtnBg.setVisibility(View.VISIBLE);
                break;
        }
        showGift();
    }

    /**
     * Stops any playing video before rebuilding the banner with the product video and the given
     * images.
     */
    private void setBanViews(ArrayList<String> strBanList) {
        Jzvd.releaseAllVideos();
        String videoImage = mGoodsDetailVo.getVideoImage();
        String videoUrl = mGoodsDetailVo.getVideoUrl();
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                // The enlarged-image dialog gets a copy of the list, so it is not tied to the
                // banner's list.
                ArrayList<String> datas = new ArrayList<>(strBanList);
                new ClickBigImageDialog(GoodsDetailActivity.this, datas, position).show();
            }

            @Override
            public void onImageSelected(int position, String url) {
                mImagePosition = position;
                // A new banner image becomes the share image, and the share dialog is rebuilt to
                // match.
                mShareImageUrl = url;
                initShareDialog();
            }

            @Override
            public void displayImage(String url, ImageView imageView) {
                if (imageView != null) {
                    LoadImage.loadRemoteImg(GoodsDetailActivity.this, imageView, url);
                }
                // The scroll listener is attached only here, so the title fade and tab syncing
                // start once the banner displays an image.
                mScrollView.setOnScrollChangeListener(onScrollChangeListener);
            }
        };
        mBanner.setImageResources(videoUrl, videoImage, strBanList, mAdCycleViewListener, true, false);
    }

    /**
     * Keeps the gallery images whose color id matches; for example, color 3 against images with
     * colors 3, 5 and 3 keeps the first and third, and a negative color keeps none.
     */
    private void showColorIdImages(int color) {
        List<GoodsImage> imagesList = mGoodsDetailVo.getGoodsImageList();
        ArrayList<String> strBanList = new ArrayList<>();
        if (color >= 0) {
            for (GoodsImage goodsImage : imagesList) {
                if (color == goodsImage.getColorId()) {
                    strBanList.add(goodsImage.getImageSrc());
                }
            }
        }
        setBanViews(strBanList);
    }

    /**
     * Builds the share target from the product id, the distributor flag and the member id;
     * start-package products use fixed copy, others the name and the selling points, or a fixed
     * line when there are none.
     */
    private void initShareDialog() {
        UMImage thumb = new UMImage(this, mGoodsDetailVo.getImageSrc());
        String url = "https://api.mall.example/wap/tmpl/product_detail.html?commonId=" + commonId
                + "&partnerBol=" + (mApp.getIsDistributor() == 1) + "&memberId=" + mApp.getMemberID();
        if (mGoodsDetailVo.getIsStartPackage() == 1) {//起步包
            mShareDialog = new ShareDialog(this, "自购省钱，分享赚钱，加入优选汇，创业如此简单！",
                    "优选汇，精致生活家", url, thumb, null);
        } else {
            String jingle = TextUtils.isEmpty(mGoodsDetailVo.getJingle()) ? "不赚差价，省心省时间！" : mGoodsDetailVo.getJingle();
            mShareDialog = new ShareDialog(this, mGoodsDetailVo.getGoodsName(), jingle, url, thumb, null);
        }
        mShareDialog.setShowPoster(true);
        // The poster popup is created on the first tap and reused, but its data is rebuilt on each
        // tap from the current SKU and share image.
        mShareDialog.setOnPosterClickListener(v -> {
            if (mPosterPopup == null) {
                mPosterPopup = (PosterPopup) new XPopup.Builder(context)
                        .asCustom(new PosterPopup(context, this));
            }
            mPosterPopup.setData(DataPackageUtils.dataToPosterBean(mSelectedGoods, mGoodsDetailVo, commonId,
                    mShareImageUrl, mDetailBean.getMemberName(), mDetailBean.getAvatarUrl(), 1));
            mPosterPopup.show();
        });
    }

    @Subscribe
    public void onEvent(GoodBusBean eventBus) {
        switch (eventBus.getFlag()) {
            case "selectedGoods"://选中的商品

                // A SKU chosen in the spec dialog replaces the current one; the gallery, share
                // image, prices and spec text are refreshed, then the thumbnail with the same
                // color id is highlighted and scrolled into view.
                mSelectedGoods = (Goods) eventBus.getObj();
                showColorIdImages(mSelectedGoods.getColorId());
                mShareImageUrl = mSelectedGoods.getImageSrc();
                initShareDialog();
                setVipPrice();
                showSpec();

                if (mMainPicRv.getVisibility() == View.VISIBLE) {
                    List<Goods> datas = mMainPicAdapter.getDatas();
                    datas.get(lastSelectedPic).setSelected(false);
                    int selectPosition = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        Goods goods = datas.get(i);
                        if (mSelectedGoods.getColorId() == goods.getColorId()) {
                            selectPosition = i;
                            goods.setSelected(true);
                            break;
                        }
                    }
                    mMainPicAdapter.notifyItemChanged(lastSelectedPic);
                    mMainPicAdapter.notifyItemChanged(selectPosition);
                    mMainPicRv.smoothScrollToPosition(selectPosition);
                    lastSelectedPic = selectPosition;
                }
                break;
            // Quantity changes are not applied here, so selectedNum stays 1.
            case "goodNum"://商品数量

                break;
            case "add_cart"://加购物车成功刷新界面
                // Plays the fly-to-cart animation from the main image to the cart button after a
                // successful add.
                new ShopAnim().addCartAnimation(mContainer, mMainImg, mGoCartBtn);
                break;
            case "refreshBtn":
                // 预约成功
                mPreSubscribeBtn.setText("已预约");
                mPreSubscribeBtn.setAlpha(.6f);
                TToast.showShort(this, "预约成功");
                // Setting launch state 2 makes a later tap on the reserve button show the
                // already-reserved toast instead of opening the dialog.
                mGoodsDetailVo.setLaunchState(2);
                break;
            case "refreshCollectBtn":
                // Flips the brand-favourite button and writes the result back into mDetailBean
                // before setCollectStatus redraws it from there.
                mCollectBtn.setSelected(!mCollectBtn.isSelected());
                mDetailBean.setCollectionState(mCollectBtn.isSelected() ? 1 : 0);
                setCollectStatus();
                break;
            case "dismiss":
                // Progress is dismissed only after the first detail reply, so the spinner stays
                // during the first load.
                if(isLoaded){//已经加载完毕
                    dismissProgressDialog();
                }
                break;
            case "TRY_VIP":// 领取了试卡
                // Claiming a trial card forces a full reload, like a fresh login.
                mContainer.setVisibility(View.GONE);
                mBuyOrSendBtn.setVisibility(View.GONE);
                isFirst = true;
                getData();
                break;
        }
    }

    /**
     * The type comes from the callers: -1 for the spec row, 1 to buy, 2 to reserve, 3 for the
     * deposit and 4 to add to cart; the SKU, the quantity, member info, gift mode and area
     * deliverability are passed along.
     */
    private void showSelectSpecDialog(int type) {
        int appUsable = mGoodsDetailVo.getAppUsable();
        int promotionType = mGoodsDetailVo.getPromotionType();
        // promotionType == 1 限时折扣 ||  新品首发
        if ((appUsable == 1 && promotionType == 1)
                || (promotionType == 9 && mGoodsDetailVo.getPromotionCountDownTime() > 0)) {
            int discountLimitAmount = mGoodsDetailVo.getDiscountLimitAmount();
            if (discountLimitAmount <= 0) {
                TToast.showShort(this, "您已超过限购数量");
                return;
            }
        }
        GoodDetailsSpecDialog dialog = new GoodDetailsSpecDialog(this, mGoodsDetailVo,
                new HashMap<String, String>(), mSelectedGoods, selectedNum, mVipMemberInfo);
        // The buy callback only shows the progress dialog; the "dismiss" event hides it again.
        dialog.setOnBuyClickListener(() -> {
            showProgressDialog();
        });
        dialog.setGift(isGift);
        dialog.setAllowSend(allowSend);
        // 0: 正常购买  1: 助力购买
        if ("ongoing".equals(mGoodsDetailVo.getPromotionCountDownTimeType())) {
            dialog.setHelpGroup(mGoodsDetailVo.getPromotionType() == 10 ? 1 : 0);
        }
        dialog.setType(type);
        dialog.show();
    }

    // 奖品
    public void onPrizeClick() {
        // Uses mDiscount from showDiscount; the prize row is shown only when a discount exists.
        Intent intent = new Intent(this, PrizeActivity.class);
        intent.putExtra("discountId", mDiscount.getDiscountId());
        startActivity(intent);
    }

    // 选择商品规格
    public void onSpecChooseClick() {
        // Opens the spec dialog only after the detail has loaded, when goodsStatus is 1, and when
        // ShopHelper.isLogin(this) passes.
        if (mGoodsDetailVo != null && mGoodsDetailVo.getGoodsStatus() == 1 && ShopHelper.isLogin(this)) {
            showSelectSpecDialog(-1);
        }
    }

    // 选择区域
    public void onAddressClick() {
        // Users with saved addresses get the saved-address dialog once it exists; others get the
        // area picker, whose choice updates the area and the freight.
        if (hasAddr) {
            if (mChooseAddressDialog != null) {
                mChooseAddressDialog.show();
            }
        } else {
            AddressDialog addressDialog = new AddressDialog(this);
            addressDialog.show();
            addressDialog.setOnAreaInfoConfirmedListener((areaId1, areaId2, areaId3, areaId4, areaText) -> {
                areaId = areaId2;
                this.areaText = areaText;
                requestFreight();
            });
        }
    }

    /**
     * Opens the evaluation list for this product with the "all" filter.
     */
    public void onEvaluateClick(View view) {
        Intent intent = new Intent(this, GoodsEvaluateActivity.class);
        intent.putExtra("commonId", commonId);
        intent.putExtra("evaluateState", "all");
        startActivity(intent);
    }

    /**
     * Click handler for the title bar and the info rows, dispatched by view id.
     */
    public void onTitleClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_service_bg:
                new ServiceDialog(this, mGoodsDetailVo.getServiceRegulations().srGuarantee).show();
                break;
            case R.id.goods_detail_overseas_bg:
                new SeaBuyDialog(this).show();
                break;
            case R.id.goods_detail_pre_desc_bg:
                new PreDescDialog(this, mDiscount.launchExplain).show();
                break;
            case R.id.goods_detail_home_alpha:
                UIUtils.goMain(0);
                break;
            case R.id.goods_detail_share_alpha:
                if (mGoodsDetailVo == null) {
                    return;
                }
                // For an ongoing type-10 promotion the share dialog switches to its help-share
                // mode after being shown.
                mShareDialog.show();
                if (mGoodsDetailVo.getPromotionType() == 10
                        && "ongoing".equals(mGoodsDetailVo.getPromotionCountDownTimeType())) {
                    mShareDialog.helpShare();
                }
                break;
            case R.id.goods_detail_brand_bg:
                // 品牌  品牌id
                startActivity(new Intent(this, BrandActivity.class).putExtra("brandId", mGoodsDetailVo.getBrandId()));
                break;
            case R.id.goods_detail_vip_tips_equity:
                // 权益金说明
                StrDialog dialog = new StrDialog(this);
                dialog.twoStr("权益金说明", "我的权益金：" + mGoodsDetailVo.getMemberEquityAmount(),
                        "权益金为优选汇会员的专属购物福利", null, "了解详情");
                dialog.show();
                dialog.setOneColor(Color.parseColor("#666666"));
                dialog.setOnBackListener(v -> startActivity(new Intent(this, EquityRulerActivity.class)));
                break;
        }
    }

    /**
     * 优惠相关
     */
    public void onPromotionClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_group_enter: // 拼团入口
            case R.id.goods_detail_promotion_bg: // 拼团
                Intent intent = new Intent(this, mGroupBean.getGroupType() == 3 ? GroupFamilyDetailActivity.class
                        : GroupDetailActivity.class);
                intent.putExtra(COMMONId, commonId);
                startActivity(intent);
                break;
            case R.id.goods_detail_gift_goods_bg: // 赠品
                startActivity(new Intent(this, GiftGoodsActivity.class));
                // The selected SKU is posted sticky, so the gift screen still receives it after
                // starting.
                EventBus.getDefault().postSticky(mSelectedGoods);
                break;
            case R.id.goods_detail_voucher_bg: // 店铺优惠券
                mVoucherDialog.show();
                break;
        }
    }


    /**
     * Bottom-bar and action-button handler; it ignores every tap until the detail has loaded.
     */
    public void onBottomClick(View view) {
        if (mGoodsDetailVo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.goods_detail_collect: // 收藏
                if (ShopHelper.isLogin(this)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", mApp.getToken());
                    params.put("commonId", commonId + "");//商品id
                    // The favourite button's selected state decides delete or add; the UI changes
                    // only when the reply text contains "success".
                    if (mCollectionTv.isSelected()) {// 已收藏
                        String collectionUrl1 = "https://api.mall.example/api/member/goods/favorite/delete";
                        OkHttpUtil.postAsyn(this, collectionUrl1, new BeanCallback<String>() {
                            @Override
                            public void response(String data) {
                                if (data.contains("success")) {
                                    mCollectionTv.setText("收藏");
                                    mCollectionTv.setSelected(false);
                                }
                            }
                        }, params);
                    } else {//未收藏
                        String collectionUrl2 = "https://api.mall.example/api/member/goods/favorite/add";
                        OkHttpUtil.postAsyn(this, collectionUrl2, new BeanCallback<String>() {
                            @Override
                            public void response(String data) {
                                if (data.contains("success")) {
                                    mCollectionTv.setSelected(true);
                                    mCollectionTv.setText("已收藏");
                                }
                            }
                        }, params);
                    }
                }
                break;
            case R.id.showCartLayoutID: // 购物车
                // Opened from the cart, this screen closes instead of stacking another cart;
                // otherwise gift mode picks the gift cart or the normal cart.
                if (cartToDetail) {
                    finish();
                } else {
                    startActivity(new Intent(this, isGift ? GiftCartActivity.class : CartActivity.class));
                }
                break;
            // Every buy-like button, including arrival notice and help, opens the spec dialog with
            // type 1.
            case R.id.buyStepID1:
                // 立即购买
            case R.id.buyStepID:
            case R.id.pre_final_pay_buy:
            case R.id.btnArrivalNotice:
            case R.id.btnHelp:// 助力购买
                if (ShopHelper.isLogin(this)) {
                    showSelectSpecDialog(1);
                }
                break;
            case R.id.addCartID:
                if (ShopHelper.isLogin(this)) {
                    showSelectSpecDialog(4);
                }
                break;
            case R.id.imID:
                if (ShopHelper.isLogin(this) && mGoodsDetailVo != null) {
                    SobotUtils.startChat(this, mGoodsDetailVo.getStoreName(), mGoodsDetailVo.getCommonId(),
                            mGoodsDetailVo.getGoodsName(), mGoodsDetailVo.getJingle(), mShareImageUrl,
                            String.format("¥%s ", ShopHelper.getPriceString(mSelectedGoods.getGoodsPrice0())));
                }
                break;
            case R.id.storeID:
                // 进店
                startActivity(new Intent(this, StoreInfoFragmentActivity.class)
                        .putExtra("storeId", mGoodsDetailVo.getStoreId()));
                break;
            case R.id.goods_detail_buy_or_send:
                // Switches between buying and gifting; showGift relabels the buttons, unless the
                // product forces gift mode off again.
                isGift = !isGift;
                showGift();
                break;
            case R.id.pre_subscribe_btn: // 预约
                subscribe();
                break;
            case R.id.pre_deposit_bg: // 定金
            case R.id.pre_final_pay: // 尾款
                pre();
                break;
            case R.id.goods_detail_go_top: // 回到顶部
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.brand_collect: // 收藏品牌
                if (ShopHelper.isLogin(this)) {
                    // The brand-favourite state is flipped in the UI before the request, and the
                    // request is sent with no callback, so its result is not checked here.
                    int type = mCollectBtn.isSelected() ? 2 : 1;
                    mDetailBean.setCollectionState(mCollectBtn.isSelected() ? 0 : 1);
                    setCollectStatus();
                    HttpUtils.getInstance().collectBrand(type, mGoodsDetailVo.getBrandId(), null);
                }
                // 1：收藏，2：取消收藏
                break;
            case R.id.goods_detail_vip_bg: // 点击会员
                vipClick();
                break;
        }
    }

    /**
     * Maps the VIP button's current text to an action: "查看权益金" opens the equity dialog, "立即领取"
     * opens VipBuyActivity, and any other label opens OpenVipActivity with openCardType.
     */
    private void vipClick() {
        String btn = mDetailVipBtn.getText().toString();
        // 0 查看权益金，1 立即领取，2 开通会员
        int openVipType = -1;
        switch (btn) {
            case "查看权益金":
                openVipType = 0;
                break;
            case "立即领取":
                openVipType = 1;
                break;
            default:
                openVipType = 2;
                break;
        }
        switch (openVipType) {
            case 0: // 点击查看权益金
                StrDialog dialog = new StrDialog(this);
                dialog.twoStr("权益金说明", "我的权益金：" + mGoodsDetailVo.getMemberEquityAmount(),
                        "会员价为会员用户抵扣权益金后价格，权益金可在支付订单时抵扣", null, "了解详情");
                dialog.show();
                dialog.setOneColor(Color.parseColor("#333333"));
                dialog.setOnBackListener(v -> startActivity(new Intent(this, EquityRulerActivity.class)));
                break;
            case 1: // 点击立即领取
                if (ShopHelper.isLogin(this)) {
                    startActivity(new Intent(this, VipBuyActivity.class));
                }
                break;
            default:
                if (ShopHelper.isLogin(this)) {
                    Intent intent = new Intent(this, OpenVipActivity.class);
                    intent.putExtra("type", openCardType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Launch state 1 opens the reservation dialog for logged-in users; state 2 only shows a toast.
     */
    private void subscribe() {
        switch (mGoodsDetailVo.getLaunchState()) {
            case 1:
                if (ShopHelper.isLogin(this)) {
                    showSelectSpecDialog(2);
                }
                break;
            case 2:
                TToast.showShort(this, "您已预约过该商品了哦");
                break;
        }
    }

    /**
     * Launch states 3 and 4 open the deposit dialog, 51 opens the new-orders list, 5 opens the
     * existing order when tail payment state is 1 or otherwise fetches the final-payment info, and
     * 7 shows a limit toast.
     */
    private void pre() {
        switch (mGoodsDetailVo.getLaunchState()) {
            case 3:
            case 4:
                if (ShopHelper.isLogin(this)) {
                    showSelectSpecDialog(3);
                }
                break;
            case 51:
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra(OrderListActivity.STATE, "new");
                startActivity(intent);
                break;
            case 5:
                if (mGoodsDetailVo.getTailPayState() == 1) {
                    // The intent variable declared in the case 51 block is still in scope here
                    // because all cases share one switch block; it is assigned again before use.
                    intent = new Intent(this, OrderDetailsActivity.class);
                    intent.putExtra(OrderDetailsActivity.ORDERSID, mGoodsDetailVo.getOrdersId());
                    startActivity(intent);
                } else {
                    showProgressDialog();
                    GoodHelper.getFinalPayInfo(this, mApp.getToken(), mGoodsDetailVo.getOrdersId());
                }
                break;
            case 7://超过最多限购数量
                TToast.showShort(this, "超过最多限购数量");
                break;
        }
    }

    /**
     * Copies the product name when the name view is pressed, and the selling-point text otherwise;
     * returning false leaves the long press unconsumed.
     */
    boolean onLongClick(View view) {
        String text = view.getId() == R.id.goods_detail_name ? mGoodsDetailVo.getGoodsName() : mGoodsDetailVo.getJingle();
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        cmb.setPrimaryClip(clipData);
        TToast.showShort(this, "复制成功");
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner video together with the screen; onResume resumes it only from the
        // first banner position.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // Stops both countdowns and the pending delayed reload so no callback touches unbound
        // views, then unregisters from EventBus and releases videos.
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mCountDownLayout != null) {
            mCountDownLayout.onDestroy();
        }
        if (mBottomCountDownLayout != null) {
            mBottomCountDownLayout.onDestroy();
        }
        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
    }
}
