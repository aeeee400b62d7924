/*
 * Shows the winners of one wish activity, whose id arrives as the "id" intent extra. After the
 * base setup it styles the status bar, sets the title and the empty-state image and hint, and
 * builds a list backed by mData. It then requests the winning catalog asynchronously. The callback
 * appends the returned entries to mData, refreshes the adapter and shows either the data panel or
 * the no-data panel. The view fields are used right after super.onCreate, so they must already be
 * bound by then.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.WishWinningCatalogBean;
import net.selrozo.b2b2c.android.ui.wishList.adapter.WinnerListGoodsAdapter;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class WinnerListActivity extends BaseActivity {

    ImageView mIvBg;
    TextView mTvHint;
    LinearLayout mLlNoData;
    LinearLayout mLlData;
    RecyclerView mRecyclerView;
    ImageButton mBtnMore;
    View mVhintMenu;
    TextView mBtnClear;
    FrameLayout mBaseBtnBg;

    private WinnerListGoodsAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so entries added here appear once the
     * adapter is notified.
     */
    List<WishWinningCatalogBean.CatalogVosBean> mData = new ArrayList<>();
    int mActivityId;

    /**
     * Supplies the layout through the base class hook instead of calling setContentView in
     * onCreate.
     */
    @Override
    protected void setView() {
        setContentView(R.layout.activity_winner_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white status bar with dark icons, and pushes the inherited rlHeader down by the
        // status bar height so the header is not drawn under it.
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).titleBarMarginTop(rlHeader).init();
        setCommonHeader("获奖名单");
        // Falls back to 0 when the intent carries no "id" extra, and that 0 is still sent as
        // activityId.
        mActivityId = getIntent().getIntExtra("id",0);
        mIvBg.setImageResource(R.drawable.winner_list_bg);
        mTvHint.setText("还没有人中奖哦\n赶快去参加心愿活动吧～");
        // initView must run before getData, because the response callback uses mAdapter.
        initView();
        getData();
    }


    private void initView() {
        mAdapter = new WinnerListGoodsAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is transparent, so it only adds dp15 of vertical spacing between product
        // cards.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp15)
                .colorResId(R.color.transparent)
                .build());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("activityId", String.valueOf(mActivityId));
        // Sends the session token and the activity id as query parameters and parses the response
        // into WishWinningCatalogBean.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/wish/WinningCatalog",new BeanCallback<WishWinningCatalogBean>() {
            @Override
            public void response(WishWinningCatalogBean data) {
                // Appends rather than replaces, so each further call to getData would add to the
                // entries already shown.
                mData.addAll(data.getCatalogVos());
                mAdapter.notifyDataSetChanged();
                // Example: an empty catalog leaves mData at size 0, which shows the no-data panel
                // and hides the data panel; three entries hide no-data and show the list.
                mLlNoData.setVisibility(mData.size() == 0 ? View.VISIBLE:View.GONE);
                mLlData.setVisibility(mData.size() == 0 ? View.GONE:View.VISIBLE);
            }
        },params);
    }


}
