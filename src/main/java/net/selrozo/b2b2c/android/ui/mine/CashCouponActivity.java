/*
 * Shows the member's cash coupons. onCreate binds the layout, attaches a vertical list adapter and
 * calls getData. getData posts the token and page number, then fills the list and the
 * available-amount text from the parsed reply. A tips banner is shown unless the stored preference
 * says otherwise, and its close button hides it. An Integer event of 10000 on the EventBus resets
 * to page one and reloads; the subscription lasts from onCreate to onDestroy.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityCashCouponBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.CashCouponAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CashCoupon;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ConvertCardDialog;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的代金券
 */
public class CashCouponActivity extends BaseActivity implements View.OnClickListener {
    private ActivityCashCouponBinding mDataBind;
    private CashCouponAdapter mCouponAdapter;
    private List<CashCoupon.CouponItem> mCouponList = new ArrayList<>();
    private CashCoupon mCashCoupon;
    private BootPagePreferences mPreferences;

    /**
     * Page number sent with each request; getData replaces the list when it is 1 and appends to it
     * for any other value.
     */
    private int page = 1;

    @Override
    protected void setView() {
        mDataBind = DataBindingUtil.setContentView(this, R.layout.activity_cash_coupon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mDataBind is assigned only in setView, so the binding calls below depend on
        // super.onCreate having called setView first.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).navigationBarColor(R.color.navigation_gray).navigationBarDarkIcon(true).titleBar(mDataBind.rlBg).init();
        mDataBind.setOnClick(this);
        mPreferences = BootPagePreferences.getInstance(this);

        mCouponAdapter = new CashCouponAdapter(this);
        mCouponAdapter.setDatas(mCouponList);
        mDataBind.mCouponRv.setLayoutManager(new LinearLayoutManager(this));
        mDataBind.mCouponRv.setAdapter(mCouponAdapter);

        // The banner stays hidden only when getCouponTips() returns 1; any other value shows it.
        mDataBind.cashCouponTipsBg.setVisibility(mPreferences.getCouponTips() == 1 ? View.GONE : View.VISIBLE);
        getData();
    }

    /**
     * The progress dialog opened here is closed in both onResponse and onError, so it goes away
     * whether the request succeeds or fails.
     */
    private void getData(){
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("page", String.valueOf(page));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/coupon/info", new BeanCallback<String>() {

            @Override
            public void response(String data) {
                if (mDataBind.tvCashCoupon == null) return;
                mCashCoupon = JsonUtil.toBean(data, CashCoupon.class);
                // availableAmount is formatted by ShopHelper and shown after a yen sign.
                mDataBind.tvCashCoupon.setText("¥" + ShopHelper.getPriceString(mCashCoupon.availableAmount));
                // On page 1 the old items are dropped first, so a reload triggered by the event
                // does not show each coupon twice.
                if (page == 1) mCouponList.clear();
                mCouponList.addAll(mCashCoupon.list);
                // The adapter was given mCouponList in onCreate, so it is only told to redraw
                // after the list changes.
                mCouponAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                dismissProgressDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissProgressDialog();
            }
        }, map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.get_cash_coupon:
                new ConvertCardDialog(this, dialogWait).show();
                break;

            case R.id.cash_coupon_tips_close:
                mDataBind.cashCouponTipsBg.setVisibility(View.GONE);
                // Besides hiding the banner for now, this calls setCouponTips on the same
                // preferences that onCreate reads through getCouponTips.
                mPreferences.setCouponTips();
                break;
        }
    }

    @Subscribe
    public void onEvent(Integer type) {
        // Only the value 10000 triggers a reload; other Integer events posted on the bus are
        // ignored here.
        if (type == 10000) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
