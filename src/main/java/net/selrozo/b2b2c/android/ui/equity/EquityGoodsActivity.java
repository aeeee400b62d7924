/*
 * Shows the detail page of one equity-exchange goods item, picked by the `commonId` extra in the
 * launching intent. Each resume fetches member info. On the first pass after creation or login, it
 * then loads the goods detail and sends separate requests for recommended goods, evaluations and
 * HTML detail images. The detail response chooses the first goods entry, and its address lookup
 * leads to a freight request that decides between the buy and sold-out buttons. The selected
 * goods, the area ids and the `hasStock` flag are shared between these callbacks, the spec dialog
 * gate and EventBus handlers. Scroll position fades the title bar, toggles the go-top button and
 * highlights the tab for the visible section, while tab taps scroll back to a section.
 */
package net.selrozo.b2b2c.android.ui.equity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.DetailEvaluateAdapter;
import net.selrozo.b2b2c.android.adapter.DetailRecommendAdapter;
import net.selrozo.b2b2c.android.adapter.GoodsMainPicAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.bean.Area;
import net.selrozo.b2b2c.android.bean.BaseData;
import net.selrozo.b2b2c.android.bean.EquityGoodsDetail;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.GoodsDetail;
import net.selrozo.b2b2c.android.bean.GoodsDetailBean;
import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.bean.GoodsImage;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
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
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.ui.dialog.EquityGoodsSpecDialog;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsEvaluateActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DataUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;
import net.selrozo.b2b2c.android.util.SpanUtils;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;
import net.selrozo.b2b2c.android.widget.RoundImageView;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fields without modifiers are filled by the view binder and are set to null again on unbind.
 */
public class EquityGoodsActivity extends BaseActivity {

    /**
     * Intent extra key for the goods id. `onCreate` reads it with a default of 0 and passes it on
     * to the evaluation screen.
     */
    public static final String COMMONId = "commonId";
    VerticalScrollView mScrollView;
    LinearLayout mContainer;
    ImageCycleView mBanner;
    RelativeLayout mTitleLayout;
    View mTitleLine;
    TextView mEquityAmount;
    TextView mOriginPrice;
    TextView mGoodsName;
    LinearLayout mGoodsJingle;
    LinearLayout mSelectedSpecBg;
    TextView mSelectedSpecTv;
    TextView mMemberAddressTv;
    LinearLayout mEvaluateBg;
    TextView mEvaluateNumTv;
    RecyclerView mEvaluateRv;
    WebView mImgDetailsView;
    TextView mBuyBtn;
    TextView mSoldOutBtn;
    ImageView mGoBtn;

    RecyclerView mMainPicRv;

    RelativeLayout mSpecialBannerBg;
    Banner mSpecialBanner;

    CommonTabLayout mTabLayout;
    LinearLayout mDetailTitle;
    LinearLayout mRecommendBg;
    RecyclerView mRecommendRv;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque white.
     */
    private int bannerHeight = 600;
    /**
     * Goods id used in every request path and parameter map below.
     */
    private int commonId;
    private GoodDetailVo mGoodsDetailVo;
    /**
     * Banner page last reported by the banner. Video playback resumes only when it is 0.
     */
    private int mImagePosition;
    private String mShareImageUrl;
    /**
     * True until the goods detail has been requested once. It makes repeated `onResume` calls skip
     * reloading the detail, and login resets it.
     */
    private boolean isFirst = true;
    /**
     * Set when the user taps a tab, so auto-highlighting during the resulting smooth scroll does
     * not override the tap.
     */
    private boolean isTabSelected;
    private boolean allowSend;
    /**
     * Set once the detail response arrives, so a later "dismiss" event may close the progress
     * dialog.
     */
    private boolean isLoaded;
    private EquityGoodsDetail mDetailBean;
    private Goods mSelectedGoods;
    private GoodsMainPicAdapter mMainPicAdapter;

    /**
     * Index of the highlighted thumbnail in the main-picture adapter. It starts at 0, matching the
     * item `setMainPic` marks as selected.
     */
    private int lastSelectedPic;

    private MyShopApplication mApp;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private VipMemberInfo mVipMemberInfo;
    private StrDialog mVipTipsDialog;
    private ChooseAddressDialog mChooseAddressDialog;
    /**
     * Text shown in the address row. When it is non-empty, `cityLocation` skips location lookup
     * and goes straight to freight.
     */
    private String areaText;
    /**
     * Sent to the freight endpoint as `areaId2`. `areaId3` and `areaId4` are stored, but no
     * request shown here sends them.
     */
    private int areaId;
    private int areaId3;
    private int areaId4;
    private boolean hasAddr;
    private boolean hasDefaultAddr;
    /**
     * Page of recommended goods to request next. It is advanced before each load-more request and
     * reset to 1 on login.
     */
    private int pageNo = 1;
    /**
     * Cleared before a load-more request and restored from the response, so reaching the bottom
     * again while a page is in flight does not request it twice.
     */
    private boolean isHasMore;
    private List<GoodsCommon> mRecommendData = new ArrayList<>();
    private DetailRecommendAdapter mRecommendAdapter;
    /**
     * Set by the freight response. Opening the spec dialog from the spec row requires it.
     */
    private boolean hasStock;
    /**
     * Pending task that clears `isTabSelected`. Keeping it non-null while posted stops duplicate
     * posts.
     */
    private Runnable mScrollRunnable;


