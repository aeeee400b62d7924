/*
 * Shows a two-column grid of short-video cards on top of BaseScollFragment, which runs the paging
 * and requests using the hooks overridden here. The request URL, passed in as "url", also serves
 * as TAG. That tag controls the event filter, the request code used when opening a video and
 * whether the list reloads on resume. setTAG registers the fragment with EventBus. Each successful
 * page is appended to mData and also posted as an EventBusBean with code 2 under TAG. The fragment
 * listens for an event carrying its own TAG with pos 1 to load the next page, and for a
 * "RefreshVideoListPosition" event with pos 3 to scroll to a given position. Deleting a card sends
 * collectVideo with "N" and then reloads from page 1.
 */
package com.live.shoplib.ui.frag;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hn.library.base.EventBusBean;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.R;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.ShopRequest;
import com.live.shoplib.bean.HnShortVideoModel;
import com.live.shoplib.ui.ShopDetailsAct;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnFoundVideoFrag extends BaseScollFragment {

    private List<HnShortVideoModel.DBean.ItemsBean> mData = new ArrayList<>();
    /**
     * This is the empty-state image. onResume replaces it for the "/video/user/myCollect" list.
     */
    private int mEmptyDrawable = R.drawable.icon_no_data;

    public static HnFoundVideoFrag instance(String url, String storeId) {
        HnFoundVideoFrag fragment = new HnFoundVideoFrag();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("store_id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setTAG() {
        // Registration happens here rather than in a lifecycle callback, and the guard stops a
        // second call from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return getArguments().getString("url");
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        // The grid manager is set before the adapter is returned.
        setGridManager(true);
        return new CommRecyclerAdapter() {
            @Override
            protected void onBindView(final BaseViewHolder holder, final int position) {
                final HnShortVideoModel.DBean.ItemsBean bean = mData.get(position);
                ((FrescoImageView) holder.getView(R.id.mIvIco)).setImageURI(Uri.parse(bean.getCover()));
                // The hot badge is hidden only when is_hot_time is exactly "0".
                holder.getView(R.id.iv_hot).setVisibility("0".equals(bean.getIs_hot_time()) ? View.GONE : View.VISIBLE);
                holder.setTextViewText(R.id.tv_title, bean.getVideo_title());
                ((FrescoImageView) holder.getView(R.id.fiv_shop)).setImageURI(Uri.parse(bean.getUser_avatar()));
                // Shop names are cut to four characters, with "..." added when longer. For
                // example, "ABCDEFG" becomes "ABCD...", and "ABC" is shown unchanged.
                String shopName = bean.getShop_name().substring(0, bean.getShop_name().length() > 4 ? 4 : bean.getShop_name().length());
                String suffix = bean.getShop_name().length() > 4 ? "..." : "";
                holder.setTextViewText(R.id.mTvShop, shopName + suffix);
                holder.setTextViewText(R.id.mTvLike, HnUtils.setNoPoint1(bean.getLike_num()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cards marked as deleted ("Y") do not open. Instead they show the
                        // rl_shadow overlay with its delete button.
                        if ("Y".equals(bean.getIs_delete())) {
                            return;
                        }
                        // The whole mData list and the tapped position are passed on. The request
                        // code is 100 for "/video/shop/listByMyShop" and 101 for every other URL.
                        ShopActFacade.openVideoDetails(mData, position, "/video/shop/listByMyShop".equals(TAG) ? 100 : 101, TAG);
                    }
                });

                holder.getView(R.id.rl_shadow).setVisibility("Y".equals(bean.getIs_delete()) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除
                        clickDelete(bean.getVideo_id());
                    }
                });
            }

            @Override
            protected int getLayoutID(int viewType) {
                return R.layout.item_video_found;
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
    }

    @Override
    protected RequestParams setRequestParam() {
        // Each request asks for 10 videos per page.
        final int pageSize = 10;
        setPageSize(pageSize);

        RequestParams params = new RequestParams();
        String shopID = getArguments().getString("store_id");
        // store_id is sent only when the argument is non-empty, so lists without a store use the
        // URL alone.
        if (!TextUtils.isEmpty(shopID)) {
            params.put("store_id", shopID);
        }
        return params;
    }

    @Override
    protected String setRequestUrl() {
        return getArguments().getString("url");
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection loadDir) {
        return new HnResponseHandler<HnShortVideoModel>(HnShortVideoModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (mActivity == null) {
                    return;
                }
                refreshFinish();
                // Both the fragment's own refresh view and, inside ShopDetailsAct, the activity's
                // refresh view are stopped.
                refreshComplete();

                // A null payload shows the empty state and returns before mData is touched.
                if (model.getD() == null) {
                    setEmpty("暂无数据", mEmptyDrawable);
                    return;
                }
                if (HnRefreshDirection.TOP == loadDir) {
                    mData.clear();
                }
                mData.addAll(model.getD().getItems());
                // The new page's items are posted under TAG, paired with the pos 1 event handled
                // in requestNextPageData.
                EventBus.getDefault().post(new EventBusBean(2, TAG, model.getD().getItems()));
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                setEmpty("暂无数据", mEmptyDrawable);
            }

            @Override
            public void hnErr(int code, String msg) {
                if (mActivity == null) {
                    return;
                }
                refreshFinish();
                refreshComplete();
                setEmpty("暂无数据", mEmptyDrawable);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pullToRefresh() {
        // page is reset before the TOP request so that mData is replaced from page 1.
        page = 1;
        getData(HnRefreshDirection.TOP, 1);
    }

    @Override
    public void refreshComplete() {
        // This only affects ShopDetailsAct. Inside any other activity, it does nothing.
        if (getActivity() instanceof ShopDetailsAct) {
            ((ShopDetailsAct) getActivity()).refreshComplete();
        }
    }

    @Override
    public View getScrollableView() {
        return mRecycler;
    }

    private void clickDelete(String videoID) {
        // Sending "N" removes the video. Once the request finishes, the list is reloaded from page
        // 1 so the card disappears.
        ShopRequest.collectVideo(videoID, "N", new ShopRequest.OnRespondNothing() {
            @Override
            public void finishs() {
                pullToRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The collection list is reloaded every time the fragment resumes, using its own empty
        // image.
        if ("/video/user/myCollect".equals(TAG)) {
            mEmptyDrawable = R.drawable.home_no_attention;
            pullToRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNextPageData(EventBusBean event) {
        if (event == null) {
            return;
        }
        // Events are matched on both type and pos: TAG with pos 1 loads more, and
        // "RefreshVideoListPosition" with pos 3 scrolls.
        if (TAG.equals(event.getType()) && event.getPos() == 1) {
            loadMore();
        } else if ("RefreshVideoListPosition".equals(event.getType()) && event.getPos() == 3) {
            int postiion = (int) event.getObj();
            // Positions at or beyond the loaded item count are ignored. For example, with 20 items
            // loaded, position 20 does nothing.
            if (postiion < mData.size()) {
                mRecycler.smoothScrollToPosition(postiion);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
