/*
 * Shows a single, unpaged list of recommended BusinessBean items. onCreateView sets up a vertical
 * RecyclerView with refresh and load-more both turned off. getMaterialList then requests page "1"
 * of type "1" once. Its callback builds a new BusinessRecommendAdapter from the parsed list and
 * shows or hides the empty text by the list's size.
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

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.BusinessRecommendAdapter;
import net.selrozo.b2b2c.android.bean.BusinessBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * 爆款推荐
 */
public class BusinessRecommendFragment extends Fragment {
    public static final String TAG = "BusinessRecommendFragment";

    TextView mTvEmpty;
    RecyclerView mRv;
    SmartRefreshLayout mRefreshView;

    private BusinessRecommendAdapter mAdapter;
    private List<BusinessBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        ButterKnife.bind(this, view);

        initRV();
        getMaterialList();

        return view;
    }

    //获取爆款推荐列表
    public void getMaterialList() {
        HttpUtils.getInstance().getMaterialList("1", "1", new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If parsing throws, list keeps its earlier value. On the first call that is
                    // the initial empty ArrayList, so the adapter gets no items and the empty text
                    // is shown.
                    list = JsonUtil.toBean(result, "list", new TypeToken<List<BusinessBean>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The view fields are null after onDestroyView unbinds them, so a late response
                // returns without touching views. A null list also leaves the screen as it was
                // inflated.
                if (list == null || mRv == null || mTvEmpty == null)
                    return;
                // mRv has no adapter until this point; each response installs a new one holding
                // the parsed list.
                mAdapter = new BusinessRecommendAdapter(getActivity());
                mAdapter.setDatas(list);
                mRv.setAdapter(mAdapter);
                if (list.size() == 0) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                }
            }

        });
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        // Both gestures are off because this list loads once and has no further pages.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
