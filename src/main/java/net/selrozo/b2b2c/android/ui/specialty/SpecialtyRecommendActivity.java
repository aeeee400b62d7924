/*
 * Shows a category's recommendation ranking: a header list of top entries above a two-column grid
 * that pages in more entries on scroll. onCreate reads the category id and type from the intent,
 * initView builds both adapters, and getData loads the first page. The grid's load-more callback
 * advances page and calls getRecommendMore, which appends to the shared mGridData list. Item and
 * child clicks from both adapters go through the same two login-gated listeners. A zanSuccess
 * event resets page and reloads, and a scroll listener keeps scrollDistance for the back-to-top
 * button.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyRecommendAdapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyRecommendGridAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.bean.SpecialtyRecommend;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyZanDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.EquityGoodsItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyRecommendActivity extends BaseActivity {
    /**
     * Intent extra key for the type sent with every request; when the extra is absent, type stays
     * 1.
     */
    public static final String TYPE = "type";

    FrameLayout mTitleBg;
    TextView mTitleTv;
    FrameLayout mGridRvBg;
    RecyclerView mGridRv;
    ImageView mTopBtn;
    FrameLayout mBtnBg;

    private SpecialtyRecommendAdapter mAdapter;
    private SpecialtyRecommendGridAdapter mGridAdapter;
    /**
     * Backing list owned by the grid adapter. Responses change it in place and then notify, so the
     * adapter keeps the same list instance.
     */
    private List<Specialty> mGridData = new ArrayList<>();
    private int categoryId;
    private int scrollDistance;
    /**
     * Page number for load-more requests. getData does not send it, but it clears the grid only
     * when page is 1.
     */
    private int page = 1;
    private int type = 1;

    @Override
    protected View getStateViewRoot() {
        return mGridRvBg;
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_recommend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent stops triggering reloads once
        // the screen is gone.
        EventBus.getDefault().register(this);
        // A missing id extra yields categoryId 0, which is still sent to both endpoints.
        categoryId = getIntent().getIntExtra("id", 0);
        // Runs after super.onCreate because mTitleBg must already be bound before it can be used
        // as the title bar.
        ImmersionBar.with(this)
                .titleBar(mTitleBg)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .init();
        type = getIntent().getIntExtra(TYPE, 1);
        initView();
        getData();
    }

    private void initView() {
        // Inflated with no parent because it becomes the grid adapter's header view, not a child
        // of an existing layout.
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.header_specialty_recommend, null);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
        headerViewHolder.mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SpecialtyRecommendAdapter(null);
        headerViewHolder.mRv.setAdapter(mAdapter);
        mGridAdapter = new SpecialtyRecommendGridAdapter(mGridData);
        mGridRv.setLayoutManager(new GridLayoutManager(this, 2));
        mGridRv.addItemDecoration(new EquityGoodsItemDecoration(this));
        mGridAdapter.setHeaderView(view);
        mGridRv.setAdapter(mGridAdapter);
        // page is incremented before the request, so the first load-more asks for pageNo 2, after
        // the first page that getData loaded.
        mGridAdapter.setOnLoadMoreListener(() -> {
            page++;
            getRecommendMore();
        }, mGridRv);
        mGridAdapter.setOnItemClickListener(onItemClickListener);
        mGridAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mGridRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleChildView = layoutManager.findViewByPosition(firstVisibleItem);
                if (firstVisibleChildView == null) {
                    return;
                }
                int itemHeight = firstVisibleChildView.getHeight();
                // While the header at position 0 is the first visible item, scrollDistance and the
                // button keep their last values.
                if (firstVisibleItem <= 0) {
                    return;
                }
                // Estimates the scroll as item index times the visible item's height, plus how far
                // that item is scrolled off the top. For example, index 4, height 400 and top -100
                // give 1700, which is over 1500 and shows the button; index 3 gives 1300 and hides
                // it.
                scrollDistance = (firstVisibleItem) * itemHeight - firstVisibleChildView.getTop();
                if (scrollDistance > 1500) {
                    if (mTopBtn.getVisibility() == View.GONE) {
                        mTopBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTopBtn.getVisibility() == View.VISIBLE) {
                        mTopBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Shared by both adapters, so both must hold Specialty items. Logged-out users get no
     * navigation; otherwise the click opens the detail screen for that entry.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (!ShopHelper.isLogin(this)) {
            return;
        }
        Specialty specialty = (Specialty) adapter.getData().get(position);
        startActivity(new Intent(SpecialtyRecommendActivity.this, SpecialtyDetailActivity.class)
                .putExtra("specialtyId", specialty.specialtyId));
    };

    /**
     * The case ids pair the header-list and grid item layouts, so the same action fires from
     * either list; other child ids are ignored.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (!ShopHelper.isLogin(this)) {
            return;
        }
        Specialty specialty = (Specialty) adapter.getData().get(position);
        switch (view.getId()) {
            // The cart area opens goods detail by commonId, not the specialty screen.
            case R.id.item_specialty_recommend_cart_bg:
            case R.id.item_specialty_recommend_grid_cart_bg:
                startActivity(new Intent(SpecialtyRecommendActivity.this,
                        GoodsDetailActivity.class)
                        .putExtra("commonId", specialty.commonId));
                break;
            case R.id.item_specialty_recommend_grid_like:
            case R.id.item_specialty_recommend_like:
                //点赞
                new XPopup.Builder(SpecialtyRecommendActivity.this).asCustom(new SpecialtyZanDialog(this, specialty.specialtyId)).show();
                break;
            case R.id.item_specialty_recommend_comment:
                startActivity(new Intent(SpecialtyRecommendActivity.this, SpecialtyCommentActivity.class)
                        .putExtra("specialtyId", specialty.specialtyId));
                break;
            default:
                break;
        }
    };

    static class HeaderViewHolder {
        RecyclerView mRv;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取推荐
     */
    private void getData() {
        // Shows loading over the grid area until the reply arrives. The request sends token, type
        // and categoryId but no page.
        mStateView.showLoading();
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/recommend/list?token=" + application.getToken()
                + "&type=" + type + "&categoryId=" + categoryId, new BeanCallback<SpecialtyRecommend>() {
            @Override
            public void response(SpecialtyRecommend specialtyRecommend) {
                // A null mGridRv means the views were unbound, so a late reply is ignored instead
                // of touching cleared fields.
                if (mGridRv == null) {
                    return;
                }
                mStateView.showContent();
                mTitleTv.setText(String.format("%s推荐榜单", specialtyRecommend.categoryName));
                mBtnBg.setVisibility(View.VISIBLE);
                Specialty zan = specialtyRecommend.specialty;
                // The separately returned entry is put ahead of top3, so the header list shows it
                // at position 0.
                if (zan != null) {
                    specialtyRecommend.top3.add(0, zan);
                }
                mAdapter.setNewData(specialtyRecommend.top3);
                // Old grid entries are cleared only after a reset to page 1, as at start or after
                // zanSuccess; otherwise the new list is appended.
                if (page == 1) {
                    mGridData.clear();
                }
                // The server's hasMore flag decides whether the grid keeps asking for further
                // pages.
                mGridAdapter.setEnableLoadMore(specialtyRecommend.pageEntity.isHasMore());
                mGridData.addAll(specialtyRecommend.list);
                mGridAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取推荐更多
     */
    private void getRecommendMore() {
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/specialty/list/new?token=" + application.getToken()
                + "&type=" + type + "&pageNo=" + page + "&categoryId=" + categoryId, new BeanCallback<SpecialtyRecommend>() {
            @Override
            public void response(SpecialtyRecommend specialtyRecommend) {
                if (mGridRv == null) {
                    return;
                }
                // Ends the load-more spinner before hasMore turns further loading on or off.
                mGridAdapter.loadMoreComplete();
                mGridAdapter.setEnableLoadMore(specialtyRecommend.pageEntity.isHasMore());
                mGridData.addAll(specialtyRecommend.list);
                mGridAdapter.notifyDataSetChanged();
            }
        });
    }

    void onClick(View v) {
        // The publish button opens the publish screen only for logged-in users. The only other
        // bound click is the top button.
        if (v.getId() == R.id.specialty_recommend_btn) {
            if (ShopHelper.isLogin(this)) {
                startActivity(new Intent(SpecialtyRecommendActivity.this, SpecialtyPublishActivity.class));
            }
        } else {
            // Scrolls up by the last scrollDistance estimate rather than jumping to position 0.
            mGridRv.smoothScrollBy(0, -scrollDistance);
        }
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "zanSuccess":
                // page is reset first so that getData clears the grid before refilling it.
                page = 1;
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
