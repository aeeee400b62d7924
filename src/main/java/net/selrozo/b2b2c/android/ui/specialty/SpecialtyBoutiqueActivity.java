/*
 * Shows a screen of featured specialties in three lists: a vertical top-recommended list, a
 * 2-column paged specialty grid and a 3-column recommended-goods grid. onCreate registers for
 * EventBus, then runs initView, initListener and getData in that order. getData loads the top and
 * goods lists and then chains getSpecialtyList. That call appends the current page to mTwoData,
 * the list the grid adapter shares. Tapping "more" advances page, and a "zanSuccess" or
 * "delete_success" event resets everything to page 1. Scrolling hides the publish button until 200
 * ms pass without scrolling, and shows a go-to-top button once scrolled far enough.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.BoutiqueFirstAdapter;
import net.selrozo.b2b2c.android.adapter.BoutiqueTwoAdapter;
import net.selrozo.b2b2c.android.adapter.Home47Adapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;
import net.selrozo.b2b2c.android.widget.banner.WeakHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyBoutiqueActivity extends BaseActivity {

    FrameLayout mContentBg;

    NestedScrollView mScrollView;

    RecyclerView mFirstRv;

    RecyclerView mTwoRv;

    CardView mTwoMoreBg;

    LinearLayout mTwoProgressBg;

    RecyclerView mThreeRv;

    LinearLayout mRecommendBtn;

    ImageView mGoTopBtn;

    private BoutiqueFirstAdapter mFirstAdapter;
    private BoutiqueTwoAdapter mTwoAdapter;
    private Home47Adapter mGoodsAdapter;

    /**
     * Handed to mTwoAdapter by reference, so appending here and calling notifyDataSetChanged is
     * how new pages appear. Clearing it empties the grid.
     */
    private List<Specialty> mTwoData = new ArrayList<>();
    /**
     * The specialty-list page to request next; it starts at 1, is raised before each "more"
     * request and is reset to 1 by refresh events.
     */
    private int page = 1;
    /**
     * Created in initListener, not initView, so the scroll listener depends on initListener having
     * run before any scroll happens.
     */
    private WeakHandler mHandler;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_boutique);
    }

    @Override
    protected View getStateViewRoot() {
        return mContentBg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("特产推荐精选");
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        initView();
        initListener();
        getData();
    }

    private void initView() {
        // Every scroll step cancels the pending message and posts a new one, so the button comes
        // back only after 200 ms with no scroll.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mRecommendBtn.getVisibility() == View.VISIBLE) {
                mRecommendBtn.setVisibility(View.GONE);
            }

            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(0, 200);

            // Example: at scrollY 2000 the go-top button shows, and at 1920 or below it hides. The
            // visibility checks skip redundant set calls on each scroll step.
            if (scrollY > 1920) {
                if (mGoTopBtn.getVisibility() == View.GONE) {
                    mGoTopBtn.setVisibility(View.VISIBLE);
                }
            } else {
                if (mGoTopBtn.getVisibility() == View.VISIBLE) {
                    mGoTopBtn.setVisibility(View.GONE);
                }
            }
        });

        mFirstRv.setLayoutManager(new LinearLayoutManager(this));
        mFirstRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp10)
                .colorResId(android.R.color.transparent)
                .build()
        );
        // The specialty grid uses 2 columns and the goods grid below uses 3, each with its own
        // pixel spacing from dimension resources.
        mTwoRv.setLayoutManager(new GridLayoutManager(this, 2));
        mTwoRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10)));
        mThreeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mThreeRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp6)));

        // Starts with no data; getData fills it through setNewData.
        mFirstAdapter = new BoutiqueFirstAdapter(null);
        mFirstRv.setAdapter(mFirstAdapter);

        mTwoAdapter = new BoutiqueTwoAdapter(mTwoData);
        mTwoAdapter.setRank(true);
        mTwoRv.setAdapter(mTwoAdapter);

        // Its item click listener gets only a view and a position, and getDatas returns untyped
        // items, so the listener casts each one to ItemGoods.
        mGoodsAdapter = new Home47Adapter(context, "", 0, "");
        mThreeRv.setAdapter(mGoodsAdapter);
    }

    /**
     * Must run after initView, because every adapter it attaches listeners to is created there.
     */
    private void initListener() {
        //置顶推荐点击
        mFirstAdapter.setOnItemClickListener((adapter, view, position) -> {
            Specialty item = mFirstAdapter.getData().get(position);
            goDetail(item);
        });
        //精选列表点击
        mTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Specialty item = mTwoAdapter.getData().get(position);
            goDetail(item);
        });
        //推荐商品点击
        mGoodsAdapter.setOnItemClickListener((view, position) -> {
            ItemGoods itemGoods = (ItemGoods) mGoodsAdapter.getDatas().get(position);
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("commonId", itemGoods.getCommonId());
            context.startActivity(intent);
        });
        //置顶推荐子View点击
        mFirstAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Specialty item = mFirstAdapter.getData().get(position);
            // The avatar and the user name both open the poster's personal page by memberId. The
            // like area opens a popup dialog for the item's specialtyId, and other child ids do
            // nothing.
            switch (view.getId()) {
                case R.id.item_boutique_first_avatar:
                case R.id.item_boutique_first_user_name:
                    startActivity(new Intent(this, SpecialtyPersonalActivity.class)
                            .putExtra("memberId", item.memberId));
                    break;
                case R.id.item_boutique_recommend_like_bg:
                    int specialtyId = item.specialtyId;
                    new XPopup.Builder(this)
                            .asCustom(new SpecialtyZanDialog(this, specialtyId))
                            .show();
                    break;
            }
        });
        //精选列表子View点击
        mTwoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Specialty item = mTwoAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.item_boutique_two_avatar:
                case R.id.item_boutique_two_user_name:
                    startActivity(new Intent(this, SpecialtyPersonalActivity.class)
                            .putExtra("memberId", item.memberId));
                    break;
                case R.id.item_boutique_two_like:
                    int specialtyId = item.specialtyId;
                    new XPopup.Builder(this)
                            .asCustom(new SpecialtyZanDialog(this, specialtyId))
                            .show();
                    break;
            }
        });

        // Runs when the delayed scroll message arrives. It checks mRecommendBtn because the
        // message can arrive after the views are unbound. Returning false leaves the message
        // unmarked as handled.
        mHandler = new WeakHandler(msg -> {
            if (mRecommendBtn != null) {
                mRecommendBtn.setVisibility(View.VISIBLE);
            }
            return false;
        });
    }

    /**
     * 跳转特产详情
     */
    private void goDetail(Specialty item) {
        startActivity(new Intent(this, SpecialtyDetailActivity.class)
                .putExtra("specialtyId", item.specialtyId));
    }

    /**
     * 获取精选
     */
    private void getData() {
        // The loading state stays until the chained specialty-list response calls showContent, so
        // a failure in either request leaves loading on screen.
        mStateView.showLoading();
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/recommend/selected", new BeanCallback<SpecialtyHome>() {
            @Override
            public void response(SpecialtyHome specialty) {
                // A null view field means the views were unbound, so the response is dropped
                // before it touches an adapter.
                if (mFirstRv == null) {
                    return;
                }
                mFirstAdapter.setNewData(specialty.topRecommendList);
                mGoodsAdapter.setDatas(specialty.recommendList);
                // The specialty list is requested only after this response, so both refresh and
                // first load fetch the top list before page `page` of the grid.
                getSpecialtyList();
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 获取特产列表
     */
    private void getSpecialtyList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("pageNo", String.valueOf(page));

        // The body is parsed by hand: "pageEntity" and "list" are pulled out of the raw JSON as
        // separate keys.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/list", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                if (mTwoRv == null) {
                    return;
                }
                // The progress row is hidden and content shown even when parsing fails. In that
                // case the "more" card, hidden by onClick, stays hidden.
                mTwoProgressBg.setVisibility(View.GONE);
                mStateView.showContent();
                PageEntity pageEntity = (PageEntity) JsonUtil.toBean(json, "pageEntity", new TypeToken<PageEntity>(){}.getType());
                List<Specialty> list = (List<Specialty>) JsonUtil.toBean(json, "list", new TypeToken<List<Specialty>>(){}.getType());
                if (pageEntity != null && list != null) {
                    mTwoMoreBg.setVisibility(pageEntity.isHasMore() ? View.VISIBLE : View.GONE);
                    // Pages are appended, never replaced, so a refresh must clear mTwoData first
                    // or earlier pages would repeat.
                    mTwoData.addAll(list);
                    mTwoAdapter.notifyDataSetChanged();
                }
            }
        }, params);
    }

    @SuppressWarnings("unused")
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.specialty_boutique_btn:
                startActivity(new Intent(this, SpecialtyPublishActivity.class));
                break;
            case R.id.specialty_boutique_go_top:
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.specialty_boutique_two_more:
                // The page goes up before the request, and the card is swapped for the progress
                // row until the response decides from hasMore whether to show it again.
                page++;
                getSpecialtyList();
                mTwoMoreBg.setVisibility(View.GONE);
                mTwoProgressBg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     *刷新数据
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(String event) {
        // Other event strings are ignored. Both listed events reload from scratch: page back to 1,
        // the grid emptied at once, then the full getData chain.
        switch (event) {
            case "zanSuccess":
            case "delete_success":
                page = 1;
                mTwoData.clear();
                mTwoAdapter.notifyDataSetChanged();
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending re-show message, then unregisters so no more events reach this
        // activity after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
