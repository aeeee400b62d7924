/*
 * Shows a specialty showcase: a header with a banner, two tabs and horizontal category chips sits
 * above a two-column, paged grid of items. onCreate calls getData, whose response fills the header
 * and stores the two tab tags and the share texts before calling getGoodsData, which reads those
 * tags. Tab changes and a "zanSuccess" event restart paging through refreshData, while load-more
 * raises page and appends. Item, header and toolbar clicks open detail, member, publish or rule
 * screens, mostly behind a login check, or show a share or like popup.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.selrozo.b2b2c.android.adapter.SpecialtyGatherAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyTagAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyGather;
import net.selrozo.b2b2c.android.bean.SpecialtyRecommend;
import net.selrozo.b2b2c.android.bean.SpecialtyTag;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityTabEntity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.EquityGoodsItemDecoration;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 特产聚
 */

public class SpecialtyGatherActivity extends BaseActivity {

    /**
     * This is the list held by SpecialtyGatherAdapter, so changing it and then calling
     * notifyDataSetChanged is how the grid updates.
     */
    private List<Specialty> mData = new ArrayList<>();
    private SpecialtyGatherAdapter mGatherAdapter;
    /**
     * 1-based page number sent as pageNo. refreshData resets it and load-more raises it.
     */
    private int page = 1;
    /**
     * Sent with every goods request. It changes only on the first page of a type 2 tab, so later
     * pages of that tab repeat the same value.
     */
    private int randomValue = 1;
    /**
     * Selected tab, where 0 means the first goods tag and any other value means the second. Also
     * sent as the index parameter.
     */
    private int index = 0;
    /**
     * When true, the next getGoodsData starts over: it picks the tab's type, clears mData and then
     * fetches.
     */
    private boolean isFirst = true;
    HeaderViewHolder mHolder;
    FrameLayout mTitleBg;
    CircleImageView mAvatar;
    FrameLayout mGatherBg;
    RecyclerView mGoodsRv;
    GifImageView mRecommendBtn;
    ImageView mIvShare;
    SpecialtyTagAdapter mTagAdapter;

    /**
     * Tag chips open the category home screen, passing the tag's categoryId as the "id" extra.
     */
    private BaseQuickAdapter.OnItemClickListener onTagClickListener = (adapter, view, position) -> {
        SpecialtyTag item = (SpecialtyTag) mTagAdapter.getData().get(position);
        startActivity(new Intent(this, SpecialtyHomeActivity.class).putExtra("id", item.categoryId));
    };
    private SimpleClickListener onItemClickListener = new SimpleClickListener() {
        @Override
        public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Specialty item = mData.get(i);
            goDetail(item.specialtyId);

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Image, name and reason open the detail, avatar and member name open a profile, and
            // the like view opens the like dialog for that item.
            Specialty item = mData.get(i);
            switch (view.getId()) {
                case R.id.item_specialty_gather_img:
                case R.id.item_specialty_gather_name:
                case R.id.item_specialty_gather_reason:
                    goDetail(item.specialtyId);

                    break;
                case R.id.item_specialty_gather_avatar:
                case R.id.item_specialty_gather_member:
                    int memberId = item.memberId;
                    if (!ShopHelper.isLogin(SpecialtyGatherActivity.this)) {
                        return;
                    }
                    // The numeric memberId is compared as text with the logged-in id, so 42
                    // matches "42". The user's own items open their own page instead of the public
                    // profile.
                    if (String.valueOf(memberId).equals(application.getMemberID())) {
                        startActivity(new Intent(SpecialtyGatherActivity.this, SpecialtyMineActivity.class));

                        return;
                    }
                    startActivity(new Intent(SpecialtyGatherActivity.this, SpecialtyPersonalActivity.class).putExtra("memberId", memberId));
                    break;
                case R.id.item_specialty_gather_like:
                    new XPopup.Builder(SpecialtyGatherActivity.this)
                            .asCustom(new SpecialtyZanDialog(SpecialtyGatherActivity.this, item.specialtyId))
                            .show();
                    break;
            }

        }

