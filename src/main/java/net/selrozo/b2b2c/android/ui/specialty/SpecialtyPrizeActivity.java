/*
 * Shows a paged list of prize winners loaded from a web endpoint. onCreate sets up the header,
 * status bar and list, then requests page 1. Each load-more callback from the adapter increments
 * page and requests again. Each response appends its items to mData, which the adapter displays,
 * and sets whether more loading is allowed.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyPrizeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyRecommend;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class SpecialtyPrizeActivity extends BaseActivity {

    @Bind(R.id.specialty_prize_rv)
    RecyclerView mRv;
    /**
     * Starts at 1 and is incremented before each later request, so the second request asks for
     * pageNo=2.
     */
    private int page = 1;
    private List<Specialty> mData = new ArrayList<>();
    private SpecialtyPrizeAdapter mAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_prize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("点赞获奖名单");
        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarDarkFont(true)
                .statusBarColor(android.R.color.white)
                .init();

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(0xfff5f6f7)
                .marginResId(R.dimen.dp70, R.dimen.dp10)
                .sizeResId(R.dimen.dimen_half)
                .build());


        mAdapter = new SpecialtyPrizeAdapter(mData);
        mRv.setAdapter(mAdapter);

        // page is bumped before fetching, so each load-more asks for the next page number.
        mAdapter.setOnLoadMoreListener(() -> {
            page ++;
            getData();
        }, mRv);

        getData();
    }

    private void getData() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/specialty/winner/list?pageNo=" + page, new BeanCallback<SpecialtyRecommend>() {
            @Override
            public void response(SpecialtyRecommend obj) {
                //视图已解绑时忽略回调
                if (mRv == null)return;

                PageEntity pageEntity = obj.pageEntity;
                // If the response reports no more pages, load-more is disabled and this listener
                // stops firing.
                mAdapter.setEnableLoadMore(pageEntity.isHasMore());

                // Items are appended rather than replaced, so earlier pages stay in the list.
                mData.addAll(obj.list);
                mAdapter.notifyDataSetChanged();
                // Ends the adapter's load-more state once the new rows are in place.
                mAdapter.loadMoreComplete();
            }
        });
    }
}
