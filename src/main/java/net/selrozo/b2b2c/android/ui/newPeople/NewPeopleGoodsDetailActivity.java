/*
 * Shows the detail page of one new-user offer goods item, chosen by the commonId intent extra.
 * Each onResume calls loadGoodsDetail, which starts the detail, recommendation, evaluation and
 * image-detail requests together. The detail response then fills the jingle, main pictures,
 * special banner, address and share dialog. The address steps lead to requestFreight, whose answer
 * decides whether the buy button or the sold-out button shows. Scrolling drives the title bar
 * fade, the go-top button and the highlighted tab, and tab taps scroll to sections. Goods picked
 * in the spec dialog come back as a GoodBusBean event that refreshes prices, pictures and sharing.
 */
package net.selrozo.b2b2c.android.ui.newPeople;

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
import com.ruffian.library.widget.RLinearLayout;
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
import net.selrozo.b2b2c.android.ui.dialog.NewPeopleGoodsSpecDialog;
import net.selrozo.b2b2c.android.ui.dialog.PosterPopup;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityTabEntity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsEvaluateActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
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

public class NewPeopleGoodsDetailActivity extends BaseActivity {
    /**
     * These views are assigned by the ViewBinder's bind and set to null by its unbind, so a
     * network callback that finds one of them null knows the screen has been destroyed.
     */
    VerticalScrollView mScrollView;
    LinearLayout mContainer;
    ImageCycleView mBanner;
    TextView mGoodsName;
    LinearLayout mGoodsJingle;
    TextView mSelectedSpecTv;
    TextView mNewPrice;
    TextView mMemberAddressTv;
    LinearLayout mEvaluateBg;
    TextView mEvaluateNumTv;
    RecyclerView mEvaluateRv;
    WebView mImgDetailsView;
    RLinearLayout mBuyBtn;
    TextView mReturnPriceTv;
    TextView mSoldOutBtn;
    ImageView mGoBtn;
    RelativeLayout mTitleLayout;
    View mTitleLine;
    RecyclerView mMainPicRv;
    RelativeLayout mSpecialBannerBg;
    Banner mSpecialBanner;
    LinearLayout mSelectedSpecBg;
    LinearLayout mOverseasBg;
    ImageView mOverseasImg;
    TextView mOverseasText;
    TextView mOriginPrice;
    CommonTabLayout mTabLayout;
    LinearLayout mDetailTitle;
    LinearLayout mRecommendBg;
    RecyclerView mRecommendRv;

    /**
     * Intent extra key read in onCreate. If the extra is missing, commonId stays 0 and that 0 goes
     * into every request URL and parameter.
     */
    public static final String COMMONId = "commonId";
    private int commonId;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque;
     * onScrollChange divides by it.
     */
    private int bannerHeight = 600;
    private MyShopApplication mApp;
    private boolean isFirst = true;
    /**
     * Rebuilds the top banner from the video fields of mGoodsDetailVo and the given image URLs.
     * Its listener opens a full-size viewer on tap and records the visible index and share image
     * when the banner changes slides.
     */
    private void setBanViews(ArrayList<String> urls) {
        // Stops any playing video before the banner is rebuilt, so an old player does not keep
        // running behind the new slides.
        Jzvd.releaseAllVideos();
        String videoImage = mGoodsDetailVo.getVideoImage();
        String videoUrl = mGoodsDetailVo.getVideoUrl();
        ImageCycleView.ImageCycleViewListener imageCycleViewListener=new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position,View imageView) {
                // Hands the viewer its own copy of the list captured when the banner was built,
                // starting at the tapped index.
                ArrayList<String> urls1 = new ArrayList<>(urls);
                ClickBigImageDialog dialog = new ClickBigImageDialog(NewPeopleGoodsDetailActivity.this, urls1, position);
                dialog.show();
            }

            @Override
            public void onImageSelected(int position, String url) {
                // mImagePosition is read by onResume, which resumes video playback only when the
                // first slide is showing. The share dialog is rebuilt so sharing uses the slide's
                // URL.
                mImagePosition = position;
                mShareImageUrl=url;
                initShareDialog();
            }