        @Override
        public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        }
    };
    /**
     * Back the first and second tabs and stay null until getData's response arrives.
     */
    SpecialtyGather.GoodsTag mGoodsTagOne;
    SpecialtyGather.GoodsTag mGoodsTagTwo;
    /**
     * Taken from the index response and read later by sharePopup.
     */
    String mShareMainText;
    String mShareViceText;
    String mShareImageUrl;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_gather);
    }

    @Override
    protected View getStateViewRoot() {
        // The gather background is returned as the state-view root for the base class.
        return mGatherBg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives posted strings for as
        // long as the screen exists.
        EventBus.getDefault().register(this);
        // titleBar has ImmersionBar keep mTitleBg clear of the status bar, so that view must
        // already be bound here.
        ImmersionBar.with(this)
                .titleBar(mTitleBg)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .init();
        // init must run before getData, because the response writes into mHolder and mTagAdapter,
        // which init creates.
        init();
        getData();
    }

    private void init() {
        // The header is inflated without a parent and set as the gather adapter's header, so the
        // banner, tabs and chips scroll with the grid.
        View headerView = getLayoutInflater().inflate(R.layout.header_specialty_gather, null);
        mHolder = new HeaderViewHolder(headerView);
        mTagAdapter = new SpecialtyTagAdapter(null);
        mHolder.mTagsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 10dp transparent dividers space the chips apart horizontally.
        mHolder.mTagsRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(this) .sizeResId(R.dimen.dp10)
                .colorResId(android.R.color.transparent).build());
        mHolder.mTagsRv.setAdapter(mTagAdapter);
        mGatherAdapter = new SpecialtyGatherAdapter(mData);
        mGatherAdapter.setHeaderView(headerView);
        mGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        mGoodsRv.addItemDecoration(new EquityGoodsItemDecoration(this));
        mGoodsRv.setAdapter(mGatherAdapter);

        mGoodsRv.addOnItemTouchListener(this.onItemClickListener);
        // Load-more only advances page and leaves isFirst false, so getGoodsData appends to the
        // existing list.
        mGatherAdapter.setOnLoadMoreListener(() -> {
            page++;
            getGoodsData();
        }, mGoodsRv);
        mTagAdapter.setOnItemClickListener(onTagClickListener);
        mHolder.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab stores its position and reloads from page 1. Reselecting the
                // current tab does nothing.
                index = position;
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Resetting page and isFirst together makes the next fetch clear the grid and read the tab's
     * type again.
     */
    private void refreshData() {
        page = 1;
        isFirst = true;
        getGoodsData();

    }

    /**
     * Without a login nothing opens. Otherwise the detail screen receives the id as "specialtyId".
     */
    private void goDetail(int specialtyId) {
        if (!ShopHelper.isLogin(SpecialtyGatherActivity.this)) {
            return;
        }
        startActivity(new Intent(SpecialtyGatherActivity.this, SpecialtyDetailActivity.class).putExtra("specialtyId", specialtyId));
    }

    /**
     * Receives all three click bindings from the activity binder. The avatar background and the
     * publish button require a login, but sharing does not.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.specialty_gather_avatar_bg:
                if (!ShopHelper.isLogin(SpecialtyGatherActivity.this)) {
                    return;
                }
                startActivity(new Intent(SpecialtyGatherActivity.this, SpecialtyMineActivity.class));
                break;
            case R.id.specialty_gather_btn:
                if (!ShopHelper.isLogin(SpecialtyGatherActivity.this)) {
                    return;
                }
                startActivity(new Intent(SpecialtyGatherActivity.this, SpecialtyPublishActivity.class));
                break;
            case R.id.iv_share:
                sharePopup();
                break;
            default:
                break;
        }
    }

    private void sharePopup() {
        // Without a token the shared page is addressed with memberId 0 instead of a real member
        // id.
        String memberId = Common.isEmpty(application.getToken()) ? "0" : application.getMemberID();
        SpecialtyShareDialog dialog = new SpecialtyShareDialog(SpecialtyGatherActivity.this, true, false
                , mShareMainText, "https://api.shop.example/wap/tmpl/specialtyMain.html?memberId=" + memberId, mShareImageUrl)
                .setSubTitle(mShareViceText);
        new XPopup.Builder(SpecialtyGatherActivity.this)
                .asCustom(dialog)
                .show();
    }

    private void getData() {
        // The loading state stays until a response arrives, and showContent then replaces it.
        mStateView.showLoading();
        OkHttpUtil.getAsyn(SpecialtyGatherActivity.this, "https://api.shop.example/api/specialty/recommend/new/index", new BeanCallback<SpecialtyGather>() {
            @Override
            public void response(SpecialtyGather gather) {
                // mAvatar is null after the binder's unbind, so a response arriving after teardown
                // is dropped.
                if (mAvatar == null) {
                    return;
                }
                mStateView.showContent();
                List<SpecialtyGather.GoodsTag> goodsTags = gather.goodsTags;
                // Only the first two goods tags are used, one per tab, so the response must carry
                // at least two.
                mGoodsTagOne = goodsTags.get(0);
                mGoodsTagTwo = goodsTags.get(1);
                ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                tabEntities.add(new EquityTabEntity(mGoodsTagOne.tagName));
                tabEntities.add(new EquityTabEntity(mGoodsTagTwo.tagName));
                mHolder.mTabLayout.setTabData(tabEntities);
                mTagAdapter.setNewData(gather.specialtyTags);
                final List<SpecialtyGather.Banner> banners = gather.banners;
                // A banner click looks up the banner at the clicked position and passes its type
                // and data to HomeLoadDataHelper.
                mHolder.mBanner.setOnBannerClickListener(position -> {
                    SpecialtyGather.Banner remove = banners.get(position);
                    HomeLoadDataHelper.doClick(SpecialtyGatherActivity.this, remove.type, remove.data, "");
                });
                // The factory lambda returns a new holder on each call, so each page keeps its own
                // imageView between createView and onBind.
                mHolder.mBanner.setPages(banners, () -> new BannerViewHolder<SpecialtyGather.Banner>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        ImageView.ScaleType ty = ImageView.ScaleType.CENTER_CROP;
                        imageView.setScaleType(ty);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int position, SpecialtyGather.Banner data) {
                        //加载图片
                        LoadImage.loadRemoteImg(context, imageView, data.imageUrl);
                    }
                }).start();
                mHolder.mIvSpecialtyGatherRule.setOnClickListener(v -> {
                    startActivity(new Intent(SpecialtyGatherActivity.this, SpecialtyRuleActivity.class));
                });
                LoadImage.loadRemoteImg(SpecialtyGatherActivity.this, mAvatar, gather.avatarurl);
                // The goods load starts only here, after both tags are set, because getGoodsData
                // reads them.
                getGoodsData();
                mShareImageUrl = gather.shareImageUrl;
                mShareMainText = gather.shareMainText;
                mShareViceText = gather.shareViceText;


            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    final void getGoodsData() {
        // Example: switching to the second tab when its type is 2 takes type from mGoodsTagTwo and
        // draws randomValue from 1 to 3 (nextInt(3) gives 0 to 2, plus 1). It then sets the
        // adapter type and empties the grid before page 1 is requested.
        if (isFirst) {
            int type;
            if (index == 0) {
                type = mGoodsTagOne.type;
            } else {
                type = mGoodsTagTwo.type;
            }
            if (type == 2) {
                randomValue = new Random().nextInt(3) + 1;
            }
            mGatherAdapter.setType(type);
            mData.clear();
            mGatherAdapter.notifyDataSetChanged();
        }
        // Cleared after the first call so that later pages append.
        isFirst = false;
        System.out.println("------------------- " + randomValue + " " + index + " " + page);
        HashMap<String, String> param = new HashMap<>();
        param.put("token", application.getToken());
        param.put("index", String.valueOf(index));
        param.put("randomValue", String.valueOf(randomValue));
        param.put("pageNo", String.valueOf(page));
        OkHttpUtil.getAsyn(SpecialtyGatherActivity.this, "https://api.shop.example/api/specialty/tag/goods/list", new BeanCallback<SpecialtyRecommend>() {
            @Override
            public void response(SpecialtyRecommend recommend) {
                // Same teardown guard as in getData, this time using mGoodsRv.
                if (mGoodsRv == null) {
                    return;
                }

                PageEntity pageEntity = recommend.pageEntity;
                List<Specialty> list = recommend.list;
                // The page info's hasMore turns load-more on or off.
                mGatherAdapter.setEnableLoadMore(pageEntity.isHasMore());
                // A non-empty page is appended and ends the pending load-more state.
                if (!list.isEmpty()) {
                    mData.addAll(list);
                    mGatherAdapter.notifyDataSetChanged();
                    mGatherAdapter.loadMoreComplete();

                }

            }
        }, param);
    }

    /**
     * Holds the header views, filled by ButterKnife.bind through the header binder.
     */
    static class HeaderViewHolder {
        Banner mBanner;
        CommonTabLayout mTabLayout;
        RecyclerView mTagsRv;
        ImageView mIvSpecialtyGatherRule;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Subscribe
    public void onEvent(String s) {
        // Only "zanSuccess" reloads the current tab from page 1, and other strings are ignored.
        if ("zanSuccess".equals(s)) {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // The publish button's GIF drawable is recycled before teardown to release its frame
        // memory.
        GifDrawable drawable = (GifDrawable) mRecommendBtn.getDrawable();
        drawable.recycle();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
