/*
 * Shows product search results in a single-column list and reloads them when a new keyword
 * arrives. newInstance stores the keyword and store id as arguments, and setTAG reads them back
 * and registers the fragment with EventBus; onDestroy unregisters it. setRequestParam turns those
 * fields into the query sent to the setRequestUrl path, and the response handler fills the shared
 * mData list that the adapter draws. A SearchGoodsEvent swaps the keyword, resets page to 1 and
 * reloads from the top, so the new results replace the old ones instead of being added to them.
 */
package net.selrozo.b2b2c.android.ui.live.search;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.global.HnUrl;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnUiUtils;
import com.hn.library.utils.StringUtils;
import com.hn.library.view.CommListFragment;
import com.hn.library.view.FrescoImageView;
import com.hn.library.view.VerticalImageSpan;
import com.live.shoplib.ShopActFacade;
import com.loopj.android.http.RequestParams;
import com.videolibrary.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.model.HnShopHomeSearchModel;
import net.selrozo.b2b2c.android.model.bean.SearchGoodsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchGoodsFrag extends CommListFragment {
    /**
     * Backs the adapter. It is cleared on top refreshes, added to on other loads, and read by
     * position in onBindView and in the click handler.
     */
    private List<HnShopHomeSearchModel.DBean.ItemsBean> mData = new ArrayList<>();
    private String key;
    /**
     * Starts empty so no store filter is sent until the arguments supply one.
     */
    private String store_id = "";
    @Override
    protected String setTAG() {
        // This registration is paired with the unregister in onDestroy. getArguments() here
        // assumes the fragment was built through newInstance, which sets the arguments.
        EventBus.getDefault().register(this);
        key = getArguments().getString("key");
        store_id = getArguments().getString("store_id");
        return "搜索-商品";
    }

    public static SearchGoodsFrag newInstance(String key,String store_id){
        SearchGoodsFrag fragment = new SearchGoodsFrag();
        Bundle args = new Bundle();
        args.putString("key",key);
        args.putString("store_id",store_id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected CommRecyclerAdapter setAdapter() {
        // Passing false to setGridManager gives a plain list of item_goods_list rows rather than a
        // grid.
        setGridManager(false);
        return new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder holder, final int position) {
                FrescoImageView iv = holder.getView(R.id.tv_goods_pic);
                iv.setImageURI(Uri.parse(HnUrl.setImageUrl(mData.get(position).getGoods_img())));
                StringUtils.setNum(holder.getView(R.id.tv_price), mData.get(position).getGoods_price());
                TextView tv_market_price = holder.getView(R.id.tv_market_price);
                tv_market_price.setText(getString(com.hn.library.R.string.rmb) + mData.get(position).getMarket_price());
                // OR-ing the flag keeps the view's existing paint flags and adds the
                // strike-through for the market price.
                tv_market_price.setPaintFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                StringUtils.setNum(holder.getView(R.id.tv_sell), mData.get(position).getGoods_sales());
                TextView tv_name = holder.getView(R.id.tv_name);
                // Any is_hot value other than the string "0", null included, gets the hot-sale
                // icon.
                if("0".equals(mData.get(position).getIs_hot())){
                    tv_name.setText(mData.get(position).getGoods_name());
                }else{
                    // Two leading spaces are needed because the span replaces the first character
                    // (range 0 to 1) with the icon and the second keeps a gap. For example, "
                    // Tea" shows as icon, space, Tea.
                    SpannableString sp_goods_name = new SpannableString("  " + mData.get(position).getGoods_name());
                    Drawable d = mActivity.getResources().getDrawable(com.hn.library.R.drawable.icon_spc_sell);
                    // An image span needs its drawable's bounds set explicitly, and here the
                    // drawable's minimum size is used.
                    d.setBounds(0,0,d.getMinimumWidth(),d.getMinimumHeight());
                    VerticalImageSpan span = new VerticalImageSpan(d);
                    sp_goods_name.setSpan(span,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_name.setText(sp_goods_name);
                }

                holder.getView(R.id.tv_snap_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final at bind time, so the click opens the goods
                        // id stored at that index of mData.
                        ShopActFacade.openGoodsDetails(mData.get(position).getGoods_id());
                    }
                });
            }

            @Override
            protected int getLayoutID(int viewType) {
                return R.layout.item_goods_list;
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
    }

    @Override
    protected RequestParams setRequestParam() {
        RequestParams params = new RequestParams();
        // Empty or null values are left out of the query rather than sent as blank parameters.
        if(!TextUtils.isEmpty(key)){
            params.add("keyword",key);
        }
        if (!TextUtils.isEmpty(store_id)){
            params.add("store_id",store_id);
        }
        return  params;
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection state) {
        return new HnResponseHandler<HnShopHomeSearchModel>(HnShopHomeSearchModel.class) {
            @Override
            public void hnSuccess(String sucMsg) {
                // Skips all handling once the fragment has no activity.
                if(mActivity == null){
                    return;
                }
                refreshFinish();
                // A null items list shows the no-record message and returns before touching mData,
                // so the previous results stay in place.
                if(model.getD().getItems() == null){
                    setEmpty(HnUiUtils.getString(com.hn.library.R.string.now_no_search_record), com.hn.library.R.drawable.home_no_search);
                    return;
                }
                // Only a TOP refresh clears the list. A TOP reply of 3 items leaves 3 rows, and a
                // later load of 3 more leaves 6.
                if(HnRefreshDirection.TOP == state){
                    mData.clear();
                }
                mData.addAll(model.getD().getItems());
                if(mAdapter != null){
                    mAdapter.notifyDataSetChanged();
                }
                // A list that is still empty after merging, such as a TOP reply with zero items,
                // shows the same no-record state.
                if (mData.size() == 0) {
                    setEmpty(HnUiUtils.getString(com.hn.library.R.string.now_no_search_record), com.hn.library.R.drawable.home_no_search);
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                // Errors show a different message string with the same image, and mData is left as
                // it was.
                setEmpty(HnUiUtils.getString(com.hn.library.R.string.now_no_search_data), com.hn.library.R.drawable.home_no_search);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDataRefresh(SearchGoodsEvent event) {
        key = event.getKey();
        // Resetting page to 1 and requesting TOP makes hnSuccess clear the old results for the new
        // keyword. store_id stays unchanged.
        page = 1;
        getData(HnRefreshDirection.TOP, page);
    }

    @Override
    protected String setRequestUrl() {
        return "/shop/home/search";
    }
}
