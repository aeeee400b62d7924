/*
 * Lists a store's current promotions in pages of 20. onCreateView binds the views, reads storeId
 * from the arguments, sets up the list and requests page 1. Each response keeps only promotions
 * that have started and not yet ended, stamps each with its remaining seconds and appends it to
 * mData, which the adapter shows. Reaching the list's end bumps pageNo and fetches again. A tap
 * opens a goods or group detail screen chosen by promotion type.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.StoreActivitiesAdapter;
import net.selrozo.b2b2c.android.base.StoreBaseFragment;
import net.selrozo.b2b2c.android.bean.StoreActivitiesBean;
import net.selrozo.b2b2c.android.bean.StoreActivitiesBean.StoreActivitiesList;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.group.GroupDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class StoreActivitiesFragment extends StoreBaseFragment {


    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    private StoreActivitiesAdapter mAdapter;
    // 列表数据
    private List<StoreActivitiesList> mData = new ArrayList<>();

    /**
     * Starts at 1; the load-more listener increments it before each later request.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_activity, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is null when the fragment was created without arguments, so callers must
        // supply a bundle holding "storeId".
        storeId = getArguments().getString("storeId");
        // initView runs before getData so that mAdapter exists when the response callback uses it.
        initView();
        getData();
        return view;
    }

    private void initView() {
        // The adapter is built on mData; getData appends to that same list and then calls
        // notifyDataSetChanged.
        mAdapter = new StoreActivitiesAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Transparent 8dp dividers serve only as spacing between rows.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .sizeResId(R.dimen.dp8)
                        .colorResId(com.hn.library.R.color.transparent)
                        .build());
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        if (mRecyclerView != null) {
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<StoreActivitiesList> datas = adapter.getData();

                    // Types 1 and 9 open goods detail, 4 opens group detail, and any other type
                    // ignores the tap; both screens receive the commonId extra.
                    switch (datas.get(position).getPromotionType()) {
                        case 1:
                        case 9:
                            startActivity(new Intent(context, GoodsDetailActivity.class)
                                    .putExtra("commonId", datas.get(position).getCommonId()));
                            break;
                        case 4:
                            startActivity(new Intent(context, GroupDetailActivity.class)
                                    .putExtra("commonId", datas.get(position).getCommonId()));

                            break;
                    }

                }
            });
            // For example, after page 1 has loaded, reaching the end sets pageNo to 2 and requests
            // the next 20 items.
            mAdapter.setOnLoadMoreListener(() -> {
                pageNo++;
                getData();

            }, mRecyclerView);
        }
    }

    /**
     * 获取店铺活动列表
     */
    private void getData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("storeId", storeId);
        maps.put("page", String.valueOf(pageNo));
        maps.put("limit", String.valueOf(20));
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/store/activity", new BeanCallback<StoreActivitiesBean>() {
            @Override
            public void response(StoreActivitiesBean bean) {
                // Load-more stays enabled only while the page info reports more pages.
                mAdapter.setEnableLoadMore(bean.pageEntity.isHasMore());
                if (!bean.getGoodsCommonVoList().isEmpty()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // One timestamp is shared by the whole batch, so every countdown in it is
                    // measured from the same instant.
                    long nowlTime = System.currentTimeMillis();
                    for (int i = 0; i < bean.getGoodsCommonVoList().size(); i++) {
                        try {
                            StoreActivitiesList list = bean.getGoodsCommonVoList().get(i);

                            String startTime = list.getPromotionStartTime();
                            // A promotion whose start lies in the future is skipped and not added
                            // to mData.
                            if (sdf.parse(startTime).getTime() <= nowlTime) {
                                String endTime = list.getPromotionEndTime();
                                long time = getTimestamp(sdf, nowlTime, endTime);
                                // A remaining time of 0 or less means the promotion has ended or
                                // its end time failed to parse, so it is dropped.
                                if (time > 0) {
                                    list.setPromotionCountDownTime(time);
                                    mData.add(list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                }
                // Visibility depends on all of mData, so a later empty page still leaves earlier
                // items on screen.
                llNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }, maps);
    }

    //计算从当前时间到指定时间的剩余秒数
    private long getTimestamp(SimpleDateFormat sdf, long nowlTime, String time) {
        try {
            Date date = sdf.parse(time);
            long endTime = date.getTime();
            // Integer division truncates: an end time 60,500 ms away gives 60 seconds, and
            // anything under 1,000 ms away gives 0, which the caller drops.
            return (endTime - nowlTime) / 1000;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure returns 0, so the caller treats the promotion as ended.
        return 0;
    }
}
