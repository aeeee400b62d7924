/*
 * Lists the host's scheduled live teasers on a refreshable list screen built on CommListActivity.
 * The overrides give the list base class the request URL, an empty parameter set and a response
 * handler. The handler fills mData, which the adapter from setAdapter renders. Each row can be
 * deleted after a confirmation dialog, shared through a ShareDialog, or tapped to open
 * HnLiveTeaserAct as the anchor. Every onResume and every finished delete reloads from page 1 with
 * a top refresh.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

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

import net.selrozo.b2b2c.android.model.HnMyTeaserModel;

/**
 * 类描述：我的预告界面
 */
public class HnMyTeaserAct extends CommListActivity {

    /**
     * Shared by the response handler and the adapter. A top refresh replaces its contents and
     * other refresh directions append to it.
     */
    private List<HnMyTeaserModel.DBean.ItemsBean> mData = new ArrayList<>();
    private CommRecyclerAdapter mAdapter;

    @Override
    protected String setTitle() {
        // Besides returning the title, this sets the list's grid manager to false.
        setGridManager(false);
        return getString(R.string.my_teaser);
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        // The row listeners read mData.get(position) when they are clicked, not when they are
        // bound.
        mAdapter = new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder holder, final int position) {
                ((FrescoImageView) holder.getView(com.videolibrary.R.id.tv_goods_pic)).setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getLive_cover())));
                holder.setTextViewText(com.videolibrary.R.id.tv_name, mData.get(position).getLive_title());
                // The teaser time is shown through HnDateUtils.stampToDateMm.
                holder.setTextViewText(com.daltano.android.b2b2c.R.id.tv_date, HnDateUtils.stampToDateMm(mData.get(position).getTeaser_time()));
                holder.getView(com.videolibrary.R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The delete request is only sent from the dialog's confirm button; cancel
                        // just closes the dialog.
                        HnUtils.commonDialog(HnMyTeaserAct.this, "删除", "取消", "确认删除该预告？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                clickDelete(mData.get(position).getLive_id());
                            }
                        }).show();
                    }
                });

                holder.getView(com.daltano.android.b2b2c.R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share dialog gets the row's live_id and the kind "teaser".
                        ShareDialog share = new ShareDialog(mData.get(position).getLive_id(), "teaser");
                        share.setTitle("分享是生活的乐趣~");
                        share.show(getFragmentManager(), "teaser");
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("live_id", mData.get(position).getLive_id());
                        // isAnchor is true because this list holds the current user's own teasers.
                        bundle.putBoolean("isAnchor", true);
                        openActivity(HnLiveTeaserAct.class, bundle);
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
        return mAdapter;
    }

    @Override
    protected RequestParams setRequestParam() {
        // No extra parameters are added, so the request carries nothing beyond what the base class
        // supplies.
        return new RequestParams();
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection state) {
        return new HnResponseHandler<HnMyTeaserModel>(HnMyTeaserModel.class) {
            @Override
            public void hnSuccess(String response) {
                // A response that arrives after the activity has started finishing is dropped, so
                // no views are touched.
                if (isFinishing()) {
                    return;
                }
                refreshFinish();
                // A null item list shows the empty state; a top refresh also clears the current
                // rows.
                if (model.getD().getItems() == null) {
                    if (HnRefreshDirection.TOP == state) {
                        mData.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    setEmpty("暂无预告", R.drawable.empty_com);
                    return;
                }

                // On a top refresh the existing rows are replaced; otherwise new items are
                // appended after them.
                if (HnRefreshDirection.TOP == state) {
                    mData.clear();
                }

                mData.addAll(model.getD().getItems());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // setEmpty is called on every outcome, including after rows have been added.
                setEmpty("暂无预告", R.drawable.empty_com);
            }

            @Override
            public void hnErr(int errorNo, String hnError) {
                // Errors also end the refresh animation, show the message as a toast and call
                // setEmpty.
                if (isFinishing()) {
                    return;
                }
                refreshFinish();
                HnToastUtils.showToastShort(hnError);
                setEmpty("暂无预告", R.drawable.empty_com);
            }
        };
    }

    @Override
    protected String setRequestUrl() {
        return "/live/live/teaser";
    }

    private void clickDelete(String id) {
        ShopRequest.deleteTeaser(id, new ShopRequest.OnRespondNothing() {
            @Override
            public void finishs() {
                // After a delete the list is reloaded from page 1, so the deleted teaser
                // disappears according to the server.
                getData(HnRefreshDirection.TOP, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after returning from the teaser screen, so each return
        // reloads page 1.
        getData(HnRefreshDirection.TOP, 1);
    }
}
