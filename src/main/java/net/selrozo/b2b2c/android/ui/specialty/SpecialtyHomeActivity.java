/*
 * Shows one category's specialty page: a two-column grid of shelf goods whose header, inflated
 * separately and bound through HeaderViewHolder, holds a banner, tags, an auto-scrolling message
 * strip, a ranking with week/history tabs and two rank types, and a top-goods list. onCreate reads
 * the category id, builds the menu popup and handler, then initView wires the lists and initData
 * sends the banner and home requests. The fields rank, type, page and categoryId are read whenever
 * a request URL is built. Tabs, type buttons and events change them and call getRankData, while
 * load-more advances page and calls getGridGoods.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyGoodsAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyHomeGoodsGridAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyHomeMsgAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyRankAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyTagAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.bean.SpecialtyTag;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.AlphaAnimator;
import net.selrozo.b2b2c.android.ui.dialog.SpecialMenuDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityTabEntity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.StringUtils;
import net.selrozo.b2b2c.android.widget.EquityGoodsItemDecoration;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;
import net.selrozo.b2b2c.android.widget.banner.WeakHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SpecialtyHomeActivity extends BaseActivity {
    /**
     * Intent extra key for the category id. It is read in onCreate and also used when opening the
     * recommend page or another instance of this page for a tag.
     */
    public static final String ID = "id";

    FrameLayout mTitleBg;
    TextView mTitleTv;
    FrameLayout mContentBg;
    RecyclerView mGridGoodsRv;
    ImageView mMoreBtn;
    ImageView mTopBtn;

    /**
     * Non-static inner class, so its onClick reads the activity's categoryId and type and calls
     * the activity's startActivity and getRankData directly.
     */
    class HeaderViewHolder {
        GifImageView mRecommendBtn;
        CommonTabLayout mTabLayout;
        Banner mBanner;
        RecyclerView mTagsRv;
        RecyclerView mMsgRv;
        LinearLayout mRecommendBg;
        TextView mRecommendRankTv;
        TextView mRecommendRankDayTv;
        ImageView mRecommendImg;
        TextView mRecommendNameTv;
        TextView mRecommendAreaTv;
        CircleImageView mRecommendAvatar;
        TextView mRecommendMemberTv;
        TextView mRecommendNumTv;
        TextView mTypeZanTv;
        TextView mTypePopTv;
        RecyclerView mRankRv;
        RecyclerView mGoodsRv;
        private Context mContext;

        /**
         * Binds the header views onto this holder. initView creates the holder before attaching
         * any adapter, so every field is set before a list is configured.
         */
        HeaderViewHolder(Context context, View view) {
            mContext = context;
            ButterKnife.bind(this, view);
        }

        /**
         * Publishing starts only when ShopHelper.isLogin returns true. Choosing a rank type stores
         * 1 or 2 in the activity's type before reloading, so both the rank request and a later
         * recommend page use it. The two label colours are also swapped so the picked label
         * differs from the other.
         */
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.specialty_home_rank_more://排行榜更多
                    startActivity(new Intent(mContext, SpecialtyRecommendActivity.class)
                            .putExtra(SpecialtyHomeActivity.ID, categoryId)
                            .putExtra("type", type));
                    break;
                case R.id.specialty_home_rule://规则
                    startActivity(new Intent(mContext, SpecialtyRuleActivity.class));
                    break;
                case R.id.specialty_home_prize://获奖名单
                    startActivity(new Intent(mContext, SpecialtyPrizeActivity.class));
                    break;
                case R.id.specialty_home_recommend_btn://发布
                    if (ShopHelper.isLogin(mContext)) {//判断登录
                        startActivity(new Intent(mContext, SpecialtyPublishActivity.class));
                    }
                    break;
                case R.id.specialty_rank_type_zan:
                    type = 1;
                    getRankData();
                    mTypeZanTv.setTextColor(0xFFFD6113);
                    mTypePopTv.setTextColor(0xFF666666);
                    break;
                case R.id.specialty_rank_type_pop:
                    type = 2;
                    getRankData();
                    mTypeZanTv.setTextColor(0xFF666666);
                    mTypePopTv.setTextColor(0xFFFD6113);
                    break;
            }
        }

        /**
         * Clears the bound header fields. After this, the null checks in the activity's callbacks
         * and message runnable return early.
         */
        void destroy() {
            ButterKnife.unbind(this);
        }
    }

    private SpecialtyHomeGoodsGridAdapter mGoodsGridAdapter;
    /**
     * Backing list shared with the grid adapter. Responses append to it and then notify the
     * adapter, and grid taps read goods from it by position.
     */
    private List<SpecialtyHome.RecommendGoods> mGridGoodsData = new ArrayList<>();
    private HeaderViewHolder mHeaderViewHolder;
    private SpecialtyGoodsAdapter mGoodsAdapter;
    private SpecialtyRankAdapter mRankAdapter;
    /**
     * Last read top of the header view, which turns negative once the grid is scrolled up. The
     * scroll listener compares its magnitude with 2000 to decide on the back-to-top button.
     */
    private int scrollDistance;
    /**
     * Shelf page number. It starts at 1, and load-more increments it before each getGridGoods
     * call, so the first fetch that load-more triggers asks for page 2.
     */
    private int page = 1;
    /**
     * Rank period sent with the rank request: week for tab 0, history for the other tab.
     */
    private String rank = "week";
    /**
     * Rank type sent with the rank request. It starts at 1, becomes 1 after the zan label is
     * tapped and 2 after the pop label.
     */
    private int type = 1;
    /**
     * Makes only the first initData call show the loading state.
     */
    private boolean isFirst = true;
    private WeakHandler mHandler;
    /**
     * Scrolls the message strip horizontally by 10 px every 100 ms, about 100 px a second, by
     * reposting itself. It stops once the header is unbound and the list field is null, or when
     * onDestroy removes it.
     */
    private Runnable mMsgRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHeaderViewHolder.mMsgRv == null) {
                return;
            }
            mHeaderViewHolder.mMsgRv.smoothScrollBy(10, 0);
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Built only when the home response arrives, so it stays null until then; the share click
     * checks for that.
     */
    private SpecialtyShareDialog mShareDialog;
    private SpecialMenuDialog mMenuDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_home);
    }

    @Override
    protected View getStateViewRoot() {
        return mContentBg;
    }

    /**
     * Category of this page, taken from the ID extra and 0 when the extra is missing. Every
     * request URL and the rank adapter carry it.
     */
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Read before initView because the rank adapter is constructed with it, and before
        // initData because every request includes it.
        categoryId = getIntent().getIntExtra(ID, 0);
        ImmersionBar.with(this).titleBar(mTitleBg)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .init();
        // The menu popup is anchored on the more button, which must already be bound at this
        // point; onClick shows it.
        mMenuDialog = (SpecialMenuDialog) new XPopup.Builder(this)
                .atView(mMoreBtn)//依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false)
                .offsetX(20)
                .offsetY(-25)
                .customAnimator(new AlphaAnimator())
                .asCustom(new SpecialMenuDialog(this));
        // Created before initData, because the home callback posts the message runnable on it.
        mHandler = new WeakHandler();
        // initView must run first, because the response callbacks started by initData write into
        // the adapters and header views that initView creates.
        initView();
        initData();
    }

    private void initData() {
        if (isFirst) {
            mStateView.showLoading();
        }
        isFirst = false;
        // Banner request. The itemList array is parsed, and only its first item's itemData, itself
        // a JSON string, is parsed again into the banner list. A missing or empty itemList leaves
        // the banner unset.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/index/specialty?categoryId=" + categoryId, new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                // A null banner field means the header was unbound after the page went away, so
                // the response is dropped.
                if (mHeaderViewHolder.mBanner == null) {
                    return;
                }
                List<ApiSpecialItem> items = (List<ApiSpecialItem>) JsonUtil.toBean(bean, "itemList", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
                if (items == null || items.isEmpty()) {
                    return;
                }
                List<ItemData> res = (List<ItemData>) JsonUtil.toBean(items.get(0).getItemData(), new TypeToken<List<ItemData>>() {
                }.getType());
                showBanner(res);
            }
        });
        //首页数据
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/home/new?token=" + application.getToken() + "&categoryId=" + categoryId, new BeanCallback<SpecialtyHome>() {
            @Override
            public void response(SpecialtyHome bean) {
                // A null grid field means the activity's views are unbound, so nothing is filled
                // in.
                if (mGridGoodsRv == null) {
                    return;
                }
                // Switches from the loading state to content before filling the views. The title
                // becomes the category name followed by a fixed suffix.
                mStateView.showContent();
                mTitleTv.setText(String.format("%s推荐", bean.categoryName));
                SpecialtyHome.Config config = bean.config;
                //封装消息
                List<SpecialtyHome.Message> msgList = bean.message;
                // The message strip gets an adapter and starts scrolling 1.5 s later only when
                // there are messages; an empty list leaves it still.
                if (!msgList.isEmpty()) {
                    mHeaderViewHolder.mMsgRv.setAdapter(new SpecialtyHomeMsgAdapter(msgList));
                    mHandler.postDelayed(mMsgRunnable, 1500);
                }
                Specialty specialty = bean.mySpecialty;
                setMySpecialty(specialty);
                //排行榜
                mRankAdapter.setNewData(bean.leaderBoard);
                SpecialtyHome.RecommendGoods recommend = bean.recommend;
                // A recommend entry is inserted at index 0 of the top3 list itself. With three top
                // goods, the list shown is the recommend entry followed by those three.
                if (recommend != null) {
                    List<SpecialtyHome.RecommendGoods> top3 = bean.top3;
                    top3.add(0, recommend);
                }
                mGoodsAdapter.setNewData(bean.top3);
                //货架商品
                SpecialtyHome.ShelfGoods shelfGoods = bean.shelfGoods;
                // The first shelf page fills the grid. Load-more is enabled only when the page
                // entity says more pages exist, and the items are appended to the shared list.
                mGoodsGridAdapter.setEnableLoadMore(shelfGoods.pageEntity.isHasMore());
                mGridGoodsData.addAll(shelfGoods.list);
                mGoodsGridAdapter.notifyDataSetChanged();
                // The share dialog takes its main text, image and sub text from the config, plus a
                // page path built from the member id and the category id.
                String path = "https://api.shop.example/wap/tmpl/specialtyHome.html?memberId=" + application.getMemberID() + "&categoryId=" + categoryId;
                SpecialtyHome.ConfigSetting shareSet = config.specialtyHomeShareSet;
                mShareDialog = (SpecialtyShareDialog) new XPopup.Builder(SpecialtyHomeActivity.this)
                        .asCustom(new SpecialtyShareDialog(SpecialtyHomeActivity.this, true, false
                                , shareSet.shareMainText, path, shareSet.shareImage));
                mShareDialog.setSubTitle(shareSet.shareViceText);

                //标签
                List<SpecialtyTag> tags = bean.tags;
                // Tapping a tag opens a new instance of this activity for that tag's category.
                // With no tags, the tag list keeps no adapter.
                if (!tags.isEmpty()) {
                    SpecialtyTagAdapter tagAdapter = new SpecialtyTagAdapter(tags);
                    tagAdapter.setOnItemClickListener((adapter1, view, position) -> {
                        int categoryId = tags.get(position).categoryId;
                        startActivity(new Intent(SpecialtyHomeActivity.this, SpecialtyHomeActivity.class).putExtra(SpecialtyHomeActivity.ID, categoryId));
                    });
                    mHeaderViewHolder.mTagsRv.setAdapter(tagAdapter);
                }
            }
        });
    }

    private void getRankData() {
        // Shows a progress dialog, which is dismissed as soon as the response arrives and before
        // the unbound check, so it is not left showing.
        showProgressDialog();
        // Fetches the ranking with the current rank period, rank type and category. The reply
        // refreshes both the user's own entry and the leaderboard.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/rank?token=" + application.getToken() + "&rank=" + rank + "&type=" + type + "&categoryId=" + categoryId, new BeanCallback<SpecialtyHome>() {
            @Override
            public void response(SpecialtyHome bean) {
                dismissProgressDialog();
                if (mHeaderViewHolder.mRankRv == null) {
                    return;
                }
                setMySpecialty(bean.mySpecialty);
                mRankAdapter.setNewData(bean.leaderBoard);
            }
        });
    }

    private void getGridGoods() {
        // Fetches the shelf page for the current page number. The reply appends to the grid,
        // updates whether more pages exist, and calls loadMoreComplete so the next load-more can
        // fire.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/shelf/goods?pageNo=" + page + "&categoryId=" + categoryId, new BeanCallback<SpecialtyHome.ShelfGoods>() {
            @Override
            public void response(SpecialtyHome.ShelfGoods bean) {
                if (mGridGoodsRv == null) {
                    return;
                }
                //货架商品
                mGoodsGridAdapter.setEnableLoadMore(bean.pageEntity.isHasMore());
                mGridGoodsData.addAll(bean.list);
                mGoodsGridAdapter.notifyDataSetChanged();
                mGoodsGridAdapter.loadMoreComplete();
            }
        });

    }

    /**
     * Fills the user's own entry, or hides it when the response carries none. Ranks above 99 show
     * as 99+, so rank 150 reads 99+ and rank 42 reads 42. The count label is selected when isZan
     * is 1. Tapping the block opens that member's page through goPersonal, and tapping the count
     * opens the zan dialog for this specialty.
     */
    private void setMySpecialty(Specialty specialty) {
        if (specialty != null) {
            mHeaderViewHolder.mRecommendBg.setVisibility(View.VISIBLE);
            int rank = specialty.rank;
            LoadImage.loadRemoteImg(this, mHeaderViewHolder.mRecommendAvatar, specialty.avatarUrl);
            LoadImage.loadRemoteImg(this, mHeaderViewHolder.mRecommendImg, specialty.specialtyImage);
            mHeaderViewHolder.mRecommendRankTv.setText(rank > 99 ? "99+" : String.valueOf(rank));
            mHeaderViewHolder.mRecommendRankDayTv.setText(String.format("上榜%s天", specialty.days));//上榜天数
            mHeaderViewHolder.mRecommendNameTv.setText(specialty.specialtyName);//商品名称
            mHeaderViewHolder.mRecommendAreaTv.setText(specialty.area);//商品地区
            mHeaderViewHolder.mRecommendMemberTv.setText(specialty.memberName);//会员名称
            mHeaderViewHolder.mRecommendNumTv.setText(StringUtils.formatNum(specialty.count));
            mHeaderViewHolder.mRecommendNumTv.setSelected(specialty.isZan == 1);//是否点过赞
            mHeaderViewHolder.mRecommendBg.setOnClickListener(view -> goPersonal(specialty.memberId));
            mHeaderViewHolder.mRecommendNumTv.setOnClickListener(view -> new XPopup.Builder(this)
                    .asCustom(new SpecialtyZanDialog(this, specialty.specialtyId))
                    .show());
        } else {
            mHeaderViewHolder.mRecommendBg.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The header is inflated without a parent and then handed to the grid adapter as its
        // header view, so it scrolls with the grid as item 0.
        View headerView = getLayoutInflater().inflate(R.layout.header_specialty_home, null);
        mHeaderViewHolder = new HeaderViewHolder(this, headerView);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab 0 and tab 1 map to the week and history rank periods in the select listener below.
        // Reselecting a tab does nothing.
        tabEntities.add(new EquityTabEntity("周排行榜"));
        tabEntities.add(new EquityTabEntity("历史排行榜"));
        mHeaderViewHolder.mTabLayout.setTabData(tabEntities);
        mHeaderViewHolder.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                rank = position == 0 ? "week" : "history";
                getRankData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //gridRV
        mGoodsGridAdapter = new SpecialtyHomeGoodsGridAdapter(mGridGoodsData);
        mGoodsGridAdapter.setHeaderView(headerView);
        mGridGoodsRv.addItemDecoration(new EquityGoodsItemDecoration(this));
        // Two columns. GridLayoutManager extends LinearLayoutManager, which is why the cast in the
        // scroll listener succeeds.
        mGridGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        mGridGoodsRv.setAdapter(mGoodsGridAdapter);
        //商品
        mHeaderViewHolder.mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the home response supplies the top goods.
        mGoodsAdapter = new SpecialtyGoodsAdapter(null);
        mHeaderViewHolder.mGoodsRv.setAdapter(mGoodsAdapter);
        //load more
        mGoodsGridAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            getGridGoods();
        }, mGridGoodsRv);

        //排行榜
        mHeaderViewHolder.mRankRv.setLayoutManager(new LinearLayoutManager(this));
        mHeaderViewHolder.mRankRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(0xFFF5F6F7)
                .sizeResId(R.dimen.dimen_half)
                .build());
        mRankAdapter = new SpecialtyRankAdapter(null, categoryId);
        mHeaderViewHolder.mRankRv.setAdapter(mRankAdapter);
        //消息
        mHeaderViewHolder.mMsgRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeaderViewHolder.mMsgRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.dp20)
                .build());
        //标签
        mHeaderViewHolder.mTagsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeaderViewHolder.mTagsRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp10)
                .colorResId(android.R.color.transparent)
                .build());
        //rank item click
        mRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rank rows open the detail page only for a logged-in user; otherwise the tap returns
            // after ShopHelper.isLogin.
            if (!ShopHelper.isLogin(this)) {//判断登录
                return;
            }
            Specialty specialty = mRankAdapter.getData().get(position);
            startActivity(new Intent(this, SpecialtyDetailActivity.class).putExtra("specialtyId", specialty.specialtyId));
        });
        mRankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child taps also require login. The avatar area goes to the member's page through
            // goPersonal, and the count opens the zan dialog for that specialty.
            if (!ShopHelper.isLogin(this)) {//判断登录
                return;
            }
            Specialty specialty = mRankAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.item_specialty_rank_avatar_bg://个人主页
                    goPersonal(specialty.memberId);
                    break;
                case R.id.item_specialty_rank_num:
                    int specialtyId = specialty.specialtyId;
                    new XPopup.Builder(this)
                            .asCustom(new SpecialtyZanDialog(this, specialtyId))
                            .show();
                    break;//点赞
            }
        });
        //good item click
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialtyHome.RecommendGoods goods = mGoodsAdapter.getData().get(position);
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("commonId", goods.commonId));
        });
        mGoodsGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Grid taps read from mGridGoodsData, the same list the adapter displays.
            SpecialtyHome.RecommendGoods goods = mGridGoodsData.get(position);
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("commonId", goods.commonId));
        });
        //gridRV 的滚动监听：显示回到顶部btn的条件
        mGridGoodsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Position 0 is the header, so while it is laid out its top shows how far the
                    // grid has scrolled. Past 2000 px, for example a top of -2500, the button
                    // shows; at -1500 it hides. Once the header is recycled, findViewByPosition
                    // returns null and the button keeps its last state.
                    View firstItem = layoutManager.findViewByPosition(0);
                    if (firstItem != null) {
                        scrollDistance = firstItem.getTop();
                        if (-scrollDistance > 2000) {
                            if (mTopBtn.getVisibility() == View.GONE) {
                                mTopBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mTopBtn.getVisibility() == View.VISIBLE) {
                                mTopBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 跳转到个人主页/我的专属
     *
     * @param memberId 会员id
     */
    private void goPersonal(int memberId) {
        // Member ids are compared as strings against the logged-in member id. A match goes to the
        // user's own page, and any other id goes to that member's personal page.
        if (String.valueOf(memberId).equals(application.getMemberID())) {//跳到我的专属
            startActivity(new Intent(this, SpecialtyMineActivity.class));
        } else {//跳到个人主页
            startActivity(new Intent(this, SpecialtyPersonalActivity.class).putExtra("memberId", memberId));
        }
    }

    /**
     * Banner clicks index into the same list passed to setPages and hand that item's type and data
     * to HomeLoadDataHelper. Pages change every 3000 ms, and each page is a centre-cropped image
     * loaded from the item's image URL.
     */
    private void showBanner(List<ItemData> banners) {
        mHeaderViewHolder.mBanner.setOnBannerClickListener(position -> {
            ItemData itemData = banners.get(position);
            HomeLoadDataHelper.doClick(this, itemData.getType(), itemData.getData(), "");
        });
        mHeaderViewHolder.mBanner.setDelayTime(3000).setPages(banners, () -> new BannerViewHolder<ItemData>() {
            private ImageView imageView;

            @Override
            public View createView(Context context) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void onBind(Context context, int position, ItemData itemData) {
                String imgUrl = itemData.getImageUrl();
                LoadImage.loadRemoteImg(context, imageView, imgUrl);
            }
        }).start();
    }

    /**
     * Handles the activity's own views. Share does nothing until the home response has built the
     * dialog, and my opens only for a logged-in user.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.specialty_home_more://更多
                mMenuDialog.show();
                break;
            case R.id.specialty_home_share://分享
                if (mShareDialog != null) {
                    mShareDialog.show();
                }
                break;
            case R.id.specialty_home_my_btn://我的
                if (ShopHelper.isLogin(this)) {//判断登录
                    startActivity(new Intent(SpecialtyHomeActivity.this, SpecialtyMineActivity.class));
                }
                break;
            case R.id.specialty_home_top_btn:
                // Scrolls back to position 0, the header, however far down the list is.
                mGridGoodsRv.smoothScrollToPosition(0);//滚动到页面顶部
                break;
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the zanSuccess event is acted on; it reloads the ranking and the user's own entry.
        // Any other string is ignored.
        switch (event) {
            case "zanSuccess"://排行榜数据刷新
                getRankData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mMsgRunnable);
        if (mHeaderViewHolder != null) {
            ((GifDrawable) mHeaderViewHolder.mRecommendBtn.getDrawable()).recycle();//释放下
            mHeaderViewHolder.destroy();
        }
    }
}
