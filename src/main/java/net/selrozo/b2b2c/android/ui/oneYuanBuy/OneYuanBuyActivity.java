/*
 * Shows a two-column paged grid of goods for one of two card types, chosen by a tab header.
 * initView wires the adapter, header, item clicks and load-more. getData appends each fetched page
 * to mData. refresh clears everything and starts again from page 1 when the tab changes or the
 * EventBus integer 233 arrives. refresh and the getData callbacks share requestSeq, so only
 * responses to the latest refresh are applied. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy, where the header bindings are also released.
 */
package net.selrozo.b2b2c.android.ui.oneYuanBuy;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.OneYuanBuyAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OneYuanBuy;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityTabEntity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.EquityGoodsItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneYuanBuyActivity extends BaseActivity {
    RecyclerView mRv;
    /**
     * Shared with the adapter, and click positions index into it directly, so it must match what
     * the adapter shows.
     */
    private List<OneYuanBuy.Goods> mData = new ArrayList<>();
    private OneYuanBuyAdapter mAdapter;
    /**
     * Sent as pageNo and starts at 1; load-more increments it and refresh resets it.
     */
    private int page = 1;
    /**
     * Incremented by refresh so responses to requests sent before it are ignored.
     */
    private int requestSeq;
    private int cardType = 1;
    private HeaderViewHolder mHolder;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_one_yuan_buy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(rlHeader)
                .init();
        EventBus.getDefault().register(this);
        ivShare.setVisibility(View.VISIBLE);
        setCommonHeader("1元专区");
        // initView must come first: it creates mAdapter, which the response callback uses, and it
        // sets cardType from the intent before the first request.
        initView();
        getData();
    }


    private void initView() {
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.addItemDecoration(new EquityGoodsItemDecoration(this));
        mAdapter = new OneYuanBuyAdapter(mData);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            getData();
        }, mRv);
        mAdapter.setOnItemClickListener((parent, itemView, position) -> {
            int commonId = mData.get(position).commonId;
            startActivity(new Intent(this, OneYuanGoodsDetailActivity.class)
                    .putExtra("commonId", commonId));
        });
        View headerView = getLayoutInflater().inflate(R.layout.header_one_yuan, null);
        mHolder = new HeaderViewHolder(headerView);
        mHolder.bind();
        mAdapter.setHeaderView(headerView);
        // The intent's index picks the starting tab, and it defaults to 0 when absent; for
        // example, index 1 gives cardType 2 and selects the second tab.
        int index = getIntent().getIntExtra("index", 0);
        cardType = index + 1;
        mHolder.mTabLayout.setCurrentTab(index);
    }

    private void getData() {
        String url = "https://api.shop.example/api/vip/goods/list"
                + "?pageNo=" + page
                + "&cardType=" + cardType;

        // Captures the sequence when the request is sent; a later refresh increments requestSeq,
        // so this response no longer matches and is discarded.
        final int seq = requestSeq;
        OkHttpUtil.getAsyn(this, url, new BeanCallback<OneYuanBuy>() {
            @Override
            public void response(OneYuanBuy response) {
                // mRv is null once the binder's unbind has run, so responses that arrive after
                // teardown are dropped along with stale ones.
                if (mRv == null || seq != requestSeq) return;
                PageEntity pageEntity = response.pageEntity;
                mAdapter.setEnableLoadMore(pageEntity.isHasMore());
                // Once the server reports no more pages, load-more is disabled and the end footer
                // is added; refresh removes the footer again.
                if (!pageEntity.isHasMore()) {
                    mAdapter.setFooterView(getLayoutInflater().inflate(R.layout.footer_one_yuan, null));
                }
                List<OneYuanBuy.Goods> list = response.list;
                // An empty page changes nothing, and loadMoreComplete is only called when items
                // were appended.
                if (!list.isEmpty()) {
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }


    class HeaderViewHolder {
        CommonTabLayout mTabLayout;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void bind() {
            ArrayList<CustomTabEntity> tabList = new ArrayList<>();
            tabList.add(new EquityTabEntity("白卡会员专区"));
            tabList.add(new EquityTabEntity("红卡会员专区"));
            mTabLayout.setTabData(tabList);
            mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Maps tab position to card type (position 0 to 1, position 1 to 2) and
                    // reloads from the first page.
                    cardType = position + 1;
                    refresh();
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }

        void destroy() {
            ButterKnife.unbind(this);
        }
    }

    /**
     * The footer and old items are cleared and page is reset first, and requestSeq is incremented
     * before the new request so responses still in flight for the previous tab are ignored.
     */
    private void refresh() {
        mAdapter.removeAllFooterView();
        mData.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        requestSeq++;
        getData();
    }

    @Subscribe
    public void onEvent(Integer integer) {
        // Only 233 acts: it selects the second tab, sets card type 2 and reloads; any other
        // integer is ignored.
        if (integer == 233) {
            mHolder.mTabLayout.setCurrentTab(1);
            cardType = 2;
            refresh();
        }
    }

    void onClick() {
        // The shared link carries the current member's ID, and ShareDialog receives the title,
        // text, link and image together.
        String url = "https://api.shop.example/wap/tmpl/oneBuy.html?memberId=" + this.application.getMemberID();
        String title = "精品大牌好物1元抢购，献给懂生活的您！";
        String content = "不赚差价，省心省时间！";
        UMImage image = new UMImage(this, R.drawable.one_yuan_share);
        new ShareDialog(this, title, content, url, image, null).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHolder != null) {
            mHolder.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
