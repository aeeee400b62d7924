/*
 * Drives a commission withdrawal screen: it loads the withdrawable balance and the saved payout
 * accounts, validates the typed amount, shows a bank fee, and posts the withdrawal after a payment
 * password. onCreate starts two independent requests; the balance response fills mAmountBean and
 * the account response fills accountType and builds the payout type dialog. Edits in mAmountEt
 * flow through onAfterChanged into calcRate, which share mAmountBean and accountType. The withdraw
 * button opens the password dialog, whose input listener stores payPwd and whose confirm listener
 * calls withdraw. An EventBus Integer event of 999 reloads the accounts.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.AccountInfoBean;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.bean.SpecialtyAmount;
import net.selrozo.b2b2c.android.bean.WithdrawProgressBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ChoosePayTypeDialog;
import net.selrozo.b2b2c.android.custom.dialog.InputPwdDialog;
import net.selrozo.b2b2c.android.custom.dialog.WrongPwdDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyWithdrawHelperDialog;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.ui.promotion.SettingAccountActivity;
import net.selrozo.b2b2c.android.ui.promotion.WithdrawProgressActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyWithdrawActivity extends BaseActivity {

    /**
     * These views are assigned by the generated binder and set back to null on unbind; callbacks
     * check one of them before touching the UI.
     */
    TextView mAccountTv;
    TextView mAllBtn;
    TextView mAmountTv;
    TextView mRateTv;
    TextView mTipsTv;
    TextView mSettingBtn;
    EditText mAmountEt;
    TextView mWithdrawBtn;

    /**
     * Stays null until the balance response arrives; calcRate, onAfterChanged and the all button
     * do nothing before that.
     */
    private SpecialtyAmount mAmountBean;
    /**
     * Built only in the account response, so tapping the account view before it arrives does
     * nothing.
     */
    private ChoosePayTypeDialog mChooseTypeDialog;
    private WrongPwdDialog mWrongDialog;
    private InputPwdDialog mPwdDialog;

    /**
     * Copied from the amount field when withdraw runs, and reused in the success callback to
     * format the progress entry.
     */
    private String amount = "0.00";
    private String payPwd;
    /**
     * One of alipay, bank or wxpay when set. It chooses the withdrawal endpoint and decides
     * whether a fee is shown; while empty, withdraw stops with a toast.
     */
    private String accountType;
    /**
     * Picking a payout type updates the label and type, then recomputes the fee, because only bank
     * withdrawals carry one.
     */
    private ChoosePayTypeDialog.OnTypeClickListener onTypeClickListener = (paymentType, paymentName, paymentAccountNumber) -> {
        mAccountTv.setText(paymentName + "(" + paymentAccountNumber + ")");
        accountType = paymentType;

        //按当前输入的提现金额重新计算手续费
        int strLength = mAmountEt.getText().toString().length();
        String amountStr = mAmountEt.getText().toString();
        // An empty field or a lone dot is treated as zero, since new BigDecimal rejects both.
        calcRate(strLength, TextUtils.isEmpty(amountStr) || amountStr.equals(".") ? new BigDecimal("0") : new BigDecimal(amountStr));
    };

    /**
     * Cancel reopens a fresh password dialog and forget opens the mobile binding screen; every
     * path, including other ids, dismisses the wrong-password dialog.
     */
    private View.OnClickListener onForgetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_wrong_cancel:
                    initPwdDialog();
                    break;
                case R.id.dialog_wrong_forget:
                    Intent iMobileBind = new Intent(SpecialtyWithdrawActivity.this, MobileBindActivity.class);
                    iMobileBind.putExtra("mMobileIsBind", 1);
                    iMobileBind.putExtra("mMobileEncrypt", application.getMobileEncrypt());
                    iMobileBind.putExtra("mMobile", application.getMemberPhone());
                    iMobileBind.putExtra("operationFlag", 200);
                    startActivity(iMobileBind);
                    break;
                default:
                    break;
            }
            mWrongDialog.dismiss();
        }
    };

    /**
     * withdraw reads payPwd, which the input listener has already stored as the user typed.
     */
    private View.OnClickListener onConfirmListener = v -> {
        //提现
        withdraw();
        mPwdDialog.dismiss();
    };

    private InputPwdDialog.OnInputListener onInputListener = pwd -> payPwd = pwd;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_withdraw);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader("选择提现方式");
        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarDarkFont(true)
                .statusBarColor(android.R.color.white)
                .init();

        // Registration lets onEvent receive Integer events; onDestroy removes it.
        EventBus.getDefault().register(this);

        initView();
        // The two requests run in parallel and may complete in either order; calcRate returns
        // early while the balance is still missing.
        getCash();
        getAccountInfo();
    }

    private void initView() {
        // Created once and reused for each wrong-password failure.
        mWrongDialog = new WrongPwdDialog(this);
        mWrongDialog.setOnForgetPwdListener(onForgetClickListener);

        mAmountEt.requestFocus();
    }

    private void getCash() {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/recommend/commission/cash/apply", new BeanCallback<String>() {
            @Override
            public void response(String value) {
                // Skips the update after the views were unbound, for example when the screen
                // closed before the reply came.
                if (mAmountTv == null) return;
                // The response is parsed with the key specialtyAmount into a SpecialtyAmount whose
                // availableAmount is the upper limit for every input check.
                mAmountBean = JsonUtil.toBean(value, "specialtyAmount", new TypeToken<SpecialtyAmount>() {
                }.getType());
                mAmountTv.setText("可提现金额：¥ " + ShopHelper.getPriceString(mAmountBean.availableAmount));
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private void getAccountInfo() {
        // Hidden again in onResponse or onError below, so the spinner ends whether the call
        // succeeds or fails.
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/select/receive/payInfo", new BeanCallback<String>() {
            @Override
            public void response(String value) {
                AccountInfoBean accountInfoBean = JsonUtil.toBean(value, AccountInfoBean.class);
                if (mAmountTv == null) return;
                // Account settings become reachable only after the account list has loaded.
                mSettingBtn.setEnabled(true);

                SaveAccountBean accountBean = new SaveAccountBean();
                String alipayNum = "", bankName = "", bankAccountNum = "", wxNum = "", wxAccountName = "";

                // The first entry of the encrypted list sets the default account type and its
                // label. An empty list leaves no type and no account shown.
                final AccountInfoBean.InfoBean firstBean = accountInfoBean.accountReceivableListEncryption.isEmpty() ?
                        null : accountInfoBean.accountReceivableListEncryption.get(0);
                accountType = firstBean == null ? null : firstBean.accountType;
                // With no first entry the switch gets the empty string, which matches no case, so
                // the label stays unchanged.
                switch (firstBean == null ? "" : accountType) {
                    case "alipay":
                        mAccountTv.setText("支付宝(" + firstBean.bankAccountNumber + ")");
                        break;
                    case "bank":
                        String accountNum = firstBean.bankAccountNumber;
                        // Only the last four digits are shown: 123456789 becomes 6789, and a
                        // number of four or fewer digits is shown whole.
                        if (accountNum.length() > 4)
                            accountNum = accountNum.substring(accountNum.length() - 4);
                        mAccountTv.setText(firstBean.bankAccountName + "(" + accountNum + ")");
                        break;
                    case "wxpay":
                        mAccountTv.setText("微信(" + firstBean.receiveName + ")");
                        break;
                }

                // The plain list fills both the dialog arguments and the saved account bean; a
                // later entry of the same type overwrites an earlier one, and unknown types are
                // ignored.
                for (AccountInfoBean.InfoBean bean : accountInfoBean.accountReceivableList) {

                    switch (bean.accountType) {
                        case "alipay":
                            alipayNum = bean.bankAccountNumber;

                            accountBean.alipayNum = bean.bankAccountNumber;
                            accountBean.alipayAccountName = bean.receiveName;

                            break;
                        case "bank":
                            bankName = bean.bankAccountName;
                            bankAccountNum = bean.bankAccountNumber;

                            accountBean.bankName = bean.bankAccountName;
                            accountBean.bankAccountNum = bean.bankAccountNumber;
                            accountBean.bankAccountName = bean.receiveName;
                            accountBean.bankNum = bean.bankNumber;

                            break;
                        case "wxpay":
                            wxNum = bean.bankAccountNumber;
                            wxAccountName = bean.receiveName;

                            accountBean.wxNum = bean.bankAccountNumber;
                            accountBean.wxAccountName = bean.receiveName;

                            break;
                    }
                }

                application.setAccountInfo(accountBean);

                // Rebuilt on every load, including reloads from onEvent, so the dialog always
                // reflects the latest list.
                mChooseTypeDialog = new ChoosePayTypeDialog(SpecialtyWithdrawActivity.this, alipayNum, bankName, bankAccountNum, wxNum, wxAccountName);
                mChooseTypeDialog.setOnTypeClickListener(onTypeClickListener);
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
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * A new dialog is built on each call, showing the field's amount formatted as a price.
     */
    private void initPwdDialog() {
        String mMoneyStr = mAmountEt.getText().toString();

        BigDecimal mMoneyBd = new BigDecimal(mMoneyStr);

        mPwdDialog = new InputPwdDialog(this);
        mPwdDialog.setMoneyText(ShopHelper.getPriceString(mMoneyBd));
        mPwdDialog.setOnConfirmListener(onConfirmListener);
        mPwdDialog.setOnInputListener(onInputListener);
        mPwdDialog.show();
    }

    /**
     * Returns early while the balance is unknown, when the amount exceeds it, or when it is 20000
     * or more, leaving the visibility that onAfterChanged set.
     */
    private void calcRate(int strLength, BigDecimal bigDecimal) {
        if (mAmountBean == null) return;

        if (bigDecimal.compareTo(mAmountBean.availableAmount) > 0) {
            return;
        }

        //不小于2万不计算手续费
        if (bigDecimal.compareTo(new BigDecimal("20000")) >= 0) {
            return;
        }

        // For bank, a non-empty field swaps the balance and all button for the fee line; an empty
        // field shows them again.
        if (!TextUtils.isEmpty(accountType) && accountType.equals("bank")) {
            mAmountTv.setVisibility(strLength > 0 ? View.GONE : View.VISIBLE);
            mAllBtn.setVisibility(strLength > 0 ? View.GONE : View.VISIBLE);
            mRateTv.setVisibility(strLength > 0 ? View.VISIBLE : View.GONE);
            mTipsTv.setVisibility(View.GONE);

            double d = 0;
            
            // 不超过1000元收取1元，超过1000元按0.1%收取
            if(bigDecimal.compareTo(new BigDecimal("1000")) <= 0){
                // Amounts up to 1000, including 0, cost a flat 1, shown as 1.0 because d is a
                // double. Above that the fee is 0.1%: 1500 gives 1.5.
                d = 1;
            }else{
                d = bigDecimal.multiply(new BigDecimal("0.001")).doubleValue();
            }
            
            //超过25元封顶
            if (d >= 25) {
                d = 25;
            }
            mRateTv.setText("额外扣除￥" + d + "手续费(费率0.1%)");
        } else {
            // Non-bank types show no fee, so the balance line and all button return.
            mAmountTv.setVisibility(View.VISIBLE);
            mAllBtn.setVisibility(View.VISIBLE);
            mRateTv.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Called after each edit of the amount field. The button is enabled only for 1 ≤ amount ≤ both
     * the balance and 20000. With a balance of 500, typing 600 disables it and shows the
     * over-balance tip, while 0.5 disables it with no tip.
     */
    public void onAfterChanged(Editable editable) {
        if (mAmountBean == null) return;

        String str = editable.toString();
        if (TextUtils.isEmpty(str) || str.equals(".")) str = "0";

        BigDecimal currentBd = new BigDecimal(str);
        BigDecimal allBd = mAmountBean.availableAmount;
        BigDecimal lBigDecimal = new BigDecimal("1");
        BigDecimal hBigDecimal = new BigDecimal("20000");
        mWithdrawBtn.setEnabled(currentBd.compareTo(allBd) <= 0 && currentBd.compareTo(lBigDecimal) >= 0 && currentBd.compareTo(hBigDecimal)<=0);
        mTipsTv.setVisibility(currentBd.compareTo(allBd) <= 0 && currentBd.compareTo(hBigDecimal) <= 0 ? View.GONE : View.VISIBLE);
        // When the amount exceeds both limits, the 20000 message is the one shown.
        if (currentBd.compareTo(allBd) > 0 && currentBd.compareTo(hBigDecimal) <= 0) {
            mTipsTv.setText("输入的金额超过奖金余额");
        } else if (currentBd.compareTo(hBigDecimal) > 0) {
            mTipsTv.setText("输入的金额超过2万元");
        }

        // The tip takes the place of the balance line and all button.
        if (mTipsTv.getVisibility() == View.VISIBLE) {
            mAmountTv.setVisibility(View.GONE);
            mAllBtn.setVisibility(View.GONE);
        } else {
            mAmountTv.setVisibility(View.VISIBLE);
            mAllBtn.setVisibility(View.VISIBLE);
        }

        // The raw text length, not the parsed value, decides in calcRate whether the fee line
        // replaces the balance.
        calcRate(editable.length(), currentBd);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.specialty_withdraw_account:
                if (mChooseTypeDialog != null) mChooseTypeDialog.show();
                break;
            case R.id.specialty_withdraw_all:
                if (mAmountBean == null) return;

                // Locale.US keeps a dot as the decimal separator so onAfterChanged can parse the
                // text. Setting the text triggers onAfterChanged, and the cursor is moved to the
                // end.
                mAmountEt.setText(String.format(Locale.US, "%.2f", mAmountBean.availableAmount));
                mAmountEt.setSelection(mAmountEt.getText().length());
                break;
            case R.id.specialty_withdraw_btn:
                initPwdDialog();
                break;
            case R.id.specialty_withdraw_setting:
                Intent intent = new Intent(this, SettingAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.specialty_withdraw_help:
                new XPopup.Builder(this).asCustom(new SpecialtyWithdrawHelperDialog(this)).show();
                break;
        }
    }

    private void withdraw() {
        amount = mAmountEt.getText().toString();

        String requestUrl;
        // No account type means no endpoint, so the request is not sent.
        if (TextUtils.isEmpty(accountType)) {
            TToast.showShort(this, "请选择提现方式");
            return;
        }

        switch (accountType) {
            case "bank":
                requestUrl = "https://api.mall.example/api/member/bank/commission/cashWithdrawal";
                break;
            case "wxpay":
                requestUrl = "https://api.mall.example/api/member/wxpay/commission/cashWithdrawal";
                break;
            // The alipay endpoint also catches any type other than bank and wxpay.
            default:
                requestUrl = "https://api.mall.example/api/member/alipay/commission/cashWithdrawal";
                break;
        }

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("amount", amount);
        params.put("payPwd", payPwd);
        // The client type parameter is sent only for bank withdrawals.
        if(accountType.equals("bank")){
            params.put("paymentClientType", "APP");
        }

        OkHttpUtil.postAsyn(SpecialtyWithdrawActivity.this, requestUrl, new BeanCallback<String>() {
            @Override
            public void response(String value) {
                if (mAccountTv == null) return;

                // This activity is itself registered for Integer events, and onEvent ignores this
                // value because only 999 triggers a reload.
                EventBus.getDefault().post(777);

                String tag = mAccountTv.getText().toString();
                // Posted sticky so the progress screen started next can still read it after it
                // registers.
                EventBus.getDefault().postSticky(new WithdrawProgressBean("¥" + ShopHelper.getPriceString(new BigDecimal(amount)), tag, false));

                Intent intent = new Intent(SpecialtyWithdrawActivity.this, WithdrawProgressActivity.class);
                startActivity(intent);

                finish();
            }

            @Override
            public void fail(String msg) {
                super.fail(msg);
                // Only this exact server message opens the wrong-password dialog; other failures
                // are left to the base callback.
                if (msg.equals("支付密码错误")) mWrongDialog.show();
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
        }, params);
    }

    /**
     * Reloads the account list when the value is 999; every other Integer is ignored.
     */
    @Subscribe
    public void onEvent(Integer msg) {
        if (msg == 999)
            getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
