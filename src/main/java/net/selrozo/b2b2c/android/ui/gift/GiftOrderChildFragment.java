/*
 * Shows one paged list of gift orders, either orders the member sent or gifts the member received,
 * filtered by a status tab. newInstance stores the direction and tab index as arguments.
 * onViewCreated binds the views, registers on the EventBus, reads the arguments, starts a refresh
 * and then calls initRv to install the adapter and the refresh/load-more listener. Both listener
 * callbacks run getData, which posts the token, status and page, then merges the reply into the
 * list the adapter already holds. Integer events 1000 or 1001 reload from page one, and
 * onDestroyView unregisters and unbinds.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.bean.OrdersPayVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.GiftsActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftOrderChildFragment extends Fragment {
    /**
     * Filled by the generated ViewBinder and nulled on unbind; network callbacks test this field
     * to see whether the view still exists.
     */
    SmartRefreshLayout mRefreshView;
    RecyclerView mRv;
    LinearLayout mEmptyBg;

    private GiftSendOrderAdapter mSendOrderAdapter;//赠送的订单
    private GiftReceiveOrderAdapter mReceiveAdapter;//接收的赠品
    /**
     * One-based page number: load-more increments it, refresh and events reset it to 1, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * The same list objects are handed to the adapters with setDatas and then changed in place, so
     * notifyDataSetChanged sees the new rows. Only the list that matches isReceive is used.
     */
    private List<OrdersPayVo> mSendData = new ArrayList<>();
    private List<OrdersVo> mReceiveData = new ArrayList<>();
    /**
     * Paging info from the latest reply; when it is null or reports no more pages, load-more is
     * switched off.
     */
    private PageEntity mPageEntity;
    private int position;
    /**
     * Chooses the adapter, data list, endpoint and status mapping; it is fixed from the arguments
     * before initRv and getData use it.
     */
    private boolean isReceive;

    public static GiftOrderChildFragment newInstance(boolean isReceive, int position) {
        GiftOrderChildFragment fragment = new GiftOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isReceive", isReceive);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_order_child, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        isReceive = getArguments().getBoolean("isReceive");
        position = getArguments().getInt("position");
        // getData only runs through the listener set in initRv, so this first load depends on the
        // refresh callback firing after initRv has installed that listener.
        mRefreshView.autoRefresh();
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        int divider = getResources().getDimensionPixelSize(R.dimen.dp5);
        mRv.addItemDecoration(new GiftItemDecoration(0, 0, 0, 0));
        // Only the adapter for this direction is created and the other stays null, so getData must
        // branch on the same flag.
        if (!isReceive) {
            mSendOrderAdapter = new GiftSendOrderAdapter(getContext());
            mRv.setAdapter(mSendOrderAdapter);
            mSendOrderAdapter.setDatas(mSendData);
        } else {
            mReceiveAdapter = new GiftReceiveOrderAdapter(getContext());
            mRv.setAdapter(mReceiveAdapter);
            mReceiveAdapter.setDatas(mReceiveData);
        }
        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; fail rolls it back so the next
                // load-more asks for the same page again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // A reply for the last page may have disabled load-more earlier, so a refresh
                // turns it back on before reloading.
                mRefreshView.setEnableLoadMore(true);
                getData();
            }
        });
    }

    /**
     * Builds the form parameters and posts to the giver or recipient list endpoint. The tab index
     * is mapped to a status string; for example, sent tab 1 sends "new" and any index not listed
     * sends "all".
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        String url;
        String ordersState;
        if (!isReceive) {
            switch (position) {
                case 1://待付款
                    ordersState = "new";
                    break;
                case 2://待认领
                    ordersState = "pay";
                    break;
                case 3://待签收
                    ordersState = "send";
                    break;
                case 4://已签收
                    ordersState = "finish";
                    break;
                default://全部
                    ordersState = "all";
            }
            url = "https://api.giftshop.example/api/member/orders/giverList";
            params.put("token", MyShopApplication.getInstance().getToken());
            params.put("ordersState", ordersState);
            params.put("page", "" + page);
            OkHttpUtil.postAsyn(getActivity(), url, new BeanCallback<String>() {
                @Override
                public void response(String response) {
                    // The reply can arrive after onDestroyView; unbind has nulled the views by
                    // then, so the callback returns before touching them.
                    if (mRefreshView == null) {
                        return;
                    }
                    List<OrdersPayVo> mCarts = (List<OrdersPayVo>) JsonUtil.toBean(response, "ordersPayVoList", new TypeToken<List<OrdersPayVo>>() {
                    }.getType());
                    mPageEntity = (PageEntity) JsonUtil.toBean(response, "pageEntity", new TypeToken<PageEntity>() {
                    }.getType());
                    // On page 1 the old rows are cleared before the new ones are added, so a
                    // refresh replaces the list and a load-more appends to it.
                    if (!mSendData.isEmpty() && page == 1) {
                        mSendData.clear();
                    }
                    mSendData.addAll(mCarts);
                    mSendOrderAdapter.notifyDataSetChanged();
                    // For example, if page 3 replies with hasMore false, load-more stays off until
                    // the next refresh turns it back on.
                    if (mPageEntity == null || !mPageEntity.isHasMore()) {
                        mRefreshView.setEnableLoadMore(false);
                    }
                    // The check runs on the merged list, so an empty page 2 after a full page 1
                    // still leaves the list showing.
                    if (mSendData.isEmpty()) {
                        mEmptyBg.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mEmptyBg.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    // Both finish calls are made because the callback cannot tell whether a
                    // refresh or a load-more started the request.
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadMore();
                }

                @Override
                public void fail(String ex) {
                    super.fail(ex);
                    if (mRefreshView == null) {
                        return;
                    }
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadMore();
                    // For example, a failed load-more of page 3 sets page back to 2; a failed page
                    // 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    // Any failure shows the empty state and hides the list, even when earlier
                    // pages were already shown.
                    mEmptyBg.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }, params);
        } else {
            // Received orders have four tabs and their own mapping: tab 1 here sends "pay", while
            // on the sent side tab 1 sends "new".
            switch (position) {
                case 1://待发货
                    ordersState = "pay";
                    break;
                case 2://已发货
                    ordersState = "send";
                    break;
                case 3://已签收
                    ordersState = "finish";
                    break;
                default://全部
                    ordersState = "all";
            }
            url = "https://api.giftshop.example/api/member/orders/recipientList";
            params.put("token", MyShopApplication.getInstance().getToken());
            params.put("ordersState", ordersState);
            params.put("page", "" + page);
            OkHttpUtil.postAsyn(getActivity(), url, new BeanCallback<String>() {
                @Override
                public void response(String response) {
                    if (mRefreshView == null) {
                        return;
                    }
                    // Received orders are read from the same "ordersPayVoList" key as sent orders,
                    // but as OrdersVo items.
                    List<OrdersVo> mCarts = (List<OrdersVo>) JsonUtil.toBean(response, "ordersPayVoList", new TypeToken<List<OrdersVo>>() {
                    }.getType());
                    mPageEntity = (PageEntity) JsonUtil.toBean(response, "pageEntity", new TypeToken<PageEntity>() {
                    }.getType());
                    // Uses the same merge, paging and empty-state steps as the sent branch,
                    // applied to mReceiveData and mReceiveAdapter.
                    if (!mReceiveData.isEmpty() && page == 1) {
                        mReceiveData.clear();
                    }
                    mReceiveData.addAll(mCarts);
                    mReceiveAdapter.notifyDataSetChanged();
                    if (mPageEntity == null || !mPageEntity.isHasMore()) {
                        mRefreshView.setEnableLoadMore(false);
                    }
                    if (mReceiveData.isEmpty()) {
                        mEmptyBg.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mEmptyBg.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadMore();
                }

                @Override
                public void fail(String ex) {
                    super.fail(ex);
                    if (mRefreshView == null) {
                        return;
                    }
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadMore();
                    // Rolls back a failed load-more just as the sent branch does.
                    if (page > 1) {
                        page--;
                    }
                    mEmptyBg.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }, params);
        }
    }

    /**
     * Called by the ViewBinder's debounced listener on the empty-state go button; it opens the
     * gift list screen.
     */
    public void onClick(View view) {
        startActivity(new Intent(getContext(), GiftsActivity.class));
    }

    /**
     * Every registered child of the matching direction reacts, so posting 1000 reloads all four
     * received tabs and posting 1001 reloads all five sent tabs.
     */
    @Subscribe
    public void onEvent(Integer event) {
        boolean isEventReceive = isReceive && event == 1000;
        boolean isEventSend = !isReceive && event == 1001;
        if (isEventReceive || isEventSend) {
            page = 1;
            mRefreshView.autoRefresh();
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onViewCreated; each view creation registers once and each
        // view teardown unregisters once.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

}
