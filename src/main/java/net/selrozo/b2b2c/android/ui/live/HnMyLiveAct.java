/*
 * Lists the signed-in anchor's past live-stream playbacks using CommListActivity's request and
 * list handling. setRequestUrl and setRequestParam define the request, setResponseHandler fills
 * mData, and the adapter renders mData. A row can be opened for details or shared, or deleted
 * after a confirm dialog. A deletion and every onResume reload the first page from the top.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hn.library.HnBaseApplication;
import com.hn.library.R;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.global.HnUrl;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnDateUtils;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.CommListActivity;
import com.hn.library.view.FrescoImageView;
import com.live.shoplib.ShopRequest;
import com.live.shoplib.ui.dialog.ShareDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.model.HnMyLiveModel;

/**
 * 我的直播
 */

public class HnMyLiveAct extends CommListActivity {
    /**
     * Shared by the adapter and the response handler, and each adapter position indexes straight
     * into it.
     */
    private List<HnMyLiveModel.DBean.VideosBean.ItemsBean> mData = new ArrayList<>();

    private CommRecyclerAdapter mAdapter;

    @Override
    protected String setRequestUrl() {
        return "/live/playback/anchor";
    }


    @Override
    protected String setTitle() {
        // The title hook is also where the grid layout manager is switched off for this list.
        setGridManager(false);
        return getString(R.string.mine_live);
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        // Kept in mAdapter so the response handler can notify it after mData changes.
        return mAdapter = new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder holder, final int position) {
                ((FrescoImageView) holder.getView(com.videolibrary.R.id.tv_goods_pic)).setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getImage_url())));
                holder.setTextViewText(com.videolibrary.R.id.tv_name, mData.get(position).getTitle());
                holder.setTextViewText(com.daltano.android.b2b2c.R.id.tv_date, HnDateUtils.stampToDateMm(mData.get(position).getStart_time()));
                ((ImageView) holder.getView(com.daltano.android.b2b2c.R.id.iv_type)).setImageResource(R.drawable.icon_live_end);
                // Each click handler captures the position bound here and reads mData at that
                // index when the click happens.
                holder.getView(com.videolibrary.R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HnUtils.commonDialog(HnMyLiveAct.this, "删除", "取消", "确认删除该回放？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirming deletes by the playback's anchor_live_log_id, and
                                // clickDelete then reloads the list.
                                clickDelete(mData.get(position).getAnchor_live_log_id());
                            }
                        }).show();
                    }
                });
                holder.getView(com.daltano.android.b2b2c.R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The share dialog is keyed by the playback's log id with the "playback"
                        // type.
                        ShareDialog shareDialog = new ShareDialog(mData.get(position).getAnchor_live_log_id(), "playback");
                        shareDialog.setTitle("分享是生活的乐趣~");
                        shareDialog.show(getFragmentManager(), "playback");

                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the playback id under the "live_id" key.
                        bundle.putString("live_id", mData.get(position).getAnchor_live_log_id());
                        openActivity(HnMyLiveDetailAct.class, bundle);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }

            @Override
            protected int getLayoutID(int viewType) {
                return com.daltano.android.b2b2c.R.layout.item_my_teaser;
            }
        };
    }

    @Override
    protected RequestParams setRequestParam() {
        final RequestParams params = new RequestParams();
        // Limits the playback list to the signed-in user's own id, read from the application's
        // user bean.
        params.put("user_id", HnBaseApplication.getmUserBean().getUser_id());
        return params;
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection state) {
        return new HnResponseHandler<HnMyLiveModel>(HnMyLiveModel.class) {
            @Override
            public void hnSuccess(String content) {
                // Callbacks that arrive after the activity starts finishing are dropped, so no
                // views or data are touched.
                if (isFinishing()) return;
                refreshFinish();
                // A null item list shows the empty state; a pull-down refresh also clears the
                // current data first.
                if (model.getD().getVideos().getItems() == null) {
                    if (HnRefreshDirection.TOP == state) {
                        mData.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    setEmpty("暂无直播", R.drawable.empty_com);
                    return;
                }
                // A TOP refresh replaces the list, while other directions append to it. For
                // example, a second page of 10 items after 10 existing ones gives 20.
                if (HnRefreshDirection.TOP == state) {
                    mData.clear();
                }
                mData.addAll(model.getD().getVideos().getItems());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // setEmpty is called after every successful load, including one that added items.
                setEmpty("暂无直播", R.drawable.empty_com);
            }

            @Override
            public void hnErr(int statusCode, String errMessage) {
                if (isFinishing()) return;
                refreshFinish();
                HnToastUtils.showToastShort(errMessage);
                // On error the message is shown, but mData keeps whatever it already held.
                setEmpty("暂无直播", R.drawable.empty_com);
            }
        };
    }

    private void clickDelete(String zbId) {
        // Once the delete request reports completion, page 1 is reloaded with TOP so the removed
        // playback disappears.
        ShopRequest.deleteMyLive(zbId, new ShopRequest.OnRespondNothing() {
            @Override
            public void finishs() {

                getData(HnRefreshDirection.TOP, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1 with TOP, which clears mData before refilling it.
        getData(HnRefreshDirection.TOP, 1);
    }
}
