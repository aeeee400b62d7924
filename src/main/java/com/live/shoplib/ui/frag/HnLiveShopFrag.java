/*
 * Lists the store's goods in one state (goods_state) from "/live/goods/storeGoods", page by page
 * with pull-up load-more, and lets the user change the state of one item or of every loaded item
 * through ShopRequest.setGoodsState. Buttons read "下架" when goods_state is 1 and "上架" otherwise.
 * After each state change a "RefreshLiveHandleGoodsList" event is posted, and every registered
 * instance reloads page 1 in response. All setup runs in initView, because initData is empty.
 */
package com.live.shoplib.ui.frag;

import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.library.base.BaseFragment;
import com.hn.library.base.EventBusBean;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.global.HnUrl;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler2;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.R;
import com.live.shoplib.ShopRequest;
import com.live.shoplib.bean.HnLiveShopModel;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表
 */
public class HnLiveShopFrag extends BaseFragment {
    /**
     * Header row holding the select-all controls; shown only while mData has items.
     */
    LinearLayout llTop;
    CheckBox cbAll;
    TextView tvDeal;
    TextView tvAll;
    RecyclerView mRecycler;
    PtrClassicFrameLayout mRefresh;
    HnLoadingLayout mHnLoadingLayout;

    public int page = 1;// 页数
    public int pageSize = 10;// 每页条数

