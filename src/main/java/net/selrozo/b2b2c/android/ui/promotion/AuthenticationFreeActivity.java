/*
 * Partner application screen. Each time it resumes, it posts the token to the member detail
 * endpoint and stores the phone and pay password state from the reply. Only a successful reply
 * selects the agreement switch and enables submit. A member without a bound phone gets a dialog
 * that cannot be dismissed and either opens phone binding or closes the screen. Submitting posts
 * the stored name and phone with the token, marks the user as a distributor, and moves on to pay
 * password setup or the promotion page.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberDetail;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SpanUtils;

/**
 * 合伙人申请界面
 */
public class AuthenticationFreeActivity extends BaseActivity {


    /**
     * These three views are assigned by AuthenticationFreeActivity$$ViewBinder.
     */
    TextView tvSwitch;
    TextView submit;
    TextView warning;
    /**
     * A value of 1 means a pay password already exists; submit reads it to choose the next screen.
     */
    int payPwdIsExist;
    private String mMobileEncrypt;
    private int mMobileIsBind;
    private String mMobile;
    /**
     * memberName and bindPhone are set only in init's bound-phone branch; until then submit sends
     * them as null.
     */
    String memberName;
    String bindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("合伙申请");

        SpannableStringBuilder builder = new SpanUtils(this)
                .appendImage(R.drawable.partner_apply_warning, 3)
                .append("温馨提示：所有获得的奖金都会进行审核，如出现恶意行为，示例商城将进行奖金扣减/封号处理。最终解释权归示例商城所有。")
                .create();
        warning.setText(builder);

    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_authentication_free);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched again on every resume, so returning from phone binding reloads the
        // bound state.
        getMemberDetail();
    }

    private void getMemberDetail(){
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/detail", new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                if (JsonUtil.toInteger(response, "code") == 200){
                    // The binder's unbind sets tvSwitch to null, so a reply that arrives after
                    // teardown stops here.
                    if (tvSwitch == null) return;
                    MemberDetail memberDetail = new Gson().fromJson(response, MemberDetail.class);
                    MemberDetail.DatasBean.MemberInfoBean memberInfoBean = memberDetail.getDatas().getMemberInfo();
                    //设置界面数据，打开操作状态
                    init(memberInfoBean);
                    // Once member data has arrived, the agreement starts accepted and submit
                    // becomes enabled.
                    tvSwitch.setSelected(true);
                    tvSwitch.setEnabled(true);
                    submit.setEnabled(true);
                }else {
                    // On any code other than 200, the server's datas.error text is shown and the
                    // controls keep their state.
                    TToast.showShort(application,JsonUtil.toString(response,"datas","error"));
                }
            }

            @Override
            public void response(String response) {

            }
        }, new OkHttpUtil.Param("token", application.getToken()));

    }

    private void init(MemberDetail.DatasBean.MemberInfoBean memberInfoBean) {
        //初始化手机
        mMobileIsBind = memberInfoBean.getMobileIsBind();
        mMobileEncrypt = memberInfoBean.getMobileEncrypt();
        mMobile = memberInfoBean.getMobile();
        payPwdIsExist = memberInfoBean.getPayPwdIsExist();
        // Any value other than 1, including 0, counts as not bound.
        if (mMobileIsBind != 1) {//手机号尚未绑定提示
            PromotionDialog dialog = new PromotionDialog(context);
            dialog.setOnConfirmListener(() -> {
                toPhone(0);
            });

            // Cancelling closes the whole screen, and the two calls below block dismissal by back
            // key or an outside touch.
            dialog.setOnCancelListener(this::finish);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setNegativeMsg("取消");
            dialog.setUserMessage("      您尚未绑定手机号      ", "前往绑定");
        }else {
            //绑定了手机号后设置请求的的参数
            memberName = "";
            bindPhone = mMobile;
        }

    }

    //前往绑定手机号界面
    private void toPhone(int operationFlag) {
        Intent itemIntent = new Intent(this, MobileBindActivity.class);
        itemIntent.putExtra("mMobileIsBind", mMobileIsBind);
        // init calls this only when the phone is unbound, passing 0, so there only mMobileIsBind
        // is sent.
        if (mMobileIsBind == 1) {
            itemIntent.putExtra("mMobileEncrypt", mMobileEncrypt);
            itemIntent.putExtra("mMobile", mMobile);
            if (operationFlag != 0)
                itemIntent.putExtra("operationFlag", operationFlag);
        }
        startActivity(itemIntent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSwitch:
                // submit stays enabled exactly while the switch is selected, so unchecking the
                // agreement blocks submitting.
                tvSwitch.setSelected(!tvSwitch.isSelected());
                submit.setEnabled(tvSwitch.isSelected());
                break;
            case R.id.tvAgreement:
                Intent intent = new Intent(AuthenticationFreeActivity.this, PromotionAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.submit:
                // The button is made unclickable before the request so a second tap cannot post
                // the application twice.
                submit.setClickable(false);
                submit();
        }
    }

    //提交申请
    public void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("memberName", memberName);
        map.put("bindPhone", bindPhone);
        map.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/distributor/join/saveAgree",new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // The next screen depends on payPwdIsExist from the last member detail: anything
                // but 1 opens SetPayPwdActivity, and 1 opens NewMyRepoActivity.
                if (payPwdIsExist != 1){
                    Intent intent = new Intent(AuthenticationFreeActivity.this, SetPayPwdActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(AuthenticationFreeActivity.this, NewMyRepoActivity.class);
                    startActivity(intent);
                }
                // The user is marked as a distributor in the application object before this screen
                // closes.
                application.setIsDistributor(1);
                finish();
                TToast.showShort(AuthenticationFreeActivity.this,"申请成功");
            }
        },map);
    }
}
