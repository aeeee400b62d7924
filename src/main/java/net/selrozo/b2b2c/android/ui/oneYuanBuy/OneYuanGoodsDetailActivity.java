/*
 * Shows a one-yuan-buy product page. It fetches product detail, evaluations, an image description
 * and paged recommendations over HTTP, fills the bound views, and gates buying on the membership
 * fields of the detail response. onCreate binds views, registers with EventBus and reads commonId.
 * Each onResume calls loadGoodsDetail, whose detail callback runs showJingle, setMainPic,
 * showSpecial, requestAddress (which leads to cityLocation and then requestFreight) and
 * initShareDialog in that order. Callbacks and EventBus events write the shared fields
 * mSelectedGoods, mGoodsDetailVo, areaId/areaText and hasStock, and the click handlers read them.
 * Scrolling fades the title bar and keeps the three- or four-entry tab strip in step with the
 * visible section.
 */
package net.selrozo.b2b2c.android.ui.oneYuanBuy;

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
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;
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
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyScrollView;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.AddressDialog;
import net.selrozo.b2b2c.android.custom.dialog.ChooseAddressDialog;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.ui.dialog.OneYuanGoodsSpecDialog;
import net.selrozo.b2b2c.android.ui.dialog.PosterPopup;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityTabEntity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsEvaluateActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DataPackageUtils;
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

/*
 一元购商品详情
 */

public class OneYuanGoodsDetailActivity extends BaseActivity {

    /**
     * Used both as the intent extra key read in onCreate and as the request parameter name for
     * recommendations, freight and evaluations.
     */
    public static final String COMMONId = "commonId";
    /**
     * Posted as a plain Integer EventBus event just before the page finishes, when the user picks
     * the red-card option in the confirmation dialog.
     */
    public static final int RED_CARD = 233;     //点击红卡项目结束该页面

    VerticalScrollView mScrollView;
    LinearLayout mContainer;
    ImageCycleView mBanner;
    RelativeLayout mTitleLayout;
    View mTitleLine;
    TextView mVipPrice;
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

    LinearLayout mOverseasBg;
    ImageView mOverseasImg;
    TextView mOverseasText;

    CommonTabLayout mTabLayout;
    LinearLayout mDetailTitle;
    LinearLayout mRecommendBg;
    RecyclerView mRecommendRv;

    /**
     * Index into the main-picture adapter's list of the highlighted item. It starts at 0, matching
     * setMainPic, which selects either the first goods or the video entry inserted at 0.
     */
    private int lastSelectedPic;
    private GoodsMainPicAdapter mMainPicAdapter;

    /**
     * Set once a logged-in user's address list comes back non-empty. onAddressClick uses it to
     * choose between the saved-address dialog and the free area picker.
     */
    private boolean hasAddr;
    /**
     * Written only by the freight response, and required by onSpecChooseClick before the spec
     * dialog may open.
     */
    private boolean hasStock;              //是否有有货地址
    /**
     * Sent as areaId2 to the freight request; it comes from the chosen address, the city lookup or
     * the fixed fallback.
     */
    private int areaId;
    private String areaText;
    private boolean hasDefaultAddr;   //是否有默认地址
    private ChooseAddressDialog mChooseAddressDialog;

    /**
     * Falls back to 0 when the intent carries no extra, and is then sent as 0 in every request.
     */
    private int commonId;
    private boolean isLoaded;   //当前数据是否请求完成
    private MyShopApplication mApp;
    private ShareDialog mShareDialog;
    private PosterPopup mPosterPopup;
    /**
     * Banner position from onImageSelected. onResume resumes video playback only while it is 0,
     * the slot the banner gives the video when there is one.
     */
    private int mImagePosition;         //当前展示图的角标
    private EquityGoodsDetail mDetailBean;
    private GoodDetailVo mGoodsDetailVo;
    private Goods mSelectedGoods;
    private String mShareImageUrl;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque white.
     */
    private int bannerHeight = 600;
    private StrDialog mVipTipsDialog;

