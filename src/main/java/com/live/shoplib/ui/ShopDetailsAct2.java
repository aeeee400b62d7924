/*
 * Shows one store's profile header and a paginated two-column grid of its hot items. onCreateNew
 * reads the store id from the intent, binds the views and wires the pull-to-refresh handlers.
 * getInitData then sends two POST requests: one for store details, which fills the header and
 * toolbar title, and one for the first item page. Pulling down resets to page 1 and replaces the
 * list, while loading more increments the page and appends. The shared item list belongs to the
 * adapter, so each change to it ends with notifyDataSetChanged.
 */
package com.live.shoplib.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler2;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.HnSpacesItemDecoration;
import com.live.shoplib.R;
import com.live.shoplib.adapter.HnShopHotAdapter;
import com.live.shoplib.bean.HnShopHotModel;
import com.live.shoplib.bean.StoreMsgModel;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 商户详情界面
 */

public class ShopDetailsAct2 extends BaseActivity {

    //店铺需要跳转到的id
    private String storeId;

    private RecyclerView mRecyclerShop;
    private PtrClassicFrameLayout mRefresh;
    private FrescoImageView ivAvatar;
    private TextView tvShopName;
    private TextView tvAuth;
    private TextView mTvTitle;
    private TextView tvSaleCount;
    private HnShopHotAdapter adapter;
    /**
     * Backing list passed to the adapter; responses change it in place rather than replacing it.
     */
    private ArrayList<HnShopHotModel.DEntity.ItemsBean> data = new ArrayList<>();
    /**
     * Number of the last requested item page, starting at 1.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_details_act2;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        // Sent unchanged as store_id in both requests, including null when the extra is absent.
        storeId = getIntent().getStringExtra("store_id");

        mRecyclerShop = findViewById(R.id.mRecyclerShop);
        mRefresh = findViewById(R.id.mRefresh);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvAuth = findViewById(R.id.tv_auth);
        mTvTitle = findViewById(R.id.toolbar_title);
        tvSaleCount = findViewById(R.id.tv_sale_count);

        // Keeps sideways swipes from starting the pull gesture.
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request, so hnErr can step it back if this page fails.
                page++;
                getShopHot(HnRefreshDirection.BOTTOM, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getShopHot(HnRefreshDirection.TOP, page);
            }
        });
        mRecyclerShop.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerShop.addItemDecoration(new HnSpacesItemDecoration(10, false));
        // The adapter keeps this same list reference, which is why later code changes data instead
        // of reassigning it.
        mRecyclerShop.setAdapter(adapter = new HnShopHotAdapter(data));
    }

    @Override
    public void getInitData() {
        // The two requests are independent, so their responses may arrive in either order.
        getShopInfo(storeId);
        getShopHot(HnRefreshDirection.TOP, page);
    }

    private void updateShopInfoUi(StoreMsgModel.DEntity.StoreEntity store) {
        if (store != null) {
            ivAvatar.setImageURI(store.getIcon());
            tvShopName.setText(store.getName());
            // The auth label appears only for a non-empty real name; otherwise GONE removes it
            // from the layout.
            if (!TextUtils.isEmpty(store.getRealName())) {
                tvAuth.setVisibility(View.VISIBLE);
                tvAuth.setText(store.getRealName());
            } else {
                tvAuth.setVisibility(View.GONE);
            }
            mTvTitle.setText(store.getName());
        }
    }

    private void getShopInfo(String store_id) {
        RequestParams params = new RequestParams();
        params.put("store_id", store_id);
        HnHttpUtils.postRequest("/shop/store/storeDetails", params, TAG, new HnResponseHandler<StoreMsgModel>(StoreMsgModel.class) {
            @Override
            public void hnSuccess(String responseBean) {
                // A missing store returns early and leaves the header as laid out.
                if (model.getD().getStore() == null) return;
                updateShopInfoUi(model.getD().getStore());
            }

            @Override
            public void hnErr(int reFlag, String errMsg) {
                HnToastUtils.showToastShort(errMsg);
            }
        });
    }

    /**
     * The page parameter shadows the field, so the callbacks keep the page number this request was
     * sent for.
     */
    private void getShopHot(final HnRefreshDirection state, final int page) {
        RequestParams params = new RequestParams();
        params.put("store_id", storeId);
        params.put("page", page + "");
        params.put("type", "3");
        HnHttpUtils.postRequest("/shop/store/hot", params, TAG, new HnResponseHandler<HnShopHotModel>(HnShopHotModel.class) {
            @Override
            public void hnSuccess(String responseBean) {
                // With no item list, only the refresh indicator is stopped; the list and sale
                // count stay unchanged.
                if (model.getD().getItems() == null) {
                    refreshFinish();
                    return;
                }
                // Only a first-page pull-down replaces the list. For example, page 1 with TOP
                // clears and refills it, while page 3 with BOTTOM appends.
                if (page == 1 && state == HnRefreshDirection.TOP) {
                    data.clear();
                    data.addAll(model.getD().getItems());
                } else {
                    data.addAll(model.getD().getItems());
                }
                // Uses the server's total, not the number of loaded items.
                tvSaleCount.setText(String.format(getString(R.string.in_the_sale_goods), model.getD().getTotal() + ""));
                // The empty state applies only when the first page leaves the list empty.
                if (page == 1 && data.size() == 0) {
                    setEmpty("暂无商品", R.drawable.no_columns);
                }
                refreshFinish();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void hnErr(int reFlag, String errMsg) {
                // Steps back only if no newer load-more has moved the field. If page 3 fails while
                // the field is 3, it becomes 2, and the next load-more asks for 3 again.
                if (state == HnRefreshDirection.BOTTOM && ShopDetailsAct2.this.page == page) {
                    ShopDetailsAct2.this.page = page - 1;
                }
                refreshFinish();
                HnToastUtils.showToastShort(errMsg);
            }
        });
    }

    /**
     * 刷新完成
     */
    protected void refreshFinish() {
        // Guards against the refresh view not being bound yet.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    /**
     * 空状态
     */
    protected void setEmpty(String emptyString, int emptyDrawable) {
    }
}
