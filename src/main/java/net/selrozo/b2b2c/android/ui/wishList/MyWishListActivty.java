/*
 * Shows the user's wish records. It first sets up the status bar, title, background and
 * empty-state hint, then builds a list backed by mData and requests the records once. The response
 * appends to mData, refreshes the adapter and switches between the no-data panel and the data
 * panel.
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
import net.selrozo.b2b2c.android.bean.WishWinningRecordBean;
import net.selrozo.b2b2c.android.ui.wishList.adapter.WishRecordAdapter;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class MyWishListActivty extends BaseActivity {
    ImageButton mBtnMore;
    View mVhintMenu;
    TextView mBtnClear;
    FrameLayout mBaseBtnBg;
    ImageView mIvBg;
    RecyclerView mRecyclerView;
    TextView mTvHint;
    LinearLayout mLlNoData;
    LinearLayout mLlData;

    private WishRecordAdapter mAdapter;
    List<WishWinningRecordBean.WinningRecordVosBean> mData = new ArrayList<>();


    @Override
    protected void setView() {
        setContentView(R.layout.activity_winner_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white status bar with dark icons and pushes the header down by the status-bar
        // height so it is not drawn underneath it.
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(rlHeader)
                .init();
        setCommonHeader("心愿记录");
        mIvBg.setImageResource(R.drawable.wish_record_bg);
        mTvHint.setText("您还没有参加心愿哦！");
        // initView must run before getData so that mAdapter exists when the response arrives.
        initView();
        getData();
    }

    private void initView() {
        mAdapter = new WishRecordAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A transparent divider of the dp15 dimension only adds spacing between records.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp15)
                .colorResId(R.color.transparent)
                .build());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The token is sent as a request parameter to a fixed URL.
        map.put("token", application.getToken());
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/wish/WinningRecord", new BeanCallback<WishWinningRecordBean>() {
            @Override
            public void response(WishWinningRecordBean bean) {
                // Records are appended and do not replace earlier ones.
                mData.addAll(bean.getWinningRecordVos());
                mAdapter.notifyDataSetChanged();
                // With zero records only the no-data panel, which shows the hint set in onCreate,
                // is visible; with one or more records only the data panel is.
                mLlNoData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                mLlData.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            }
        }, map);
    }
}