    /**
     * The recommendation adapter holds this same list, so getRecommend mutates it in place and
     * then notifies the adapter.
     */
    private List<GoodsCommon> mRecommendData = new ArrayList<>();
    private DetailRecommendAdapter mRecommendAdapter;
    /**
     * Starts with three tabs; getEvaluate inserts a fourth at index 1 when evaluations exist,
     * which shifts the later tab positions by one.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initView, because initView configures many of them right
        // away.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mApp = MyShopApplication.getInstance();
        // The id drives every request, so it is read before initView and before onResume starts
        // loading.
        commonId = getIntent().getIntExtra(COMMONId, 0);
        initView();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_one_yuan_goods);
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(mTitleLayout)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The content stays hidden until a detail response with goodsDetailVo arrives, which
        // avoids showing empty placeholders.
        mContainer.setVisibility(View.GONE);
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mVipTipsDialog = new StrDialog(this);
        mTabEntities.add(new EquityTabEntity("商品"));
        mTabEntities.add(new EquityTabEntity("详情"));
        mTabEntities.add(new EquityTabEntity("推荐"));
        mTabLayout.setTabData(mTabEntities);
        // Only the first tab title is bolded, and this is redone in getEvaluate because setTabData
        // rebuilds the title views.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Marks the scroll that follows as programmatic, so scrollSelectTab does not move
                // the highlighted tab while smoothScrollTo animates.
                isTabSelected = true;
                // Tab positions mean different sections depending on whether the evaluation tab is
                // present; mEvaluateBg's visibility is the test used. Each target subtracts the
                // title height so the section lands just below the overlaid title bar. With four
                // tabs (goods, evaluation, detail, recommend), position 1 scrolls to the
                // evaluations; with three, position 1 scrolls to mDetailTitle.
                switch (position) {
                    case 0:
                        mScrollView.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        //先滑动到评价那里
                        if(mEvaluateBg.getVisibility()==View.VISIBLE){
                            mScrollView.smoothScrollTo(0, mEvaluateBg.getTop() - mTitleLayout.getHeight());
                        }else{
                            //滑动到浅色的详情
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        }
                        break;
                    case 2:
                        //这一块如果有评价
                        if(mEvaluateBg.getVisibility()==View.VISIBLE){
                            //滑动到浅色的详情
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        }else{
                            //滑到到推荐 因为只有商品和详情
                            mScrollView.smoothScrollTo(0, mRecommendBg.getTop() - mTitleLayout.getHeight());
                        }
                        break;
                    case 3:
                        //这里一定有
                        mScrollView.smoothScrollTo(0, mRecommendBg.getTop() - mTitleLayout.getHeight());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mRecommendRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp8)));
        mRecommendAdapter = new DetailRecommendAdapter(mRecommendData);
        // Recommended items open the general GoodsDetailActivity with their own commonId, not
        // another one-yuan page.
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("commonId", mRecommendData.get(position).getCommonId())));
        mRecommendRv.setAdapter(mRecommendAdapter);

        // isHasMore is cleared before the request goes out, so repeated bottom events fire no
        // second request until the response sets it again from pageEntity.
        mScrollView.setOnScrollToBottomListener(isAtBottom -> {
            //底部如果有数据 则显示数据
            if (isAtBottom) {
                if (isHasMore) {
                    isHasMore = false;
                    pageNo += 1;
                    getRecommend();
                }
            }
        });
    }

    private Runnable mScrollRunnable;
    private boolean isTabSelected;

    /**
     * Attached to mScrollView from the banner's displayImage callback. It drives the title fade,
     * the go-top button and tab syncing from the vertical offset.
     */
    private MyScrollView.OnScrollChangeListener onScrollChangeListener = new MyScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(int scrollY) {
            //解决 α显示问题 最大滑动高度
            if (scrollY <= 0) {
                mTabLayout.setAlpha(0);
                // With alpha 0 the RGB part is irrelevant; the bar is fully transparent at the
                // top.
                mTitleLayout.setBackgroundColor(Color.argb((int) 0, 144, 151, 166));
                mTitleLine.setVisibility(View.GONE);
            } else if (scrollY <= bannerHeight) {
                // For example, scrollY 300 with bannerHeight 600 gives alpha 0.5, so the tabs are
                // half opaque and the background alpha is (int)127.5 = 127.
                float alpha = (float) scrollY / bannerHeight;
                mTabLayout.setAlpha(alpha);
                mTitleLine.setVisibility(View.GONE);
                mTitleLayout.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            } else {
                mTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                mTabLayout.setAlpha(1f);
                mTitleLine.setVisibility(View.VISIBLE);
            }
            //向上滑动
            if (scrollY >= mImgDetailsView.getY() && mGoBtn.getVisibility() == View.INVISIBLE) {
                mGoBtn.setVisibility(View.VISIBLE);
            }
            //向下滑动
            if (scrollY < mImgDetailsView.getY() && mGoBtn.getVisibility() == View.VISIBLE) {
                mGoBtn.setVisibility(View.INVISIBLE);
            }
            scrollSelectTab(scrollY);
        }
    };

    /**
     * Highlights the tab whose section top has passed under the title bar, unless a tab click
     * started the current scroll.
     */
    private void scrollSelectTab(int placeHeight) {
        //向下滑动 滑动到详情选择详情 滑动到规格 选择规格
        //向上滑动 滑动到规格选择 规格，滑动到详情选择详情
        placeHeight = placeHeight + mTitleLayout.getHeight();
        if (!isTabSelected) {
            if (mEvaluateBg.getVisibility() == View.VISIBLE) {
                if (placeHeight >= mRecommendBg.getTop()) {
                    mTabLayout.setCurrentTab(3);
                } else if (placeHeight >= mDetailTitle.getTop()) {
                    mTabLayout.setCurrentTab(2);
                } else if (placeHeight >= mEvaluateBg.getTop()) {
                    mTabLayout.setCurrentTab(1);
                } else {
                    mTabLayout.setCurrentTab(0);
                }
            } else {
                if (placeHeight >= mRecommendBg.getTop()) {
                    mTabLayout.setCurrentTab(2);
                } else if (placeHeight >= mDetailTitle.getTop()) {
                    mTabLayout.setCurrentTab(1);
                } else {
                    mTabLayout.setCurrentTab(0);
                }
            }
        } else {
            // After a tab click, the first scroll event posts a single runnable that re-enables
            // syncing 1000 ms later. The null check keeps later scroll events from queuing more
            // runnables.
            if (mScrollRunnable == null) {
                mScrollRunnable = () -> {
                    isTabSelected = false;
                    mScrollRunnable = null;
                };
                //因为在指定滑动tab触发滑动过程中，设置tab的点击事件无法触发onTabSelect()方法
                mScrollView.postDelayed(mScrollRunnable, 1000);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Detail and all its side requests are reloaded on every resume, so prices, stock and
        // membership state are refreshed after returning from another screen.
        loadGoodsDetail();

        if (mImagePosition == 0) {
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Shows the progress dialog, then fires the detail request plus the recommendation, evaluation
     * and image-description requests. The three extra requests are not chained to the detail
     * response.
     */
    private void loadGoodsDetail() {
        showProgressDialog();

        OkHttpUtil.getAsyn(this,
                "https://api.shop.example/api/goods/getOneYuanGoodsInfo/" + commonId + "?token=" + mApp.getToken(),
                new BeanCallback<EquityGoodsDetail>() {
                    @Override
                    public void response(EquityGoodsDetail bean) {
                        // isLoaded is set before the null checks, so a later "dismiss" event can
                        // close the progress dialog even if this response has no usable detail.
                        isLoaded = true;
                        dismissProgressDialog();
                        mDetailBean = bean;
                        mGoodsDetailVo = bean.goodsDetailVo;
                        if (mGoodsDetailVo == null) {
                            return;
                        }
                        // A null bound field means unbind has already run, so the response arrived
                        // after the activity was destroyed.
                        if (mGoodsName == null) {
                            return;
                        }


                        mContainer.setVisibility(View.VISIBLE);

                        // The spec row is shown only when the spec JSON is non-empty.
                        mSelectedSpecBg.setVisibility(mGoodsDetailVo.getSpecJson().isEmpty() ? View.GONE : View.VISIBLE);
                        mGoodsName.setText(new SpanUtils(context)
                                .appendImage(R.drawable.store_self, 2)
                                .appendSpace(10)
                                .append(mGoodsDetailVo.getGoodsName())
                                .create());

                        // Order matters here: setMainPic sets mSelectedGoods, which
                        // initShareDialog and the price and spec lines below read, so it must run
                        // before them.
                        showJingle();
                        //初始化主图
                        setMainPic();
                        //设置限时抢购和专题活动
                        showSpecial();
                        //获取城市信息
                        requestAddress();
                        //初始化分享
                        initShareDialog();

                        //保税 海淘
                        if (mGoodsDetailVo.getOriginState() > 0) {
                            // State 1 picks the first shipping label, and any other positive state
                            // picks the second. A brand name adds the brand image and prefixes the
                            // label; without one, the image is hidden.
                            mOverseasBg.setVisibility(View.VISIBLE);
                            String stateStr = mGoodsDetailVo.getOriginState() == 1 ? "保税仓发货" : "海外直邮";
                            if (!TextUtils.isEmpty(mGoodsDetailVo.getOriginName())) {
                                LoadImage.loadRemoteImg(OneYuanGoodsDetailActivity.this, mOverseasImg, mGoodsDetailVo.getOriginImage());
                                mOverseasText.setText(mGoodsDetailVo.getOriginName() + "品牌  " + stateStr);
                            } else {
                                mOverseasText.setText(stateStr);
                                mOverseasImg.setVisibility(View.GONE);
                            }
                        }

                        // Collapses each ",,," in the spec text to a single comma for display.
                        mSelectedSpecTv.setText(mSelectedGoods.getGoodsSpecs().replace(",,,", ","));
                        mVipPrice.setText(ShopHelper.getPriceString(mSelectedGoods.getVipGoodsPrice()));
                        mOriginPrice.setText(String.format("¥%s", mSelectedGoods.getGoodsPrice0().toPlainString()));
                    }
                });

        // Resetting to page 1 makes the recommendation response replace, not extend, the list on
        // each reload.
        pageNo = 1;
        getRecommend();
        getEvaluate();
        getImgDetails();
    }

    /**
     * Rebuilds the selling-point row from scratch, because it runs on every detail reload.
     */
    private void showJingle() {
        mGoodsJingle.removeAllViews();
        String jingle = mGoodsDetailVo.getJingle();

        if (TextUtils.isEmpty(jingle)) {
            mGoodsJingle.setVisibility(View.GONE);
            return;
        }
        // String.split drops trailing empty parts. "A/B" gives dot, A, dot, B, each text one line
        // with an ellipsis. "A/" gives a single part, so the else branch shows "A/" whole, without
        // a dot.
        String[] split = jingle.split("/");
        if (split.length > 1) {
            for (String str : split) {
                View imageView = new View(this);
                imageView.setBackgroundResource(R.drawable.shape_goods_jingle_split);
                int padding = getResources().getDimensionPixelSize(R.dimen.dimen_2_5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(padding, padding);
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp5);
                imageView.setLayoutParams(params);
                mGoodsJingle.addView(imageView);

                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(0xff666666);
                textView.setText(str);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp7);
                textView.setLayoutParams(params);
                mGoodsJingle.addView(textView);
            }
        } else {
            TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setTextColor(0xff666666);
            textView.setText(jingle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            mGoodsJingle.addView(textView);
        }
    }

    /**
     * Selects the first goods as current and fills the thumbnail strip. When there is a video URL,
     * it puts a video entry first in the list returned by getDatas and makes that entry the
     * selected one instead.
     */
    private void setMainPic() {
        int colorId = -1;
        List<Goods> goodsList = mGoodsDetailVo.getGoodsList();
        mSelectedGoods = goodsList.get(0);
        mSelectedGoods.setSelected(true);
        mShareImageUrl = mSelectedGoods.getImageSrc();
        colorId = mSelectedGoods.getColorId();
        mMainPicRv.setVisibility(View.VISIBLE);
        mMainPicRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMainPicAdapter = new GoodsMainPicAdapter(this);
        mMainPicAdapter.setDatas(goodsList);
        List<Goods> datas = mMainPicAdapter.getDatas();

        if (!TextUtils.isEmpty(mGoodsDetailVo.getVideoUrl())) {
            mSelectedGoods.setSelected(false);
            Goods videoBean = new Goods();
            videoBean.setImageSrc(mGoodsDetailVo.getVideoImage());
            videoBean.setSelected(true);
            datas.add(0, videoBean);
            // -1 makes showColorIdImages collect no color images, so with a video the banner
            // starts from the video and an empty image list.
            colorId = -1;
        }

        mMainPicRv.setAdapter(mMainPicAdapter);
        // Tapping a thumbnail moves the selection flag, refreshes only the old and new rows, and
        // reloads the banner with that item's color images. Tapping the current one does nothing.
        mMainPicAdapter.setOnItemClickListener((view, position) -> {
            if (lastSelectedPic == position) {
                return;
            }
            List<Goods> datas1 = mMainPicAdapter.getDatas();
            datas1.get(lastSelectedPic).setSelected(false);
            Goods main = datas1.get(position);
            main.setSelected(true);
            mMainPicAdapter.notifyItemChanged(lastSelectedPic);
            mMainPicAdapter.notifyItemChanged(position);
            lastSelectedPic = position;
            showColorIdImages(main.getColorId());
        });

        // A strip with one item or none is hidden, since there is nothing to switch between.
        mMainPicRv.setVisibility(datas.size() <= 1 ? View.GONE : View.VISIBLE);

        showColorIdImages(colorId);
    }

    /**
     * Shows the promotion banner only when the detail response has a non-empty special list. A tap
     * hands that entry's type and text to HomeLoadDataHelper.doClick.
     */
    private void showSpecial() {
        List<GoodsDetail.Special> speacialList = mDetailBean.speacialList;
        if (speacialList == null || speacialList.isEmpty()) {
            return;
        }
        mSpecialBannerBg.setVisibility(View.VISIBLE);

        mSpecialBanner.setOnBannerClickListener(position -> {
            GoodsDetail.Special special = speacialList.get(position);
            HomeLoadDataHelper.doClick(context, special.getType(), special.getText(), "");
        });
        // Each holder keeps the image view it inflated in createView, so onBind can load the
        // entry's image into it.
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
            public void onBind(Context context, int position, GoodsDetail.Special special) {
                LoadImage.loadRemoteImg(context, mImageView, special.getImage());
            }
        }).start();
    }

    /**
     * Shows the review count. When it is positive, it also posts the per-category counts and fills
     * the review list.
     */
    private void getEvaluate() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/getEvaluateGoodsVoList", new BeanCallback<String>() {
            @Override
            public void response(String str) {
                if (TextUtils.isEmpty(str) || mEvaluateBg == null) {
                    return;
                }

                int evaluate = JsonUtil.toInteger(str, "evaluateGoodsTotal");
                // The section shows only for a positive total; mEvaluateBg's visibility is what
                // the tab logic uses to decide whether a review section exists.
                mEvaluateBg.setVisibility(evaluate > 0 ? View.VISIBLE : View.GONE);
                mEvaluateNumTv.setText("宝贝评价（" + evaluate + "）");
                if (evaluate > 0) {
                    String evaluateCount = JsonUtil.toString(str, "evaluateCount");
                    if (!TextUtils.isEmpty(evaluateCount)) {
                        String good = JsonUtil.toString(evaluateCount, "1");
                        String general = JsonUtil.toString(evaluateCount, "2");
                        String poor = JsonUtil.toString(evaluateCount, "3");
                        String showImg = JsonUtil.toString(evaluateCount, "4");
                        // The array is ordered as total, then the values under keys "1" to "4" of
                        // evaluateCount. It is posted sticky, so a subscriber that registers later
                        // still receives the last counts.
                        GoodBusBean busBean = new GoodBusBean("evaluates_count", new String[]{String.valueOf(evaluate), good, general, poor, showImg});
                        EventBus.getDefault().postSticky(busBean);
                    }
                    List<GoodsEvaluate> goodsEvaluateList = JsonUtil.toBean(str, "evaluateGoodsVoList",
                            new TypeToken<ArrayList<GoodsEvaluate>>() {
                            }.getType());

                    if (goodsEvaluateList == null || goodsEvaluateList.isEmpty()) {
                        return;
                    }
                    DetailEvaluateAdapter evaluateAdapter = new DetailEvaluateAdapter(OneYuanGoodsDetailActivity.this);
                    evaluateAdapter.setDatas(goodsEvaluateList);
                    mEvaluateRv.setNestedScrollingEnabled(false);
                    mEvaluateRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                            .sizeResId(R.dimen.dimen_half).color(Color.parseColor("#EEEEEE"))
                            .marginResId(R.dimen.dp15, R.dimen.dp15)
                            .build());
                    mEvaluateRv.setLayoutManager(new LinearLayoutManager(OneYuanGoodsDetailActivity.this));
                    mEvaluateRv.setAdapter(evaluateAdapter);
                    // The size check keeps reloads from inserting the review tab twice; it goes in
                    // at index 1, between the goods and detail tabs.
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
     * Builds an HTML page with one full-width img tag per body entry and loads it with a null base
     * URL. For example, two entries give two img tags, each followed by <br>; an empty list loads
     * an empty page but still shows the view.
     */
    private void getImgDetails() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/goods/extend/" + commonId, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                GoodsDetailBean bean = JsonUtil.toBean(s, GoodsDetailBean.class);
                if (bean == null || mImgDetailsView == null) {
                    return;
                }
                List<GoodsDetailBean.GoodsMobileBodyVoListBean> list = bean.getGoodsMobileBodyVoList();
                if (list == null) {
                    return;
                }

                String data = "";
                for (int i = 0; i < list.size(); i++) {
                    GoodsDetailBean.GoodsMobileBodyVoListBean temp = list.get(i);
                    data += "<img src=\"" + temp.getValue() + "\" width=\"100%\"/><br>";
                }

                mImgDetailsView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                mImgDetailsView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Next recommendation page to request; reset to 1 on each reload and advanced by the
     * bottom-scroll listener.
     */
    private int pageNo = 1;
    private boolean isHasMore;

    /**
     * Loads one page of 20 recommendations and appends it to mRecommendData. The first page
     * replaces the list.
     */
    private void getRecommend() {
        // The page is captured when the request is made, so the response compares against the page
        // it asked for, not a pageNo changed in the meantime.
        final int page = pageNo;
        HashMap<String, String> params = new HashMap<>();
        params.put(COMMONId, String.valueOf(commonId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", "20");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/common/categoryId3", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                if (mRecommendRv == null) {
                    return;
                }

                PageEntity entityBean = JsonUtil.toBean(s, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                if (entityBean != null) {
                    // When pageEntity is missing, isHasMore keeps its current value; after a
                    // scroll-triggered load that is false, so paging stops.
                    isHasMore = entityBean.isHasMore();
                }
                List<GoodsCommon> bean = JsonUtil.toBean(s, "list", new TypeToken<List<GoodsCommon>>() {
                }.getType());
                if (bean == null) {
                    return;
                }

                if (page == 1) {
                    mRecommendData.clear();
                }
                mRecommendData.addAll(bean);
                mRecommendAdapter.notifyDataSetChanged();
            }
        }, params);
    }

    //请求运费
    private void requestFreight() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put(COMMONId, String.valueOf(commonId));
        params.put("areaId2", String.valueOf(areaId));
        params.put("buyNum", String.valueOf(1));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/calc/freight", new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int code) {
                super.onResponse(response, code);
                BaseData data = JsonUtil.getBaseData(response);
                if (data == null || mMemberAddressTv == null) {
                    return;
                }

                dismissProgressDialog();
                mMemberAddressTv.setText(areaText);
                // Code 200 with allowSend 1 scans the goods for any positive vipGoodsStock.
                // allowSend other than 1, or code 400, forces sold out. Any other code leaves the
                // buttons as they were.
                if (data.getCode() == 200) {
                    String json = data.getDatas();
                    int isAllow = JsonUtil.toInteger(json, "allowSend");
                    if (isAllow == 1) {
                        for (Goods bean : mGoodsDetailVo.getGoodsList()) {
                            if (bean.getVipGoodsStock() > 0) {
                                hasStock = true;
                                break;
                            }
                        }
                        if (!hasStock) {
                            mSoldOutBtn.setVisibility(View.VISIBLE);
                            mBuyBtn.setVisibility(View.GONE);
                        } else {
                            mSoldOutBtn.setVisibility(View.GONE);
                            mBuyBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hasStock = false;
                        mSoldOutBtn.setVisibility(View.VISIBLE);
                        mBuyBtn.setVisibility(View.GONE);
                    }
                } else if (data.getCode() == 400) {
                    hasStock = false;
                    mSoldOutBtn.setVisibility(View.VISIBLE);
                    mBuyBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void response(String response) {
            }
        }, params);
    }

    /**
     * Picks the area for freight. A guest goes to the location path. A logged-in user gets the
     * default address, or the first one when none is marked default, and that address becomes the
     * selected entry in the choose-address dialog.
     */
    private void requestAddress() {

        if (!ShopHelper.isLogin()) {
            cityLocation();
            return;
        }

        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/address/list",
                new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                        List<Address> list = JsonUtil.toBean(response, "addressList", new TypeToken<List<Address>>() {
                        }.getType());
                        if (list == null || list.size() == 0) {
                            //获取定位
                            cityLocation();
                            return;
                        }
                        hasAddr = true;
                        //default address 设置 Selected = true
                        //第一个是否为默认地址
                        for (int i = 0; i < list.size(); i++) {
                            Address bean = list.get(i);
                            if (bean.getIsDefault() != 1) {
                                continue;
                            }
                            bean.setSelected(true);
                            areaText = bean.getAreaInfo() + " " + bean.getAddress();
                            areaId = bean.getAreaId2();
                            hasDefaultAddr = true;
                            break;
                        }
                        if (!hasDefaultAddr) {
                            Address bean = list.get(0);
                            bean.setSelected(true);
                            areaText = bean.getAreaInfo() + " " + bean.getAddress();
                            areaId = bean.getAreaId2();
                        }

                        mChooseAddressDialog = new ChooseAddressDialog(OneYuanGoodsDetailActivity.this, list);
                        mChooseAddressDialog.setOnAddressChooseListener(new ChooseAddressDialog.OnAddressChooseListener() {

                            @Override
                            public void onAddressChoose(Address bean) {
                                areaId = bean.getAreaId2();
                                areaText = bean.getAreaInfo() + " " + bean.getAddress();
                                requestFreight();
                            }

                            @Override
                            public void onOtherAddressChoose(int provinceId, int cityId, int regionId, int streetId, String adder) {
                                areaId = cityId;
                                areaText = adder;
                                requestFreight();
                            }
                        });

                        // areaText has just been filled from an address, so cityLocation goes
                        // straight to requestFreight.
                        cityLocation();
                    }
                }, new OkHttpUtil.Param("token", mApp.getToken()));
    }

    /**
     * Reuses an area already chosen. Otherwise it resolves the stored city and district to an area
     * id through the district lookup, and falls back to the fixed default when the lookup returns
     * no area.
     */
    public void cityLocation() {

        if (areaText != null && areaText.length() > 0) {
            requestFreight();
            return;
        }

        String address = DataUtil.getInstance().getAddress();

        if (address == null || address.isEmpty()) {
            showDefaultArea();
        }
        Map<String, String> params = new HashMap<>();
        params.put("city", DataUtil.getInstance().getCity());
        params.put("district", DataUtil.getInstance().getDistrict());

        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/area/district", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                Area area = JsonUtil.toBean(s, "area", new TypeToken<Area>() {
                }.getType());
                if (area == null) {
                    showDefaultArea();
                } else {
                    areaText = DataUtil.getInstance().getAddress();
                    // The freight request is given the parent id of the returned district area.
                    areaId = area.getAreaParentId();
                    requestFreight();
                }

            }
        }, params);
    }

    /**
     * Fixed fallback area text and id, used when no address or location can be resolved; it then
     * recomputes freight.
     */
    public void showDefaultArea() {
        areaText = "北京 北京市 东城区";
        areaId = 36;
        requestFreight();
    }

    /**
     * 设置banner图和视频
     */
    private void setBanViews(ArrayList<String> urlList) {

        // Any playing video is released before the banner is rebuilt with new images.
        Jzvd.releaseAllVideos();
        String videoImage = mGoodsDetailVo.getVideoImage();
        String videoUrl = mGoodsDetailVo.getVideoUrl();

        ImageCycleView.ImageCycleViewListener listener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {

                // The big-image dialog gets its own copy of the URL list.
                ArrayList<String> temps = new ArrayList<>(urlList);
                //用做查看图片的大图查看
                new ClickBigImageDialog(OneYuanGoodsDetailActivity.this, temps, position).show();
            }

            @Override
            public void onImageSelected(int selected, String path) {
                //选择图片
                mImagePosition = selected;
                // The share dialog is rebuilt so it uses the image now shown in the banner.
                mShareImageUrl = path;
                initShareDialog();
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                //加载图片
                if (imageView != null) {
                    LoadImage.loadRemoteImg(OneYuanGoodsDetailActivity.this, imageView, imageURL);
                }
                //左右滑动时需要设置
                if (onScrollChangeListener != null) {
                    // The scroll listener is attached here, when the banner displays an image, so
                    // title fading starts once the banner has content.
                    mScrollView.setOnScrollChangeListener(onScrollChangeListener);
                }
            }

        };
        mBanner.setImageResources(videoUrl, videoImage, urlList, listener, true, false);

    }

    /**
     * Collects, in list order, the images whose colorId equals the given one. For example, colorId
     * 3 keeps only color-3 images, and any negative id gives an empty list, so the banner shows
     * only the video if there is one.
     */
    private void showColorIdImages(int colorId) {
        List<GoodsImage> goodsImageList = mGoodsDetailVo.getGoodsImageList();
        ArrayList<String> temp = new ArrayList<>();

        if (colorId >= 0) {
            for (GoodsImage bean : goodsImageList) {
                if (bean.getColorId() == colorId) {
                    temp.add(bean.getImageSrc());
                }
            }
        }
        setBanViews(temp);
    }

    /**
     * Recreates the share dialog from the current detail, selected goods and member id. The poster
     * popup is created once and reused, but its data is rebuilt on every poster click so it
     * reflects the current goods and share image.
     */
    private void initShareDialog() {

        UMImage image = new UMImage(this, mGoodsDetailVo.getImageSrc());
        String url = "https://api.shop.example/wap/tmpl/oneBuy_detail.html?commonId=" + commonId + "&memberId=" + mApp.getMemberID();
        String title = "精品大牌好物一元抢购，献给懂生活的您！";
        String desc = "不赚差价，省心省时间！";
        String splitPrice = String.format(
                "开通会员，仅需%s元即可购买",
                mSelectedGoods.getVipGoodsPrice().stripTrailingZeros().toPlainString());

        mShareDialog = new ShareDialog(this, title, desc, url, image, null);

        mShareDialog.setShowPoster(true);

        mShareDialog.setOnPosterClickListener(view -> {
            if (mPosterPopup == null) {
                mPosterPopup = (PosterPopup) new XPopup.Builder(context)
                        .asCustom(new PosterPopup(context, this));
            }

            mPosterPopup.setData(DataPackageUtils.dataToPosterBean(mSelectedGoods,
                    mGoodsDetailVo, commonId, mShareImageUrl, mDetailBean.memberName,
                    mDetailBean.avatarUrl, 4));
            mPosterPopup.show();
        });
    }

    /**
     * "selectedGoods" carries a Goods that becomes current: the banner, thumbnail highlight,
     * prices, spec text and share dialog all follow it. "dismiss" closes the progress dialog only
     * after the detail request has finished.
     */
    @Subscribe
    public void onEvent(GoodBusBean busBean) {
        switch (busBean.getFlag()) {
            case "selectedGoods":
                mSelectedGoods = (Goods) busBean.getObj();
                showColorIdImages(mSelectedGoods.getColorId());
                mShareImageUrl = mSelectedGoods.getImageSrc();

                if (mMainPicRv.getVisibility() == View.VISIBLE) {
                    List<Goods> datas1 = mMainPicAdapter.getDatas();
                    datas1.get(lastSelectedPic).setSelected(false);
                    // With no thumbnail of the same colorId, the highlight falls back to index 0,
                    // and the old highlight is still cleared.
                    int next = 0;
                    for (int i = 0; i < datas1.size(); i++) {
                        Goods bean = datas1.get(i);
                        if (mSelectedGoods.getColorId() == bean.getColorId()) {
                            next = i;
                            bean.setSelected(true);
                            break;
                        }
                    }
                    mMainPicAdapter.notifyItemChanged(lastSelectedPic);
                    mMainPicAdapter.notifyItemChanged(next);
                    mMainPicRv.smoothScrollToPosition(next);
                    lastSelectedPic = next;
                }
                mVipPrice.setText(ShopHelper.getPriceString(mSelectedGoods.getVipGoodsPrice()));
                mOriginPrice.setText(String.format("¥%s", mSelectedGoods.getGoodsPrice0().toPlainString()));
                mSelectedSpecTv.setText(mSelectedGoods.getGoodsSpecs().replace(",,,", ","));
                initShareDialog();
                break;
            case "dismiss":
                if (isLoaded)
                    dismissProgressDialog();
                break;
        }
    }

    @Subscribe
    public void onEvent(BuyStepBus busBean) {
        // A "finish" message from the buy flow closes this page.
        if (busBean.getMsg().equals("finish")) {
            finish();
        }
    }

    /**
     * Runs the membership checks in a fixed order, and the first match shows a notice and stops.
     * No buy chance leads to the membership prompt, with type 1 or 2 from the goods type. An
     * unpaid order comes next, then an already-used chance, then the red-card confirmation. Only
     * when none of these match does it open the spec dialog. For example, vipBuyChance 0 shows the
     * membership prompt even when unPayState is 1.
     */
    private void showSelectSpecDialog() {
        if (!ShopHelper.isLogin(this) || mGoodsDetailVo == null) {
            return;
        }
        if (mDetailBean.vipBuyChance == 0) {
            String tips_tv = mSelectedGoods.getVipGoodsType() == 1 ? "购买年卡会员即可获得购买机会哦"
                    : "购买红卡年卡会员\n即可获得购买机会哦";
            int vipType = mSelectedGoods.getVipGoodsType() == 1 ? 1 : 2;
            mVipTipsDialog.oneStr(tips_tv, "", "残忍拒绝", "购买会员");
            mVipTipsDialog.setOnBackListener(baseAdapter -> startActivity(new Intent(OneYuanGoodsDetailActivity.this, OpenVipActivity.class).putExtra("type", vipType)));
            mVipTipsDialog.show();
            return;
        }
        if (mDetailBean.unPayState == 1) {
            mVipTipsDialog.oneStr("您有一笔会员商品订单待支付，不能提交当前订单，如想购买请取消待支付订单。", "", "", "我知道了");
            // mVipTipsDialog is shared across all these notices, so the back action is cleared to
            // keep a previous notice's action from firing on this one.
            mVipTipsDialog.setOnBackListener(null);
            mVipTipsDialog.show();
            return;
        }
        if (mDetailBean.vipBuyChance == 2) {
            mVipTipsDialog.oneStr("您已经购买过一元购商品，不要贪心哦~", "", "", "我知道了");
            mVipTipsDialog.setOnBackListener(null);
            mVipTipsDialog.show();
            return;
        }
        if (mDetailBean.buyTimes == 1 && mDetailBean.vipCardType == 2 && mSelectedGoods.getVipGoodsType() == 1) {
            mVipTipsDialog.oneStr("您可享受一次一元购商品购买机会，确认购买此白卡商品吗？", "", "继续购买", "去红卡专区");
            // Here the back action leaves for the red-card area by finishing and posting RED_CARD,
            // and the cancel action continues the purchase.
            mVipTipsDialog.setOnBackListener(baseAdapter -> {
                finish();
                EventBus.getDefault().post(RED_CARD);
            });
            mVipTipsDialog.setOnCancelListener((StrDialog.OnBackistener) baseAdapter -> buy());
            mVipTipsDialog.show();
            return;
        }
        buy();
    }

    /**
     * The spec dialog shows the progress dialog on buy; a later "dismiss" GoodBusBean closes it.
     */
    private void buy() {
        OneYuanGoodsSpecDialog specDialog = new OneYuanGoodsSpecDialog(this, mGoodsDetailVo, mSelectedGoods);
        specDialog.setOnBuyClickListener(this::showProgressDialog);
        specDialog.show();
    }

    /**
     * The spec row opens the buy checks only when the goods status is 1 and the last freight check
     * found stock.
     */
    public void onSpecChooseClick() {
        if (mGoodsDetailVo != null && mGoodsDetailVo.getGoodsStatus() == 1 && hasStock) {
            showSelectSpecDialog();
        }
    }

    /**
     * With saved addresses, it shows the dialog built in requestAddress, which is still null until
     * that response arrives. Otherwise the free area picker sets the area and recomputes freight.
     */
    public void onAddressClick() {
        //如果有地址 显示地址
        if (hasAddr) {
            if (mChooseAddressDialog != null) {
                mChooseAddressDialog.show();
            }
            //没有地址，跳转到地址页面
        } else {
            final AddressDialog mAddressDialog = new AddressDialog(this);
            mAddressDialog.show();
            mAddressDialog.setOnAreaInfoConfirmedListener((provinceId, cityId, regionId, streetId, address) -> {
                areaId = cityId;
                areaText = address;
                requestFreight();
            });
        }
    }

    public void onEvaluateClick(View view) {
        Intent intent = new Intent(this, GoodsEvaluateActivity.class);
        intent.putExtra(COMMONId, commonId);
        intent.putExtra("evaluateState", "all");
        startActivity(intent);
    }

    public void onTitleClick(View view) {
        if (view.getId() == R.id.one_yuan_goods_home_alpha) {
            // Any id other than home is treated as share, and the share dialog exists only after
            // the detail has loaded.
            UIUtils.goMain(0);
        } else if (mShareDialog != null) {
            mShareDialog.show();
        }
    }

    /**
     * Does nothing until detail is loaded; the id then picks buy, scroll to top, or a
     * customer-service chat carrying the goods name, jingle, share image and original price.
     */
    public void onBottomClick(View view) {
        if (mGoodsDetailVo == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.one_yuan_goods_buy) {
            showSelectSpecDialog();
        } else if (id == R.id.one_yuan_goods_go_top) {
            mScrollView.smoothScrollTo(0, 0);
        } else if (id == R.id.one_yuan_goods_service) {
            if (mGoodsDetailVo != null) {
                SobotUtils.startChat(this, "", mGoodsDetailVo.getCommonId(), mGoodsDetailVo.getGoodsName(), mGoodsDetailVo.getJingle(), mShareImageUrl, String.format("¥%s ", ShopHelper.getPriceString(mSelectedGoods.getGoodsPrice0())));
            }
        }
    }

    /**
     * Copies the goods name, or the jingle for any other view, to the clipboard. It returns false,
     * so the long press is not consumed.
     */
    boolean onLongClick(View view) {
        String content = view.getId() == R.id.one_yuan_goods_name ?
                mGoodsDetailVo.getGoodsName() : mGoodsDetailVo.getJingle();
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(mClipData);
        TToast.showShort(this, "复制成功");
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video playback, matching the resume call in onResume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields that late network callbacks check; unregistering pairs
        // with the register in onCreate.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
    }

}
