/*
 * Shows the member's VIP card screen. On every resume it resets and disables the controls,
 * requests member info, and when the info arrives picks the card layout by card type, formats the
 * expiry date and decides whether the cancel-card header button appears. Clicks are dispatched by
 * view id to the card purchase screen, to the main screen, or to a two-step cancel dialog that
 * posts a cancel request and then reloads. Both the header back button and the back key lead to
 * the main screen.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.VipCancelCardConfirmDialog;
import net.selrozo.b2b2c.android.custom.dialog.VipCancelCardDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class VipCenterActivity extends BaseActivity {

    @Bind(R.id.cardImage)
    ImageView cardImage;
    @Bind(R.id.termValidity)
    TextView termValidity;
    @Bind(R.id.backNow)
    LinearLayout backNow;
    @Bind(R.id.cardBaiButton)
    LinearLayout cardBaiButton;
    @Bind(R.id.submitBaiRenew)
    LinearLayout submitBaiRenew;
    @Bind(R.id.submitBaiUpgrade)
    LinearLayout submitBaiUpgrade;
    @Bind(R.id.submitHeiRenew)
    LinearLayout submitHeiRenew;
    @Bind(R.id.goShopping)
    TextView goShopping;

    /**
     * The member-info callback sets this field. It is null until the first response and is read by
     * showVipCard, hideBtnClear and onClick.
     */
    VipMemberInfo vipMember;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_center);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("会员中心" );
    }

    @Override
    protected void onResume() {
        // Because the reload runs on every resume, returning from the purchase screen refreshes
        // the card state.
        super.onResume();
        //request
        initView();
    }

    @OnClick(R.id.btnBack)
    @Override
    public void btnBack(View view) {
        startActivity(new Intent(context, MainFragmentManager.class));
        // Finishing after the start removes this screen from the back stack.
        finish();
    }

    public void initView(){
        // Controls stay disabled until getMemberInfo re-enables them, so taps made before the data
        // arrives are ignored.
        setViewEnabled(false);
        cardImage.setVisibility(View.INVISIBLE);
        backNow.setVisibility(View.INVISIBLE);
        cardBaiButton.setVisibility(View.GONE);
        submitHeiRenew.setVisibility(View.GONE);
        // btnClear is the inherited header button, reused here as the cancel-card action. It
        // starts GONE, and hideBtnClear shows it only when a cancellation is allowed.
        btnClear.setText("退卡");
        btnClear.setTextSize(14);
        btnClear.setTextColor(Color.parseColor("#D9D9D9"));
        btnClear.setVisibility(View.GONE);
        requestVipMember();
    }

    public void requestVipMember(){
        ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
            @Override
            public void getMemberInfo(VipMemberInfo vipMember) {
                // The field is stored before showVipCard runs, because showVipCard reads it.
                VipCenterActivity.this.vipMember = vipMember;
                showVipCard();
                setViewEnabled(true);
            }

            @Override
            public void showVipProbationDialog() {

            }
        });
    }

    public void showVipCard(){
        if (vipMember != null && vipMember.getCardTypeId() != null){
            // Card types 1 and 2 share the platinum layout and type 3 gets the black-gold one. Any
            // other value, for example 4, shows a notice and closes the screen.
            if (vipMember.getCardTypeId() == 1 || vipMember.getCardTypeId() == 2){
                showBaiCard();
            }else if (vipMember.getCardTypeId() == 3){
                showHeiCard();
            }else {
                TToast.showShort(this, "你不是会员卡用户");
                finish();
            }
            // This still runs after finish() for unknown types, since finish only schedules the
            // close.
            hideBtnClear();

            if (vipMember.getCardExpirationTime() != null) {
                try {
                    // The server string must match year-month-day hour:minute:second. A parse
                    // failure is swallowed, and the validity text then keeps whatever it showed
                    // before.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    Date date = simpleDateFormat.parse(vipMember.getCardExpirationTime());
                    termValidity.setText("有效期：" + sdf.format(date));
                } catch (Exception e) {

                }
            }
        }else {
            TToast.showShort(this, "你不是会员卡用户");
            finish();
        }
    }

    public void showBaiCard(){
        cardImage.setImageResource(R.drawable.platinum_vip_card);
        cardImage.setVisibility(View.VISIBLE);
        backNow.setVisibility(View.INVISIBLE);
        cardBaiButton.setVisibility(View.VISIBLE);
        submitHeiRenew.setVisibility(View.GONE);
    }

    public void showHeiCard(){
        cardImage.setImageResource(R.drawable.black_gold_vip_card);
        cardImage.setVisibility(View.VISIBLE);
        backNow.setVisibility(View.VISIBLE);
        cardBaiButton.setVisibility(View.GONE);
        submitHeiRenew.setVisibility(View.VISIBLE);
    }

    public void hideBtnClear(){
        // The backCard flag is checked first. With backCard 1 the button is hidden for every type.
        // Otherwise type 1 hides it, and types 2 and 3 show it.
        if (vipMember != null && vipMember.getBackCard() == 1){
            btnClear.setVisibility(View.GONE);
        }else if (vipMember == null || vipMember.getCardTypeId() == 1){
            btnClear.setVisibility(View.GONE);
        }else {
            btnClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * goShopping is not in this list, so it stays clickable while the member info loads.
     */
    public void setViewEnabled(boolean enabled){
        cardImage.setEnabled(enabled);
        termValidity.setEnabled(enabled);
        backNow.setEnabled(enabled);
        cardBaiButton.setEnabled(enabled);
        submitBaiRenew.setEnabled(enabled);
        submitBaiUpgrade.setEnabled(enabled);
        submitHeiRenew.setEnabled(enabled);
        btnClear.setEnabled(enabled);
    }

    @OnClick({R.id.cardBaiButton, R.id.submitBaiUpgrade, R.id.submitHeiRenew, R.id.goShopping, R.id.btnClear})
    public void onClick(View view) {
        // A cancellation already under review (getCancelVipCard 1) blocks cancel, platinum
        // purchase and black-gold renew with a notice. submitBaiUpgrade and goShopping are not
        // blocked.
        if(view.getId() == R.id.btnClear || view.getId() == R.id.cardBaiButton || view.getId() == R.id.submitHeiRenew){
            if(vipMember.getCancelVipCard() == 1){
                TToast.showShort(this, "退卡申请已提交，正在审核中，请耐心等候结果");
                return;
            }
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.cardBaiButton:
                intent = new Intent(this, VipCardBuyActivity.class);
                // The index extra (2 here, 1 for upgrade, 3 for black-gold renew) is the only
                // thing that separates these three entries into VipCardBuyActivity.
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.submitBaiUpgrade:
                intent = new Intent(this, VipCardBuyActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.submitHeiRenew:
                intent = new Intent(this, VipCardBuyActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.goShopping:
                intent = new Intent(context, MainFragmentManager.class);
                // Unlike btnBack, this path sends a broadcast with action "1" before opening the
                // main screen.
                application.sendBroadcast(new Intent("1"));
                startActivity(intent);
                break;
            case R.id.btnClear:
                // The first dialog receives the yearly cancellation total. Its confirm opens a
                // second dialog with the member's back-card count, and only that second confirm
                // posts the request, with an empty reason.
                VipCancelCardDialog vipCancelCardDialog = new VipCancelCardDialog(this, new VipCancelCardDialog.DialogCallback() {
                    @Override
                    public void onClick() {
                        VipCancelCardConfirmDialog vipCancelCardConfirmDialog = new VipCancelCardConfirmDialog(VipCenterActivity.this.context, new VipCancelCardConfirmDialog.DialogCallback() {
                            @Override
                            public void onClick() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("token", VipCenterActivity.this.application.getToken());
                                params.put("backReason", "");
                                OkHttpUtil.postAsyn(VipCenterActivity.this.context, "https://www.mall.example/api/member/vipCard/cancelVipCard", new BeanCallback<String>() {
                                    @Override
                                    public void response(String result) {
                                        // Reloading calls hideBtnClear again, so the button
                                        // reflects the new state from the server.
                                        initView();
                                        TToast.showLong(VipCenterActivity.this.context, "退卡申请已提交，审核结果将在48h内通知您");
                                    }
                                }, params);
                            }
                        }, vipMember.getBackCardCount());
                        vipCancelCardConfirmDialog.showPopupWindow();
                    }
                }, vipMember.getYearTotalBackCard());
                vipCancelCardDialog.showPopupWindow();
                break;
            default:
                break;
        }
    }

    //重写返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(context, MainFragmentManager.class);
            // The back key sends action "4", while the goShopping path sends "1".
            application.sendBroadcast(new Intent("4"));
            startActivity(intent);
            // Returning false without calling super skips the default back handling, so unlike
            // btnBack this screen is not finished here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
