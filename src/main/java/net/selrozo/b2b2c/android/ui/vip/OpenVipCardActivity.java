/*
 * Hosts the membership card pages in a tabbed pager. It fetches the member's card info and the
 * card prices and re-posts both on the default EventBus for the page fragments to read. A
 * "vipCard" string or an Integer event on the bus starts a refetch. After the first member-info
 * reply, each later reply also moves the pager to the page that matches the member's card type.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.OpenVipPagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.bean.VipPriceInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OpenVipCardActivity extends BaseActivity {
    @Bind(R.id.open_vip_tab)
    TabLayout mTab;
    @Bind(R.id.open_vip_vp)
    ViewPager mVp;

    /**
     * true until the first non-null member-info reply, so that reply leaves the page from the
     * intent's "page" extra in place.
     */
    private boolean isFirst;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_open_vip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirst = true;
        // initView uses mTab and mVp, so they must already be bound when it runs.
        initView();
        EventBus.getDefault().register(this);
        getData();
    }

    private void initView() {
        mVp.setAdapter(new OpenVipPagerAdapter(getSupportFragmentManager()));
        // Keeps up to two neighbouring pages alive, so fragments on other tabs stay subscribed and
        // still get the posted info and price events.
        mVp.setOffscreenPageLimit(2);
        mTab.setupWithViewPager(mVp);
        UIUtils.reflex(mTab);
        if (getIntent() != null) {
            // Opens on the requested page, or on page 0 when the extra is missing.
            mVp.setCurrentItem(getIntent().getIntExtra("page", 0));
        }
    }

    //请求数据
    public void getData() {
        //请求会员信息
        ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
            @Override
            public void showVipProbationDialog() {
            }

            @Override
            public void getMemberInfo(VipMemberInfo data) {
                // A null reply is ignored and leaves isFirst unchanged.
                if (data == null) {
                    return;
                }
                //发送数据
                EventBus.getDefault().post(data);
                // For example, the first reply sets isFirst to false without moving the pager. A
                // later reply with card type 4 then moves it to page 1.
                if (!isFirst) {
                    changePage(data.getCardTypeId());
                }
                isFirst = false;
            }
        });

        //请求卡费信息
        OkHttpUtil.postAsyn(this, "https://www.mall.example/api/member/vipCard/vipCardList", new BeanCallback<String>() {
            @Override
            public void response(String body) {
                VipPriceInfo data = new Gson().fromJson(body, VipPriceInfo.class);
                EventBus.getDefault().post(data);
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the string "vipCard" triggers a refetch. Other strings are ignored.
        if (event.equals("vipCard")) {
            getData();
        }
    }

    @Subscribe
    public void getEvent(Integer i) {
        // Moves the pager at once, then refetches. Because isFirst is already false, the reply can
        // move the pager again to match the fresh card type.
        changePage(i);
        getData();
    }

    private void changePage(int i) {
        if (mVp == null) {
            return;
        }
        // Types 1 and 2 go to page 0, type 4 to page 1 and type 3 to page 2. Other values leave
        // the page unchanged.
        switch (i) {
            case 1:
            case 2:
                // false switches to the page without the scroll animation.
                mVp.setCurrentItem(0, false);
                break;
            case 4://红卡
                mVp.setCurrentItem(1, false);
                break;
            case 3://黑卡
                mVp.setCurrentItem(2, false);
                break;
        }
    }

    @OnClick({R.id.open_vip_back, R.id.open_vip_get})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_vip_back:
                finish();
                break;
            case R.id.open_vip_get:
                startActivity(new Intent(this, GetVipActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription that onCreate started.
        EventBus.getDefault().unregister(this);
    }
}
