/*
 * Shows a paged list of reward details, choosing one of two endpoints by the intent's type extra.
 * onCreate sets the header and status bar, reads the type, configures the list and adapter, then
 * fetches page 1. Each load-more callback from the adapter advances page and fetches again,
 * appending results to the shared mData list. When the accumulated list is empty, the list is
 * hidden and an empty view chosen by type is shown; its button opens SpecialtyPublishActivity.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.RewardDetailAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.RewardDetail;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 奖金明细 / 未结算奖金
 */
public class RewardDetailActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter in init. Each page is appended here, and the adapter
     * shows the new rows after notifyDataSetChanged.
     */
    private List<RewardDetail.Detail> mData = new ArrayList<>();
    private RewardDetailAdapter mAdapter;
    private int mType;
    /**
     * Page number sent as pageNo, starting at 1. It is incremented before each load-more request
     * and never reset.
     */
    private int page = 1;

    // bound in RewardDetailActivity$$ViewBinder
    RecyclerView mRv;
    LinearLayout mEmptyBg;
    ImageView mIvNoData;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_reward_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader("奖金明细");
        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // 1 selects the details endpoint and the mEmptyBg empty view. Any other value, including
        // the default 0, selects the unliquidated endpoint, and only 2 shows mIvNoData when the
        // list is empty.
        mType = getIntent().getIntExtra("type", 0);

        // init must run before getData because the response callback uses mAdapter.
        init();
        getData();

    }

    private void init() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(0xFFeeeeee)
                .sizeResId(R.dimen.dimen_half)
                .build());
        mAdapter = new RewardDetailAdapter(mData);
        mRv.setAdapter(mAdapter);
        // Each load-more trigger advances page before fetching, so the first trigger after page 1
        // requests pageNo=2.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            getData();
        }, mRv);
    }

    private void getData() {
        String url = "https://api.shop.example/api"
                + (mType == 1 ?
                "/specialty/bonus/details" :
                "/specialty/bonus/unliquidated");
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("pageNo", String.valueOf(page));

        OkHttpUtil.getAsyn(this, url, new BeanCallback<RewardDetail>() {
            @Override
            public void response(RewardDetail response) {
                // mRv is nulled by the binder's unbind, so a response that arrives after the views
                // are released is ignored.
                if (mRv == null) return;
                PageEntity pageEntity = response.pageEntity;
                // Load more stays enabled only while the server's page info reports more pages.
                mAdapter.setEnableLoadMore(pageEntity.isHasMore());
                List<RewardDetail.Detail> details = response.list;
                if (details != null) {
                    mData.addAll(details);
                }
                // Checks the accumulated list rather than this page alone, so an empty later page
                // does not hide rows already shown.
                if (mData.isEmpty()) {
                    mRv.setVisibility(View.GONE);
                    if (mType == 1) {
                        mEmptyBg.setVisibility(View.VISIBLE);
                    } else if (mType == 2) {
                        mIvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                }
            }
        }, params);
    }

    // click on reward_detail_empty_btn
    void onClick() {
        startActivity(new Intent(this, SpecialtyPublishActivity.class));
    }
}