    /**
     * Views must be bound before `initView` uses them, and EventBus registration must come before
     * `getData` can trigger the events this class listens for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields listed above through the generated view binder for this class.
        ButterKnife.bind(this);
        // Registered here and unregistered in `onDestroy`. The sticky events posted by
        // `getEvaluate` are also delivered to other subscribers registered later.
        EventBus.getDefault().register(this);
        mApp = MyShopApplication.getInstance();
        // A missing extra gives 0, which is still used as the goods id in the request URLs.
        commonId = getIntent().getIntExtra(COMMONId, 0);
        initView();
        initDialog();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_equity_goods);
    }

    /**
     * The title layout gets a top margin equal to the status bar height, so it sits below a white
     * status bar with dark icons.
     */
    private void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(mTitleLayout)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The content stays hidden until the detail response has filled it.
        mContainer.setVisibility(View.GONE);
        // Adds a strike-through to the original price text.
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Three tabs are added first. `getEvaluate` may insert a fourth at index 1, shifting the
        // others, which is why the tab index handling below depends on whether the evaluation
        // block is visible.
        mTabEntities.add(new EquityTabEntity("商品"));
        mTabEntities.add(new EquityTabEntity("详情"));
        mTabEntities.add(new EquityTabEntity("推荐"));
        mTabLayout.setTabData(mTabEntities);
        // Only tab 0's title is drawn in fake bold. `getEvaluate` repeats this after rebuilding
        // the tabs.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

