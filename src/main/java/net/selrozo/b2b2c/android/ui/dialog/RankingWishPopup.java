/*
 * A centered popup that lists a wish's winning ranking page by page. Callers pass the wish id to
 * setData, which resets to page 1 and requests data. onCreate binds the views, builds the adapter
 * over the shared mWinningRanking list and hooks load-more to fetch the next page. Each reply
 * appends to that list and updates the header, the more text and the empty state. A reply that
 * arrives before onCreate is reposted until the adapter exists.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.bean.WishWinningRankingBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.wishList.adapter.RankingWishAdapter;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class RankingWishPopup extends CenterPopupView {
    RelativeLayout mRlHead;
    RecyclerView mRecyclerView;
    TextView mTvMore;
    TextView mTvNoData;
    /**
     * 免费得
     */
    TextView mTvWinNum;
    /**
     * 关闭
     */
    ImageView mIvClose;
    private RankingWishAdapter mAdapter;
    private int mWishId;
    private int mPage;
    /**
     * Handed to the adapter and never replaced, so adding to it and notifying the adapter is how
     * rows reach the screen.
     */
    List<WishWinningRankingBean.WinningRankingBean> mWinningRanking = new ArrayList<>();
    private Context mContext;

    public RankingWishPopup(@androidx.annotation.NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Can be called again for another wish. The list is cleared and the adapter notified before
     * page 1 is fetched, so rows from the earlier wish disappear. It may run before onCreate,
     * while mAdapter is still null.
     */
    public void setData(int wishId) {
        this.mWishId = wishId;
        mPage = 1;
        mWinningRanking.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getData();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        mAdapter = new RankingWishAdapter(mWinningRanking);
        //RecyclerView绑定adapter
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // The page number advances before the request, so pages 2, 3 and so on are asked for
            // in turn after the first.
            mPage++;
            getData();
        }, mRecyclerView);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ranking_wish;
    }

    //获取列表数据
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyShopApplication.getInstance().getToken());
        map.put("wishId", String.valueOf(mWishId));
        map.put("pageNo", String.valueOf(mPage));

        OkHttpUtil.getAsyn(mContext, "https://api.shop.example/api/wish/winningRanking", new BeanCallback<WishWinningRankingBean>() {
            @Override
            public void response(WishWinningRankingBean bean) {
                // Views are bound in onCreate; until then the reply waits on the view's queue.
                if (mAdapter == null) {
                    // post queues the same callback on the view's message queue and repeats until
                    // onCreate has set mAdapter.
                    RankingWishPopup.this.post(() -> response(bean));
                    return;
                }
                mTvWinNum.setText(String.format("榜单前%s名免费获得商品", bean.getRankValue()));
                //列表信息
                List<WishWinningRankingBean.WinningRankingBean> winningRanking = bean.getWinningRanking();
                // Load-more stays enabled only while the reply reports more pages. The more text
                // uses INVISIBLE, so it keeps its space in the layout.
                mAdapter.setEnableLoadMore(bean.getPageEntity().isHasMore());
                mTvMore.setVisibility(bean.getPageEntity().isHasMore() ? View.VISIBLE : View.INVISIBLE);

                // An empty page adds nothing and skips loadMoreComplete. The visibility lines
                // below still run, so an empty first reply shows the no-data text.
                if (!winningRanking.isEmpty()) {
                    mWinningRanking.addAll(winningRanking);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                }

                mTvNoData.setVisibility(mWinningRanking.size() == 0 ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(mWinningRanking.size() == 0 ? View.GONE : View.VISIBLE);
            }
        }, map);
    }

    public void onViewClicked() {
        dismiss();
    }
}
