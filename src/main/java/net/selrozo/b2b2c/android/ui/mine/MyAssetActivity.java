/*
 * Shows the member's wallet: account balance, deposit, points, red packets, coupons and equity
 * money, fetched from the asset endpoint. The view fields are filled by
 * MyAssetActivity$$ViewBinder and emptied on unbind. loadData posts the login token and writes the
 * parsed JSON fields into those views. It runs on every resume and whenever an EventBus Integer
 * event of 10000 arrives, so values refresh after returning from a child screen or after another
 * part of the app posts that code. onButtonClick maps each tapped view id to a screen or to the
 * convert-card dialog.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.dialog.ConvertCardDialog;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.coupon.ReceiveCouponActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAssetActivity extends BaseActivity {
    private static final String TAG = "MyAssetActivity";
    TextView tvRightMoney;     //权益金
    LinearLayout llRightMoney; //权益金布局
    View viewRightLine;
    /**
     * The response callback tests this field for null before writing, which is how it detects that
     * the views are already unbound.
     */
    TextView myAmount;
    TextView mDepositCount;
    TextView mCashBackCount;
    TextView mRedPacketCount;
    TextView mPointCount;
    LinearLayout platformHongbao;
    LinearLayout myIntegral;
    LinearLayout myCoupon;
    TextView myCouponCount;
    LinearLayout myUm;
    TextView myUmCount;
    LinearLayout invitationCode;
    LinearLayout prize;

    RelativeLayout header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("我的钱包");
        // Registering in onCreate is paired with unregistering in onDestroy, so onEvent is
        // delivered only while the activity exists.
        EventBus.getDefault().register(MyAssetActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the figures current after a child screen, such as the
        // deposit screen, changes them.
        loadData();
    }


    // 10000: request to reload the asset data
    @Subscribe
    public void onEvent(Integer i){
        if(i==10000){
            loadData();
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_my_asset);
    }

    public void onButtonClick(View view) {
        // Each case matches a view id wired to this method by the binder; an id with no case does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_right_money: //权益金
                startActivity(new Intent(MyAssetActivity.this, RightMoneyActivity.class));
                break;
            // tv_text has no body and falls through, so it opens the same coupon screen as the
            // cash-back area.
            case R.id.tv_text://优惠券
            case R.id.my_asset_cash_back_bg:
                startActivity(new Intent(MyAssetActivity.this, MineCouponActivity.class));
                break;
            case R.id.my_asset_deposit_bg:
                startActivity(new Intent(MyAssetActivity.this, MineDepositActivity.class));
                break;
            //兑换卡兑换
            case R.id.my_asset_convert_bg:
                // The convert card dialog opens over this screen instead of starting a new
                // activity.
                new ConvertCardDialog(MyAssetActivity.this).show();
                break;
            //我的平台红包
            case R.id.platformHongbao:
                startActivity(new Intent(MyAssetActivity.this, MineRedPackageActivity.class));
                break;
            //我的积分
            case R.id.myIntegral:
                startActivity(new Intent(MyAssetActivity.this, MineMyIntegralActivity.class));
                break;
            //我的优惠券
            case R.id.myCoupon:
                startActivity(new Intent(MyAssetActivity.this, MyCouponActivity.class));
                break;
            //领券中心
            case R.id.myUm:
                startActivity(new Intent(MyAssetActivity.this, ReceiveCouponActivity.class));
                break;
            //邀请码
            case R.id.invitationCode:
                startActivity(new Intent(MyAssetActivity.this, MyCouponActivity.class));
                break;
            //中奖记录
            case R.id.prize:
                startActivity(new Intent(MyAssetActivity.this, MemberAccetpPrizeActivity.class));
                break;
        }
    }

    /**
     * Sends the token as a POST parameter and fills the views from the JSON reply asynchronously,
     * so a result can arrive after the activity is gone.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // The token comes from the application object, so the endpoint returns the asset data for
        // the current login.
        params.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/asset", new BeanCallback<String>() {
            @Override
            public void response(String string) {
                LogHelper.e(">>",string);
                // Returns without writing when the views are unbound or the reply is empty.
                if(myAmount==null||TextUtils.isEmpty(string)){
                    return;
                }
                // The coupon value is parsed as a double before formatting; for example "12.5"
                // becomes 12.5 and is passed to ShopHelper.getPriceString.
                myAmount.setText(ShopHelper.getPriceString(Double.valueOf(JsonUtil.toString(string,"coupon")).doubleValue()));
                mDepositCount.setText("可使用¥" + ShopHelper.getPriceString(Double.valueOf(JsonUtil.toString(string,"predepositAvailable")).doubleValue()));
                // Points, red packets, vouchers, Uma and equity amount are put into the labels as
                // the raw strings from the JSON, without numeric parsing.
                mPointCount.setText(JsonUtil.toString(string,"points") + "积分");
                mRedPacketCount.setText("可使用" + JsonUtil.toString(string,"redpacket")+"个");
                myCouponCount.setText("可使用"+JsonUtil.toString(string,"voucher")+"张");
                myUmCount.setText("可使用"+JsonUtil.toString(string,"Uma")+"张");
                tvRightMoney.setText("可使用"+JsonUtil.toString(string,"equityAmount"));
            }
        }, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so the bus no longer delivers
        // events to this activity after it is destroyed.
        EventBus.getDefault().unregister(MyAssetActivity.this);
    }
}
