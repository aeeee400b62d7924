/*
 * Shows a paged list of store goods with checkboxes and returns the picked goods ids. initData
 * reads the arguments, binds the views, wires the listeners and loads page one. getData fetches a
 * page from one of two endpoints, keeps only listable items and re-checks rows whose ids appear in
 * mIds. The rows' check flags in mData are the selection state, read and written by the adapter,
 * the select-all box, the commit handler and updateBottomUI. On commit the ids either go to the
 * live-room add endpoint or are posted on the event bus before the host activity finishes.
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
import android.widget.RelativeLayout;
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

public class SelGoodsWaitAddFrag extends BaseFragment {
    /**
     * One-based page index sent to the server; load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    public int page = 1;
    public int pageSize = 10;
    RecyclerView mRecycler;
    PtrClassicFrameLayout mRefresh;
    HnLoadingLayout mHnLoadingLayout;
    CheckBox mBoxAll;
    TextView mTvCommit;
    /**
     * Search keyword received over the event bus; it is sent only when non-empty.
     */
    private String sKey;
    /**
     * Comma-separated goods ids: taken from the arguments to pre-check rows, rebuilt from checked
     * rows on commit, and cleared after a successful live add.
     */
    private String mIds;
    /**
     * Recomputed from the rows' check flags on every updateBottomUI call.
     */
    private int mSelectCount = 0;

    /**
     * Leaves isReleaseVideo out of the bundle, so initData reads it as false.
     */
    public static SelGoodsWaitAddFrag getInstance(boolean isLive, String ids) {
        SelGoodsWaitAddFrag frag = new SelGoodsWaitAddFrag();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLive", isLive);
        bundle.putString("ids", ids);
        frag.setArguments(bundle);
        return frag;
    }
    public static SelGoodsWaitAddFrag getInstance(boolean isLive, String ids, boolean isReleaseVideo) {
        SelGoodsWaitAddFrag frag = new SelGoodsWaitAddFrag();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLive", isLive);
        bundle.putString("ids", ids);
        bundle.putBoolean("isReleaseVideo", isReleaseVideo);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frg_sel_goods_from_live;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {

        // Without arguments both flags keep their false defaults and mIds stays null, so nothing
        // is pre-checked.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsLive = bundle.getBoolean("isLive");
            mIds = bundle.getString("ids");
            mIsReleaseVideo=bundle.getBoolean("isReleaseVideo");
        }

        // Views must be bound before the adapter and listeners are attached, and the first request
        // goes last because its callbacks touch mAdapter and mHnLoadingLayout.
        initView();
        initRecycler();
        initListener();
        getData(HnRefreshDirection.TOP);
    }

    private void initView() {
        mRecycler = (RecyclerView) mRootView.findViewById(R.id.mRecycler);
        mRefresh = (PtrClassicFrameLayout) mRootView.findViewById(R.id.mRefresh);
        mHnLoadingLayout = (HnLoadingLayout) mRootView.findViewById(R.id.mHnLoadingLayout);
        mBoxAll = (CheckBox) mRootView.findViewById(R.id.mBoxAll);
        mTvCommit = (TextView) mRootView.findViewById(R.id.mTvCommit);
        mTvRemind = (TextView) mRootView.findViewById(R.id.tv_remind);
        // The reminder text appears only in release-video mode.
        mTvRemind.setVisibility(mIsReleaseVideo?View.VISIBLE:View.GONE);
        // Runs before any data arrives, so the count is 0 and the button is disabled unless in
        // release-video mode.
        updateBottomUI();
    }

    private void initListener() {
        mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                page = 1;
                mHnLoadingLayout.setStatus(4);
                getData(HnRefreshDirection.BOTH);
            }
        });

        mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Incremented before the request; hnErr rolls it back if this load-more fails.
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
                // Touches only rows loaded so far; rows from later pages keep their own flags.
                for (StoreGoodsModel.DEntity.ItemsEntity entity : mData) {
                    entity.setCheck(isChecked);
                }
                mAdapter.notifyDataSetChanged();

                updateBottomUI();
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt in list order from checked rows, e.g. rows with ids 7 and 9 checked give
                // "7,9"; with none checked it stays empty.
                mIds = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) {
                        if (TextUtils.isEmpty(mIds)) {
                            mIds = mData.get(i).getGoods_id();
                        } else {
                            mIds = mIds + "," + mData.get(i).getGoods_id();
                        }
                    }
                }

                // Live mode sends the ids to the server and keeps the screen open; the other modes
                // hand them back over the event bus.
                if (mIsLive) {
                    requestAddGoods(mIds);
                } else {
                    // The five-item cap applies only in release-video mode and is counted from the
                    // rebuilt mIds via getSelectCount.
                    if (mIsReleaseVideo && getSelectCount()>5){
                        HnToastUtils.showToastShort("最多选择5个商品");
                        return;
                    }else {
                        if (mIsReleaseVideo && getSelectCount()<=5){
                            HnToastUtils.showToastShort("提交成功");
                        }
                    }
                    // Subscribers listening for RefreshSelGoodsList receive the comma-separated
                    // ids as the event object.
                    EventBus.getDefault().post(new EventBusBean(0, "RefreshSelGoodsList", mIds));
                    mActivity.finish();
                }
            }
        });

    }

    /**
     * Counts ids in mIds by splitting on commas: "3,8,11" gives 3, "5" gives 1, null gives 0.
     */
    private int getSelectCount(){
        int count=0;
        if (mIds!=null){
            if (mIds.contains(",")){
                count=mIds.split(",").length;
            }else {
                count=1;
            }
        }
        return count;
    }
    private List<StoreGoodsModel.DEntity.ItemsEntity> mData = new ArrayList<>();
    /**
     * The adapter reads mData directly, so every change to mData must be followed by
     * notifyDataSetChanged.
     */
    private CommRecyclerAdapter mAdapter = new CommRecyclerAdapter() {
        @Override
        protected void onBindView(BaseViewHolder holder, final int position) {
            ((FrescoImageView) holder.getView(R.id.mIvGoodsIco)).setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getGoods_img())));
            holder.setTextViewText(R.id.mTvGoodsName, mData.get(position).getGoods_name());
            holder.setTextViewText(R.id.mTvPrice, mData.get(position).getGoods_price());
            RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rl_content);
            final CheckBox box = (CheckBox) holder.getView(R.id.mBoxItem);
            // A recycled view still carries the listener of its previous position
            box.setOnCheckedChangeListener(null);
            box.setChecked(mData.get(position).isCheck());
            // The listener updates the flag of the position it was bound with and refreshes the
            // bottom count.
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mData.get(position).setCheck(isChecked);
                    updateBottomUI();
                }
            });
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

    private List<StoreGoodsModel.DEntity.ItemsEntity> mSelData = new ArrayList<>();

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }

    protected void getData(final HnRefreshDirection state) {
        RequestParams mParams = new RequestParams();
        mParams.put("page", "" + page);
        mParams.put("pageSize", "" + pageSize);
        if (!TextUtils.isEmpty(sKey)) mParams.put("sKey", sKey);
        // The endpoint depends on mIsLive; TAG is passed as the request tag.
        HnHttpUtils.postRequest(mIsLive ? "/live/goods/getLiveGoods" : "/shop/store/goodsList", mParams, TAG, new HnResponseHandler<StoreGoodsModel>(StoreGoodsModel.class) {
            @Override
            public void hnSuccess(String responseMsg) {
                // Callbacks that arrive after the activity has begun finishing are ignored.
                if (mActivity.isFinishing()) return;
                refreshFinish();
                // A null item list shows the empty state without clearing rows already shown.
                if (model.getD().getItems() == null) {
                    setEmpty("暂无商品", R.drawable.empty_com);
                    return;
                }
                // TOP replaces the list; BOTH appends the new page after the rows already loaded.
                if (HnRefreshDirection.TOP == state) {
                    mData.clear();
                }
                if (model.getD().getItems().size() > 0) {
                    for (StoreGoodsModel.DEntity.ItemsEntity entity : model.getD().getItems()) {
                        // Items with no state are kept, and items with a state are kept only when
                        // it is "1", so a page can add fewer than pageSize rows.
                        if (TextUtils.isEmpty(entity.getGoods_state())) {
                            mData.add(entity);
                        } else {
                            if ("1".equals(entity.getGoods_state())) {
                                mData.add(entity);
                            }
                        }
                    }
                }

                // Re-applies the pre-selection by exact id match: with mIds "4,12" only ids 4 and
                // 12 are checked, not 1. Flags are only set here, never cleared.
                if (!TextUtils.isEmpty(mIds)) {
                    for (StoreGoodsModel.DEntity.ItemsEntity entity : mData) {
                        if (mIds.contains(",")) {
                            String[] str = mIds.split(",");
                            for (String id : str) {
                                if (TextUtils.equals(entity.getGoods_id(), id))
                                    entity.setCheck(true);
                            }
                        } else {
                            if (TextUtils.equals(entity.getGoods_id(), mIds))
                                entity.setCheck(true);
                        }
                    }
                }

                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                updateBottomUI();
                // Decides between the empty view and the list from the adapter's item count.
                setEmpty("暂无商品", R.drawable.empty_com);
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if (mActivity.isFinishing()) return;
                refreshFinish();
                // Undoing the increment makes the next load-more request the same page again.
                if (HnRefreshDirection.BOTH == state && page > 1) page--;
                HnToastUtils.showToastShort(errMsg);
                setEmpty("暂无商品", R.drawable.empty_com);
            }
        });
    }

    /**
     * 设置空数据
     *
     * @param emptyStr
     */
    protected void setEmpty(String emptyStr, int resId) {
        // Switches the loading layout to its empty state, with the given text and image, when the
        // adapter has no items, and to its other state otherwise.
        if (mAdapter == null) return;
        if (mAdapter.getItemCount() < 1) {
            mHnLoadingLayout.setStatus(1);
            mHnLoadingLayout.setEmptyText(emptyStr).setEmptyImage(resId);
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
     * MAIN thread mode lets the handler call getData and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean bean) {
        if (bean != null) {
            if (TextUtils.equals(bean.getType(), "RefreshGoodsList")) {
                // Only events with pos 1 carry a search keyword; a null object clears it, since
                // getData skips empty keys.
                if (bean.getPos() == 1) {
                    sKey = (String) bean.getObj();
                    page = 1;
                    getData(HnRefreshDirection.TOP);
                }
            } else if (TextUtils.equals(bean.getType(), "RefreshLiveHandleGoodsList")) {
                page = 1;
                getData(HnRefreshDirection.TOP);
            }
        }
    }

    private boolean mIsLive = false;


    private boolean mIsReleaseVideo=false;
    private TextView mTvRemind;

    /**
     * 更新底部按钮界面内容。
     */
    private void updateBottomUI() {
        // The count comes from the row flags, not from mIds.
        mSelectCount = 0;
        if (!mData.isEmpty()) {
            for (StoreGoodsModel.DEntity.ItemsEntity entity : mData) {
                if (entity.isCheck()) {
                    mSelectCount++;
                }
            }
        }
        // In release-video mode the button stays enabled even with zero rows checked; the cap is
        // enforced in the click handler.
        if (!mIsReleaseVideo){
            mTvCommit.setBackgroundColor(getResources().getColor(mSelectCount == 0 ? R.color.gray : R.color.main_color));
            mTvCommit.setTextColor(getResources().getColor(mSelectCount == 0 ? R.color.comm_text_color_black : R.color.white));
            mTvCommit.setEnabled(mSelectCount != 0);
        }else{
            mTvCommit.setBackgroundColor(getResources().getColor(R.color.main_color));
            mTvCommit.setTextColor(getResources().getColor( R.color.white));
            mTvCommit.setEnabled(true);
        }
        // The label is "添加" in live mode and otherwise shows the count, e.g. "提交(3)".
        mTvCommit.setText(getArguments().getBoolean("isLive")?"添加":"提交(" + mSelectCount + ")");
    }


    /**
     * goods_id holds the comma-separated list built in the commit handler.
     */
    private void requestAddGoods(final String goods_id) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        HnHttpUtils.postRequest("/live/goods/addGoods", params, "直播间添加商品", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String responseMsg) {
                // Clears the id list, but the rows' check flags stay set until the list reloads.
                mIds="";
                HnToastUtils.showToastShort("添加成功");
                EventBus.getDefault().post(new EventBusBean(0, "RefreshLiveHandleGoodsList",null));
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                HnToastUtils.showToastShort(errMsg);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

}