            @Override
            public void displayImage(String imageUrl, ImageView imageView) {
                if (imageView != null){
                    LoadImage.loadRemoteImg(NewPeopleGoodsDetailActivity.this, imageView,imageUrl);
                }
                // Re-attaches the scroll listener each time an image is displayed, so the title
                // fade stays hooked up after the banner is rebuilt.
                if (onScrollChangeListener!=null){
                    mScrollView.setOnScrollChangeListener(onScrollChangeListener);
                }
            }
        };
        mBanner.setImageResources(videoUrl,videoImage,urls, imageCycleViewListener,true,false);
    }

    /**
     * 按颜色筛选主图
     */
    private void showColorIdImages(int colorId) {
        // Keeps, in list order, the image URLs whose colorId equals the one given. Example: images
        // with colorIds 5, 7, 5 and colorId 5 give the first and third URLs. A negative colorId,
        // used when the video entry is selected, skips the loop, so the banner gets an empty URL
        // list plus the video URL and cover.
        List<GoodsImage> goodsImageList = mGoodsDetailVo.getGoodsImageList();
        ArrayList<String> urls = new ArrayList<>();
        if (colorId >= 0) {
            for (GoodsImage goodsImage : goodsImageList) {
                if (goodsImage.getColorId() == colorId) {
                    urls.add(goodsImage.getImageSrc());
                }
            }
        }
        setBanViews(urls);
    }

    /**
     * Set by a tab tap. While it is true, scrollSelectTab does not change the highlighted tab, so
     * the smooth scroll does not flip the selection as it passes other sections.
     */
    private boolean isTabSelected;
    /**
     * Pending reset of isTabSelected. It is non-null while a reset is posted, so a burst of scroll
     * events schedules only one reset.
     */
    private Runnable mScrollRunnable;
    private GoodsMainPicAdapter mMainPicAdapter;
    /**
     * Adapter index of the main-picture item currently marked selected. It starts at 0, which
     * matches the item setMainPic selects.
     */
    private int lastSelectedPic;


    private MyScrollView.OnScrollChangeListener onScrollChangeListener=new MyScrollView.OnScrollChangeListener() {
        // Fades the title bar with scroll position. Example: with bannerHeight 600 and scrollY
        // 300, the scale is 0.5, so the tab alpha is 0.5 and the white background alpha is
        // (int)127.5 = 127. At 0 or less, the bar is fully clear; above 600 it is fully opaque and
        // the divider line shows.
        @Override
        public void onScrollChange(int scrollY) {
            if (scrollY <= 0) {
                mTabLayout.setAlpha(0);
                // Alpha 0 makes the bar fully transparent, so the RGB part has no visible effect.
                mTitleLayout.setBackgroundColor(Color.argb(0, 0x90, 0x97, 0xa6));
                mTitleLine.setVisibility(View.GONE);
            }
            // 滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            else if (scrollY <= bannerHeight) {
                float scale = (float) scrollY / bannerHeight;
                mTabLayout.setAlpha(scale);
                mTitleLine.setVisibility(View.GONE);
                mTitleLayout.setBackgroundColor(Color.argb((int) (255 * scale), 0xff, 0xff, 0xff));
            }
            // 滑动到banner下面设置普通颜色
            else {
                mTitleLayout.setBackgroundColor(Color.argb(255, 0xff, 0xff, 0xff));
                mTabLayout.setAlpha(1);
                mTitleLine.setVisibility(View.VISIBLE);
            }

            //返回顶部
            if (scrollY >= mImgDetailsView.getY()){
                if (mGoBtn.getVisibility() == View.INVISIBLE)
                mGoBtn.setVisibility(View.VISIBLE);
            }
            if (scrollY < mImgDetailsView.getY()){
                if (mGoBtn.getVisibility() == View.VISIBLE)
                    mGoBtn.setVisibility(View.INVISIBLE);
            }
            scrollSelectTab(scrollY);
        }
    };

    /**
     * totalY is the content position just below the title bar. The highlighted tab is the last
     * section whose top it has reached. Example: with the evaluate row visible, title height 100,
     * scrollY 900 and detail title top 950, totalY is 1000, so tab 2 is highlighted unless the
     * recommend section's top is also at or below 1000.
     */
    private void scrollSelectTab(int scrollY) {
        //处理tablayout
        int totalY = scrollY + mTitleLayout.getHeight();
        if (!isTabSelected){
           // The tab count depends on the evaluate row: it is visible only when getEvaluate has
           // found evaluations, which is also when the evaluate tab is inserted at index 1. So the
           // indexes shift by one between the four-tab case and the three-tab case.
           if (mEvaluateBg.getVisibility() == View.VISIBLE){
               if (totalY >= mRecommendBg.getTop()){
                   mTabLayout.setCurrentTab(3);
               }else if (totalY >= mDetailTitle.getTop()){
                   mTabLayout.setCurrentTab(2);
               }else if (totalY >= mEvaluateBg.getTop()){
                   mTabLayout.setCurrentTab(1);
               }else {
                   mTabLayout.setCurrentTab(0);
               }
           }else {
               if (totalY >= mRecommendBg.getTop()){
                   mTabLayout.setCurrentTab(2);
               }else if (totalY >= mDetailTitle.getTop()){
                   mTabLayout.setCurrentTab(1);
               }else {
                   mTabLayout.setCurrentTab(0);
               }
           }
        } else {
            // After a tab tap, the first scroll event posts a one-second reset. Events during that
            // second find the runnable pending and do nothing, and after it automatic tab
            // selection resumes.
            if (mScrollRunnable == null){
                mScrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        isTabSelected = false;
                        mScrollRunnable = null;
                    }
                };
                mScrollView.postDelayed(mScrollRunnable, 1000);
            }
        }
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * bind looks up views in the layout, so it must run after the content view is set and before
     * initView touches any bound field. Registering with EventBus here is matched by the
     * unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mApp = MyShopApplication.getInstance();
        // Read once; every later request for this screen uses this id.
        commonId = getIntent().getIntExtra(COMMONId, 0);
        initView();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_new_people_goods);
    }

    /**
     * One-time setup of views that do not depend on server data: status bar, tabs, the
     * recommendation grid and paging on scroll to the bottom.
     */
    private void initView() {
        // titleBarMarginTop pushes the title layout below the status bar, because the page scrolls
        // underneath it.
        ImmersionBar.with(this).titleBarMarginTop(mTitleLayout).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        // The content stays hidden until the detail response makes it visible, so half-filled
        // views are not shown.
        mContainer.setVisibility(View.GONE);
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mVipTipsDialog = new StrDialog(this);
        
        // Starts with three tabs. getEvaluate may insert a fourth at index 1, and the index
        // mapping in onTabSelect and scrollSelectTab depends on that.
        mTabEntities.add(new EquityTabEntity("商品"));
        mTabEntities.add(new EquityTabEntity("详情"));
        mTabEntities.add(new EquityTabEntity("推荐"));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // With the evaluate tab, position 1 means evaluations, 2 details and 3
            // recommendations; without it, 1 means details and 2 recommendations. Each target
            // subtracts the title bar height so the section lands just under the bar instead of
            // behind it.
            @Override
            public void onTabSelect(int position) {
                // Set before scrolling so the scroll events this causes do not re-select a tab in
                // scrollSelectTab.
                isTabSelected = true;
                switch (position){
                    case 0:
                        mScrollView.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        if (mEvaluateBg.getVisibility() == View.VISIBLE){
                            mScrollView.smoothScrollTo(0, mEvaluateBg.getTop() - mTitleLayout.getHeight());
                        }else {
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        }

                        break;
                    case 2:
                        if (mEvaluateBg.getVisibility() == View.VISIBLE){
                            mScrollView.smoothScrollTo(0, mDetailTitle.getTop() - mTitleLayout.getHeight());
                        }else {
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
        //推荐
        mRecommendRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Two-column grid. Tapping an item opens the regular goods detail screen for that item's
        // commonId.
        mRecommendRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp8)));
        mRecommendAdapter = new DetailRecommendAdapter(mRecommendData);
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(NewPeopleGoodsDetailActivity.this, GoodsDetailActivity.class).putExtra("commonId", mRecommendData.get(position).getCommonId()));
        });
        mRecommendRv.setAdapter(mRecommendAdapter);

        // isHasMore is cleared before loading, so repeated bottom events cannot start the same
        // page twice. getRecommend sets it again from the response.
        mScrollView.setOnScrollToBottomListener(aBoolean -> {
            if (aBoolean && isHasMore){
                isHasMore = false;
                pageNo++;
                getRecommend();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the whole page on every resume, so coming back from the order or address screens
        // shows fresh stock, price and evaluation data.
        loadGoodsDetail();
        // Resumes the banner video only when the first slide, where the video sits, was showing.
        if (mImagePosition == 0){
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Starts the detail request, then right away resets paging and clears the recommendations. The
     * recommendation, evaluation and image-detail requests run without waiting for the detail.
     */
    private void loadGoodsDetail(){
        showProgressDialog();
        OkHttpUtil.getAsyn(NewPeopleGoodsDetailActivity.this, "https://api.mall.example/api/goods/getNewGoodsInfo/" + commonId + "?token=" + mApp.getToken(), new BeanCallback<EquityGoodsDetail>() {
            @Override
            public void response(EquityGoodsDetail o) {
                // Marks that a detail response has arrived; the "dismiss" event only hides the
                // progress dialog after this.
                isLoaded = true;
                dismissProgressDialog();
                NewPeopleGoodsDetailActivity.this.mDetailBean = o;
                mGoodsDetailVo = o.goodsDetailVo;
                // mGoodsName is null once unbind has run, so a response that arrives after the
                // screen is destroyed stops here.
                if (mGoodsDetailVo == null || mGoodsName == null) return;
                mContainer.setVisibility(View.VISIBLE);
                // Hides the spec row when the spec JSON string is empty.
                mSelectedSpecBg.setVisibility(mGoodsDetailVo.getSpecJson().isEmpty() ? View.GONE : View.VISIBLE);
                SpanUtils spanUtils = new SpanUtils(context);
                // Puts a drawable and a 10-unit space in front of the goods name.
                mGoodsName.setText(spanUtils.appendImage(R.drawable.store_self, 2).appendSpace(10).append(mGoodsDetailVo.getGoodsName()).create());
                showJingle();
                // setMainPic sets mSelectedGoods, which the price and spec lines below read, so it
                // must run before them.
                setMainPic();
                showSpecial();
                // Starts the address and freight steps that end up deciding between the buy button
                // and the sold-out button.
                requestAddress();
                initShareDialog();

                // An originState of 1 picks one shipping label and any other positive value picks
                // the other. A state of 0 or less leaves the overseas row as the layout has it.
                if (mGoodsDetailVo.getOriginState() > 0){
                    mOverseasBg.setVisibility(View.VISIBLE);
                    String originMsg;
                    if (mGoodsDetailVo.getOriginState() == 1){
                        originMsg = "保税仓发货";
                    }else {
                        originMsg = "海外直邮";
                    }
                    // With a brand name, the brand image loads and the text becomes the name, a
                    // fixed suffix, two spaces and the label. Without one, only the label shows
                    // and the image is hidden.
                    if (!TextUtils.isEmpty(mGoodsDetailVo.getOriginName())){
                        LoadImage.loadRemoteImg(NewPeopleGoodsDetailActivity.this, mOverseasImg, mGoodsDetailVo.getOriginImage());
                        mOverseasText.setText(mGoodsDetailVo.getOriginName() + "品牌" + "  " + originMsg);
                    }else {
                        mOverseasText.setText(originMsg);
                        mOverseasImg.setVisibility(View.GONE);
                    }
                }
                // Collapses triple commas in the spec text, for example "Red,,,XL" becomes
                // "Red,XL".
                mSelectedSpecTv.setText(mSelectedGoods.getGoodsSpecs().replace(",,,", ","));
                mNewPrice.setText(ShopHelper.getPriceString(mSelectedGoods.getNewGoodsPrice()));
                // The returned amount shown is the same new-user price as the one above.
                mReturnPriceTv.setText(String.format("新人确认收货返￥%s", ShopHelper.getPriceString(mSelectedGoods.getNewGoodsPrice())));
                mOriginPrice.setText(String.format("¥%s", mSelectedGoods.getGoodsPrice0().toPlainString()));
            }
        });
        pageNo = 1;
        mRecommendData.clear();
        mRecommendAdapter.notifyDataSetChanged();
        getRecommend();
        getEvaluate();
        getImgDetails();
    }
    private int pageNo = 1;
    private boolean isHasMore;
    private DetailRecommendAdapter mRecommendAdapter;
    private List<GoodsCommon> mRecommendData = new ArrayList<>();

    /**
     * Loads one page of 20 recommendations for the current pageNo and appends it to
     * mRecommendData. loadGoodsDetail resets pageNo to 1 and clears the list before the first
     * page.
     */
    private void getRecommend() {
        HashMap<String, String> map = new HashMap<>();
        map.put("commonId", String.valueOf(commonId));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", "20");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/goods/common/categoryId3", new BeanCallback<String>() {
            @Override
            public void response(String o) {
                // Stops if the view was unbound before the response arrived.
                if (mRecommendRv == null) return;
                PageEntity pageEntity = JsonUtil.toBean(o, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                // If pageEntity is missing, isHasMore keeps its value. After a bottom-triggered
                // load that value is false, so no further pages are requested.
                if (pageEntity != null)
                    isHasMore = pageEntity.isHasMore();
                List<GoodsCommon> list = JsonUtil.toBean(o, "list", new TypeToken<List<GoodsCommon>>() {
                }.getType());
                if (list != null){
                    mRecommendData.addAll(list);
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        }, map);
    }

    private boolean isLoaded;
    private Goods mSelectedGoods;
    private GoodDetailVo mGoodsDetailVo;
    private EquityGoodsDetail mDetailBean;
    /**
     * 特性
     */
    private void showJingle(){
        // Rebuilds the jingle row from scratch, because loadGoodsDetail runs on every resume. A
        // jingle split on "/" into several parts gives a small dot then a single-line,
        // end-ellipsized label per part; example "Light/Waterproof" gives dot, Light, dot,
        // Waterproof. A jingle with no "/" gives one plain label, and an empty one hides the row.
        mGoodsJingle.removeAllViews();
        String jingle = mGoodsDetailVo.getJingle();
        if (!TextUtils.isEmpty(jingle)){
            String[] jingleArr = jingle.split("/");
            if (jingleArr.length > 1){
                for (String jingleStr : jingleArr){
                    View split = new View(this);
                    split.setBackgroundResource(R.drawable.shape_goods_jingle_split);
                    int size = getResources().getDimensionPixelSize(R.dimen.dimen_2_5);
                    LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(size, size);
                    splitParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp5);
                    split.setLayoutParams(splitParams);
                    mGoodsJingle.addView(split);
                    TextView jingleTv = new TextView(this);
                    jingleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    jingleTv.setTextColor(0xff666666);
                    jingleTv.setText(jingleStr);
                    jingleTv.setLines(1);
                    jingleTv.setEllipsize(TextUtils.TruncateAt.END);
                    LinearLayout.LayoutParams jingleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    jingleParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp7);
                    jingleTv.setLayoutParams(jingleParams);
                    mGoodsJingle.addView(jingleTv);
                }
            }else {
                TextView jingleTv = new TextView(this);
                jingleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                jingleTv.setTextColor(0xff666666);
                jingleTv.setText(jingle);
                jingleTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mGoodsJingle.addView(jingleTv);
            }
        }else {
            mGoodsJingle.setVisibility(View.GONE);
        }
    }
    /**
     * 主图
     */
    private void setMainPic() {
        // The first goods in the list is the default selection, so the list must not be empty.
        // When a video exists, a video item is added at index 0 and selected instead, and
        // selectedColorId becomes -1 so the banner opens on the video.
        List<Goods> list = mGoodsDetailVo.getGoodsList();
        //第一个为默认商品
        mSelectedGoods = list.get(0);
        mSelectedGoods.setSelected(true);
        mShareImageUrl = mSelectedGoods.getImageSrc();
        int selectedColorId = mSelectedGoods.getColorId();
        mMainPicRv.setVisibility(View.VISIBLE);
        mMainPicRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        mMainPicAdapter = new GoodsMainPicAdapter(this);
        mMainPicAdapter.setDatas(list);
        List<Goods> picData = mMainPicAdapter.getDatas();
        //视频
        if (!TextUtils.isEmpty(mGoodsDetailVo.getVideoUrl())){
            // Deselects the first goods so that only index 0 is selected, which keeps
            // lastSelectedPic's starting value of 0 correct.
            mSelectedGoods.setSelected(false);
            Goods videoGoods = new Goods();
            videoGoods.setImageSrc(mGoodsDetailVo.getVideoImage());
            videoGoods.setSelected(true);
            picData.add(0, videoGoods);
            selectedColorId = -1;
        }
        mMainPicRv.setAdapter(mMainPicAdapter);
        mMainPicAdapter.setOnItemClickListener((view, position) -> {
            // Tapping the item that is already selected does nothing.
            if (lastSelectedPic == position) {
                return;
            }
            List<Goods> data = mMainPicAdapter.getDatas();
            data.get(lastSelectedPic).setSelected(false);
            Goods goods = data.get(position);
            goods.setSelected(true);
            mMainPicAdapter.notifyItemChanged(lastSelectedPic);
            mMainPicAdapter.notifyItemChanged(position);
            lastSelectedPic = position;
            int colorId = goods.getColorId();
            showColorIdImages(colorId);
        });
        // The strip is hidden when there is only one item, because there is nothing to choose
        // between.
        mMainPicRv.setVisibility(picData.size() > 1 ? View.VISIBLE : View.GONE);
        showColorIdImages(selectedColorId);
    }

    /**
     * 特殊展示
     */
    private void showSpecial(){
        // Fills the special banner from speacialList in the detail bean. With no entries it
        // returns early and leaves the banner's visibility as the layout has it. A click passes
        // the entry's type and text to HomeLoadDataHelper.doClick.
        List<GoodsDetail.Special> speaials = mDetailBean.speacialList;
        if (speaials == null || speaials.isEmpty()){
            return;
        }
        mSpecialBannerBg.setVisibility(View.VISIBLE);
        mSpecialBanner.setOnBannerClickListener(position -> {
            GoodsDetail.Special special = speaials.get(position);
            HomeLoadDataHelper.doClick(context, special.getType(), special.getText(), "");
        });
        // The factory makes a new holder for each page, so each holder keeps its own mImageView
        // for onBind to load into.
        mSpecialBanner.setPages(speaials, () -> new BannerViewHolder<GoodsDetail.Special>() {
            private RoundImageView mImageView;

            @Override public View createView(Context context) {
                View rootView = getLayoutInflater().inflate(R.layout.item_home23_banner, null);
                mImageView = (RoundImageView) rootView.findViewById(R.id.home23_banner_image);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return rootView;
            }

            @Override public void onBind(Context context, int position, GoodsDetail.Special specialAd) {
                LoadImage.loadRemoteImg(context, mImageView, specialAd.getImage());
            }
        }).start();
    }

    /**
     * Asks for the evaluations of commonId. When the total is above zero, it shows the evaluate
     * row, publishes the per-category counts, fills the list and adds the evaluate tab.
     */
    private void getEvaluate() {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/goods/getEvaluateGoodsVoList", new BeanCallback<String>() {
            @Override
            public void response(String o) {
                // An empty body or an unbound view stops here, leaving the evaluate row's
                // visibility unchanged.
                if (TextUtils.isEmpty(o) || mEvaluateBg == null) return;
                int evaluateTotal = JsonUtil.toInteger(o, "evaluateGoodsTotal");
                mEvaluateBg.setVisibility(evaluateTotal > 0 ? View.VISIBLE : View.GONE);
                mEvaluateNumTv.setText("宝贝评价(" + evaluateTotal + ")");
                if (evaluateTotal > 0) {
                    String evaluates = JsonUtil.toString(o, "evaluateCount");
                    if (!TextUtils.isEmpty(evaluates)) {
                        // The counts come from keys "1" to "4" of the evaluateCount object. They
                        // are posted together with the total, in that order, as a five-element
                        // array.
                        String good = JsonUtil.toString(evaluates, "1");
                        String average = JsonUtil.toString(evaluates, "2");
                        String poor = JsonUtil.toString(evaluates, "3");
                        String hasImg = JsonUtil.toString(evaluates, "4");
                        // Posted sticky so a subscriber that registers later, such as the
                        // evaluation list screen, still receives the counts.
                        EventBus.getDefault().postSticky(new GoodBusBean("evaluates_count"
                                , new String[]{String.valueOf(evaluateTotal), good, average, poor, hasImg}));
                    }
                    List<GoodsEvaluate> list = JsonUtil.toBean(o, "evaluateGoodsVoList", new TypeToken<ArrayList<GoodsEvaluate>>() {
                    }.getType());
                    if (null != list && !list.isEmpty()) {
                        DetailEvaluateAdapter adapter = new DetailEvaluateAdapter(NewPeopleGoodsDetailActivity.this);
                        adapter.setDatas(list);
                        mEvaluateRv.setNestedScrollingEnabled(false);
                        mEvaluateRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                                .sizeResId(R.dimen.dimen_half)
                                .color(Color.parseColor("#EEEEEE"))
                                .marginResId(R.dimen.dp15, R.dimen.dp15)
                                .build());
                        mEvaluateRv.setLayoutManager(new LinearLayoutManager(NewPeopleGoodsDetailActivity.this));
                        mEvaluateRv.setAdapter(adapter);
                        //这里添加评价tab
                        if (mTabEntities.size() < 4){
                            mTabEntities.add(1, new EquityTabEntity("评价"));
                            mTabLayout.setTabData(mTabEntities);
                            mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
                        }
                    }
                }
            }
        }, new OkHttpUtil.Param("commonId", String.valueOf(commonId)));
    }

    /**
     * Turns each mobile body entry into a full-width image tag followed by a line break, and loads
     * the HTML into the WebView. Example: two values A and B give img A, br, img B, br. With a
     * null body list, the WebView's visibility is left unchanged.
     */
    private void getImgDetails() {
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/goods/extend/" + commonId, new BeanCallback<String>() {
            @Override
            public void response(String o) {
                GoodsDetailBean bean = JsonUtil.toBean(o, GoodsDetailBean.class);
                if (bean == null || mImgDetailsView == null) return;
                List<GoodsDetailBean.GoodsMobileBodyVoListBean> mobileBodyList = bean.getGoodsMobileBodyVoList();
                if (mobileBodyList != null){
                    String str = "";
                    for (int index = 0; index < mobileBodyList.size(); index++) {
                        str += "<img src=" + "\"" + mobileBodyList.get(index).getValue() + "\"" + " width=\"100%\"" + "/>" + "<br>";
                    }
                    mImgDetailsView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
                    mImgDetailsView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private boolean allowSend;
    private boolean hasStock;
    /**
     * Asks for the freight to areaId, sent as areaId2, for one item. The answer sets allowSend and
     * hasStock and shows either the buy button or the sold-out button.
     */
    private void requestFreight() {
        showProgressDialog();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("commonId", String.valueOf(commonId));
        paramsMap.put("areaId2", String.valueOf(areaId));
        paramsMap.put("buyNum", String.valueOf(1));
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/goods/calc/freight", new BeanCallback<String>() {
            @Override
            public void onResponse(String responseData, int status) {
                super.onResponse(responseData, status);
                BaseData baseData = JsonUtil.getBaseData(responseData);
                if (baseData == null || mMemberAddressTv == null) return;
                // Only dismissed once the data is parsed and the view still exists. The area text
                // is shown in every case that gets past the null check.
                dismissProgressDialog();
                mMemberAddressTv.setText(areaText);
                if (baseData.getCode() == 200){
                    String datas = baseData.getDatas();
                    int allowSendState = JsonUtil.toInteger(datas, "allowSend");
                    // An allowSend of 1 means delivery is possible. The buy button then shows only
                    // if at least one goods in the list has new-user stock above zero; any other
                    // value means sold out.
                    if (allowSendState == 1) {
                        allowSend = true;
                        for (Goods goods : mGoodsDetailVo.getGoodsList()){
                            if (goods.getNewGoodsStock() > 0){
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
                    }else {
                        allowSend = false;
                        hasStock = false;
                        mSoldOutBtn.setVisibility(View.VISIBLE);
                        mBuyBtn.setVisibility(View.GONE);
                    }
                }else if (baseData.getCode() == 400){
                    hasStock = false;
                    mSoldOutBtn.setVisibility(View.VISIBLE);
                    mBuyBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void response(String o) {

            }
        }, paramsMap);
    }

    private boolean hasAddr;
    private boolean hasDefaultAddr;

    /**
     * Logged-out users go straight to the location-based area. Logged-in users get their address
     * list, which picks the area and builds the address chooser before cityLocation runs.
     */
    private void requestAddress() {
        if (!ShopHelper.isLogin()){
            cityLocation();
            return;
        }
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/address/list",new BeanCallback<String>(){
            @Override
            public void response(String o) {
                List<Address> addressList = JsonUtil.toBean(o, "addressList", new TypeToken<List<Address>>() {}.getType());
                if (addressList!=null&&addressList.size()!=0){
                    hasAddr = true;
                    for (int i = 0; i <addressList.size(); i++) {
                        Address address = addressList.get(i);
                        // Takes the first address marked default, copies its area fields and marks
                        // it selected for the chooser.
                        if (address.getIsDefault()==1){
                            address.setSelected(true);
                            areaText = address.getAreaInfo()+" "+address.getAddress();
                            areaId = address.getAreaId2();
                            areaId3 = address.getAreaId3();
                            hasDefaultAddr = true;
                            break;
                        }
                    }
                    // With no default address, the first address in the list is used.
                    if (!hasDefaultAddr){
                        Address address = addressList.get(0);
                        address.setSelected(true);
                        areaText = address.getAreaInfo()+" "+address.getAddress();
                        areaId = address.getAreaId2();
                        areaId3 = address.getAreaId3();
                    }
                    // The chooser is created only when the member has addresses. onAddressClick
                    // uses hasAddr to decide between this chooser and a blank area picker.
                    mChooseAddressDialog = new ChooseAddressDialog(NewPeopleGoodsDetailActivity.this,addressList);
                    mChooseAddressDialog.setOnAddressChooseListener(new ChooseAddressDialog.OnAddressChooseListener() {
                        @Override
                        public void onAddressChoose(Address address) {
                            areaId = address.getAreaId2();
                            areaText = address.getAreaInfo()+" "+address.getAddress();
                            requestFreight();
                        }

                        @Override
                        public void onOtherAddressChoose(int id, int cityId, int regionId, int addId, String addressText) {
                            areaId = cityId;
                            areaId3 = regionId;
                            areaId4 = addId;
                            areaText=addressText;
                            requestFreight();
                        }
                    });
                }
                // Runs in every case. If an address was picked, areaText is set and cityLocation
                // goes straight to requestFreight; with no addresses, it falls back to the
                // location lookup.
                cityLocation();
            }
        },new OkHttpUtil.Param("token",mApp.getToken()));

    }
    private String areaText;
    private int areaId;
    private int areaId3;
    private int areaId4;

    public void cityLocation() {
        // An area that is already chosen skips the lookup, so an address picked by the user or
        // from the list is not overwritten by the location.
        if (this.areaText!=null&&this.areaText.length()>0){
            requestFreight();
            return;
        }
        String address = DataUtil.getInstance().getAddress();
        if (address == null || address.isEmpty()){
            showDefaultArea();
        }
        Map<String, String> params = new HashMap<>();
        params.put("city", DataUtil.getInstance().getCity());
        params.put("district", DataUtil.getInstance().getDistrict());
        // Resolves the city and district held by DataUtil to an area. The area's parent id is used
        // as the city-level areaId and its own id as areaId3; if no area is found, the fixed
        // default area is used.
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/area/district", new BeanCallback<String>() {
            @Override
            public void response(String o) {
                Area area = JsonUtil.toBean(o, "area", new TypeToken<Area>() {
                }.getType());
                if (area == null) {
                    showDefaultArea();
                } else {
                    areaText= DataUtil.getInstance().getAddress();
                    areaId = area.getAreaParentId();
                    areaId3=area.getAreaId();
                    requestFreight();
                }
            }
        }, params);
    }

    public void showDefaultArea() {
        // A fixed fallback area with fixed ids, used when no location area can be resolved, so
        // freight can still be asked for.
        areaText = "北京 北京市 东城区";
        areaId = 36;
        this.areaId3=37;
        requestFreight();
    }

    /**
     * Index of the banner slide being shown, set in onImageSelected.
     */
    private int mImagePosition; // 当前显示的图片的索引
    private String mShareImageUrl;
    private ShareDialog mShareDialog;

    /**
     * Builds a new share dialog each time it is called. It is called after the detail loads, on
     * banner slide changes and on goods changes, so the dialog reflects the latest state. The
     * poster popup is created once and reused, and gets fresh data on each click.
     */
    private void initShareDialog() {
        UMImage image = new UMImage(NewPeopleGoodsDetailActivity.this, mGoodsDetailVo.getImageSrc());
        String url = "https://api.mall.example/wap/tmpl/newBuy_detail.html?commonId=" + commonId + "&memberId=" + mApp.getMemberID();
        String title = "精品大牌好物0元抢购，送给特别的你";
        String content = "不赚差价，省心省时间！";
        mShareDialog = new ShareDialog(NewPeopleGoodsDetailActivity.this, title, content, url, image, null);
        mShareDialog.setShowPoster(true);
        mShareDialog.setOnPosterClickListener(view -> {
            if (mPosterPopup == null) {
                mPosterPopup = (PosterPopup) new XPopup.Builder(context).asCustom(new PosterPopup(context, NewPeopleGoodsDetailActivity.this));
            }
            // Sets the promotion type on the shared detail object before it is packed into the
            // poster data.
            mGoodsDetailVo.setPromotionType(99999);
            mPosterPopup.setData(DataPackageUtils.dataToPosterBean(mSelectedGoods, mGoodsDetailVo, commonId, mShareImageUrl, mDetailBean.memberName, mDetailBean.avatarUrl, 3));
            mPosterPopup.show();
        });
    }

    @Subscribe
    public void onEvent(GoodBusBean bus) {
        switch (bus.getFlag()) {
            case "selectedGoods":
                mSelectedGoods = (Goods) bus.getObj();
                int colorId = mSelectedGoods.getColorId();
                showColorIdImages(colorId);
                mShareImageUrl = mSelectedGoods.getImageSrc();
                // Moves the selection to the first item with the chosen goods's colorId. If none
                // matches, position stays 0, and index 0 is then refreshed but not marked
                // selected.
                if (mMainPicRv.getVisibility() == View.VISIBLE) {
                    List<Goods> datas = mMainPicAdapter.getDatas();
                    datas.get(lastSelectedPic).setSelected(false);
                    int position = 0;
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
                mNewPrice.setText(ShopHelper.getPriceString(mSelectedGoods.getNewGoodsPrice()));
                mReturnPriceTv.setText(String.format("新人确认收货返￥%s", ShopHelper.getPriceString(mSelectedGoods.getNewGoodsPrice())));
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
    public void onEvent(BuyStepBus busStepBus) {
        // A "finish" message from the buy flow closes this screen.
        if (busStepBus.getMsg().equals("finish")) {
            finish();
        }
    }
    private StrDialog mVipTipsDialog;

    private void showSelectSpecDialog() {
        // Requires login and loaded detail data. A chanceState of 0 shows a new-users-only notice,
        // and an unPayState of 1 shows an unpaid-order notice; either one stops the spec dialog
        // from opening.
        if (!ShopHelper.isLogin(this)) return;
        if (mGoodsDetailVo == null) return;
        if (mDetailBean.chanceState == 0) {
            //新人没有购买机会
            mVipTipsDialog.oneStr("该商品仅限新用户购买哦~", "", "", "我知道了");
            mVipTipsDialog.show();
            return;
        } else {
            if (mDetailBean.unPayState == 1) {
                //新人有存在未支付订单
                mVipTipsDialog.oneStr("您有一笔新人全额返订单待支付，不能提交当前订单，如想购买请取消待支付订单。", "", "", "我知道了");
                mVipTipsDialog.show();
                return;
            }
        }
        NewPeopleGoodsSpecDialog specDialog = new NewPeopleGoodsSpecDialog(this, mGoodsDetailVo, mSelectedGoods);
        // The progress dialog shown on buy is dismissed by the "dismiss" event, once isLoaded is
        // true.
        specDialog.setOnBuyClickListener(() -> showProgressDialog());
        specDialog.show();
    }
    private PosterPopup mPosterPopup;

    @Override
    protected void onPause() {
        // Pauses the banner video together with the activity; onResume resumes it only on the
        // first slide.
        super.onPause();
        //暂停视频
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // unbind nulls the bound views that pending callbacks check. Unregistering stops events
        // reaching a destroyed activity, and releasing the players frees any video.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        //释放所有
        Jzvd.releaseAllVideos();
    }

    private ChooseAddressDialog mChooseAddressDialog;

    /**
     * click
     */
    public void onSpecChooseClick() {
        // The spec row opens only when the detail is loaded, its goodsStatus is 1 and
        // requestFreight has found stock.
        if (mGoodsDetailVo == null || mGoodsDetailVo.getGoodsStatus() != 1 || !hasStock) return;
        showSelectSpecDialog();
    }

    public void onAddressClick() {
        // Members with saved addresses get the chooser built in requestAddress; everyone else gets
        // an empty area picker. Either choice updates the area fields and asks for freight again.
        if(hasAddr){
            if(mChooseAddressDialog!=null) mChooseAddressDialog.show();
        }else{
            AddressDialog dialog=new AddressDialog(this);
            dialog.show();
            dialog.setOnAreaInfoConfirmedListener((id, cityId, regionId, addId, areaText) -> {
                areaId = cityId;
                areaId3 = regionId;
                areaId4 = addId;
                NewPeopleGoodsDetailActivity.this.areaText = areaText;
                requestFreight();
            });
        }

    }

    public void onEvaluateClick(View view) {
        // Opens the full evaluation list for this goods with the "all" filter.
        Intent intent = new Intent(this, GoodsEvaluateActivity.class);
        intent.putExtra("commonId", commonId);
        intent.putExtra("evaluateState", "all");
        startActivity(intent);
    }

    public void onTitleClick(View view) {
        // Home goes to the main screen's first page; share shows the dialog only once
        // initShareDialog has built it.
        switch (view.getId()){
            case R.id.new_people_goods_home_alpha:
                UIUtils.goMain(0);
                break;
            case R.id.new_people_goods_share_alpha:
                if (mShareDialog != null)
                    mShareDialog.show();
                break;
        }
    }
    public void onBottomClick(View view) {
        // Does nothing until the detail has loaded, because the service and buy actions read
        // mGoodsDetailVo and mSelectedGoods.
        if (mGoodsDetailVo == null) return;
        switch (view.getId()){
            case R.id.new_people_goods_buy:
                showSelectSpecDialog();
                break;
            case R.id.new_people_goods_service:
                if (mGoodsDetailVo != null)
                   SobotUtils.startChat(this, "", mGoodsDetailVo.getCommonId(), mGoodsDetailVo.getGoodsName(), mGoodsDetailVo.getJingle(), mShareImageUrl, String.format("¥%s ",ShopHelper.getPriceString(mSelectedGoods.getGoodsPrice0())));
                break;
            case R.id.new_people_goods_go_top:
                mScrollView.smoothScrollTo(0, 0);
                break;
        }

    }

    /**
     * 复制
     */
    boolean onLongClick(View view) {
        // Copies the goods name when the name view is long-pressed, and the jingle text for any
        // other view, then shows a toast. Returning false means the long click is not reported as
        // consumed.
        int viewId = view.getId();
        String content;
        if (viewId == R.id.new_people_goods_name){
            content = mGoodsDetailVo.getGoodsName();
        }else {
            content = mGoodsDetailVo.getJingle();
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData label = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(label);
        TToast.showShort(this, "复制成功");
        return false;
    }
}
