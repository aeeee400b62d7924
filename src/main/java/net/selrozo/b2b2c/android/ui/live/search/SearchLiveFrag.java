/*
 * Shows live-stream search results for a keyword and lets the user open an item or follow its
 * host. The keyword first comes from the fragment arguments and is later replaced by each
 * SearchGoodsEvent received over EventBus. The subscription is registered in setTAG and removed in
 * onDestroy. Each refresh resets to page 1 and requests "/live/live/search", sending the keyword
 * when one is set. The response handler replaces or extends mData, and the adapter binds each item
 * by its type: taps go to a live room, a teaser screen or a playback screen. Follow changes
 * trigger a new refresh.
 */
package net.selrozo.b2b2c.android.ui.live.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnDateUtils;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUiUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.CommListFragment;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.HnSpacesItemDecoration;
import com.selvitec.livelibrary.util.HnLiveSwitchDataUitl;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.shoplib.widget.control.HnUserControl;
import com.loopj.android.http.RequestParams;
import com.videolibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.selrozo.b2b2c.android.model.HnLiveHotModel;
import net.selrozo.b2b2c.android.model.bean.SearchGoodsEvent;
import net.selrozo.b2b2c.android.ui.live.HnLiveTeaserAct;
import net.selrozo.b2b2c.android.ui.live.HnPlayBackVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索直播TAB
 */

public class SearchLiveFrag extends CommListFragment {
    /**
     * Adapter backing list: a TOP load clears it first, other loads append to it, so it holds
     * every page loaded since the last refresh.
     */
    private List<HnLiveHotModel.DBean.ItemsBean> mData = new ArrayList<>();
    /**
     * Current search keyword, read from the arguments in setTAG and overwritten by each
     * SearchGoodsEvent.
     */
    private String key;

    /**
     * Reads "key" from getArguments(), so the fragment must be built through newInstance; with no
     * arguments set, getArguments() returns null and this line throws.
     */
    @Override
    protected String setTAG() {
        EventBus.getDefault().register(this);
        key = getArguments().getString("key");
        return SearchLiveFrag.class.getName();
    }

