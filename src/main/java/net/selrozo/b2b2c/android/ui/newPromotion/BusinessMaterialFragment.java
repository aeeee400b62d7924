/*
 * Shows one paged list of BusinessBean items for a material type passed through newInstance.
 * onCreateView reads the type, sets up the RecyclerView and the refresh layout, and starts an
 * automatic refresh. The refresh and load-more listeners set pageNo and call getMaterialList. Its
 * callback merges the page into listMaterial, updates the adapter and the empty view, and ends the
 * refresh or load-more animation. Video playback pauses and resumes with the fragment, and is
 * released when the list scrolls to a new first item or the view is destroyed.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.example.player.Play;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.BusinessMaterialAdapter;
import net.selrozo.b2b2c.android.bean.BusinessBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * 每日一圈
 * 心灵寄语
 */
public class BusinessMaterialFragment extends Fragment {
    public static final String TAG = "BusinessMaterialFragment";

    TextView mTvEmpty;
    RecyclerView mRv;
    SmartRefreshLayout mRefreshView;

    private List<BusinessBean> listMaterial = new ArrayList<>();
    private String type = "";
    /**
     * One-based page number shared by the listeners and the response callback: refresh resets it
     * to 1, and load-more raises it before the request is sent.
     */
    private int pageNo = 1;
    private BusinessMaterialAdapter mAdapter;


    public static BusinessMaterialFragment newInstance(String type) {
        BusinessMaterialFragment fragment = new BusinessMaterialFragment();

        Bundle bundle = new Bundle();
        // onCreateView reads this key back into the type field.
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null)
            type = arguments.getString("type");

        // Nothing else asks for page 1; that load runs through the onRefresh listener set in
        // initRV.
        mRefreshView.autoRefresh();

        initRV();

        return view;
    }

    /**
     * Position of the first visible item at the last scroll-state change, used to tell when the
     * list has moved to another item.
     */
    int firstH = 0;

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        mAdapter = new BusinessMaterialAdapter(getActivity());
        mAdapter.setDatas(listMaterial);
        mRv.setAdapter(mAdapter);

        // The user cannot pull to refresh, but load-more stays on for paging.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getMaterialList("" + type);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                getMaterialList("" + type);
            }
        });

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int fh = layoutManager.findFirstVisibleItemPosition();
                // Example: scrolling from item 0 until item 2 is first gives fh 2, which differs
                // from firstH 0, so videos are released and firstH becomes 2. A scroll that leaves
                // item 2 first releases nothing.
                if (fh != firstH) {
                    Play.releaseAllVideos();
                    firstH = fh;
                }
            }
        });
    }


    //获取素材列表
    public void getMaterialList(String type) {
        HttpUtils.getInstance().getMaterialList(pageNo + "", type, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // mRefreshView is null once onDestroyView has unbound the views, so a response
                // that arrives after that is dropped.
                if (mRefreshView == null)
                    return;
                List<BusinessBean> list = JsonUtil.toBean(result, "list", new TypeToken<List<BusinessBean>>() {
                }.getType());
                if (list == null) {
                    // A failed page is undone so the next load-more asks for it again: if page 3
                    // comes back null, pageNo returns to 2, and the next load-more requests page 3
                    // again.
                    if (pageNo > 1)
                        pageNo--;
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadMore();
                    return;
                }
                // Page 1 replaces the held items; later pages are appended.
                if (listMaterial != null && pageNo == 1)
                    listMaterial.clear();
                listMaterial.addAll(list);
                mAdapter.notifyDataSetChanged();

                // An empty page after the first one ends paging by turning load-more off.
                if (pageNo != 1 && list.size() == 0) {
                    mRefreshView.setEnableLoadMore(false);
                }
                // Shows the empty text in place of the list when no items are held.
                if (listMaterial == null || listMaterial.size() == 0) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                }
                mRefreshView.finishRefresh();//完成刷新
                mRefreshView.finishLoadMore();//完成加载更多
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd player with the fragment; onResume resumes it the same way.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        Play.releaseAllVideos();
    }
}
