/*
 * Runs the hometown specialty recommendation screen. onCreate builds the lists and dialogs, wires
 * the listeners, then getData fetches the home payload and getRankList fetches the ranking list;
 * the two requests go out together and fill their own adapters. The rank type chosen in the
 * ranking popup decides which ranking getRankList asks for. EventBus messages from other screens
 * trigger a full reload. A handler-driven carousel advances the reward list every two seconds. It
 * only runs while the activity is started, the reward list is on screen and it has at least five
 * items. A scroll listener moves the publish button to the bottom bar and shows a back-to-top
 * button once the top button scrolls away.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.nukc.stateview.StateView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.Home47Adapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyCollectRecommendAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyMyRecommendAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyRewardAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.AlphaAnimator;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyRankDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;
import net.selrozo.b2b2c.android.widget.banner.WeakHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyCollectActivity extends BaseActivity {


    /**
     * These package-private view fields are filled by the generated view binder, so they stay null
     * until binding and are nulled again on unbind.
     */
    FrameLayout mContentBg;
    NestedScrollView mScrollView;
    TextView mRecommendRewardTv;
    TextView mShelfTv;
    TextView mHomeRecommendTv;
    TextView mSaleTv;
    LinearLayout mTopRecommendBtn;
    RecyclerView mRecommendRv;
    RecyclerView mSelfRecommendRv;
    CardView mSelfRecommendEmptyView;
    RecyclerView mRewardRv;
    RecyclerView mGoodsRv;
    private Home47Adapter mGoodsAdapter;
    FrameLayout mBottomRecommendBtn;
    ImageView mGoTopBtn;


    /**
     * Index of the reward item the carousel scrolls to next. It starts at 4, which with the
     * five-item minimum in startScroll means the first tick moves to index 5.
     */
    private int scrollPosition=4;
    /**
     * Holds the one pending carousel tick. Null means no carousel is running, and startScroll
     * checks this so it never posts a second loop.
     */
    private Runnable mRewardRunnable;
    private WeakHandler mHandler;
    private SpecialtyCollectRecommendAdapter mTopAdapter;
    private SpecialtyMyRecommendAdapter mSelfAdapter;
    private SpecialtyRewardAdapter mRewardAdapter;
    private SpecialtyRankDialog mRankDialog;
    /**
     * Built only when the home data arrives, so it is null until then and the share click does
     * nothing.
     */
    private SpecialtyShareDialog mShareDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_collect);
    }

    @Override
    protected View getStateViewRoot() {
        // Hands the bound content frame to the base class as the root for its page-level state
        // view, the one getData switches between loading and content.
        return mContentBg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets the layout and binds views, so every field used below must
        // already be set by the time it returns.
        super.onCreate(savedInstanceState);
        setCommonHeader("家乡特产推荐有奖");
        // Registered before the first fetch so a reload event sent while loading is not missed.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBarMarginTop(rlHeader).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        ivShare.setVisibility(View.VISIBLE);
        // initView must run before initListener, because the listeners are attached to adapters
        // and the dialog that initView creates.
        initView();
        initListener();
        getData();

    }

    private void initView() {
        // The ranking list gets its own state view, so re-sorting shows a loading state only over
        // that list and not over the whole page.
        mRecommendStateView = StateView.inject(mRecommendRv);
        mRecommendStateView.setLoadingResource(R.layout.layout_loading);
        //排序dialog
        mRankDialog = (SpecialtyRankDialog) new XPopup.Builder(this)
                .atView(mRankArrow)
                .hasShadowBg(false)
                .customAnimator(new AlphaAnimator())
                .asCustom(new SpecialtyRankDialog(this));
        mScrollView.setOnScrollChangeListener(onScrollChangeListener);

        mRecommendRv.setLayoutManager(new LinearLayoutManager(this));
        mSelfRecommendRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        mRewardRv.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Scrolls the reward carousel more slowly than the default by fixing the time per
                // pixel.
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The result is milliseconds per pixel. At density 2 each pixel takes 1.5
                        // ms, so a 200 px step lasts 300 ms. A density of 0 is treated as 1 to
                        // avoid dividing by zero.
                        return 3f / (displayMetrics.density==0?1:displayMetrics.density);
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        });
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.dp10)
                .build();
        mRewardRv.addItemDecoration(divider);
        // Recommended goods are laid out three per row, with a 6 dp gap between cells.
        mGoodsRv.setLayoutManager(new GridLayoutManager(this, 3));
        mGoodsRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp6)));

        // Each adapter starts with no data; the response callbacks fill them later through
        // setNewData or setDatas.
        mTopAdapter = new SpecialtyCollectRecommendAdapter(null);
        mRecommendRv.setAdapter(mTopAdapter);

        mSelfAdapter = new SpecialtyMyRecommendAdapter(null);
        mSelfRecommendRv.setAdapter(mSelfAdapter);

        mRewardAdapter = new SpecialtyRewardAdapter(null);
        mRewardRv.setAdapter(mRewardAdapter);

        mHandler = new WeakHandler();
        mGoodsAdapter = new Home47Adapter(context,"", 0,"");
        mGoodsRv.setAdapter(mGoodsAdapter);
    }

    private void initListener(){
        // The item-touch listener handles both whole-row and child clicks on the ranking list. A
        // row click opens the specialty detail page.
        mRecommendRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Specialty bean = mTopAdapter.getData().get(position);
                goDetail(bean);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Specialty bean = mTopAdapter.getData().get(position);
                // The like button opens the like dialog for this specialty, but only for a
                // logged-in user. Any other child id opens the goods detail page for the item's
                // commonId.
                if(view.getId()==R.id.item_specialty_recommend_like){
                    if(ShopHelper.isLogin(SpecialtyCollectActivity.this)){
                        new XPopup.Builder(SpecialtyCollectActivity.this)
                                .asCustom(new SpecialtyZanDialog(SpecialtyCollectActivity.this,bean.specialtyId)).show();

                    }
                }else {
                    startActivity(new Intent(SpecialtyCollectActivity.this, GoodsDetailActivity.class).putExtra("commonId",bean.commonId));
                }
            }
        });
        mSelfAdapter.setOnItemClickListener((adapter, view, position) -> {
            Specialty bean = mSelfAdapter.getData().get(position);
            goDetail(bean);
        });
        // The goods adapter uses its own listener shape, with a view and a position and no adapter
        // argument, and reads its items through getDatas.
        mGoodsAdapter.setOnItemClickListener((view, position) -> {
            ItemGoods itemGoods = mGoodsAdapter.getDatas().get(position);
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("commonId",itemGoods.getCommonId());
            context.startActivity(intent);
        });

        // When the user is logged in, the avatar and the user name open that member's personal
        // page. Other child ids fall through the switch with no action.
        mTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(ShopHelper.isLogin(SpecialtyCollectActivity.this)) {
                Specialty bean = mTopAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_specialty_recommend_avatar:
                    case R.id.item_specialty_recommend_user_name:
                        startActivity(new Intent(SpecialtyCollectActivity.this, SpecialtyPersonalActivity.class).putExtra("memberId", bean.memberId));
                        break;
                }
            }
        });

        mSelfAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(ShopHelper.isLogin(SpecialtyCollectActivity.this)){
                Specialty bean = mSelfAdapter.getData().get(position);
                switch (view.getId()) {
                    // The like area opens the like dialog for this specialty. A successful like
                    // comes back as an EventBus message that reloads the page.
                    case R.id.item_specialty_my_recommend_like_bg:
                        int specialtyId = bean.specialtyId;
                        new XPopup.Builder(SpecialtyCollectActivity.this).asCustom(new SpecialtyZanDialog(SpecialtyCollectActivity.this, specialtyId)).show();
                        break;
                    case R.id.item_specialty_my_recommend_avatar:
                    case R.id.item_specialty_my_recommend_user_name:
                        startActivity(new Intent(SpecialtyCollectActivity.this, SpecialtyPersonalActivity.class).putExtra("memberId", bean.memberId));
                        break;
                }
            }
        });

        // A new sort choice stores the type, sets the label (type 1 gets one label and any other
        // value the other), and fetches only the ranking list again.
        mRankDialog.setOnSelectedListener(type -> {
            rankType = type;
            mRankTv.setText(type==1?"人气值":"点赞数");
            getRankList();
        });
    }
    /**
     * Called by the view binder for every bound clickable view. The three publish buttons share
     * one case and open the publish screen only when the user is logged in.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.specialty_collect_bottom_btn:
            case R.id.specialty_collect_my_recommend_btn:
            case R.id.specialty_collect_top_recommend_btn:
                if (ShopHelper.isLogin(this)) {
                    startActivity(new Intent(this, SpecialtyPublishActivity.class));
                }
                break;
            case R.id.specialty_collect_rule:
                startActivity(new Intent(this,SpecialtyRuleActivity.class));
                break;
            case R.id.specialty_collect_more:
                if(ShopHelper.isLogin(this)){
                    startActivity(new Intent(this,SpecialtyBoutiqueActivity.class));
                }
                break;
            case R.id.specialty_collect_go_top:
                mScrollView.smoothScrollTo(0,0);
                break;
            case R.id.specialty_collect_rank_switch:
                mRankDialog.show();
                break;
            case R.id.share:
                // The share dialog exists only once getData has received the home payload, so an
                // early tap on share is ignored.
                if(mShareDialog!=null) {
                    mShareDialog.show();
                }
                break;

        }
    }



    TextView mRankTv;
    View mRankArrow;
    private StateView mRecommendStateView;



    /**
     * The ranking type sent as the "type" parameter. A selection in the ranking popup replaces
     * this starting value of 2.
     */
    private int rankType = 2;
    private void getData(){
        // The whole page shows loading until the home response arrives. The ranking list shows its
        // own loading state separately.
        mStateView.showLoading();
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/home", new BeanCallback<SpecialtyHome>() {
            @Override
            public void response(SpecialtyHome result) {
                // A null view field means the activity has been unbound, so a response that
                // arrives late is dropped and no views are touched.
                if(mRecommendRv==null){
                    return;
                }
                mStateView.showContent();
                // With no own recommendations the horizontal list is hidden and an empty card is
                // shown in its place. The two views are always switched together.
                if(result.myRecommend.isEmpty()){
                    mSelfRecommendRv.setVisibility(View.GONE);
                    mSelfRecommendEmptyView.setVisibility(View.VISIBLE);
                }else {
                    mSelfRecommendEmptyView.setVisibility(View.GONE);
                    mSelfRecommendRv.setVisibility(View.VISIBLE);
                    mSelfAdapter.setNewData(result.myRecommend);
                }
                mRewardAdapter.setNewData(result.awardsList);
                mGoodsAdapter.setDatas(result.recommendList);
                SpecialtyHome.Config config = result.config;
                SpecialtyHome.ConfigSetting recommendedAward = config.recommendedAward;
                SpecialtyHome.ConfigSetting firstMonth = config.firstMonth;
                SpecialtyHome.ConfigSetting shareSet = config.specialtyInfoShareSet;
                // Each reward label is two lines joined by a newline, built from the config's
                // amount and like-count fields.
                mRecommendRewardTv.setText(String.format("%s元现金\n%s赞", recommendedAward.couponAmount, recommendedAward.fabulousNum));
                mShelfTv.setText(String.format("商品上架\n%s赞", config.commodityShelves.fabulousNum));
                mHomeRecommendTv.setText(String.format("首页推荐\n%s赞", config.indexRecommend.fabulousNum));
                mSaleTv.setText(String.format("%s元现金\n%s单/首月", firstMonth.couponAmount, firstMonth.salesVolume));
                // The share link carries the current member id, so a share is credited to this
                // member.
                String url = "https://api.shop.example/wap/tmpl/specialtyCollect.html?memberId=" + application.getMemberID();
                mShareDialog = (SpecialtyShareDialog) new XPopup.Builder(SpecialtyCollectActivity.this)
                        .asCustom(new SpecialtyShareDialog(SpecialtyCollectActivity.this, true, false, shareSet.shareMainText, url, shareSet.shareImage));
                mShareDialog.setSubTitle(shareSet.shareViceText);
            }
        },new OkHttpUtil.Param("token",application.getToken()));

        // Sent right after the home request is queued, without waiting for it, so both lists load
        // at the same time.
        getRankList();
    }
    private void getRankList(){
        mRecommendStateView.showLoading();
        HashMap<String,String> params = new HashMap<>();
        params.put("token",application.getToken());
        params.put("type",String.valueOf(rankType));
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/recommended/list", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                if(mRecommendRv==null){
                    return;
                }
                mRecommendStateView.showContent();
                // The ranking items are read from the "specialtyList" key of the raw JSON.
                List<Specialty> datas = JsonUtil.toBean(json, "specialtyList", new TypeToken<List<Specialty>>() {}.getType());
                // A null or empty result leaves the previous ranking on screen instead of clearing
                // it.
                if (datas != null&&!datas.isEmpty()) {
                    mTopAdapter.setNewData(datas);
                }
            }
        },params);
    }
    /**
     * Opens the specialty detail page only when ShopHelper.isLogin returns true. Otherwise the tap
     * does nothing here.
     */
    private void goDetail(Specialty bean){
        if(ShopHelper.isLogin(this)){
            startActivity(new Intent(this, SpecialtyDetailActivity.class).putExtra("specialtyId", bean.specialtyId));
        }
    }
    @Subscribe
    public void onEvent(String string) {
        // Deleting or liking a specialty on another screen sends one of these strings, and the
        // whole page reloads, including the ranking list.
        switch (string){
            case "delete_success"://删除成功
            case "zanSuccess"://点赞成功
                getData();
                break;
        }
    }

    @Subscribe
    public void onEvent(Integer integer) {
        // The integer event 1000 also reloads the page. Any other integer is ignored.
        switch (integer) {
            case 1000:
                getData();
                break;

        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // This call only starts the carousel if the reward data is already loaded, for example
        // when coming back to the screen. On the first start the list is still empty, so nothing
        // runs.
        startScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping clears the pending tick, so the carousel never runs while the activity is not
        // visible.
        stopScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void startScroll(){
        // The guard on mRewardRunnable makes repeated calls, such as one per scroll event, start
        // at most one loop. Fewer than five reward items never start it.
        if(mRewardRunnable ==null&&mRewardAdapter!=null&&mRewardAdapter.getData().size()>=5) {
            mRewardRunnable = new Runnable() {
                /**
                 * 开始轮播
                 */
                @Override
                public void run() {
                    // Each tick advances one item and posts itself again after 2000 ms. From the
                    // start value of 4 it scrolls to 5, then 6, and so on. The position is never
                    // reset.
                    scrollPosition++;
                    mRewardRv.smoothScrollToPosition(scrollPosition);
                    mHandler.postDelayed(this, 2000);
                }
            };
            mHandler.postDelayed(mRewardRunnable, 2000);
        }
    }
    private void stopScroll(){
        // Drops every pending callback on mHandler so the next tick never fires. Clearing
        // mRewardRunnable lets startScroll build a fresh loop later.
        mHandler.removeCallbacksAndMessages(null);
        mRewardRunnable=null;
    }
    private NestedScrollView.OnScrollChangeListener onScrollChangeListener=new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // getLocalVisibleRect returns false once the view is entirely scrolled out of the
            // visible area. That decides whether the top publish button is still on screen.
            boolean topBtnVisible = mTopRecommendBtn.getLocalVisibleRect(new Rect());
            boolean isRewardVisible = mRewardRv.getLocalVisibleRect(new Rect());
            // When the top button is off screen, the bottom publish bar and the back-to-top button
            // appear. When it is back, both hide. The visibility checks avoid setting a state the
            // view already has.
            if(!topBtnVisible){
                if(mBottomRecommendBtn.getVisibility()== View.GONE){
                    mBottomRecommendBtn.setVisibility(View.VISIBLE);
                }
                if(mGoTopBtn.getVisibility()== View.GONE){
                    mGoTopBtn.setVisibility(View.VISIBLE);
                }
            }else {
                if(mBottomRecommendBtn.getVisibility()== View.VISIBLE){
                    mBottomRecommendBtn.setVisibility(View.GONE);
                }
                if(mGoTopBtn.getVisibility()== View.VISIBLE){
                    mGoTopBtn.setVisibility(View.GONE);
                }
            }
            // The carousel runs only while the reward list is visible. This is also how it first
            // starts once the reward data has loaded.
            if(isRewardVisible){
                startScroll();
            }else {
                stopScroll();
            }
        }
    };
}
