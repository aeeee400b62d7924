/*
 * Shows the voucher centre page for one special id as a pull-to-refresh list of home-style items
 * with a banner. The id is stored in the arguments by newInstance and read back in init, which
 * also builds the display helper and the refresh listener. When the base class calls lazyLoad,
 * autoRefresh fires the listener, which calls getData. getData fetches the JSON, and setData
 * parses its itemList array and hands the items to HomeLoadDataHelper. Replies arrive
 * asynchronously, so every callback checks its views for null before touching them.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.selrozo.b2b2c.android.base.BaseLazyFragment;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class CouponChildFragment extends BaseLazyFragment {

    SmartRefreshLayout mRefreshView;
    AddViewLinearLayout  mContainer;
    ImageCycleView       mBanner;
    private   HomeShowViewHelper mHomeHelper;
    private int specialId;


    /**
     * Putting the id in the arguments bundle, rather than a field, keeps it when Android recreates
     * the fragment.
     */
    public static CouponChildFragment newInstance(int specialId){
        CouponChildFragment fragment = new CouponChildFragment();
        Bundle args = new Bundle();
        args.putInt("specialId",specialId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void init() {
        initView();
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh starts the refresh animation and triggers the listener set in initView, so
        // this path only works once init has run.
        if (mRefreshView!=null){
            mRefreshView.autoRefresh();
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_coupon_child;
    }

    private void initView() {
        // Requires arguments set by newInstance; without them getArguments returns null here.
        specialId = getArguments().getInt("specialId");
        // The helper keeps the container and banner, and every later data load renders through it.
        mHomeHelper = new HomeShowViewHelper(getContext(),mContainer,mBanner);
        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // Only pull-to-refresh is used; onLoadMore above is left empty and loading more is
        // switched off.
        mRefreshView.setEnableLoadMore(false);
    }

    private void getData() {
        HttpUtils.getInstance().getVoucherCenter(specialId,new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String res) {
                // The refresh indicator is stopped on both success and error, so a failed request
                // never leaves the spinner running.
                if (mRefreshView!=null){
                    mRefreshView.finishRefresh();
                }
                setData(res);
            }

            @Override
            public void onError(String res) {
                if (mRefreshView!=null){
                    mRefreshView.finishRefresh();
                }
            }
        });
    }

    private void setData(String res) {
        // Drops the reply when the views were unbound before it came back.
        if (mContainer==null)return;
        List<ApiSpecialItem> list = JsonUtil.toBean(res,"itemList",new TypeToken<List<ApiSpecialItem>>(){}.getType());
        // When no item list comes back, the content already shown is kept.
        if (list==null)return;
        // Clearing first makes each refresh replace the rendered items instead of appending to
        // them.
        mContainer.removeAllViews();
        //加载数据
        HomeLoadDataHelper.indgeJump(mHomeHelper, list, true,mBanner);
    }
    
}