    /**
     * Stores the keyword under "key", the same name setTAG reads back.
     */
    public static SearchLiveFrag newInstance(String key){
        SearchLiveFrag fragment = new SearchLiveFrag();
        Bundle arguments = new Bundle();
        arguments.putString("key", key);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String setRequestUrl() {
        return "/live/live/search";
    }


    /**
     * Sets the grid layout and item spacing on mRecycler before handing over the adapter.
     */
    @Override
    protected CommRecyclerAdapter setAdapter() {
        setGridManager(true);
        mRecycler.addItemDecoration(new HnSpacesItemDecoration(10, false));
        return new CommRecyclerAdapter() {
            @Override
            protected int getLayoutID(int viewType) {
                return com.daltano.android.b2b2c.R.layout.item_search_live;
            }

            @Override
            protected void onBindView(BaseViewHolder holder, final int position) {
                // Indexes mData directly, matching the count returned by getItemCount.
                HnLiveHotModel.DBean.ItemsBean item = mData.get(position);

                /* 初始化数据 */
                ((FrescoImageView) holder.getView(R.id.mIvIco)).setImageURI(Uri.parse(item.getLive_cover()));
                ((FrescoImageView) holder.getView(R.id.fiv_shop)).setImageURI(Uri.parse(item.getUser_avatar()));
                // The type selects the badge and caption: types 1 and 3 show the viewer total
                // formatted into people_watch, and type 2 shows teaser_time passed through
                // HnDateUtils.getCurrentDateMDHM. Any other type sets neither.
                if (item.getType() == 1) {
                    ((ImageView) holder.getView(com.daltano.android.b2b2c.R.id.iv_type)).setImageResource(com.hn.library.R.drawable.live_type1);
                    holder.setTextViewText(com.daltano.android.b2b2c.R.id.live_num, String.format(HnUiUtils.getString(com.hn.library.R.string.people_watch), HnUtils.setNoPoint1(item.getUser_total())));
                } else if (item.getType() == 2) {
                    ((ImageView) holder.getView(com.daltano.android.b2b2c.R.id.iv_type)).setImageResource(com.hn.library.R.drawable.live_type2);
                    holder.setTextViewText(com.daltano.android.b2b2c.R.id.live_num, HnDateUtils.getCurrentDateMDHM(item.getTeaser_time()));
                } else if (item.getType() == 3) {
                    ((ImageView) holder.getView(com.daltano.android.b2b2c.R.id.iv_type)).setImageResource(com.hn.library.R.drawable.live_type3);
                    holder.setTextViewText(com.daltano.android.b2b2c.R.id.live_num, String.format(HnUiUtils.getString(com.hn.library.R.string.people_watch), HnUtils.setNoPoint1(item.getUser_total())));
                }
                holder.setTextViewText(R.id.mTvFocus, HnUtils.setNoPoint1(item.getLike_total()));
                holder.setTextViewText(R.id.mTvShop, item.getUser_nickname());
                holder.setTextViewText(com.daltano.android.b2b2c.R.id.live_title, item.getLive_title());
                // An is_follow of exactly "1" means the user already follows the host, so the
                // button offers cancel; any other value, null included, offers follow.
                holder.setTextViewText(R.id.mTvFocus, "1".equals(item.getIs_follow()) ? getString(com.hn.library.R.string.cancel_focus) : getString(com.hn.library.R.string.add_live_care));
                holder.getView(R.id.mTvFocus).setBackgroundResource("1".equals(item.getIs_follow()) ? com.daltano.android.b2b2c.R.drawable.bg_live_focus_cancel : com.daltano.android.b2b2c.R.drawable.bg_live_focus);

                // throttleFirst passes the first tap and drops further taps for 2 seconds, so a
                // quick double tap opens only one screen.
                RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(click -> {
                    // When isLogin() is false, nothing opens.
                    if (!isLogin()) {
                        return;
                    }
                    if (item.getType() == 1) {/*直播中*/
                        // Type 1 (live) joins the host's room by user id.
                        HnLiveSwitchDataUitl.joinRoom(mActivity, item.getUser_id(), "");

                    } else if (item.getType() == 2) {/*预告*/
                        // Type 2 (teaser) opens the teaser screen for this live_id in viewer mode
                        // (isAnchor false).
                        Bundle bundle = new Bundle();
                        bundle.putString("live_id", item.getLive_id());
                        bundle.putBoolean("isAnchor", false);
                        mActivity.startActivity(new Intent(mActivity, HnLiveTeaserAct.class).putExtras(bundle));

                    } else if (item.getType() == 3) {/*回播*/
                        // Type 3 (replay) opens playback with the host, playback URL, like total
                        // and live id.
                        HnPlayBackVideoActivity.luncher(mActivity, item.getUser_id(), item.getPlayback_url(), "", item.getLike_total(), item.getLive_id());
                    }
                });

                holder.getView(R.id.mTvFocus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isLogin()) {
                            return;
                        }
                        // Chooses cancel or add from the item's current is_follow. The item is not
                        // changed locally; the refresh on success reloads the list with the new
                        // state.
                        if ("1".equals(item.getIs_follow())) {
                            HnUserControl.cancelFollow(item.getUser_id(), new HnUserControl.OnUserOperationListener() {
                                @Override
                                public void onSuccess(String method,Object obj, String msg) {
                                    HnToastUtils.showToastShort(getString(com.hn.library.R.string.live_cancle_follow_success));
                                    // Reloads from page 1 so the whole list shows the new follow
                                    // state.
                                    refresh();
                                }
                                @Override
                                public void onError(String method,int code, String msg) {
                                    HnToastUtils.showToastShort(msg);

                                }
                            });
                        } else {
                            HnUserControl.addFollow("", item.getUser_id(), new HnUserControl.OnUserOperationListener() {
                                @Override
                                public void onSuccess(String method,Object obj, String msg) {
                                    HnToastUtils.showToastShort(getString(com.hn.library.R.string.main_follow_on));
                                    refresh();
                                }
                                @Override
                                public void onError(String method,int code, String msg) {
                                    HnToastUtils.showToastShort(msg);

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
    }


    /**
     * A null or empty key adds no keyword parameter at all.
     */
    @Override
    protected RequestParams setRequestParam() {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(key)){
            params.add("keyword", key);
        }
        return params;
    }

    /**
     * direction is TOP for the refresh below; the handler keys on it to choose between replacing
     * and appending.
     */
    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection direction) {
        return new HnResponseHandler<HnLiveHotModel>(HnLiveHotModel.class) {
            @Override
            public void hnSuccess(String content) {
                // A null mActivity means there is no host activity, so the results are dropped
                // before any UI work.
                if (mActivity == null) {
                    return;
                }
                refreshFinish();
                // With no items array, the empty view shows and the method returns before mData is
                // cleared or extended.
                if (model.getD().getItems() == null) {
                    setEmpty(HnUiUtils.getString(com.hn.library.R.string.near_no_live), com.hn.library.R.drawable.home_no_search);
                    return;
                }
                // A TOP load replaces the list; any other direction appends the next page to it.
                if (HnRefreshDirection.TOP == direction) {
                    mData.clear();
                }
                mData.addAll(model.getD().getItems());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Checked after merging. For example, a TOP load that returns an empty array
                // leaves mData at 0 items and shows the empty view.
                if (mData.size() == 0) {
                    setEmpty(HnUiUtils.getString(com.hn.library.R.string.near_no_live), com.hn.library.R.drawable.home_no_search);
                }
            }

            @Override
            public void hnErr(int statusCode, String error_msg) {
                // Every request error shows the same empty view and leaves mData as it was.
                setEmpty(HnUiUtils.getString(com.hn.library.R.string.near_no_live), com.hn.library.R.drawable.home_no_search);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription registered in setTAG, so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
    }


    /**
     * A new keyword from the search screen replaces key, and the search reruns from page 1.
     */
    @Subscribe
    public void onDataRefresh(SearchGoodsEvent event){
        this.key = event.getKey();
        refresh();
    }

    /**
     * Every resume reloads page 1, for example after returning from a live room or playback
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Resets the inherited page counter to 1 and loads with TOP, so the handler clears mData
     * before adding the results.
     */
    private void refresh(){
        page = 1;
        getData(HnRefreshDirection.TOP, page);
    }
}
