/*
 * Runs the screen where a member withdraws commission to an Alipay, bank or WeChat account. On
 * create, the receiving accounts are fetched, the payment-type dialog is built and saved account
 * info is updated. Edits in the amount field drive the button state, warnings and bank fee. On
 * each resume the member detail is fetched to check that a payment password exists and to offer
 * phone binding. Withdrawing goes through a password dialog and a POST chosen by payType. On
 * success the screen posts a sticky WithdrawProgressBean and moves to the progress screen.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.AccountInfoBean;
import net.selrozo.b2b2c.android.bean.MemberDetail;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.bean.WithdrawProgressBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ChoosePayTypeDialog;
import net.selrozo.b2b2c.android.custom.dialog.InputPwdDialog;
import net.selrozo.b2b2c.android.custom.dialog.WrongPwdDialog;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.util.Arith;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.StringUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawActivity extends BaseActivity {
    TextView mAccountType;
    TextView mCommission;
    EditText inputCommissionEt;
    TextView withdrawTv;
    TextView withdrawTips;
    //tips下面的按钮
    TextView withdrawSetting;
    TextView withdrawAll;
    TextView withdrawRate;//费率

    private PromotionDialog dialog;

    /**
     * Only the first account-info response picks the displayed account. Later refreshes leave the
     * user's choice alone.
     */
    private boolean isFirst = true;

    /**
     * Comes from the saved account info in onCreate and is the upper bound on a valid amount.
     */
    private double commission; // 收益总金额
    /**
     * Holds "alipay", "bank" or "wxpay". It is set from the first account-list entry and then by
     * the type dialog, and it picks the fee logic and withdraw URL.
     */
    private String payType;

    private ChoosePayTypeDialog mChooseTypeDialog;
    private CustomProgressDialog mProgressDialog;
    private DecimalFormat decimalFormat;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate is expected to inflate the layout and bind the views, because the
        // fields are used right after it.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // Amount input, buttons and account selection stay disabled until getAccountInfo's
        // response enables them. The withdraw button is enabled later only by the amount watcher.
        inputCommissionEt.addTextChangedListener(commissionTextWatcher);
        inputCommissionEt.setEnabled(false);
        withdrawTv.setEnabled(false);
        withdrawSetting.setEnabled(false);
        mAccountType.setEnabled(false);

        SaveAccountBean accountInfo = application.getAccountInfo();
        commission = accountInfo.commission;
        mCommission.setText("奖金余额" + String.format("￥%.2f", commission) + "，");
        mProgressDialog = CustomProgressDialog.createDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        decimalFormat = new DecimalFormat("0.00");
        mWrongDialog = new WrongPwdDialog(this);
        mWrongDialog.setOnForgetPwdListener(onForgetClickListener);

        getAccountInfo();
    }

    /**
     * POSTs the token and handles the account list in response(). The first list entry is the
     * default account. The dialog is rebuilt on every call, so an event-999 refresh also refreshes
     * the choices.
     */
    public void getAccountInfo() {
        String url = "https://api.shop.example/api/member/select/receive/payInfo";
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }
            @Override
            public void response(String response) {
                AccountInfoBean accountInfoBean = (AccountInfoBean) JsonUtil.toBean(response, AccountInfoBean.class);
                // A response that arrives after unbind has cleared the views is dropped.
                if(mAccountType == null){
                    return;
                }
                SaveAccountBean accountInfo = application.getAccountInfo();
                mAccountType.setEnabled(true);
                withdrawSetting.setEnabled(true);
                inputCommissionEt.setEnabled(true);

                AccountInfoBean.InfoBean bean = accountInfoBean.accountReceivableList.get(0);
                if (isFirst) {
                    payType = bean.accountType;
                    // Alipay and bank numbers are masked by StringUtils.accountEncryption; WeChat
                    // shows the receiver name instead.
                    String type = payType.equals("alipay") ? "支付宝(" + StringUtils.accountEncryption("alipay", bean.bankAccountNumber) + ")" : bean.bankAccountName + "(" + StringUtils.accountEncryption("bank", bean.bankAccountNumber) + ")";
                    if(payType.equals("wxpay")) type = "微信(" + bean.receiveName + ")";
                    mAccountType.setText(type);
                    isFirst = false;
                }
                String alipayNum = "";
                String bankName = "";
                String bankNum = "";
                String weChatNum = "";
                String weChatName = "";
                // Any type other than alipay or bank counts as WeChat. If the list repeats a type,
                // the later entry overwrites the earlier one in both the locals and the saved
                // account info.
                for (AccountInfoBean.InfoBean info: accountInfoBean.accountReceivableList) {
                    if (info.accountType.equals("alipay")){ // 支付宝
                        alipayNum = info.bankAccountNumber;
                        accountInfo.alipayNum = info.bankAccountNumber;
                        accountInfo.alipayAccountName = info.receiveName;
                    } else if(info.accountType.equals("bank")) { // 银行卡
                        bankName = info.bankAccountName;
                        bankNum = info.bankAccountNumber;
                        accountInfo.bankName = info.bankAccountName;
                        accountInfo.bankAccountNum = info.bankAccountNumber;
                        accountInfo.bankAccountName = info.receiveName;
                        accountInfo.bankNum = info.bankNumber;
                    } else { //微信
                        weChatNum = info.bankAccountNumber;
                        weChatName = info.receiveName;
                        accountInfo.wxNum = info.bankAccountNumber;
                        accountInfo.wxAccountName = info.receiveName;
                    }
                }

                mChooseTypeDialog = new ChoosePayTypeDialog(
                        WithdrawActivity.this, alipayNum, bankName, bankNum, weChatNum, weChatName
                );
                mChooseTypeDialog.setOnTypeClickListener(onTypeClickListener);
            }
        },
        new OkHttpUtil.Param("token", application.getToken()));
    }


    /**
     * Switching account type re-runs the fee calculation for the current input, since only bank
     * withdrawals show a fee. An empty input counts as 0.
     */
    private ChoosePayTypeDialog.OnTypeClickListener onTypeClickListener = new ChoosePayTypeDialog.OnTypeClickListener() {
        @Override
        public void onTypeClick(String type, String name, String num) {
            mAccountType.setText(name + "(" + num + ")");
            payType = type;
            String input = inputCommissionEt.getText().toString();
            int length = input.length();
            Double money = TextUtils.isEmpty(input) ? 0: Double.valueOf(input);
            calcRate(length, money);
        }
    };

    private TextWatcher commissionTextWatcher = new TextWatcher() {

        // Keeps at most two decimals: typing "12.345" becomes "12.34". A leading "." becomes "0.",
        // so ".5" becomes "0.5". setText re-enters this watcher, but the rewritten text passes
        // both checks, so the calls stop there.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if(charSequence.toString().contains(".")) {
                if(charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".")+3);
                    inputCommissionEt.setText(charSequence);
                    inputCommissionEt.setSelection(charSequence.length());
                }
            }

            if(charSequence.toString().indexOf(".") == 0){
                charSequence = "0" + charSequence;
                inputCommissionEt.setText(charSequence);
                inputCommissionEt.setSelection(charSequence.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String value = editable.toString();
            int length = editable.length();
            withdrawTv.setEnabled(length > 0);
            withdrawTv.setActivated(length > 0);

            Double money;

            // A lone "." is treated as 0 here because Double.valueOf would reject it.
            if(TextUtils.isEmpty(value) || value.equals(".")) money = 0.00;
            else money = Double.valueOf(value);
            // 按钮的状态
            withdrawTv.setEnabled(money <= commission && money >= 1 && money <= 20000);
            withdrawTv.setActivated(money <= commission && money >= 1 && money <= 20000);
            // 输入框下面的提示语
            withdrawTips.setVisibility(money > commission || money >= 20000 ? View.VISIBLE : View.GONE);
            if( money > commission && money <= 20000) withdrawTips.setText("输入的金额超过奖金余额");
            else if(money >= 20000) withdrawTips.setText("输入的金额超过2万元");

            // A visible tip takes the place of the balance line, the withdraw-all link and the fee
            // line.
            if(withdrawTips.getVisibility() == View.VISIBLE) {
                mCommission.setVisibility(View.GONE);
                withdrawAll.setVisibility(View.GONE);
                withdrawRate.setVisibility(View.GONE);
            }

            calcRate(length, money);
        }
    };

    /**
     * 计算费率
     */
    private double rate;
    /**
     * Returns early for amounts already flagged invalid, so the tip set by the watcher stays
     * shown. For bank, a non-empty input replaces the balance line with a fee line. The fee is 1
     * up to 1000 and 0.1% above that, capped at 25: 5000 gives 5.0 and 800 gives 1. Other types
     * show no fee.
     */
    private void calcRate(int length, Double money) {
        if(money > commission || money >= 20000) return;
        if(payType.equals("bank")) {
            mCommission.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
            withdrawAll.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
            withdrawRate.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            withdrawTips.setVisibility(View.GONE);
            //计算费率
            rate = money <= 1000 ? 1 : Arith.mul(money, 0.001);
            if(rate >= 25) rate = 25;
            withdrawRate.setText("额外扣除￥" + rate + "手续费(费率0.1%)");
        } else {
            mCommission.setVisibility(View.VISIBLE);
            withdrawAll.setVisibility(View.VISIBLE);
            withdrawRate.setVisibility(View.GONE);
            withdrawTips.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog exists only after the account info has loaded, so taps before that do
            // nothing.
            case R.id.withdraw_accountType_bg: // 选择账户的
                if(mChooseTypeDialog != null) mChooseTypeDialog.show();
                break;
            case R.id.withdraw_all: // 全部提取
                // Locale.US keeps "." as the decimal separator so the watcher's Double.valueOf can
                // parse it. A balance of 123.456 fills in "123.46".
                inputCommissionEt.setText(String.format(Locale.US, "%.2f", commission));
                inputCommissionEt.setSelection(inputCommissionEt.getText().length());
                break;
            case R.id.withdraw_setting: // 设置账户
                startActivity(new Intent(this, SettingAccountActivity.class));
                break;
            case R.id.withdraw_withdraw: // 提现
                initInputPwd();
                break;
        }
    }

    private InputPwdDialog pwdDialog;

    private String payPwd;
    /**
     * Shows the amount formatted to two decimals: "12.5" becomes "12.50". Confirm goes to
     * onConfirmListener, and typed digits reach payPwd through onInputListener.
     */
    private void initInputPwd() {
        String format = decimalFormat.format(Double.valueOf(inputCommissionEt.getText().toString()));
        pwdDialog = new InputPwdDialog(this);
        pwdDialog.setMoneyText(format);
        pwdDialog.setOnConfirmListener(onConfirmListener);
        pwdDialog.setOnInputListener(onInputListener);
        pwdDialog.show();
    }

    private View.OnClickListener onConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // withdraw reads payPwd, which the dialog's input listener must have set before
            // confirm.
            withdraw();
            pwdDialog.dismiss();
        }
    };

    private InputPwdDialog.OnInputListener onInputListener = new InputPwdDialog.OnInputListener() {
        @Override
        public void onInput(String pwd) {
            payPwd = pwd;
        }
    };

    /**
     * URL by type: bank uses the bank path, wxpay uses the wxpay path, and anything else uses the
     * alipay path. Only bank adds paymentClientType. The amount is formatted the same way as in
     * the password dialog.
     */
    private void withdraw() {
        mProgressDialog.show();
        boolean isBank = payType.equals("bank");
        boolean isWx = payType.equals("wxpay");
        String url = "https://api.shop.example/api" + (isBank ? "/member/bank/commission/sendWithdrawals" : "/member/alipay/commission/sendWithdrawals");
        if(isWx) url = "https://api.shop.example/api/member/wxpay/commission/sendWithdrawals";
        HashMap<String, String> params = new HashMap<>();
        final String amount = decimalFormat.format(Double.valueOf(inputCommissionEt.getText().toString()));
        params.put("token", application.getToken());
        params.put("amount", amount);
        params.put("payPwd", payPwd);
        if(payType.equals("bank")) params.put("paymentClientType", "APP");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mProgressDialog.dismiss();
            }

            @Override
            public void response(final String response) {
                // 读取已保存的账号信息
                SaveAccountBean accountInfo = application.getAccountInfo();
                mProgressDialog.dismiss();
                // Builds the account label for the progress screen from saved account info, which
                // getAccountInfo filled in.
                String num = payType.equals("alipay") ? "支付宝(" + accountInfo.alipayNum + ")" : accountInfo.bankName + "(" + accountInfo.bankAccountNum + ")";
                if(isWx) num = "微信(" + accountInfo.wxAccountName + ")";
                // The event is sticky so WithdrawProgressActivity can receive it after it starts.
                // This screen then closes.
                EventBus.getDefault().postSticky(new WithdrawProgressBean("￥" + amount, num, payType));
                startActivity(new Intent(WithdrawActivity.this, WithdrawProgressActivity.class));
                finish();
            }

            @Override
            public void fail(String status) {
                mProgressDialog.dismiss();
                // Only this exact server message opens the wrong-password dialog with its forget
                // and retry options; every other failure shows a toast.
                if (status.equals("支付密码错误")) mWrongDialog.show();
                else TToast.showShort(WithdrawActivity.this, status);
            }
        }, params);
    }

    private WrongPwdDialog mWrongDialog;
    /**
     * "Forget" goes to phone binding. It passes flag 200 when a phone is bound; otherwise it shows
     * a toast and passes 0. "Cancel" reopens a fresh password dialog. The dialog is dismissed
     * either way.
     */
    private View.OnClickListener onForgetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_wrong_forget:
                    if(mMobileIsBind == 1) toPhone(200);
                    else {
                        TToast.showShort(context, "请首先绑定手机");
                        toPhone(0);
                    }
                    break;
                case R.id.dialog_wrong_cancel:
                    initInputPwd();
                    break;
            }
            mWrongDialog.dismiss();
        }
    };

    //收到999事件后重新获取账户信息
    @Subscribe
    public void onEvent(Integer flag) {
        // Account controls are disabled until the refreshed account info re-enables them.
        if(flag == 999){
            withdrawSetting.setEnabled(false);
            mAccountType.setEnabled(false);
            getAccountInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the binding or settings screens re-checks the
        // phone and password state.
        getMemberDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private int mMobileIsBind;
    private int payPwdIsExist;
    private String mMobileEncrypt;
    private String mMobile;
    private int recordMobileIsBind = -1;

    /**
     * Overrides onResponse to read the code itself. Code 200 parses MemberDetail with Gson and
     * passes the member info to init; any other code shows datas.error as a toast. response() is
     * left empty.
     */
    private void getMemberDetail() {
        String url = "https://api.shop.example/api/member/detail";
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                int code = JsonUtil.toInteger(response, "code");
                if(code == 200){
                    Gson gson = new Gson();
                    MemberDetail memberDetail = gson.fromJson(response, MemberDetail.class);
                    MemberDetail.DatasBean.MemberInfoBean memberInfo = memberDetail.getDatas().getMemberInfo();
                    init(memberInfo);
                } else {
                    String errMsg = JsonUtil.toString(response, "datas", "error");
                    TToast.showShort(application, errMsg);
                }
            }

            @Override
            public void response(String response) {

            }
        },
        new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * When no payment password exists, the first call shows a blocking dialog: confirm goes to
     * phone binding and cancel closes the screen. Later calls find the dialog already made and
     * jump to toPhone(200) only when the phone went from unbound at first check to bound now.
     */
    private void init(MemberDetail.DatasBean.MemberInfoBean memberInfo) {
        mMobileIsBind = memberInfo.getMobileIsBind();
        //记一下绑定手机的状态，用来判断如果从未绑定手机到绑定手机后需不需要toPhone()
        if(recordMobileIsBind == -1) recordMobileIsBind = mMobileIsBind;
        payPwdIsExist = memberInfo.getPayPwdIsExist();
        mMobileEncrypt = memberInfo.getMobileEncrypt();
        mMobile = memberInfo.getMobile();
        if (payPwdIsExist != 1) {
            if (dialog == null) {
                dialog = new PromotionDialog(context);
                dialog.setOnConfirmListener(() -> {
                    if(mMobileIsBind == 1) toPhone(200);
                    else {
                        TToast.showShort(context, "请首先绑定手机");
                        toPhone(0);
                    }
                });
                dialog.setOnCancelListener(() -> {
                    finish();
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                dialog.setNegativeMsg("取消");
                dialog.setUserMessage( "      您尚未设置支付密码      ", "前往设置");
            } else {
                if(recordMobileIsBind != 1 && mMobileIsBind == 1) toPhone(200);
            }
        }
    }

    /**
     * The mobile numbers and operationFlag are added only when a phone is bound. A flag of 0 is
     * never sent.
     */
    private void toPhone(int operationFlag) {
        android.content.Intent intent = new Intent(this, MobileBindActivity.class);
        intent.putExtra("mMobileIsBind", mMobileIsBind);
        if(mMobileIsBind == 1){
            intent.putExtra("mMobileEncrypt", mMobileEncrypt);
            intent.putExtra("mMobile", mMobile);
            if(operationFlag != 0) intent.putExtra("operationFlag", operationFlag);
        }
        startActivity(intent);
    }

}
