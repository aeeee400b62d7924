/*
 * Shows the shipments of one order as swipeable pages. onCreate reads the order id from the intent
 * and posts it, with the user token, to the logistics list endpoint. A non-empty reply builds one
 * LogisticsFragment per shipment inside a ViewPager that is linked to the tabs. With exactly one
 * shipment the tab strip is hidden, and the same single-shipment flag is passed to the fragment.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.LogisticsPagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.LogisticsBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * 物流列表 活动界面
 */
public class LogisticsListActivity extends BaseActivity {
    TabLayout       mTab;
    ViewPager       mVp;
    private int     ordersId;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_logistics_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader("物流信息");
        // The id defaults to 0 when the extra is absent, and the request is still sent with 0.
        ordersId = getIntent().getIntExtra("ordersId", 0);
        getData();
    }

    /**
     * 获取物流详情列表
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");

        // 获取物流详情列表
        OkHttpUtil.postAsyn(LogisticsListActivity.this, "https://api.mall.example/api/member/orders/getLogisticsList", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                // Only the "list" member of the reply is parsed; when the result is null or empty,
                // the pager is left without an adapter.
                List<LogisticsBean> logisticsList = JsonUtil.toBean(bean, "list", new TypeToken<List<LogisticsBean>>(){}.getType());
                if (logisticsList != null && !logisticsList.isEmpty()) {
                    initViewPager(logisticsList);
                }
            }
        }, params);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(List<LogisticsBean> logisticsList) {
        // mVp is null once the binder's unbind has run, so returning here stops a late
        // asynchronous reply from building pages on cleared views.
        if (mVp == null) return;
        List<LogisticsFragment> fragments = new ArrayList<>();
        List<String> fragmentNames        = new ArrayList<>();

        for (LogisticsBean logistics : logisticsList) {
            ArrayList<GoodsCommon>   goodsList = logistics.goodsList;
            LogisticsBean.Logistics info       = logistics.logistics;
            // Fragments and titles are added in the same order, so page i and tab i always
            // describe the same shipment.
            fragments.add(LogisticsFragment.newInstance(goodsList, info, logisticsList.size() == 1));
            fragmentNames.add(logistics.name);
        }

        LogisticsPagerAdapter adapter = new LogisticsPagerAdapter(getSupportFragmentManager(), fragments, fragmentNames);
        mVp.setAdapter(adapter);
        mVp.setPageMargin(20);
        // The limit equals the page count, so every page stays alive; for example, 3 shipments
        // give a limit of 3.
        mVp.setOffscreenPageLimit(logisticsList.size());
        mTab.setupWithViewPager(mVp);
        mTab.setVisibility(logisticsList.size() == 1 ? View.GONE : View.VISIBLE);
        UIUtils.reflex(mTab);
    }
}
