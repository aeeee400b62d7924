/*
 * Shows a paged list of a live room's goods and opens a goods detail page from any row. When the
 * view is built, initView reads the room id from the arguments, binds the views, sets up the
 * adapter over mData, installs the listeners and requests page 1. Each response from
 * /live/playback/goodsList adds its items to mData, updates the count header and switches the
 * loading layout between the list and the empty state. A pull-up increments page before
 * requesting, and a failed page request undoes that increment.
 */
package com.live.shoplib.ui.frag;

import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hn.library.base.BaseFragment;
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
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.bean.GoodsAttrBean;
import com.live.shoplib.bean.GoodsDetailsListModel;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class HnBabyLibraryFrag extends BaseFragment {
	/**
	 * Bound by initView() from mRootView, so these stay null until initView(LayoutInflater,
	 * ViewGroup, Bundle) has run.
	 */
	RecyclerView mRecycler;
	PtrClassicFrameLayout mRefresh;
	HnLoadingLayout mHnLoadingLayout;
	TextView mTvGoods;

	/**
	 * page is the 1-based page sent with each request; pull-up and reload change it before calling
	 * getData.
	 */
	public int page = 1, pageSize = 10;
	/**
	 * Single list backing the adapter: a TOP response replaces its contents, any other direction
	 * appends to it.
	 */
	private List<GoodsAttrBean> mData = new ArrayList<>();
	private CommRecyclerAdapter mAdapter;
	private String mRoomId;
	/**
	 * Read from the "isBack" argument.
	 */
	private boolean mIsBack = false;
	/**
	 * 创建一个fragment实例
	 *
	 * @param roomId
	 * @param isBack
	 */
	public static HnBabyLibraryFrag getInstance(String roomId, boolean isBack) {
		// The arguments written here are read back in initView under the same "roomId" and
		// "isBack" keys.
		HnBabyLibraryFrag dingdanGuanliFragment = new HnBabyLibraryFrag();
		Bundle bundle = new Bundle();
		bundle.putString("roomId", roomId);
		bundle.putBoolean("isBack", isBack);
		dingdanGuanliFragment.setArguments(bundle);
		return dingdanGuanliFragment;
	}

	@Override
	public int getContentViewId() {
		return R.layout.frg_baby_libyary;
	}

	@Override
	public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mRoomId = bundle.getString("roomId");
			mIsBack = bundle.getBoolean("isBack");
		}

		// The view lookups must come first because initRecycler and initListener use mRecycler,
		// mRefresh and mHnLoadingLayout.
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
		mTvGoods = (TextView) mRootView.findViewById(R.id.tv_goods);
	}

	private void initListener() {
		mHnLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				// Reload restarts paging from page 1.
				page = 1;
				mHnLoadingLayout.setStatus(4);
				getData(HnRefreshDirection.BOTH);
			}
		});

		// Only pull-up loading is enabled, which is why onRefreshBegin is left empty.
		mRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
		mRefresh.setPtrHandler(new PtrDefaultHandler2() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
			}

			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// page is raised before the request. hnErr lowers it again on failure so that the
				// next pull asks for the same page.
				page++;
				getData(HnRefreshDirection.BOTH);
			}
		});
	}

	private void initRecycler() {
		LinearLayoutManager llm = new LinearLayoutManager(mActivity);
		mRecycler.setLayoutManager(llm);
		mRecycler.setHasFixedSize(true);

		mAdapter = new CommRecyclerAdapter() {
			@Override
			protected void onBindView(BaseViewHolder holder, final int position) {
				((FrescoImageView) holder.getView(R.id.tv_goods_pic)).
						setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getGoods_img())));
				holder.setTextViewText(R.id.tv_name, mData.get(position).getGoods_name());
				holder.setTextViewText(R.id.tv_price, getString(R.string.rmb) + " " + mData.get(position).getGoods_price());
				// Rows are numbered in reverse order, from the list size down to 1. With 12 items,
				// position 0 shows "12" and position 5 has num 7, shown as "07".
				int num = mData.size() - position;
				if (num >= 10)
					((TextView) holder.getView(R.id.tv_num)).setText(num + "");
				else
					((TextView) holder.getView(R.id.tv_num)).setText("0" + num);
				holder.getView(R.id.tv_deal).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// mRoomId is passed along with the goods id so the detail page is opened
						// for this live room.
						ShopActFacade.openGoodsDetailsFromLive(mRoomId, mData.get(position).getGoods_id());
					}
				});
			}

			@Override
			protected int getLayoutID(int viewType) {
				return R.layout.item_baby_library;
			}

			@Override
			public int getItemCount() {
				return mData.size();
			}
		};
		mRecycler.setAdapter(mAdapter);

	}


	/**
	 * 联网获取数据
	 */
	protected void getData(final HnRefreshDirection state) {
		RequestParams params = new RequestParams();
		params.put("page", page + "");
		params.put("pageSize", pageSize + "");
		// live_id is the room id from the "roomId" argument.
		params.put("live_id", mRoomId);

		HnHttpUtils.postRequest("/live/playback/goodsList", params, TAG, new HnResponseHandler<GoodsDetailsListModel>
				(GoodsDetailsListModel.class) {
			@Override
			public void hnSuccess(String response) {
				if (mActivity.isFinishing()) {
					return;
				}
				refreshFinish();
				// A null item list goes straight to the empty-state check and leaves mData and the
				// header unchanged.
				if (model.getD().getItems() == null) {
					setEmpty("主播还未上架商品哦~", R.drawable.empty_com);
					return;
				}
				// Only a TOP load clears the old rows. BOTH, used by reload and pull-up, appends
				// to them.
				if (HnRefreshDirection.TOP == state) {
					mData.clear();
				}
				mData.addAll(model.getD().getItems());

				mTvGoods.setText("全部商品(" + mData.size() + ")");
				if (mAdapter != null)
					mAdapter.notifyDataSetChanged();
				// This runs after the adapter refresh, so the empty view is shown only when mData
				// is still empty.
				setEmpty("主播还未上架商品哦~", R.drawable.empty_com);
			}

			@Override
			public void hnErr(int code, String msg) {
				if (mActivity.isFinishing()) {
					return;
				}
				refreshFinish();
				// This undoes the page++ from pull-up. For example, if the request for page 3
				// fails, page goes back to 2.
				if (HnRefreshDirection.BOTH == state && page > 1) {
					page--;
				}
				HnToastUtils.showToastShort(msg);
				setEmpty("主播还未上架商品哦~", R.drawable.empty_com);
			}
		});
	}


	/**
	 * 当无数据的时候的处理
	 */
	protected void setEmpty(String content, int id) {
		if (null == mAdapter) {
			return;
		}
		// The item count is taken from the adapter, which returns mData.size(). With no rows, the
		// layout gets status 1 and the given text and image. Otherwise it gets status 0.
		if (mAdapter.getItemCount() < 1) {
			mHnLoadingLayout.setStatus(1);
			mHnLoadingLayout.setEmptyText(content).setEmptyImage(id);
		} else {
			mHnLoadingLayout.setStatus(0);
		}
	}

	/**
	 * 当刷新和加载完毕以后要做得操作
	 */
	protected void refreshFinish() {
		if (null != mRefresh) {
			// This ends the pull-up animation whether the request succeeded or failed.
			mRefresh.refreshComplete();
		}
	}

}
