/*
 * Grid of the user's collected short videos from "/video/user/collectList", loaded ten per page.
 * setTAG registers the fragment on the default EventBus. Each loaded page is posted under TAG, and
 * incoming events can trigger loadMore or scroll the grid. TAG is also passed to
 * ShopActFacade.openVideoDetails, linking the detail screen to these events. The list reloads from
 * the top on every onResume and whenever the fragment becomes visible.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.net.Uri;
import android.view.View;

import com.hn.library.base.EventBusBean;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.CommListFragment;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.bean.HnShortVideoModel;
import com.loopj.android.http.RequestParams;
import com.videolibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnFoundFocusFrag extends CommListFragment {
    private List<HnShortVideoModel.DBean.ItemsBean> mData = new ArrayList<>();

    @Override
    protected String setTAG() {
        // EventBus throws if a subscriber registers twice, so the check keeps a repeated setTAG
        // call from failing. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return "/video/user/collectList";
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        setGridManager(true);
        CommRecyclerAdapter adapter = new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder viewHolder, final int position) {
                HnShortVideoModel.DBean.ItemsBean item = mData.get(position);
                FrescoImageView mIvIco = (FrescoImageView) viewHolder.getView(R.id.mIvIco);
                mIvIco.setImageURI(Uri.parse(item.getCover()));
                // The hot icon is hidden only when is_hot_time is exactly "0"; null or any other
                // value shows it.
                viewHolder.getView(R.id.iv_hot).setVisibility("0".equals(item.getIs_hot_time()) ? View.GONE : View.VISIBLE);
                //标题
                viewHolder.setTextViewText(R.id.tv_title, item.getVideo_title());
                //用户头像
                FrescoImageView fiv_shop = (FrescoImageView) viewHolder.getView(R.id.fiv_shop);
                fiv_shop.setImageURI(Uri.parse(item.getUser_avatar()));
                // Shop names longer than four characters are cut to four and given "...". For
                // example, "ABCDEFG" becomes "ABCD...", while "ABC" is shown unchanged.
                viewHolder.setTextViewText(R.id.mTvShop, item.getShop_name().substring(0, item.getShop_name().length() > 4 ? 4 : item.getShop_name().length()) + (item.getShop_name().length() > 4 ? "..." : ""));
                //点赞数
                viewHolder.setTextViewText(R.id.mTvLike, HnUtils.setNoPoint1(item.getLike_num()));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the current list, the clicked position, the value 101 and TAG to
                        // the detail screen. The position is the one captured when this row was
                        // bound.
                        ShopActFacade.openVideoDetails(mData, position, 101, TAG);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }

            @Override
            protected int getLayoutID(int pos) {
                return R.layout.item_video_found;
            }
        };
        return adapter;
    }

    @Override
    protected RequestParams setRequestParam() {
        // The page size is set to 10 each time request parameters are built.
        setPageSize(10);
        return new RequestParams();
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection refreshDirection) {
        return new HnResponseHandler<HnShortVideoModel>(HnShortVideoModel.class) {
            @Override
            public void hnSuccess(String responseString) {
                if (mActivity == null) return;
                refreshFinish();
                if (model.getD() == null) {
                    setEmpty("暂无数据", com.hn.library.R.drawable.icon_no_data);
                    return;
                }
                if (HnRefreshDirection.TOP == refreshDirection) {
                    mData.clear();
                }
                mData.addAll(model.getD().getItems());

                // Only the newly received page is posted, with code 2 and TAG, after mData has
                // already been updated.
                EventBus.getDefault().post(new EventBusBean(2, TAG, model.getD().getItems()));
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                setEmpty("暂无数据", com.hn.library.R.drawable.icon_no_data);
            }

            @Override
            public void hnErr(int errCode, String message) {
                if (mActivity == null) return;
                refreshFinish();
                setEmpty("暂无数据", com.hn.library.R.drawable.icon_no_data);
            }
        };
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNextPageData(EventBusBean event) {
        if (event != null) {
            // An event typed with this fragment's TAG and pos 1 loads the next page. An event
            // typed "RefreshVideoListPosition" with pos 3 scrolls to the position carried in
            // getObj, which must be an Integer.
            if (TAG.equals(event.getType()) && event.getPos() == 1) {
                loadMore();
            } else if ("RefreshVideoListPosition".equals(event.getType()) && event.getPos() == 3) {
                int position = (int) event.getObj();
                // Positions at or past the end of the list are ignored, so a stale index from
                // another screen cannot scroll past the loaded items.
                if (position < mData.size()) {
                    mRecycler.smoothScrollToPosition(position);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setTAG so that the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming the visible tab always reloads from the first page.
        if (isVisibleToUser) {
            pullToRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume also reloads from the first page, so changes made on other screens appear
        // when the user returns.
        pullToRefresh();
    }

    @Override
    protected String setRequestUrl() {
        return "/video/user/collectList";
    }
}
