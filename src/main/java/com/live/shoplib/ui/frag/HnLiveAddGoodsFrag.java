/*
 * Shows a three-column, paged grid of goods fetched from "/live/goods/getLiveGoods" for the type
 * given at creation, and lets the user tick goods with a checkbox. initData reads the type and ids
 * arguments, finds the views, wires the refresh and reload handlers, then loads page 1. Each
 * response either replaces mData (TOP) or appends to it (BOTH), then marks as checked the goods
 * whose ids appear in mIds. Each user tap rebuilds mIds from the checked items and posts it as a
 * "Sel_Goods_Num" event with position 0. A "Sel_Goods_Num" event with position 0 makes the
 * fragment re-post mIds with mType as the position.
 */
package com.live.shoplib.ui.frag;

import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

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
import com.live.shoplib.bean.StoreGoodsModel;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表
 */
public class HnLiveAddGoodsFrag extends BaseFragment {
    private String sKey;
    RecyclerView mRecycler;
    PtrClassicFrameLayout mRefresh;
    HnLoadingLayout mHnLoadingLayout;

    /**
     * 1-based page index sent with each request: load-more raises it, refresh and reload reset it
     * to 1, and a failed load-more lowers it by one again.
     */
    public int page = 1;// 页数
    public int pageSize = 10;// 每页条数

