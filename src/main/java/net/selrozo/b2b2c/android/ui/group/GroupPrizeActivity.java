/*
 * Shows a paged list of winning records. onCreate sets up the header, a vertical RecyclerView fed
 * from mData, and a SmartRefreshLayout with pull-to-refresh off and load-more on. getData posts
 * the current page number, parses the "winningRecord" array from the response and appends it to
 * mData. Each load-more gesture raises the page before fetching, so pages 1, 2, 3 are requested in
 * order until one comes back empty.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GroupPrizeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GroupWinningRecord;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 中奖名单
 *
 */

public class GroupPrizeActivity extends BaseActivity {

    RecyclerView mPrizeRv;

    SmartRefreshLayout mRefreshLayout;

    private GroupPrizeAdapter mAdapter;
    private List<GroupWinningRecord> mData = new ArrayList<>();
    /**
     * One-based page number sent as pageNo. getData always sends the current value, so the
     * load-more listener increments it before calling.
     */
    private int page = 1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_group_prize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        setCommonHeader("中奖名单");

        mPrizeRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupPrizeAdapter(this);
        mAdapter.setDatas(mData);
        mPrizeRv.setAdapter(mAdapter);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        getData();
    }

    private void getData() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/group/getWinningRecord", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                List<GroupWinningRecord> groupWinningRecord = (List<GroupWinningRecord>) JsonUtil.toBean(data,"winningRecord",
                        new TypeToken<List<GroupWinningRecord>>(){}.getType());
                // The callback runs asynchronously, so the view field is checked before any UI
                // work; a null parse result also skips the update.
                if(groupWinningRecord != null && mPrizeRv != null) {
                    mRefreshLayout.finishLoadMore();
                    // An empty page means there are no more records, so load-more is switched off.
                    // For example, if page 3 is empty, the list keeps pages 1 and 2 and no fourth
                    // request is made.
                    if(groupWinningRecord.isEmpty()) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }else {
                        // Records are appended rather than replaced, so earlier pages stay listed;
                        // the adapter is then told to redraw.
                        mData.addAll(groupWinningRecord);
                        mAdapter.notifyDataSetChanged();
                    }
                }


            }
        },new OkHttpUtil.Param("pageNo",String.valueOf(page)));
    }

}