    /**
     * Sent with each request and passed to setGoodsState for every change; the value 1 selects the
     * "下架" labels.
     */
    private int goods_state;
    private List<HnLiveShopModel.DBean.ItemsBean> mData = new ArrayList<>();
    /**
     * Binds mData by position in a vertical list; the row count is mData.size().
     */
    private CommRecyclerAdapter mAdapter = new CommRecyclerAdapter() {

        @Override
        protected void onBindView(BaseViewHolder helper, final int position) {
            ((FrescoImageView) helper.getView(R.id.tv_goods_pic)).setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getGoods_img())));
            helper.setTextViewText(R.id.tv_name,mData.get(position).getGoods_name());
            helper.setTextViewText(R.id.tv_price,getString(R.string.rmb)+" "+mData.get(position).getGoods_price());
            // items are numbered in reverse, zero-padded to two digits
            int i = mData.size() - position;
            // Example: with 12 items, position 0 shows "12", position 3 shows "09" and the last
            // row shows "01".
            if(i>=10){
                ((TextView)helper.getView(R.id.tv_num)).setText(""+i);
            }else{
                ((TextView)helper.getView(R.id.tv_num)).setText("0"+i);
            }
            ((TextView)helper.getView(R.id.tv_deal)).setText(goods_state==1?"下架":"上架");
            // Sends this row's goods id with the fragment's goods_state, which is the same value
            // for every row.
            helper.getView(R.id.tv_deal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deaLGoods(mData.get(position).getGoods_id(),goods_state);
                }
            });
        }

        @Override
        protected int getLayoutID(int viewType) {
            return R.layout.item_live_shop;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

    };


    /**
     * Stores goods_state in the arguments, which initView reads back; without arguments it stays
     * 0.
     */
    public static HnLiveShopFrag getInstance(int goods_state) {
        HnLiveShopFrag frag = new HnLiveShopFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_state", goods_state);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frg_live_shop;
    }

    /**
     * goods_state is read before the private initView() because the button labels depend on it;
     * then the recycler, listeners and first fetch follow in that order.
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup savedInstanceState, Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            goods_state = bundle2.getInt("goods_state");
        }
        initView();
        initRecycler();
        initListener();
        getData(HnRefreshDirection.TOP);
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        mRecycler = (RecyclerView) mRootView.findViewById(R.id.mRecycler);
        mRefresh = (PtrClassicFrameLayout) mRootView.findViewById(R.id.mRefresh);
        mHnLoadingLayout = (HnLoadingLayout) mRootView.findViewById(R.id.mHnLoadingLayout);
        cbAll = (CheckBox) mRootView.findViewById(R.id.cb_all);
        tvDeal = (TextView) mRootView.findViewById(R.id.tv_deal);
        tvAll = (TextView) mRootView.findViewById(R.id.tv_all);
        llTop = (LinearLayout) mRootView.findViewById(R.id.ll_top);
        tvDeal.setText(goods_state==1?"下架":"上架");
        tvAll.setText(goods_state==1?"全选商品，一键下架":"全选商品，一键上架");
    }

    private void initListener() {
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                mHnLoadingLayout.setStatus(4);
                getData(HnRefreshDirection.BOTH);
            }
        });
        // Only pull-up is enabled, so onRefreshBegin stays empty; page 1 is reloaded only by the
        // reload listener or the refresh event.
        mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                page++;
                getData(HnRefreshDirection.BOTH);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

            }
        });

        tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bulk action runs only while the select-all box is checked. It covers the
                // goods loaded so far, not the pages not yet fetched.
                if(!cbAll.isChecked()){
                    return;
                }
                deaLGoods(getAllIds(),goods_state);
            }
        });
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Posts page, pageSize and goods_state. TOP replaces mData and BOTH appends to it. Example:
     * page 2 adds up to 10 rows after the first 10.
     */
    protected void getData(final HnRefreshDirection state) {

        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("goods_state", goods_state);

        HnHttpUtils.postRequest("/live/goods/storeGoods", params, TAG, new HnResponseHandler<HnLiveShopModel>(HnLiveShopModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (mActivity.isFinishing()) {
                    return;
                }
                refreshFinish();
                if (model.getD().getItems() == null) {
                    setEmpty("暂无商品", R.drawable.empty_com);
                    return;
                }
                if (HnRefreshDirection.TOP == state) {
                    mData.clear();
                }
                mData.addAll(model.getD().getItems());
                // The header is hidden when the list is empty, so no bulk action is offered on
                // nothing.
                llTop.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                setEmpty("暂无商品", R.drawable.empty_com);
            }

            @Override
            public void hnErr(int statusCode, String msg) {
                if (mActivity.isFinishing()) {
                    return;
                }
                refreshFinish();
                // A failed load-more lowers the page again, so the next pull-up asks for the same
                // page.
                if (HnRefreshDirection.BOTH == state && page > 1) {
                    page--;
                }
                HnToastUtils.showToastShort(msg);
                setEmpty("暂无商品", R.drawable.empty_com);
                // Runs on failure too, so the header matches whatever mData still holds.
                llTop.setVisibility(mData.size()==0?View.GONE:View.VISIBLE);
            }
        });
    }

    protected void setEmpty(String message, int img) {
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getItemCount() < 1) {
            mHnLoadingLayout.setStatus(1);
            mHnLoadingLayout.setEmptyText(message).setEmptyImage(img);
        } else {
            mHnLoadingLayout.setStatus(0);
        }
    }

    protected void refreshFinish() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    /**
     * Forwards the ids and state to ShopRequest; when its finishs callback runs, a refresh event
     * with position 0 and no payload makes refresh() reload the list.
     */
    private void deaLGoods(String goods_ids,int state){

        ShopRequest.setGoodsState(goods_ids, state, new ShopRequest.OnRespondNothing() {
            @Override
            public void finishs() {
                EventBus.getDefault().post(new EventBusBean(0, "RefreshLiveHandleGoodsList",null));
            }
        });
    }

    /**
     * Joins every loaded goods id with commas and no trailing comma; for example, ids 4, 9 and 11
     * give "4,9,11", and an empty list gives "".
     */
    private String getAllIds(){
        String ids = "";
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.isEmpty(ids)) {
                ids = mData.get(i).getGoods_id();
            } else {
                ids = ids + "," + mData.get(i).getGoods_id();
            }
        }

        return ids;
    }


    /**
     * Resets to page 1 and reloads with TOP, so the list is replaced. Any poster of this event
     * triggers it, including this fragment and other registered instances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean message) {
        if (message != null) {
            if (TextUtils.equals(message.getType(), "RefreshLiveHandleGoodsList")) {
                page = 1;
                getData(HnRefreshDirection.TOP);
            }
        }
    }


    /**
     * Unregisters so that refresh events no longer reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
