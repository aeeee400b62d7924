/*
 * Shows one special-topic page: on lazy load it fetches the page's item list by special id and
 * hands the items to HomeShowViewHelper, which builds the banner, floors and category tab row. It
 * then pages goods for the selected category floor into a two-column grid. The request url is
 * built in init from the arguments, so init must run before lazyLoad. The callbacks share page,
 * floorId and lastPosition: refresh and tab clicks reset page to 1, load-more increments it, and
 * the goods callback replaces the list on page 1 and appends otherwise.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.winnie.library.stickynav.layout.StickyNavScrollLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.HomeCategoryGoodsAdapter;
import net.selrozo.b2b2c.android.base.LazyLoadFragment;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.bean.HomeCategoryData;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;

/**
 * 专题fragment
 */
public class SpecialFragment extends LazyLoadFragment {
    /**
     * Stores the special id under the "id" key that init reads back; a fragment created without
     * arguments never gets a url.
     */
    public static SpecialFragment newInstance(int specialId) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", specialId);
        fragment.setArguments(bundle);

        return fragment;
    }

    SwipeRefreshLayout mRefreshView;
    StickyNavScrollLayout mLayout;
    NestedScrollView mScrollView;
    ImageCycleView mCycleView;
    AddViewLinearLayout mContainer;
    RecyclerView mCategoryRv;
    RecyclerView mCategoryGoodsRv;

    private HomeShowViewHelper mHomeHelper;
    private List<Floor> mCategoryData;
    /**
     * Index in mCategoryData of the selected category tab; it starts at 0 because setData loads
     * goods for the first floor.
     */
    private int lastPosition = 0;
    private HomeCategoryGoodsAdapter mGoodsAdapter;
    /**
     * 1-based page number sent by getCategoryData; page 1 marks a fresh list that replaces
     * mCategoryGoods.
     */
    private int page = 1;
    /**
     * Backing list shared with mGoodsAdapter, so it is changed in place and never reassigned; item
     * click positions index into it.
     */
    private List<ItemGoods> mCategoryGoods = new ArrayList<>();
    private String url;
    private int floorId;

    @Override
    protected void initView() {
        mCategoryGoodsRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mCategoryGoodsRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp8)));
        mGoodsAdapter = new HomeCategoryGoodsAdapter(mCategoryGoods);
        mCategoryGoodsRv.setAdapter(mGoodsAdapter);
        // Load-more increments page before the request, so the response arrives as page 2, 3 and
        // so on and is appended.
        mGoodsAdapter.setOnLoadMoreListener(() -> {
            page++;
            getCategoryData();
        }, mCategoryGoodsRv);
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                    .putExtra("commonId", mCategoryGoods.get(position).getCommonId()));
        });
        mRefreshView.setOnRefreshListener(() -> refresh());
        mRefreshView.setColorSchemeResources(R.color.primary_color);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int specialId = arguments.getInt("id", 0);
            url = "https://api.shop.example/api/special?specialId=" + specialId + "&token=" + mApp.getToken();
        }

        // mContainer and mCycleView must already be bound here, because the helper builds the page
        // into them.
        mHomeHelper = new HomeShowViewHelper(mContext, mContainer, mCycleView);
        mHomeHelper.setCategoryRv(mCategoryRv, onItemClickListener);
        mHomeHelper.setHome(true);
    }

    @Override
    protected void lazyLoad() {
        OkHttpUtil.getAsyn(mContext, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // A null mRefreshView means the views were released before the response arrived,
                // so the response is dropped.
                if (mRefreshView == null) return;

                setData(response);
            }
        });
    }

    private void setData(String data) {
        if (TextUtils.isEmpty(data) || mRefreshView == null) return;

        Type type = new TypeToken<List<ApiSpecialItem>>() {}.getType();
        // Reads the "itemList" field of the response JSON as a list of ApiSpecialItem.
        List<ApiSpecialItem> itemList = JsonUtil.toBean(data, "itemList", type);

        if (mContainer == null) return;

        // Old floors are removed before rebuilding, so a refresh does not stack a second copy of
        // the page.
        mContainer.removeAllViews();

        if (itemList != null && !itemList.isEmpty()) {
            HomeLoadDataHelper.indgeJump(mHomeHelper, itemList, true, mCycleView);

            mCategoryData = mHomeHelper.getCategoryData();
            if (mCategoryData != null) {
                mCategoryGoodsRv.setVisibility(View.VISIBLE);
                // Goods are loaded for the first floor, matching lastPosition 0.
                floorId = mCategoryData.get(0).floorId;
                getCategoryData();
            }

            // When floors were built, the spinner stops after one second, and only if the view
            // still exists by then.
            mRefreshView.postDelayed(() -> {
                if (mRefreshView != null) mRefreshView.setRefreshing(false);
            }, 1000);
        } else {
            // No floors came: nothing is built, so the spinner stops now.
            mRefreshView.setRefreshing(false);
        }
    }

    //获取楼层商品数据
    private void getCategoryData() {
        // Combines the helper's category item id with the current floorId and page; for example,
        // floorId 12 and page 3 ask for the third page of floor 12.
        String url = "https://api.shop.example/api/goods/floor/list?itemId=" + mHomeHelper.getCategoryItemId() + "&floorId=" + floorId + "&pageNo=" + page;
        OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<HomeCategoryData>() {
            @Override
            public void response(HomeCategoryData response) {
                if (mCategoryGoodsRv == null) return;
                PageEntity pageEntity = response.pageEntity;
                List<ItemGoods> list = response.list;
                // An empty page past the first leaves the list untouched; only the
                // setEnableLoadMore call below runs.
                if (!list.isEmpty() || page == 1) {
                    // Page 1 means a refresh or a tab switch, so its items replace the list, also
                    // when it has none. Later pages are appended.
                    if (page == 1) mCategoryGoods.clear();
                    mCategoryGoods.addAll(list);
                    mGoodsAdapter.notifyDataSetChanged();
                    mGoodsAdapter.loadMoreComplete();
                }
                // The server's hasMore flag decides whether reaching the end of the grid triggers
                // another load.
                mGoodsAdapter.setEnableLoadMore(pageEntity.isHasMore());
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        // Tapping the already selected tab does nothing, so it does not reload page 1.
        if (lastPosition == position) return;
        // Moves the selection flag and redraws only the two changed rows. For example, going from
        // tab 0 to tab 2 notifies rows 0 and 2, then loads page 1 for the floorId of the floor at
        // index 2.
        mCategoryData.get(lastPosition).isSelected = false;
        Floor floor = mCategoryData.get(position);
        floor.isSelected = true;
        page = 1;
        floorId = floor.floorId;
        adapter.notifyItemChanged(lastPosition);
        adapter.notifyItemChanged(position);
        lastPosition = position;
        getCategoryData();
    };

    public void goToTop() {
        // Skipped while a refresh is running, so repeated taps cannot start overlapping reloads;
        // it shows the spinner itself because refresh does not.
        if (mRefreshView != null && !mRefreshView.isRefreshing()) {
            mLayout.scrollTo(0, 0);
            mCategoryGoodsRv.scrollToPosition(0);
            mRefreshView.setRefreshing(true);
            refresh();
        }
    }

    private void refresh() {
        page = 1;
        // lastPosition goes back to 0 because setData reloads goods for the first floor.
        lastPosition = 0;
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the helper with the fragment; the null check covers calls before init has created
        // the helper.
        if (mHomeHelper != null) mHomeHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the helper with the fragment; the null check covers calls before init has
        // created the helper.
        if (mHomeHelper != null) mHomeHelper.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHomeHelper != null) mHomeHelper.destroy();
    }
}
