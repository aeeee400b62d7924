/*
 * Lists a store's newly added goods in a two-column grid that loads 20 items per page.
 * onCreateView inflates and binds the layout, reads the store id from the arguments, builds the
 * grid and requests page 1. Each load-more event bumps pageNo and requests the next page,
 * appending the results to mData, which is the list handed to the adapter and the list that item
 * clicks index into. Each reply switches between the grid and the no-data view depending on
 * whether any goods have been collected so far.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daltano.android.b2b2c.R;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.StoreGoodsGVAdapter;
import net.selrozo.b2b2c.android.base.StoreBaseFragment;
import net.selrozo.b2b2c.android.bean.StoreGoodsVo;
import net.selrozo.b2b2c.android.bean.StoreNewGoodsBean;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 功能：店铺上新商品列表
 */

public class StoreNewGoodsFragment extends StoreBaseFragment {

    @Bind(R.id.ivListEmpty)
    ImageView ivListEmpty;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    @Bind(R.id.sotreGoodsGridViewID)
    RecyclerView mRecyclerView;

    private Intent mIntent;
    private StoreGoodsGVAdapter storeGoodsGVAdapter; //店铺商品Adapter
    private int pageNo = 1; // 请求页码
    private List<StoreGoodsVo> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_new, container, false);
        ButterKnife.bind(this, view);
        // storeId is kept as a string and sent unchanged as the request parameter. The fragment
        // must be given arguments, or this call throws on null.
        storeId = getArguments().getString("storeId");
        initView();
        getData();
        return view;
    }

    private void initView() {
        storeGoodsGVAdapter = new StoreGoodsGVAdapter(mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Adds spacing for two columns with an 8dp gap converted to pixels; the span count must
        // match the layout manager's 2.
        mRecyclerView.addItemDecoration(new LayoutMarginDecoration(
                2, getResources().getDimensionPixelSize(R.dimen.dp8)));
        mRecyclerView.setAdapter(storeGoodsGVAdapter);
        initListener();
    }

    private void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes mData directly, so mData must stay in the same order as the
                // adapter's items.
                int commonId = mData.get(i).getCommonId();
                mIntent = new Intent(getContext(), GoodsDetailActivity.class);
                mIntent.putExtra("isGift", Constants.isGift);
                mIntent.putExtra("commonId", commonId);
                startActivity(mIntent);
            }
        });
        storeGoodsGVAdapter.setOnLoadMoreListener(() -> {
            // pageNo starts at 1 for the first request, so the first scroll to the end asks for
            // page 2.
            pageNo++;
            getData();
        }, mRecyclerView);
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("storeId", storeId);
        map.put("page", String.valueOf(pageNo));
        map.put("limit", "20");
        OkHttpUtil.postAsyn(getContext(), "https://api.mall.example/api/store/newProducts", new BeanCallback<StoreNewGoodsBean>() {
            @Override
            public void response(StoreNewGoodsBean bean) {
                // hasMore decides whether the adapter keeps offering load more; false stops any
                // further page requests.
                storeGoodsGVAdapter.setEnableLoadMore(bean.pageEntity.isHasMore());
                // Only a non-empty page is appended, and only then is the load-more marked
                // complete.
                if (!bean.getStoreNewList().isEmpty()) {
                    mData.addAll(bean.getStoreNewList());
                    storeGoodsGVAdapter.notifyDataSetChanged();
                    storeGoodsGVAdapter.loadMoreComplete();
                }
                // Visibility depends on everything loaded so far, not just this page, so an empty
                // later page keeps the grid shown.
                llNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }, map);

    }
}
