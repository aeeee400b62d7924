/*
 * Shows a paged list of reward records in one of two modes chosen by the Intent's type extra. Type
 * 1 loads the divide/up endpoint, and any other value loads the order-details endpoint for one
 * specialty. onCreate sets the title, builds the adapter over mData, requests page 1 and then
 * attaches the load-more listener, which increments mPage and calls the same loader again. Both
 * loaders append each response to mData and choose between the list and the no-data view by
 * whether mData holds anything.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.DivideInfoAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.RewardInfoBean;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class SpecialtyDivideInfoActivity extends BaseActivity {
    RelativeLayout mSpecialtyMineTitleBg;
    RecyclerView mRecyclerView;
    RelativeLayout mRlNoData;
    TextView mTvTitle;
    /**
     * Becomes -1 when the type extra is missing, which selects the statement mode.
     */
    private int mType = 0;
    private int mSpecialtyId;
    /**
     * Becomes -1 when the taskId extra is missing.
     */
    private int mTaskId;
    private int mPage = 1;
    private DivideInfoAdapter mDivideInfoAdapter;
    private List<RewardInfoBean.RewardInfo> mData = new ArrayList<>();


    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_divide_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .titleBarMarginTop(mSpecialtyMineTitleBg)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        mType = getIntent().getIntExtra("type", -1);
        mTaskId = getIntent().getIntExtra("taskId", -1);
        if (mType == 1) {
            mTvTitle.setText("赏金明细");
        } else {
            // The specialty id is read only in statement mode; in type 1 it stays 0.
            mSpecialtyId = getIntent().getIntExtra("specialtyId", -1);
            mTvTitle.setText("报表明细");
        }

        // Must run before getData and initListener, because both use mDivideInfoAdapter.
        initView();

        getData();

        initListener();
    }

    private void initListener() {
        // Calls the same loader as getData for the current mode, so each new page appends to
        // mData.
        mDivideInfoAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            if (mType == 1) {
                divideUpListData();
            } else {
                statementListData();
            }
        }, mRecyclerView);
    }

    private void getData() {
        if (mType == 1) {
            divideUpListData();
        } else {
            statementListData();
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mDivideInfoAdapter = new DivideInfoAdapter(mData);
        mDivideInfoAdapter.setType(mType);

        mRecyclerView.setAdapter(mDivideInfoAdapter);
    }

    private void divideUpListData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", application.getToken());

        // taskId is left out only when it is 0. A missing extra (-1) is still sent.
        if (mTaskId != 0) {
            paramsMap.put("taskId", String.valueOf(mTaskId));
        }

        paramsMap.put("pageNo", String.valueOf(mPage));
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/divide/up", new BeanCallback<RewardInfoBean>() {

            @Override
            public void response(RewardInfoBean rewardInfoBean) {
                List<RewardInfoBean.RewardInfo> list = rewardInfoBean.list;
                PageEntity pageEntity = rewardInfoBean.pageEntity;
                //显示是否加载更多
                mDivideInfoAdapter.setEnableLoadMore(pageEntity.isHasMore());
                // An empty page appends nothing and skips loadMoreComplete, though the load-more
                // flag has already been set from hasMore.
                if (!list.isEmpty()) {
                    mData.addAll(list);
                    mDivideInfoAdapter.notifyDataSetChanged();
                    mDivideInfoAdapter.loadMoreComplete();
                }
                // Visibility depends on all of mData, so an empty later page keeps the earlier
                // rows shown.
                mRecyclerView.setVisibility(mData.size() > 0 ? View.VISIBLE : View.GONE);
                mRlNoData.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);

            }
        }, paramsMap);
    }

    private void statementListData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // This request sends no token and always includes taskId, even when it is -1.
        paramsMap.put("specialtyId", String.valueOf(mSpecialtyId));
        paramsMap.put("taskId", String.valueOf(mTaskId));
        paramsMap.put("pageNo", String.valueOf(mPage));

        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/order/details", new BeanCallback<RewardInfoBean>() {

            @Override
            public void response(RewardInfoBean rewardInfoBean) {
                List<RewardInfoBean.RewardInfo> list = rewardInfoBean.list;
                PageEntity pageEntity = rewardInfoBean.pageEntity;
                //显示是否加载更多
                mDivideInfoAdapter.setEnableLoadMore(pageEntity.isHasMore());
                if (!list.isEmpty()) {
                    mData.addAll(list);
                    mDivideInfoAdapter.notifyDataSetChanged();
                    mDivideInfoAdapter.loadMoreComplete();
                }
                mRecyclerView.setVisibility(mData.size() > 0 ? View.VISIBLE : View.GONE);
                mRlNoData.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }, paramsMap);
    }

    /**
     * The back button simply closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
