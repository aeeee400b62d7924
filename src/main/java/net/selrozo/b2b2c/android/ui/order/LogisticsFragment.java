/*
 * Shows one shipment of an order. The card lists product thumbnails, the carrier name, the
 * tracking number and a step timeline of tracking events. newInstance packs the goods, the
 * shipment and a single-package flag into the fragment arguments. onViewCreated binds the views,
 * reads the arguments back and then fills the view. When the shipment has no carrier code, no
 * request is made and a no-data panel replaces the company and timeline cards. Otherwise the
 * carrier and tracking number are posted to the server, and the reply fills the carrier name and
 * the steps.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.qing.stepviewlib.StepView;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.LogisticsBean;
import net.selrozo.b2b2c.android.bean.OrderDeliverInfoBean;
import net.selrozo.b2b2c.android.bean.OrderDeliverInfoItemBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

public class LogisticsFragment extends Fragment {
    CardView mGoodsBg;
    RecyclerView mGoodsRv;
    StepView mLogisticsStepView;
    TextView mLogisticsName;
    TextView mLogisticsNum;
    TextView mLogisticsTips;
    FrameLayout mLogisticsNoData;
    CardView mCompanyBg;
    CardView mLogisticsBg;
    private LogisticsBean.Logistics mLogistics;
    private ArrayList<GoodsCommon> mGoodsList;
    /**
     * When true, the goods thumbnail card is hidden, because a single package needs no per-package
     * product list.
     */
    private boolean isOnlyOne;

    /**
     * Passing values through the arguments Bundle lets the framework restore them when it
     * recreates the fragment, which fields set from outside would not survive.
     */
    public static LogisticsFragment newInstance(ArrayList<GoodsCommon> goodsList, LogisticsBean.Logistics logistics,boolean isOnlyOne) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("goodsList", goodsList);
        bundle.putSerializable("logistics", logistics);
        bundle.putBoolean("isOnlyOne", isOnlyOne);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which writes into these views right away.
        ButterKnife.bind(this, view);
        mLogistics = (LogisticsBean.Logistics) getArguments().getSerializable("logistics");
        mGoodsList = getArguments().getParcelableArrayList("goodsList");
        isOnlyOne = getArguments().getBoolean("isOnlyOne");
        initView();
    }

    private void initView() {
        mLogisticsNum.setText(mLogistics.shipSn);
        // The 5dp spacing converted to whole pixels for this device.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp5);
        mGoodsRv.addItemDecoration(new SpaceItemDecoration(padding, 0, padding, padding));
        mGoodsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each row shows only the product image from GoodsCommon.getImageSrc().
        mGoodsRv.setAdapter(new RRecyclerAdapter<GoodsCommon>(getContext(), R.layout.item_logistics_goods_img, mGoodsList) {
            @Override
            public void convert(RecyclerHolder holder, GoodsCommon item, int position) {
                holder.setImage(R.id.item_logistics_goods_img, item.getImageSrc());
            }
        });
        getLogisticsData();
    }

    private void getLogisticsData() {
        mGoodsBg.setVisibility(isOnlyOne ? View.GONE : View.VISIBLE);
        // A null or empty carrier code skips the request. The tips view is hidden only on this
        // path.
        if (TextUtils.isEmpty(mLogistics.shipCode)) {
            mCompanyBg.setVisibility(View.GONE);
            mLogisticsBg.setVisibility(View.GONE);
            mLogisticsTips.setVisibility(View.GONE);
            mLogisticsNoData.setVisibility(View.VISIBLE);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", MyShopApplication.getInstance().getToken());
            params.put("shipSn", mLogistics.shipSn);
            params.put("shipCode", mLogistics.shipCode);
            OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/orders/ship/search", new BeanCallback<String>() {
                @Override
                public void response(String response) {
                    // The reply is parsed into an OrderDeliverInfoBean before any check.
                    OrderDeliverInfoBean orderDeliverInfoBean = (OrderDeliverInfoBean) JsonUtil.toBean(response, new TypeToken<OrderDeliverInfoBean>() {
                    }.getType());
                    // Returns early when the name view is null or the reply did not parse, leaving
                    // the views as they were.
                    if (mLogisticsName == null || orderDeliverInfoBean == null) return;
                    List<OrderDeliverInfoItemBean> expressVoList = orderDeliverInfoBean.getExpressVoList();
                    // A missing list counts as empty. For example, zero events hide the timeline
                    // card but still set the carrier name.
                    if (expressVoList == null) expressVoList = new ArrayList<>();
                    mLogisticsBg.setVisibility(expressVoList.size() > 0 ? View.VISIBLE : View.GONE);
                    mLogisticsName.setText(orderDeliverInfoBean.getShipName());
                    mLogisticsStepView.setDatas(expressVoList);
                    mLogisticsStepView.setNestedScrollingEnabled(false);
                    // The step view passes each item as an Object, so it is cast back to
                    // OrderDeliverInfoItemBean. This cast only holds because setDatas was given
                    // that list type.
                    mLogisticsStepView.setBindViewListener(new StepView.BindViewListener() {
                        @Override
                        public void onBindView(android.widget.TextView contextView, android.widget.TextView timeView, Object object) {
                            OrderDeliverInfoItemBean bean = (OrderDeliverInfoItemBean) object;
                            timeView.setText(bean.getTime());
                            contextView.setText(bean.getContext());
                        }
                    });
                }
            }, params);
        }
    }
}
