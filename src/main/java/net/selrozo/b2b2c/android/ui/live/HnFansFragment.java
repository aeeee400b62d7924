/*
 * Paged list of fans loaded from "/user/follow/fans", optionally narrowed by whether the fan is an
 * anchor. newInstance stores the filter in the arguments, setTAG copies it into a field, and
 * setRequestParam adds it to each request. The response handler replaces or extends mData and then
 * refreshes the adapter, which binds each item to the item_my_fans layout. Bound views read mData
 * by position, so the list and getItemCount always agree.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnDateUtils;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.view.CommListFragment;
import com.hn.library.view.FrescoImageView;
import com.loopj.android.http.RequestParams;
import com.videolibrary.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.model.HnMyFansBean;
import net.selrozo.b2b2c.android.model.HnMyFansModel;

public class HnFansFragment extends CommListFragment {
    private List<HnMyFansBean.FansBean.ItemsBean> mData = new ArrayList<>();
    /**
     * Null until setTAG runs. HnFansAct passes "Y" or "N" as filters and "" for no filter.
     */
    private String user_is_anchor; //我的粉丝 是否是主播

    public static HnFansFragment newInstance(String user_is_anchor) {
        HnFansFragment fragment = new HnFansFragment();
        Bundle args = new Bundle();
        args.putString("user_is_anchor", user_is_anchor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String setTAG() {
        // This is the only place user_is_anchor is assigned. getArguments() is filled only when
        // the fragment is built through newInstance.
        user_is_anchor = getArguments().getString("user_is_anchor");
        return "/user/follow/fans";
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        setGridManager(false);
        CommRecyclerAdapter adapter = new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder viewHolder, final int position) {
                HnMyFansBean.FansBean.ItemsBean itemsBean = mData.get(position);

                FrescoImageView mIvIcon = (FrescoImageView) viewHolder.getView(R.id.fiv_header);
                mIvIcon.setImageURI(Uri.parse(itemsBean.getUser_avatar()));  //上图片
                viewHolder.setTextViewText(R.id.tv_name,
                        itemsBean.getUser_nickname());
                viewHolder.setTextViewText(com.daltano.android.b2b2c.R.id.tv_phone,
                        itemsBean.getUser_phone());
                viewHolder.setTextViewText(com.daltano.android.b2b2c.R.id.tv_date,
                        HnDateUtils.dateFormat(itemsBean.getUser_follow_create_time()));
                TextView mTvFlag = (TextView) viewHolder.getView(com.daltano.android.b2b2c.R.id.tv_flag);
                // Comparing from the "Y" literal avoids an exception on a null flag. Any value
                // other than "Y", null included, gets the fans badge.
                if ("Y".equals(itemsBean.getUser_is_anchor())) {
                    mTvFlag.setBackgroundResource(com.hn.library.R.drawable.bg_anchor);
                    mTvFlag.setText(com.hn.library.R.string.anchor);
                    mTvFlag.setTextColor(getResources().getColor(com.hn.library.R.color.main_color));
                } else {
                    mTvFlag.setBackgroundResource(com.hn.library.R.drawable.bg_fans);
                    mTvFlag.setText(com.hn.library.R.string.fans);
                    mTvFlag.setTextColor(getResources().getColor(com.hn.library.R.color.comm_text_color_fans));
                }
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }

            @Override
            protected int getLayoutID(int pos) {
                return com.daltano.android.b2b2c.R.layout.item_my_fans;
            }
        };
        return adapter;
    }

    @Override
    protected RequestParams setRequestParam() {
        RequestParams params = new RequestParams();
        // isEmpty treats null and "" alike. The "" tab therefore sends no user_is_anchor parameter
        // and asks for all fans.
        if (!TextUtils.isEmpty(user_is_anchor)) {
            params.put("user_is_anchor", user_is_anchor);
        }
        return params;
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection refreshDirection) {
        return new HnResponseHandler<HnMyFansModel>(HnMyFansModel.class) {
            @Override
            public void hnSuccess(String responseString) {
                // A null mActivity means the fragment is no longer attached, so the response is
                // dropped before any view is touched.
                if (mActivity == null) return;
                refreshFinish();
                // A null payload shows the empty state and leaves mData as it was.
                if (model.getD() == null) {
                    setEmpty("暂无数据", com.hn.library.R.drawable.icon_no_data);
                    return;
                }
                // A TOP refresh replaces the list, while any other direction appends to it. For
                // example, 10 shown items plus a bottom load of 10 gives 20.
                if (HnRefreshDirection.TOP == refreshDirection) {
                    mData.clear();
                }
                mData.addAll(model.getD().getFans().getItems());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // setEmpty is called after every successful response, not only when no items
                // arrived.
                setEmpty("暂无数据", com.hn.library.R.drawable.icon_no_data);

            }

            @Override
            public void hnErr(int errCode, String message) {
                if (mActivity == null) return;
                refreshFinish();
                // A failed request keeps the items already shown.
                setEmpty("暂无数据", com.hn.library.R.drawable.icon_no_data);
            }
        };
    }


    @Override
    protected String setRequestUrl() {
        return "/user/follow/fans";
    }
}