        // Each target offset subtracts the title bar height, so the chosen section stops just
        // below the overlaid title instead of under it.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isTabSelected = true;
                // Tab indices mean different sections depending on evaluations. With evaluations:
                // 0 goods, 1 evaluations, 2 detail, 3 recommend. Without them: 0 goods, 1 detail,
                // 2 recommend.
                switch (position) {
                    case 0:
                        mScrollView.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        if (mEvaluateBg.getVisibility() == View.VISIBLE) {
                            mScrollView.smoothScrollTo(0, mEvaluateBg.getTop() - mTitleLayout.getHeight());
                        } else {
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        }
                        break;
                    case 2:
                        if (mEvaluateBg.getVisibility() == View.VISIBLE) {
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        } else {
                            mScrollView.smoothScrollTo(0, mRecommendBg.getTop() - mTitleLayout.getHeight());
                        }
                        break;
                    // Index 3 exists only when the evaluation tab has been inserted.
                    case 3:
                        mScrollView.smoothScrollTo(0, mRecommendBg.getTop() - mTitleLayout.getHeight());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Two-column grid with an 8dp gap between items. A tapped item opens the regular goods
        // detail screen for its own `commonId`.
        mRecommendRv.setLayoutManager(new GridLayoutManager(this,2));
        mRecommendRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp8)));
        mRecommendAdapter = new DetailRecommendAdapter(mRecommendData);
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(EquityGoodsActivity.this,GoodsDetailActivity.class)
                    .putExtra("commonId",mRecommendData.get(position).getCommonId()));
        });
        mRecommendRv.setAdapter(mRecommendAdapter);
        // Load-more is triggered only when the scroll view reports the bottom and the last page
        // said more pages exist. For example, after page 1 the next request asks for page 2.
        mScrollView.setOnScrollToBottomListener(isBottom -> {
            if (isBottom && isHasMore) {
                isHasMore = false;
                pageNo++;
                getRecommend();
            }
        });
    }

    /**
     * The tips dialog's action button opens the VIP purchase screen. `showSelectSpecDialog` shows
     * it to users whose member card type is 0.
     */
    private void initDialog() {
        mVipTipsDialog = new StrDialog(this);
        mVipTipsDialog.oneStr("该商品仅限会员用户兑换","","取消","开通会员");
        mVipTipsDialog.setOnBackListener(s -> {
            startActivity(new Intent(this,VipBuyActivity.class));
        });
    }

    /**
     * Picks the tab for the section under the title bar's bottom edge. For example, with a 150 px
     * title and a scroll of 850, the test value is 1000. If the detail title's top is 950 and the
     * recommend block's top is 2000, the detail tab is highlighted.
     */
    private void scrollSelectTab(int scrollY) {
        scrollY = scrollY + mTitleLayout.getHeight();
        // After a tab tap, auto-highlighting is paused. The first scroll event posts a task that
        // re-enables it 1000 ms later, which lets the smooth scroll finish without the highlight
        // jumping between tabs.
        if (!isTabSelected) {
            if (mEvaluateBg.getVisibility() == View.VISIBLE) {
                if (scrollY >= mRecommendBg.getTop()) {
                    mTabLayout.setCurrentTab(3);
                } else if (scrollY >= mDetailTitle.getTop()) {
                    mTabLayout.setCurrentTab(2);
                } else if (scrollY >= mEvaluateBg.getTop()) {
                    mTabLayout.setCurrentTab(1);
                }else {
                    mTabLayout.setCurrentTab(0);
                }
            } else {
                if (scrollY >= mRecommendBg.getTop()) {
                    mTabLayout.setCurrentTab(2);
                } else if (scrollY >= mDetailTitle.getTop()) {
                    mTabLayout.setCurrentTab(1);
                }else {
                    mTabLayout.setCurrentTab(0);
                }
            }
        }else {
            if (mScrollRunnable == null) {
                mScrollRunnable = () -> {
                    isTabSelected = false;
                    mScrollRunnable = null;
                };
                mScrollView.postDelayed(mScrollRunnable, 1000);
            }
        }
    }

    /**
     * Member info is refreshed on every resume. The goods detail itself reloads only while
     * `isFirst` is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        // Playback resumes only when the banner is on page 0.
        if (mImagePosition == 0) {
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Member info is needed before the detail loads, because `showSelectSpecDialog` reads its card
     * type. Tying the detail request to this callback means `mGoodsDetailVo` is set only after
     * `mVipMemberInfo` has been assigned.
     */
    private void getData() {
        showProgressDialog();
        ApiHelper.postVipMemberInfo(mApp, this, new ApiHelper.HttpCallback() {
            @Override
            public void getMemberInfo(VipMemberInfo memberInfo) {
                mVipMemberInfo = memberInfo;
                loadGoodsDetail();
            }

            @Override
            public void showVipProbationDialog() {

            }
        });
    }

    /**
     * Fires the detail request and, without waiting for it, the recommend, evaluation and
     * detail-image requests. Each of these fills its own part of the page when it answers.
     */
    private void loadGoodsDetail() {
        if (!isFirst){
            return;
        }
        isFirst = false;
        //获取商品详情
        showProgressDialog();
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/goods/getEquityGoodsInfo/" + commonId + "?token=" + mApp.getToken(), new BeanCallback<EquityGoodsDetail>() {
            @Override
            public void response(EquityGoodsDetail bean) {
                isLoaded = true;
                dismissProgressDialog();
                mDetailBean = bean;
                mGoodsDetailVo = bean.goodsDetailVo;
                // Stops here if the response carries no detail or the views were unbound while the
                // request was pending.
                if (mGoodsDetailVo == null || mGoodsName == null) return;
                mContainer.setVisibility(View.VISIBLE);
                // The spec row is shown only when the spec JSON is non-empty.
                mSelectedSpecBg.setVisibility(mGoodsDetailVo.getSpecJson().isEmpty() ? View.GONE : View.VISIBLE);
                // Prefixes the name with the self-store icon image span and a 10 px space.
                mGoodsName.setText(new SpanUtils(context)
                        .appendImage(R.drawable.store_self, 2)
                        .appendSpace(10)
                        .append(mGoodsDetailVo.getGoodsName()).create());
                showJingle();
                // `setMainPic` must run before the price and spec lines below, because it is what
                // sets `mSelectedGoods`.
                setMainPic();
                showSpecial();

                // Starts the address, location and freight chain that ends in `requestFreight`
                // deciding between the buy and sold-out buttons.
                requestAddress();
                // Collapses runs of three commas in the spec text to a single comma.
                mSelectedSpecTv.setText(mSelectedGoods.getGoodsSpecs().replace(",,,",","));
                mEquityAmount.setText(mSelectedGoods.getEquityExchangeAmount().toPlainString());
                mOriginPrice.setText(String.format("¥%s", mSelectedGoods.getGoodsPrice0().toPlainString()));
            }
        });

        // These three requests go out together with the detail request, not after its response.
        getRecommend();
        getEvaluate();
        getImgDetails();
    }

    /**
     * Clears earlier children first, so reloading after login does not duplicate the tags.
     */
    private void showJingle() {
        mGoodsJingle.removeAllViews();
        String jingle = mGoodsDetailVo.getJingle();
        if (TextUtils.isEmpty(jingle)) {
            mGoodsJingle.setVisibility(View.GONE);
            return;
        }
        // Splits the jingle on "/". With more than one part, each part gets a small dot view
        // followed by a single-line, end-ellipsized label; for example "a/b" yields four children:
        // dot, a, dot, b. A single part becomes one plain label.
        String[] split = jingle.split("/");
        if (split.length > 1) {
            for (String s : split) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.shape_goods_jingle_split);
                int size = getResources().getDimensionPixelSize(R.dimen.dimen_2_5);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                        size,size);
                lp2.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp5);
                view.setLayoutParams(lp2);
                mGoodsJingle.addView(view);

                TextView tv = new TextView(this);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                tv.setTextColor(0xff666666);
                tv.setText(s);
                tv.setLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp7);
                tv.setLayoutParams(lp);
                mGoodsJingle.addView(tv);
            }
        } else {
            TextView tv = new TextView(this);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            tv.setTextColor(0xff666666);
            tv.setText(jingle);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mGoodsJingle.addView(tv);
        }
    }

    /**
     * Fills the thumbnail strip from the goods list and marks its first entry as the selected
     * goods. The list must hold at least one element, because `get(0)` is called unguarded.
     */
    private void setMainPic() {
        List<Goods> goodsList = mGoodsDetailVo.getGoodsList();
        int colorId;
        mSelectedGoods = goodsList.get(0);
        mSelectedGoods.setSelected(true);
        mShareImageUrl = mSelectedGoods.getImageSrc();
        colorId = mSelectedGoods.getColorId();
        mMainPicRv.setVisibility(View.VISIBLE);
        mMainPicRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mMainPicAdapter = new GoodsMainPicAdapter(this);
        mMainPicAdapter.setDatas(goodsList);

        List<Goods> datas = mMainPicAdapter.getDatas();
        // With a video, a placeholder item carrying the video cover is inserted at index 0 and
        // selected instead. `colorId` becomes -1, so `showColorIdImages` passes an empty image
        // list and the banner is built from the video alone.
        if (!TextUtils.isEmpty(mGoodsDetailVo.getVideoUrl())) {
            mSelectedGoods.setSelected(false);
            Goods goods = new Goods();
            goods.setImageSrc(mGoodsDetailVo.getVideoImage());
            goods.setSelected(true);
            datas.add(0, goods);
            colorId = -1;
        }
        mMainPicRv.setAdapter(mMainPicAdapter);
        // On a tap, the old item is cleared and the new one selected, both rows are redrawn, and
        // the banner is rebuilt with the images for the tapped goods' color. Tapping the current
        // item does nothing.
        mMainPicAdapter.setOnItemClickListener((view, position) -> {
            if (lastSelectedPic == position) {
                return;
            }
            List<Goods> datas2 = mMainPicAdapter.getDatas();
            datas2.get(lastSelectedPic).setSelected(false);
            Goods goods = datas2.get(position);
            goods.setSelected(true);
            mMainPicAdapter.notifyItemChanged(lastSelectedPic);
            mMainPicAdapter.notifyItemChanged(position);
            lastSelectedPic = position;
            showColorIdImages(goods.getColorId());
        });
        // The strip is hidden when there is only one thumbnail, since there would be nothing to
        // choose between.
        mMainPicRv.setVisibility(datas.size() > 1 ? View.VISIBLE : View.GONE);
        showColorIdImages(colorId);
    }

    /**
     * The banner area stays hidden unless the response has special entries. A tap hands the
     * entry's type and text to `HomeLoadDataHelper.doClick`.
     */
    private void showSpecial() {
        List speacialList = mDetailBean.speacialList;
        if (speacialList != null && !speacialList.isEmpty()) {
            mSpecialBannerBg.setVisibility(View.VISIBLE);
            mSpecialBanner.setOnBannerClickListener(position -> {
                GoodsDetail.Special special = (GoodsDetail.Special) speacialList.get(position);
                HomeLoadDataHelper.doClick(context, special.getType(), special.getText(), "");
            });
            // Each page inflates the home banner item layout with a center-cropped round image,
            // and `onBind` loads the entry's image into it.
            mSpecialBanner.setPages(speacialList, () -> new BannerViewHolder<GoodsDetail.Special>() {
                private RoundImageView mImageView;

                @Override
                public View createView(Context context) {
                    View view = getLayoutInflater().inflate(R.layout.item_home23_banner, null);
                    mImageView = (RoundImageView) view.findViewById(R.id.home23_banner_image);
                    mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return view;
                }

                @Override
                public void onBind(Context context, int position, GoodsDetail.Special data) {
                    LoadImage.loadRemoteImg(context, mImageView, data.getImage());
                }
            }).start();
        }
    }

    /**
     * Requests one page of 20 recommended goods for this goods id.
     */
    private void getRecommend() {
        HashMap<String, String> params = new HashMap<>();
        params.put("commonId", String.valueOf(commonId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "20");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/common/categoryId3", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // The response is ignored once the views are unbound.
                if (mRecommendRv == null) return;
                PageEntity pageEntity = JsonUtil.toBean(s, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                if (pageEntity != null) {
                    // Re-enables load-more only when the page info says more pages exist.
                    isHasMore = pageEntity.isHasMore();
                }
                List<GoodsCommon> list = JsonUtil.toBean(s, "list", new TypeToken<List<GoodsCommon>>() {
                }.getType());
                if (list != null) {
                    // New results are appended, not replaced, so pages accumulate in order.
                    mRecommendData.addAll(list);
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        }, params);
    }

    /**
     * Fills the evaluation block from the total and the first evaluations in the response, and
     * adds the evaluation tab when there are any.
     */
    private void getEvaluate() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/getEvaluateGoodsVoList", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // An empty body or an unbound view ends the callback without changing the block.
                if (TextUtils.isEmpty(s) || mEvaluateBg == null) {
                    return;
                }
                int evaluateGoodsTotal = JsonUtil.toInteger(s, "evaluateGoodsTotal");
                // The block is shown only for a total above 0. The count label is set either way.
                mEvaluateBg.setVisibility(evaluateGoodsTotal > 0 ? View.VISIBLE : View.GONE);
                mEvaluateNumTv.setText("宝贝评价(" + evaluateGoodsTotal + ")");
                if (evaluateGoodsTotal > 0) {
                    String evaluateCount = JsonUtil.toString(s, "evaluateCount");
                    if (!TextUtils.isEmpty(evaluateCount)) {
                        String good = JsonUtil.toString(evaluateCount, "1");
                        String neutral = JsonUtil.toString(evaluateCount, "2");
                        String bad = JsonUtil.toString(evaluateCount, "3");
                        String newOnes = JsonUtil.toString(evaluateCount, "4");
                        // Posted sticky with the total followed by the values under keys "1" to
                        // "4", so a subscriber registered later still receives it.
                        EventBus.getDefault().postSticky(new GoodBusBean("evaluates_count", new String[]{String.valueOf(evaluateGoodsTotal), good, neutral, bad, newOnes}));
                    }
                    List<GoodsEvaluate> evaluateGoodsVoList = JsonUtil.toBean(s, "evaluateGoodsVoList", new TypeToken<ArrayList<GoodsEvaluate>>() {
                    }.getType());

                    if (evaluateGoodsVoList != null && !evaluateGoodsVoList.isEmpty()) {
                        DetailEvaluateAdapter adapter = new DetailEvaluateAdapter(EquityGoodsActivity.this);
                        adapter.setDatas(evaluateGoodsVoList);
                        // Nested scrolling is turned off so the list scrolls with the outer scroll
                        // view.
                        mEvaluateRv.setNestedScrollingEnabled(false);
                        mEvaluateRv.addItemDecoration(
                                new HorizontalDividerItemDecoration.Builder(context)
                                        .sizeResId(R.dimen.dimen_half)
                                        .color(Color.parseColor("#EEEEEE"))
                                        .marginResId(R.dimen.dp15, R.dimen.dp15)
                                        .build()
                        );
                        mEvaluateRv.setLayoutManager(new LinearLayoutManager(EquityGoodsActivity.this));
                        mEvaluateRv.setAdapter(adapter);
                        // The size check keeps a second response, such as a reload after login,
                        // from inserting the evaluation tab again.
                        if (mTabEntities.size() < 4) {
                            mTabEntities.add(1, new EquityTabEntity("评价"));
                            mTabLayout.setTabData(mTabEntities);
                            mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
                        }
                    } else {
                        mEvaluateBg.setVisibility(View.GONE);
                    }
                }
            }
        }, new OkHttpUtil.Param("commonId", String.valueOf(commonId)));
    }

    /**
     * Builds one HTML `img` tag per entry, each 100% wide and followed by a line break, and loads
     * the page into the web view.
     */
    private void getImgDetails() {
        //mob详情图片
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/goods/extend/" + commonId, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // The web view is checked because the activity may already be unbound.
                GoodsDetailBean bean = JsonUtil.toBean(s, GoodsDetailBean.class);
                if (bean != null && mImgDetailsView != null) {
                    List<GoodsDetailBean.GoodsMobileBodyVoListBean> goodsMobileBodyVoList = bean.getGoodsMobileBodyVoList();
                    if (goodsMobileBodyVoList != null) {
                        String str = "";
                        for (int i = 0; i < goodsMobileBodyVoList.size(); i++) {
                            str += "<img src=\"" + goodsMobileBodyVoList.get(i).getValue() + "\" width=\"100%\"/><br>";
                        }
                        // The base URL is null, so each image source must be an absolute URL. An
                        // empty list still loads an empty page and shows the view.
                        mImgDetailsView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                        mImgDetailsView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Asks the freight endpoint whether the goods can ship to the current area, for a quantity of
     * 1.
     */
    private void requestFreight() {
        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("commonId", String.valueOf(commonId));
        param.put("areaId2", String.valueOf(areaId));
        param.put("buyNum", String.valueOf(1));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/calc/freight", new BeanCallback<String>() {
            @Override
            public void response(String s) {

            }

            // `onResponse` is overridden instead of the empty `response`, so the status code in
            // the base data can be read before the body is interpreted.
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseData baseData = JsonUtil.getBaseData(response);
                if (baseData != null) {
                    // After unbind, the callback returns before the progress dialog is dismissed.
                    if (mMemberAddressTv == null) {
                        return;
                    }
                    dismissProgressDialog();
                    mMemberAddressTv.setText(areaText);
                    // For code 200 with `allowSend` equal to 1, the goods count as in stock when
                    // any entry has a gift stock above 0. For example, stocks 0 and 3 give the buy
                    // button, while all zeros give the sold-out button. Any other `allowSend`
                    // value, or code 400, forces sold out. Other codes change only the address
                    // text.
                    if (baseData.getCode() == 200) {
                        int allowSend = JsonUtil.toInteger(baseData.getDatas(), "allowSend");
                        if (allowSend == 1) {
                            EquityGoodsActivity.this.allowSend=true;
                            for (Goods goods : mGoodsDetailVo.getGoodsList()) {
                                if (goods.getGiftStock() > 0) {
                                    hasStock = true;
                                    break;
                                }
                            }
                            if (!hasStock){
                                mSoldOutBtn.setVisibility(View.VISIBLE);
                                mBuyBtn.setVisibility(View.GONE);
                            }else {
                                mSoldOutBtn.setVisibility(View.GONE);
                                mBuyBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            EquityGoodsActivity.this.allowSend=false;
                            hasStock = false;
                            mSoldOutBtn.setVisibility(View.VISIBLE);
                            mBuyBtn.setVisibility(View.GONE);
                        }
                    } else if (baseData.getCode() == 400) {
                        hasStock = false;
                        mSoldOutBtn.setVisibility(View.VISIBLE);
                        mBuyBtn.setVisibility(View.GONE);
                    }
                }
            }
        }, param);
    }

    /**
     * Loads the member's addresses. It uses the one flagged default, or else the first, to set the
     * area text and ids, and it builds the chooser dialog from the list.
     */
    private void requestAddress() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/address/list", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                List<Address> addressList = JsonUtil.toBean(s, "addressList", new TypeToken<List<Address>>() {
                }.getType());
                // With an empty or missing list, `hasAddr` stays false, so `onAddressClick` opens
                // the area picker instead of the chooser.
                if (addressList != null && addressList.size() != 0) {
                    hasAddr = true;
                    for (int i=0;i<addressList.size();i++){
                        Address address = addressList.get(i);
                        if (address.getIsDefault()==1){
                            address.setSelected(true);
                            areaText = address.getAreaInfo() + " " + address.getAddress();
                            areaId = address.getAreaId2();
                            areaId3 = address.getAreaId3();
                            hasDefaultAddr = true;
                            break;
                        }
                    }
                    // Falls back to the first address when none in the list is marked default.
                    if (!hasDefaultAddr) {
                        Address address = addressList.get(0);
                        address.setSelected(true);
                        areaText = address.getAreaInfo() + " " + address.getAddress();
                        areaId = address.getAreaId2();
                        areaId3 = address.getAreaId3();
                    }
                    mChooseAddressDialog = new ChooseAddressDialog(EquityGoodsActivity.this, addressList);
                    mChooseAddressDialog.setOnAddressChooseListener(new ChooseAddressDialog.OnAddressChooseListener() {
                        @Override
                        public void onAddressChoose(Address address) {
                            areaId = address.getAreaId2();
                            areaText = address.getAreaInfo() + " " + address.getAddress();
                            requestFreight();
                        }

                        @Override
                        public void onOtherAddressChoose(int provinceId, int cityId, int areaId, int areaId3, String address) {
                            EquityGoodsActivity.this.areaId = cityId;
                            EquityGoodsActivity.this.areaId3 = areaId;
                            EquityGoodsActivity.this.areaId4 = areaId3;
                            areaText = address;
                            requestFreight();
                        }
                    });
                }
                // Called whether or not the address request found anything, so freight is always
                // requested by one of the paths below.
                cityLocation();
            }
        }, new OkHttpUtil.Param("token", mApp.getToken()));
    }
    /**
     * Already known address text goes straight to freight. Otherwise the stored city and district
     * are resolved to area ids through the district endpoint.
     */
    public void cityLocation() {
        if (areaText != null && areaText.length() > 0) {
            //如果设置地址了，则直接显示，并请求运费
            requestFreight();
            return;
        }
        String address = DataUtil.getInstance().getAddress();
        if (address == null || address.isEmpty()) {
            //没定位，给个默认地址
            showDefaultArea();
        }
        Map<String, String> params = new HashMap<>();
        params.put("city", DataUtil.getInstance().getCity());
        params.put("district", DataUtil.getInstance().getDistrict());
        String url = "https://api.shop.example/api/area/district";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                Area bean = JsonUtil.toBean(s, "area", new TypeToken<Area>() {
                }.getType());
                if (bean == null) {
                    showDefaultArea();
                } else {
                    areaText = DataUtil.getInstance().getAddress();
                    // The resolved area's parent id is used as `areaId`, the value the freight
                    // request sends, and its own id becomes `areaId3`.
                    areaId = bean.getAreaParentId();
                    areaId3 = bean.getAreaId();
                    requestFreight();
                }
            }
        }, params);
    }

    /**
     * Sets fixed default area text and ids, then requests freight for them.
     */
    public void showDefaultArea() {
        areaText = "北京 北京市 东城区";
        areaId = 36;
        areaId3 = 37;
        requestFreight();
    }

    /**
     * Releases any playing video before the banner is rebuilt from the given image list and the
     * detail's video URL and cover.
     */
    private void setBanViews(ArrayList<String> urlList) {
        Jzvd.releaseAllVideos();
        String imgUrl = mGoodsDetailVo.getVideoImage();
        String videoUrl = mGoodsDetailVo.getVideoUrl();
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener =
                new ImageCycleView.ImageCycleViewListener() {

                    @Override
                    public void onImageClick(int position, View imageView) {
                        // The full-screen viewer gets its own copy of the list, starting at the
                        // tapped position.
                        ArrayList<String> urlList1 = new ArrayList<>(urlList);
                        new ClickBigImageDialog(EquityGoodsActivity.this, urlList1, position).show();
                    }

                    @Override
                    public void onImageSelected(int position, String bean) {
                        // The selected page also becomes the image sent to the service chat.
                        mImagePosition = position;
                        mShareImageUrl = bean;
                    }

                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                        if (imageView != null) {
                            LoadImage.loadRemoteImg(EquityGoodsActivity.this, imageView, imageURL);
                        }
                        // The scroll listener is attached only from this callback, so the scroll
                        // effects start once the banner has displayed an image.
                        if (onScrollChangeListener != null) {
                            mScrollView.setOnScrollChangeListener(onScrollChangeListener);
                        }
                    }
                };
        mBanner.setImageResources(videoUrl, imgUrl, urlList, mAdCycleViewListener, true, false);
    }

    /**
     * Fades the title bar in over the first `bannerHeight` pixels. For example, at scrollY 300 the
     * scale is 300/600 = 0.5, so the tabs get alpha 0.5 and the background gets alpha 127 white.
     * Beyond 600, the bar is fully opaque and the divider line appears.
     */
    private MyScrollView.OnScrollChangeListener onScrollChangeListener = new MyScrollView.OnScrollChangeListener() {

        @Override
        public void onScrollChange(int scrollY) {
            if (scrollY <= 0) {
                mTabLayout.setAlpha(0);
                mTitleLayout.setBackgroundColor(Color.argb(0, 144, 151, 166));
                mTitleLine.setVisibility(View.GONE);
            } else if (scrollY <= bannerHeight) {
                float scale = (float) scrollY / bannerHeight;
                mTabLayout.setAlpha(scale);
                mTitleLine.setVisibility(View.GONE);
                mTitleLayout.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
            } else {
                mTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                mTabLayout.setAlpha(1);
                mTitleLine.setVisibility(View.VISIBLE);
            }
            // The go-top button shows once the scroll passes the top of the image-detail web view
            // and hides above it. The visibility checks avoid setting the same state again.
            if (scrollY >= mImgDetailsView.getY() &&
                    mGoBtn.getVisibility() == View.INVISIBLE) {
                mGoBtn.setVisibility(View.VISIBLE);
            }
            if (scrollY < mImgDetailsView.getY() &&
                    mGoBtn.getVisibility() == View.VISIBLE) {
                mGoBtn.setVisibility(View.INVISIBLE);
            }
            // Tab highlighting follows every scroll change.
            scrollSelectTab(scrollY);
        }
    };

    /**
     * Collects the detail images whose color id matches and rebuilds the banner with them. A
     * negative color id, used for the video entry, yields an empty list.
     */
    private void showColorIdImages(int colorId) {
        List<GoodsImage> goodsImageList = mGoodsDetailVo.getGoodsImageList();
        ArrayList<String> imgsUrl = new ArrayList<>();
        if (colorId >= 0) {
            for (GoodsImage goodsImage : goodsImageList) {
                if (goodsImage.getColorId() == colorId) {
                    imgsUrl.add(goodsImage.getImageSrc());
                }
            }
        }
        setBanViews(imgsUrl);
    }

    @Subscribe
    public void onEvent(GoodBusBean busBean) {
        switch (busBean.getFlag()) {
            // Switches to the goods carried in the event. It updates the banner, the share image,
            // the prices and the spec text, and, if the strip is visible, moves the highlight to
            // the first thumbnail with the same color id.
            case "selectedGoods":
                mSelectedGoods = (Goods) busBean.getObj();
                int colorId = mSelectedGoods.getColorId();
                showColorIdImages(colorId);
                mShareImageUrl = mSelectedGoods.getImageSrc();
                if (mMainPicRv.getVisibility() == View.VISIBLE) {
                    int position = 0;
                    List<Goods> datas = mMainPicAdapter.getDatas();
                    datas.get(lastSelectedPic).setSelected(false);
                    // If no thumbnail matches, `position` stays 0. Row 0 is then redrawn and
                    // scrolled to without being marked selected.
                    for (int i = 0; i < datas.size(); i++) {
                        Goods goods = datas.get(i);
                        if (mSelectedGoods.getColorId() == goods.getColorId()) {
                            goods.setSelected(true);
                            position = i;
                            break;
                        }
                    }
                    mMainPicAdapter.notifyItemChanged(lastSelectedPic);
                    mMainPicAdapter.notifyItemChanged(position);
                    mMainPicRv.smoothScrollToPosition(position);
                    lastSelectedPic = position;
                }
                mEquityAmount.setText(mSelectedGoods.getEquityExchangeAmount().toPlainString());
                mOriginPrice.setText(String.format("¥%s", mSelectedGoods.getGoodsPrice0().toPlainString()));
                mSelectedSpecTv.setText(mSelectedGoods.getGoodsSpecs().replace(",,,",","));

                break;
            // The dialog is closed only after the detail has arrived, so a spinner for the pending
            // first load stays up.
            case "dismiss":
                if (isLoaded) {
                    dismissProgressDialog();
                }
                break;
        }
    }

    /**
     * A "finish" message closes this screen.
     */
    @Subscribe
    public void onEvent(BuyStepBus step) {
        if (step.getMsg().equals("finish")) {
            finish();
        }
    }

    /**
     * Login event code 1000 clears the page and recommendations and reloads everything from page
     * 1. Resetting `isFirst` lets `loadGoodsDetail` run again.
     */
    @Subscribe
    public void onLoginSuccess(Integer loginEvent) {
        if (loginEvent == 1000) {
            mContainer.setVisibility(View.GONE);
            isFirst = true;
            pageNo = 1;
            mRecommendData.clear();
            mRecommendAdapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * The spec dialog needs a login check to pass and the detail to be loaded. A member card type
     * of 0 shows the VIP tips dialog instead.
     */
    private void showSelectSpecDialog() {
        if (!ShopHelper.isLogin(this)) return;
        if (mGoodsDetailVo == null) return;
        if (mVipMemberInfo.getCardTypeId()==0){
            mVipTipsDialog.show();
            return;
        }
        new EquityGoodsSpecDialog(this, mGoodsDetailVo, mSelectedGoods).show();
    }

    public void onSpecChooseClick() {
        if (mGoodsDetailVo == null) {
            return;
        }
        // Tapping the spec row opens the dialog only when the goods status is 1 and the freight
        // check found stock.
        if (mGoodsDetailVo.getGoodsStatus()==1 && hasStock){
            showSelectSpecDialog();
        }
    }

    /**
     * With saved addresses, the chooser built in `requestAddress` is shown if it exists. Without
     * them, the area picker is shown, and its confirmed area replaces the current one and triggers
     * a new freight request.
     */
    public void onAddressClick() {
        if (hasAddr){
            if (mChooseAddressDialog != null) {
                mChooseAddressDialog.show();
            }
        }else {
            AddressDialog addressDialog = new AddressDialog(EquityGoodsActivity.this);
            addressDialog.show();
            addressDialog.setOnAreaInfoConfirmedListener((provinceId, cityId, districtId, streetId, address) -> {
                areaId = cityId;
                areaId3 = districtId;
                areaId4 = streetId;
                areaText = address;
                requestFreight();
            });
        }

    }

    /**
     * Opens the evaluation list for this goods id with the "all" filter.
     */
    public void onEvaluateClick(View view) {
        Intent intent = new Intent(this, GoodsEvaluateActivity.class);
        intent.putExtra(COMMONId, commonId);
        intent.putExtra("evaluateState", "all");
        startActivity(intent);
    }

    public void onTitleClick(View view) {
        UIUtils.goMain(0);
    }

    /**
     * Does nothing until the detail has loaded. The switch then dispatches on the ids bound in the
     * view binder.
     */
    public void onBottomClick(View view) {
        if (mGoodsDetailVo==null){
            return;
        }
        switch (view.getId()) {
            case R.id.equity_goods_service:
                if (mGoodsDetailVo != null) {
                    SobotUtils.startChat(this,
                            "",
                            mGoodsDetailVo.getCommonId(),
                            mGoodsDetailVo.getGoodsName(),
                            mGoodsDetailVo.getJingle(),
                            mShareImageUrl,
                            String.format("¥%s ",
                                    ShopHelper.getPriceString(mSelectedGoods.getGoodsPrice0())));
                }
                break;
            case R.id.equity_goods_buy:
                showSelectSpecDialog();
                break;
            case R.id.equity_goods_go_top:
                mScrollView.smoothScrollTo(0, 0);
                break;
        }
    }

    /**
     * Copies the goods name, or the jingle for any other view, to the clipboard and shows a toast.
     */
    boolean onLongClick(View v) {
        int id = v.getId();
        String str;
        if (id == R.id.equity_goods_name) {
            str = mGoodsDetailVo.getGoodsName();
        } else {
            str = mGoodsDetailVo.getJingle();
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", str));
        TToast.showShort(this, "复制成功");
        // Returning false leaves the long click unconsumed.
        return false;
    }


    /**
     * Pauses banner video together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so the callbacks that check for a null view return
        // early. The EventBus registration from `onCreate` and any video are released here too.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
    }
}
