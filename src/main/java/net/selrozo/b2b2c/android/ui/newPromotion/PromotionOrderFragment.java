/*
 * Shows a paged list of promotion orders filtered by gradeType, orderStatus and orderTime. The
 * owning activity sets these filters through setParameter, and the four status buttons change
 * orderStatus. Every reload goes through getPromotionOrder. Page 1 replaces the list, and later
 * pages add to it. Pull-to-refresh resets pageNo to 1, and load-more increments it. The shared
 * loading dialog must be set through setLoadingDialog before any request is sent.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.PromotionOrderAdapter;
import net.selrozo.b2b2c.android.bean.PromotionOrderBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

/**
 * @Description:    订单列表
 */

public class PromotionOrderFragment extends Fragment {
    public static final String TAG = "PromotionOrderFragment";
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioButton mRbFour;
    RelativeLayout mTvEmpty;
    RecyclerView mRv;
    SmartRefreshLayout mRefreshView;
    private CustomProgressDialog mLoadingDialog;//加载框
    private List<PromotionOrderBean> listOrder = new ArrayList<>();
    private PromotionOrderAdapter mAdapter;
    /**
     * Starts at 1. onLoadMore raises it, and a refresh, a status button or setParameter resets it.
     */
    private int pageNo = 1;//当前页
    private String gradeType = "1";
    private String orderStatus = "1";
    private String orderTime ="";
    private boolean goUnPay;
    /**
     * This only stores the values and sends no request. Callers follow it with getPromotionOrder
     * or a status button click.
     */
    public void setParameter(String gradeType,String orderStatus,String orderTime,int pageNo){
        this.gradeType = gradeType;
        this.orderStatus = orderStatus;
        this.orderTime=orderTime;
        this.pageNo=pageNo;
        }
    public void setLoadingDialog(CustomProgressDialog mLoadingDialog) {
        this.mLoadingDialog = mLoadingDialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initRV, which puts listeners and the adapter on the bound
        // views.
        ButterKnife.bind(this, view);
        initRV();
        // This click runs after initRV has set the listeners, so it sets orderStatus to "2" and
        // sends the request. That is how the activity's goUnPay path loads its first page.
        if(goUnPay){
            mRbTwo.performClick();
        }

    }

    public void getPromotionOrder() {
        // Throws if setLoadingDialog was never called. pageNo is sent as a string.
        mLoadingDialog.show();
        HttpUtils.getInstance().getPromotionOrder(mLoadingDialog, pageNo + "", gradeType, orderStatus, orderTime, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    List<PromotionOrderBean> result = (List<PromotionOrderBean>) JsonUtil.toBean(response, "orders"
                            , new TypeToken<List<PromotionOrderBean>>() {
                            }.getType());
                    // A null parse result returns here and skips the finishRefresh and
                    // finishLoadMore calls below.
                    if (result == null) return;
                    // Page 1 clears old rows and turns load-more back on. Example: a first page of
                    // 10 orders leaves 10 rows. Page 2 returning 0 orders adds nothing and turns
                    // load-more off at the check below. The next refresh clears the list and turns
                    // it back on.
                    if (null != listOrder && pageNo == 1) {
                        listOrder.clear();
                        mRefreshView.setEnableLoadMore(true);
                    }
                    // listOrder is the same list handed to the adapter in initRV, so notifying the
                    // adapter shows the new rows.
                    listOrder.addAll(result);
                    mAdapter.notifyDataSetChanged();

                    if (pageNo != 1 && result.size() == 0) {//加载更多时没有新数据则关闭加载更多
                        mRefreshView.setEnableLoadMore(false);

                    }
                    // The empty layout replaces the list only when no rows are left after this
                    // response.
                    if (listOrder == null || listOrder.size() == 0) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mTvEmpty.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    // Both are called whatever started the request, so the refresh spinner and the
                    // load-more spinner each stop.
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);

        // The dp15 dimension, converted to pixels, is used for three of the four spacing
        // arguments, and 0 for the last.
        int space = (int) getResources().getDimension(R.dimen.dp15);
        mRv.addItemDecoration(new SpaceItemDecoration(space, space, space, 0));
        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so for example the first load-more
                // after page 1 asks for page 2.
                pageNo++;
                getPromotionOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getPromotionOrder();
            }
        });
        mAdapter = new PromotionOrderAdapter(getActivity());
        // The adapter gets listOrder itself, which getPromotionOrder later clears and fills.
        mAdapter.setDatas(listOrder);
        mRv.setAdapter(mAdapter);
        // Each status button highlights itself in white, greys the other three, sets orderStatus
        // "1" to "4" and reloads from page 1.
        mRbOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRbOne.setTextColor(getResources().getColor(R.color.app_white));
                mRbTwo.setTextColor(getResources().getColor(R.color.text_gray));
                mRbThree.setTextColor(getResources().getColor(R.color.text_gray));
                mRbFour.setTextColor(getResources().getColor(R.color.text_gray));
                orderStatus = "1";
                pageNo = 1;
                getPromotionOrder();
            }
        });
        mRbTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRbOne.setTextColor(getResources().getColor(R.color.text_gray));
                mRbTwo.setTextColor(getResources().getColor(R.color.app_white));
                mRbThree.setTextColor(getResources().getColor(R.color.text_gray));
                mRbFour.setTextColor(getResources().getColor(R.color.text_gray));
                orderStatus = "2";
                pageNo = 1;
                getPromotionOrder();
            }
        });
        mRbThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRbOne.setTextColor(getResources().getColor(R.color.text_gray));
                mRbTwo.setTextColor(getResources().getColor(R.color.text_gray));
                mRbThree.setTextColor(getResources().getColor(R.color.app_white));
                mRbFour.setTextColor(getResources().getColor(R.color.text_gray));
                orderStatus = "3";
                pageNo = 1;
                getPromotionOrder();
            }
        });
        mRbFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRbOne.setTextColor(getResources().getColor(R.color.text_gray));
                mRbTwo.setTextColor(getResources().getColor(R.color.text_gray));
                mRbThree.setTextColor(getResources().getColor(R.color.text_gray));
                mRbFour.setTextColor(getResources().getColor(R.color.app_white));
                orderStatus = "4";
                pageNo = 1;
                getPromotionOrder();
            }
        });
    }

    public void setGoUnPay(boolean goUnPay) {
        this.goUnPay = goUnPay;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views back to null. Any later call that touches them, such as a late
        // response, meets nulls.
        ButterKnife.unbind(this);
    }
}