    /**
     * Sent as "type" with every request and used as the position of the reply event in refresh.
     */
    private int mType;
    /**
     * Comma-separated ids of the selected goods; starts as the "ids" argument, is used to
     * pre-check loaded goods, and is rebuilt by dealIds after each tap.
     */
    private String mIds;
    private List<StoreGoodsModel.DEntity.ItemsEntity> mData = new ArrayList<>();
    /**
     * Binds mData by position, so the row count is always mData.size() and rows read the model
     * each time they are bound.
     */
    private CommRecyclerAdapter mAdapter = new CommRecyclerAdapter() {

        @Override
        protected void onBindView(BaseViewHolder helper, final int position) {
            ((FrescoImageView) helper.getView(R.id.mIvGoodsIco)).setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getGoods_img())));
            helper.setTextViewText(R.id.mTvGoodsName,mData.get(position).getGoods_name());
            helper.setTextViewText(R.id.mTvPrice,getString(R.string.rmb)+" "+mData.get(position).getGoods_price());
            CheckBox view = (CheckBox) helper.getView(R.id.mBoxItem);
            view.setChecked(mData.get(position).isCheck());
            // A new listener replaces the old one on each bind, so the captured position is the
            // one the row was last bound to.
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button,boolean isChecked) {
                    // only react to user taps, not to programmatic setChecked
                    if (button.isPressed()) {
                        // The flag lives on the model, so setChecked above restores it when the
                        // row is rebound after scrolling.
                        mData.get(position).setCheck(isChecked);
                        dealIds();
                    }
                }
            });
        }

        @Override
        protected int getLayoutID(int viewType) {
            return R.layout.item_live_add_goods;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

    };


    /**
     * Packs type and ids into the arguments that initData reads back; without arguments mType
     * stays 0 and mIds stays null.
     */
    public static HnLiveAddGoodsFrag getInstance(int type,String ids) {
        HnLiveAddGoodsFrag frag = new HnLiveAddGoodsFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("ids", ids);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frg_live_add_goods;
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check lets
     * initView run more than once.
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup savedInstanceState, Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Arguments must be read before getData, which sends mType, and the views must be found before
     * initRecycler and initListener use them.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
            mIds = bundle.getString("ids");
        }
        initView();
        initRecycler();
        initListener();
        getData(HnRefreshDirection.TOP);
    }

    private void initView() {
        mRecycler = (RecyclerView) mRootView.findViewById(R.id.mRecycler);
        mRefresh = (PtrClassicFrameLayout) mRootView.findViewById(R.id.mRefresh);
        mHnLoadingLayout = (HnLoadingLayout) mRootView.findViewById(R.id.mHnLoadingLayout);
    }

    private void initListener() {
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                // Reload uses BOTH with page 1, so the first page is appended to whatever mData
                // already holds.
                mHnLoadingLayout.setStatus(4);
                getData(HnRefreshDirection.BOTH);
            }
        });
        // BOTH enables pull-down refresh and pull-up load-more.
        mRefresh.setMode(PtrFrameLayout.Mode.BOTH);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // The page is raised before the request; hnErr lowers it again if the request
                // fails.
                page++;
                getData(HnRefreshDirection.BOTH);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                page = 1;
                getData(HnRefreshDirection.TOP);
            }
        });
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Posts page, pageSize and type; the state decides whether results replace or extend mData.
     * Example: after page 1 returns 10 items, load-more asks for page 2 and appends up to 10 more,
     * for 20 in total.
     */
    protected void getData(final HnRefreshDirection state) {

        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("type", mType);

        HnHttpUtils.postRequest("/live/goods/getLiveGoods", params, TAG, new HnResponseHandler<StoreGoodsModel>(StoreGoodsModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Responses that arrive while the host activity is finishing are dropped without
                // touching the views.
                if (mActivity.isFinishing()) {
                    return;
                }
                refreshFinish();
                // A null item list leaves mData as it was and only updates the empty state.
                if (model.getD().getItems() == null) {
                    setEmpty("暂无商品", R.drawable.empty_com);
                    return;
                }
                if (HnRefreshDirection.TOP == state) {
                    mData.clear();
                }
                mData.addAll(model.getD().getItems());
                // pre-check the goods whose ids were passed in
                if(!TextUtils.isEmpty(mIds)){
                    for(StoreGoodsModel.DEntity.ItemsEntity itemsEntity:mData){
                        // Matching is exact, per id. With mIds "3,17", goods "3" and "17" are
                        // checked but "31" is not. A single id is compared whole. The loop covers
                        // all of mData, not just the new page, and only ever sets flags to true.
                        if(mIds.contains(",")){
                            String[] split = mIds.split(",");
                            for(String s:split){
                                if(TextUtils.equals(itemsEntity.getGoods_id(),s)){
                                    itemsEntity.setCheck(true);
                                }
                            }
                        }else{
                            if(TextUtils.equals(itemsEntity.getGoods_id(),mIds)){
                                itemsEntity.setCheck(true);
                            }
                        }

                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Runs after notifyDataSetChanged so the adapter count already reflects the new
                // data.
                setEmpty("暂无商品", R.drawable.empty_com);
            }

            @Override
            public void hnErr(int statusCode, String msg) {
                if (mActivity.isFinishing()) {
                    return;
                }
                refreshFinish();
                // Only a failed load-more lowers the page. For example, page 2 falls back to 1, so
                // the next pull-up asks for page 2 again; a failed page 1 stays at 1.
                if (HnRefreshDirection.BOTH == state && page > 1) {
                    page--;
                }
                HnToastUtils.showToastShort(msg);
                setEmpty("暂无商品", R.drawable.empty_com);
            }
        });
    }

    /**
     * Sets status 1 with the given text and image when the adapter has no rows, and status 0
     * otherwise.
     */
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

    /**
     * Ends the header or footer animation; the null check covers calls made before the views are
     * found.
     */
    protected void refreshFinish() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    /**
     * Rebuilds mIds from scratch, in list order, from the check flags in mData. For example,
     * checked goods "a" and "b" give "a,b", and no checked goods give "". Ids from the arguments
     * that match no loaded item are dropped here. The result is posted with position 0.
     */
    private void dealIds(){
        mIds = "";
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).isCheck()){
                if(TextUtils.isEmpty(mIds)){
                    mIds = mData.get(i).getGoods_id();
                }else{
                    mIds = mIds + ","+mData.get(i).getGoods_id();
                }
            }
        }
        EventBus.getDefault().post(new EventBusBean(0,"Sel_Goods_Num",mIds));
    }



    /**
     * Delivered on the main thread; it answers only "Sel_Goods_Num" events with position 0 by
     * posting the current mIds with mType as the position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean message) {
        if (message != null) {
            if (TextUtils.equals(message.getType(), "Sel_Goods_Num")&&message.getPos()==0) {
                EventBus.getDefault().post(new EventBusBean(mType, "Sel_Goods_Num",mIds));
            }
        }
    }


    /**
     * Matches the registration in initView, so a destroyed fragment receives no more events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
