/*
 * Shows the goods attached to a live room, page by page, from "/live/goods/getRoomGoods". The user
 * can tick goods that are not yet recommended and remove them through "/live/goods/deleteGoods".
 * Selection lives only in each item's check flag inside mData: row checkboxes and the select-all
 * box write it, and updateBottomUI recounts it to drive the remove button. Load-more, reload and
 * EventBus events change page or sKey before calling getData, which replaces or appends to mData.
 * A successful removal posts a refresh event that this fragment also receives, so the list reloads
 * from page 1.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.library.base.BaseFragment;
import com.hn.library.base.EventBusBean;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.global.HnUrl;
import com.hn.library.http.BaseResponseModel;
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

public class SelGoodsFromLiveFrag extends BaseFragment {
    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from it.
     */
    public static SelGoodsFromLiveFrag getInstance() {
        SelGoodsFromLiveFrag frg = new SelGoodsFromLiveFrag();
        Bundle bundle = new Bundle();
        frg.setArguments(bundle);
        return frg;
    }

    /**
     * page is 1-based and is sent with pageSize as "pagesize"; it is reset to 1 on refresh, reload
     * and events, and raised before a load-more.
     */
    public int page = 1, pageSize = 10;
    /**
     * Search key taken from a "RefreshGoodsList" event; it is sent only when non-empty and stays
     * in force for later pages.
     */
    private String sKey;
    RecyclerView mRecycler;
    PtrClassicFrameLayout mRefresh;
    HnLoadingLayout mHnLoadingLayout;
    CheckBox mBoxAll;
    TextView mTvCommit;
    private int mSelectCount = 0;
    /**
     * All loaded pages joined in order, so an adapter position indexes straight into this list.
     */
    private List<StoreGoodsModel.DEntity.ItemsEntity> mData = new ArrayList<>();
    private List<StoreGoodsModel.DEntity.ItemsEntity> mSelData = new ArrayList<>();
    /**
     * Comma-joined ids of the checked goods, built on each commit click; for example, checked ids
     * "3" and "7" give "3,7".
     */
    private String mIds;
    private CommRecyclerAdapter mAdapter = new CommRecyclerAdapter() {
        @Override
        protected void onBindView(BaseViewHolder baseViewHolder, final int position) {
            ((FrescoImageView) baseViewHolder.getView(R.id.mIvGoodsIco)).
                    setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getGoods_img())));
            baseViewHolder.setTextViewText(R.id.mTvGoodsName, mData.get(position).getGoods_name());
            baseViewHolder.setTextViewText(R.id.mTvPrice, mData.get(position).getGoods_price());
            CheckBox mBoxItem = (CheckBox) baseViewHolder.getView(R.id.mBoxItem);
            // drop the recycled view's listener so setChecked doesn't update another item
            mBoxItem.setOnCheckedChangeListener(null);
            mBoxItem.setChecked(mData.get(position).isCheck());
            // The listener captures this row's position and writes the flag back to mData, so the
            // bottom count stays in step with the rows.
            mBoxItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mData.get(position).setCheck(isChecked);
                    updateBottomUI();
                }
            });
            ImageView iv_cover = (ImageView) baseViewHolder.getView(R.id.iv_cover);
            // A numeric recommend_time above zero marks the goods as already recommended: the
            // cover shows and the checkbox is disabled.
            String recommend_time = mData.get(position).getRecommend_time();
            //recommend_time 大于0表示已推荐过
            if (!TextUtils.isEmpty(recommend_time)) {
                // Each branch sets both visibility and enabled because the view is recycled. For
                // example, "5" shows the cover and locks the box, while "0" or empty hides it and
                // unlocks it.
                if (Integer.valueOf(recommend_time) > 0) {
                    iv_cover.setVisibility(View.VISIBLE);
                    mBoxItem.setEnabled(false);
                } else {
                    iv_cover.setVisibility(View.GONE);
                    mBoxItem.setEnabled(true);
                }

            } else {
                iv_cover.setVisibility(View.GONE);
                mBoxItem.setEnabled(true);
            }

        }

        @Override
        protected int getLayoutID(int viewType) {
            return R.layout.item_add_goods_live;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.frg_sel_goods_from_live;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Views must be found before the recycler and listeners are set up, because both use these
        // fields.
        initView();
        initRecycler();
        initListener();
    }

    private void initView() {
        mRecycler = (RecyclerView) mRootView.findViewById(R.id.mRecycler);
        mRefresh = (PtrClassicFrameLayout) mRootView.findViewById(R.id.mRefresh);
        mHnLoadingLayout = (HnLoadingLayout) mRootView.findViewById(R.id.mHnLoadingLayout);
        mBoxAll = (CheckBox) mRootView.findViewById(R.id.mBoxAll);
        mTvCommit = (TextView) mRootView.findViewById(R.id.mTvCommit);
        mTvCommit.setText("移除(" + mSelectCount + ")");
        // With mData still empty the count is 0, so the button starts gray and disabled.
        updateBottomUI();
    }

    private void initListener() {
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload starts from page 1 but requests with BOTH, which appends to mData instead
                // of clearing it.
                page = 1;
                // 4: loading
                mHnLoadingLayout.setStatus(4);
                getData(HnRefreshDirection.BOTH);
            }
        });
        // Only the bottom pull is active in LOAD_MORE mode, so onRefreshBegin is not reached from
        // a pull.
        mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is raised before the request; hnErr lowers it again on failure, so a failed
                // page 2 leaves page at 1.
                page++;
                getData(HnRefreshDirection.BOTH);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getData(HnRefreshDirection.TOP);
            }
        });

        mBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Goods that are already recommended keep their flag, so select-all only affects
                // selectable rows and the count matches them.
                for (StoreGoodsModel.DEntity.ItemsEntity item : mData) {
                    String recommend_time = item.getRecommend_time();
                    // recommended goods can't be selected
                    if (!TextUtils.isEmpty(recommend_time) && Integer.valueOf(recommend_time) > 0) {
                        continue;
                    }
                    item.setCheck(isChecked);
                }
                // A full rebind redraws every box; onBindView clears each old listener before
                // setChecked, so rebinding does not write flags back.
                mAdapter.notifyDataSetChanged();
                updateBottomUI();
            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIds is rebuilt from scratch on each click, collecting checked ids in list
                // order.
                mIds = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isCheck()) {
                        continue;
                    }
                    if (TextUtils.isEmpty(mIds)) {
                        mIds = mData.get(i).getId();
                    } else {
                        mIds = mIds + "," + mData.get(i).getId();
                    }
                }
                // The button is enabled only while at least one item is checked, so the id string
                // is non-empty here.
                requestDeleteGoods(mIds);
            }
        });
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * With TOP, mData is replaced by the returned page; with BOTH, the page is appended to the
     * end.
     */
    protected void getData(final HnRefreshDirection state) {
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("pagesize", pageSize + "");
        if (!TextUtils.isEmpty(sKey)) {
            params.put("sKey", sKey);
        }
        HnHttpUtils.postRequest("/live/goods/getRoomGoods", params, TAG,
                new HnResponseHandler<StoreGoodsModel>(StoreGoodsModel.class) {
                    @Override
                    public void hnSuccess(String checkedData) {
                        // Once the host activity is finishing, the response is dropped so no views
                        // are touched.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        // Stops the pull indicator before the result is applied, on success as on
                        // error.
                        refreshFinish();
                        List<StoreGoodsModel.DEntity.ItemsEntity> items = model.getD().getItems();

                        //请求成功
                        if (model.getD().getItems() == null) {
                            // A null item list leaves mData as it was; the empty view appears only
                            // if no rows are loaded.
                            setEmpty("暂无商品", R.drawable.empty_com);
                        } else {
                            if (HnRefreshDirection.TOP == state)
                                mData.clear();
                            mData.addAll(items);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            setEmpty("暂无商品", R.drawable.empty_com);
                            updateBottomUI();
                        }
                    }

                    @Override
                    public void hnErr(int errCode, String errMessage) {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        refreshFinish();
                        // Only load-more requests roll page back, because refreshes already sit on
                        // page 1.
                        if (HnRefreshDirection.BOTH == state && page > 1) {
                            page--;
                        }
                        HnToastUtils.showToastShort(errMessage);
                        // Shows the empty state if nothing is loaded; otherwise the rows already
                        // shown stay visible.
                        setEmpty("暂无商品", R.drawable.empty_com);
                    }
                });


    }

    /**
     * Picks the loading layout status from the adapter's row count: 1 (empty) with message and
     * image when there are no rows, otherwise 0.
     */
    protected void setEmpty(String msg, int resId) {
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getItemCount() < 1) {
            // 1: empty
            mHnLoadingLayout.setStatus(1);
            mHnLoadingLayout.setEmptyText(msg)
                    .setEmptyImage(resId);
        } else {
            // 0: success
            mHnLoadingLayout.setStatus(0);
        }
    }

    protected void refreshFinish() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    @Override
    protected void initData() {
        getData(HnRefreshDirection.TOP);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean bean) {
        if (null == bean) {
            return;
        }

        if (TextUtils.equals(bean.getType(), "RefreshGoodsList")) {
            // Only events with position 0 apply here; their object becomes the search key, and a
            // null object clears it.
            if (bean.getPos() != 0) {
                return;
            }
            sKey = (String) bean.getObj();
            page = 1;
            getData(HnRefreshDirection.TOP);
        } else if (TextUtils.equals(bean.getType(), "RefreshLiveHandleGoodsList")) {
            page = 1;
            getData(HnRefreshDirection.TOP);
        }
    }

    /**
     * Recounts checked items and restyles the button; for example, 3 checked gives "移除(3)" in the
     * main color and enabled, while 0 gives gray and disabled.
     */
    private void updateBottomUI() {
        mSelectCount = 0;
        if (!mData.isEmpty()) {
            for (StoreGoodsModel.DEntity.ItemsEntity item : mData) {
                if (item.isCheck()) {
                    mSelectCount++;
                }
            }
        }
        mTvCommit.setBackgroundColor(getResources().getColor(mSelectCount == 0 ? R.color.gray : R.color.main_color));
        mTvCommit.setTextColor(getResources().getColor(mSelectCount == 0 ? R.color.comm_text_color_black : R.color.white));
        mTvCommit.setEnabled(mSelectCount != 0);
        mTvCommit.setText("移除(" + mSelectCount + ")");
    }

    private void requestDeleteGoods(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // A literal label is passed where getData passes TAG.
        HnHttpUtils.postRequest("/live/goods/deleteGoods", params, "直播间移除商品",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String checkedData) {
                        mIds = "";
                        HnToastUtils.showToastShort("移除成功");
                        // mData is not changed here; the event sends this and any other subscriber
                        // back to page 1, and that reload replaces the list.
                        EventBus.getDefault().post(new EventBusBean(0,
                                "RefreshLiveHandleGoodsList", null));

                    }

                    @Override
                    public void hnErr(int errCode, String errMessage) {
                        // On failure the check flags stay set, so the user can press remove again.
                        HnToastUtils.showToastShort(errMessage);

                    }
                });
    }

}
