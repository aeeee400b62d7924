/*
 * Shows a paged list of bonus or asset messages, choosing the message type from the launching
 * intent. onCreate builds the list in initData and fetches page 1 through requestData. The
 * XRecyclerView listener sets page back to 1 on pull-to-refresh, or increments it at the end of
 * the list, and fetches again. Each response is parsed in the callback and passed to setData. On
 * page 1 setData replaces the shared mList; on later pages it appends to it, and it then hands
 * mList to the adapter.
 */
package net.selrozo.b2b2c.android.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityBonusMessageBinding;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.BonusMessageAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MessageListBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * 奖金消息
 */

public class BonusMessageActivity extends BaseActivity {

    private ActivityBonusMessageBinding mBind;
    private BonusMessageAdapter adapter;
    /**
     * 消息实体类
     */
    private MessageListBean mMessageListBean;
    /**
     * 当前页码，刷新时重置为 1
     */
    private int page = 1;

    /**
     * Holds every item loaded since the last refresh; setData clears it only when page is 1.
     */
    private List<MessageListBean.MemberMessageListBean> mList = new ArrayList<>();

    /**
     * 1005 奖金消息   其他 资产消息
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // initData must run first, because it sets index, which requestData sends as the message
        // type.
        requestData();
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_bonus_message);
    }

    private void initData() {
        // A missing extra leaves 0, which gets the asset header and is still sent to the server as
        // the type code.
        if (getIntent() != null) index = getIntent().getIntExtra("index", 0);
        if (index == 1005) setCommonHeader("奖金消息");
        else setCommonHeader("资产消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBind.rv.setLayoutManager(linearLayoutManager);
        mBind.rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mBind.rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mBind.rv.setLoadingListener(listener);
        adapter = new BonusMessageAdapter(activity, application);
        mBind.rv.setAdapter(adapter);
    }

    private void requestData() {
        // Type and page both go out as strings; for example, index 1005 on the second page sends
        // "1005" and "2".
        HttpUtils.getInstance().getMessageList(index + "", page + "", new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    mMessageListBean = JsonUtil.toBean(t, MessageListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parse errors are only printed, so nothing is shown while no bean has been parsed
                // yet.
                if (mMessageListBean == null) return;
                setData();
            }
        });
    }

    private void setData() {
        List<MessageListBean.MemberMessageListBean> list = mMessageListBean.getMemberMessageList();
        // An empty page hides the list and shows the no-data text instead.
        if (list.size() == 0) {
            mBind.rv.setVisibility(View.GONE);
            mBind.tvNoData.setVisibility(View.VISIBLE);
        } else {
            mBind.rv.setVisibility(View.VISIBLE);
            mBind.tvNoData.setVisibility(View.GONE);
        }
        // A missing page entity counts as the last page, so load-more is switched off and the
        // adapter is told it holds the final item.
        if (mMessageListBean.getPageEntity() != null) {
            if (mMessageListBean.getPageEntity().isHasMore()) {//如果还有更多数据
                mBind.rv.setLoadingMoreEnabled(true);
                adapter.setLast(false);
            } else {
                mBind.rv.setLoadingMoreEnabled(false);
                adapter.setLast(true);
            }
        } else {
            mBind.rv.setLoadingMoreEnabled(false);
            adapter.setLast(true);
        }
        // Page 1 comes from the first load or a refresh, so old items are dropped and the list
        // goes back to the top; page 2 and later append.
        if (page == 1) {
            mList.clear();
            mBind.rv.scrollToPosition(0);
        }
        mList.addAll(list);
        // One handler serves both refresh and load-more, so both progress indicators are stopped
        // whichever started the request.
        mBind.rv.refreshComplete();
        mBind.rv.loadMoreComplete();
        mBind.rv.setVisibility(View.VISIBLE);
        adapter.setDatas(mList);
        adapter.notifyDataSetChanged();
    }

    private XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            page = 1;
            requestData();
        }

        @Override
        public void onLoadMore() {
            // Load-more asks for the next page; page 2 follows page 1, and its items are appended
            // in setData.
            page++;
            requestData();
        }
    };
}
