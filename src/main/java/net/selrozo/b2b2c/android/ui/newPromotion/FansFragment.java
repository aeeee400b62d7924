/*
 * Lists one level of fans with pull-to-refresh and paging. newInstance stores the level in the
 * arguments. onCreateView binds the views, reads the level, starts a refresh and installs an
 * adapter that shares fansList, so the request callback only changes that list and notifies the
 * adapter. pageNo is the shared cursor: refresh sets it to 1, load-more raises it, and a null
 * parse result lowers it again. An empty list shows a message and a button that opens
 * PosterActivity.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.FansAdapter;
import net.selrozo.b2b2c.android.bean.FansBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.promotion.PosterActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class FansFragment extends Fragment {

    public final static String TAG = "FansFragment";

    TextView mTvEmpty;
    TextView mTvEmptyBtn;
    SmartRefreshLayout mRefreshView;
    RecyclerView mRv;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int lv = 0;   // 1 一级，2 二级，3 团队

    private FansAdapter mAdapter;
    /**
     * 1-based page number sent with each request.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this same list, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<FansBean> fansList = new ArrayList<>();

    public static FansFragment newInstance(int index) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lv", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            lv = arguments.getInt("lv");
        }
        mRefreshView.autoRefresh();
        initRV();
        return view;
    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setNestedScrollingEnabled(false);
        // lv is read before this point, so the adapter receives the level from the arguments.
        mAdapter = new FansAdapter(getActivity(), lv);
        mAdapter.setDatas(fansList);
        mRv.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting; for example, after page 1 a pull-up asks for page 2.
                pageNo++;
                getFans(lv + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // Turns paging back on after an empty later page turned it off.
                refreshLayout.setEnableLoadMore(true);
                getFans(lv + "");
            }
        });
    }

    private void getFans(String lv) {
        HttpUtils.getInstance().getFans(pageNo + "", lv, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null refresh view means the fragment was unbound before the reply, so the
                // callback returns without touching released fields.
                if (mRefreshView == null) return;
                String data = "list";
                Type type = new TypeToken<List<FansBean>>() {
                }.getType();
                List<FansBean> tempList = (List<FansBean>) JsonUtil.toBean(result, data, type);
                // A null list stops the indicator and returns before the rows change.
                if (tempList == null) {
                    // Undoes the load-more increment so the next pull retries the same page, and
                    // page 1 is never lowered to 0.
                    if (pageNo > 1) pageNo--;
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadMore();
                    return;
                }
                // Page 1 replaces the rows, and later pages are appended.
                if (fansList != null && pageNo == 1) {
                    fansList.clear();
                }
                fansList.addAll(tempList);
                mAdapter.notifyDataSetChanged();

                // An empty page after the first turns load-more off until the next refresh. For
                // example, page 3 with 0 rows stops paging, while an empty page 1 only shows the
                // empty state.
                if (pageNo != 1 && tempList.size() == 0) {
                    mRefreshView.setEnableLoadMore(false);
                }

                // Visibility follows the whole accumulated list, not only this page.
                if (fansList == null || fansList.size() == 0) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mTvEmptyBtn.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                    mTvEmptyBtn.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                }
                // Both indicators are finished whichever gesture started the request.
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadMore();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEmpty_btn:
                startActivity(new Intent(getActivity(), PosterActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
