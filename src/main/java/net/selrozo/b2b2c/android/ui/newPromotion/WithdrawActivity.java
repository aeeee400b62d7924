/*
 * Withdraws commission in one of two modes chosen by radio buttons. The direct mode sends an
 * amount to the account type picked in ChoosePayTypeDialog, and the team mode sends an amount to a
 * bank account typed into the form. onCreate registers with EventBus, builds the bank picker and
 * the wrong-password dialog, shows the cached balances, then fetches payout accounts. Those
 * accounts fill the direct account label, the team bank fields and the type dialog. TextWatchers
 * validate each amount and enable the submit buttons, and submitting opens InputPwdDialog, whose
 * input sets payPwd and whose confirm calls withdraw(). isTeamWithdraw and accountType choose the
 * endpoint and parameters, and success posts sticky progress data before moving to
 * WithdrawProgressActivity.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.AccountInfoBean;
import net.selrozo.b2b2c.android.bean.BankInfoBean;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.bean.WithdrawProgressBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ChoosePayTypeDialog;
import net.selrozo.b2b2c.android.custom.dialog.InputPwdDialog;
import net.selrozo.b2b2c.android.custom.dialog.WrongPwdDialog;
import net.selrozo.b2b2c.android.ui.dialog.TeamWithdrawConfirmDialog;
import net.selrozo.b2b2c.android.ui.dialog.WithdrawHelperDialog;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.ui.promotion.SettingAccountActivity;
import net.selrozo.b2b2c.android.ui.promotion.WithdrawProgressActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.CashInputFilter;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fields with no modifier are filled by WithdrawActivity$$ViewBinder and set back to null by its
 * unbind.
 */
public class WithdrawActivity extends BaseActivity {
    LinearLayout mDirectBg;
    TextView mDirectAccountTv;
    TextView mAccountSettingBtn;
    TextView mDirectAllBtn;
    TextView mDirectAmountTv;
    TextView mDirectRateTv;
    TextView mDirectTipsTv;
    EditText mDirectAmountEt;
    TextView mDirectWithdrawBtn;

    LinearLayout mTeamBg;
    TextView mTeamAmountTv;
    TextView mTeamWithdrawBtn;
    TextView mTeamTipsTv;
    TextView mTeamAllBtn;
    EditText mTeamAmountEt;
    EditText mTeamAccountEt;
    EditText mTeamAccountNumberEt;
    TextView mTeamAccountName;
    EditText mTeamSubBankEt;

    /**
     * Holds the application's cached account info. directAmount and teamAmount are the upper
     * limits for each amount, and bankName and bankAccountNum build the success label for team
     * withdrawals.
     */
    private SaveAccountBean mAccount;

    /**
     * Set from the active amount field on every withdraw() call before the request, then read
     * again in the success callback to format the progress label.
     */
    private String amount = "0.00";
    private boolean isTeamWithdraw;//是否是团队长取现

    /**
     * Holds the last text reported by the password dialog's input listener, and withdraw() sends
     * it unchanged as the payPwd parameter.
     */
    private String payPwd;

    private OptionsPickerView<String> mPickerView;
    /**
     * Filled in the same order as mBankData, so picker index i maps to mBankInfo.get(i). It stays
     * null until the first bank fetch, and onClick uses that to decide whether to fetch.
     */
    private List<BankInfoBean.BankInfo> mBankInfo;
    private List<String> mBankData = new ArrayList<>();
    /**
     * Bank code sent as bankNumber for team withdrawals. It is set from the loaded bank account or
     * from the picker, whichever happened last.
     */
    private String bankNum;
    private ChoosePayTypeDialog mChooseTypeDialog;
    /**
     * It is null until getAccountInfo returns or a type is picked. Only "bank" turns on the fee
     * line and adds paymentClientType to the request.
     */
    private String accountType;//当前选择的提现方式

    private InputMethodManager mInputManager;//软键盘管理类

    @Override
    protected void setView() {
        setContentView(R.layout.activity_withdraw_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before any request so onEvent can trigger reloads, and it pairs with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initView runs before initData, so the picker and wrong-password dialog exist before the
        // first request can complete.
        initView();
        initData();
    }

    private void initView() {
        //创建银行选择控制器
        mPickerView = new OptionsPickerBuilder(this, onOptionSelectedListener)
                .setCancelColor(Color.parseColor("#9B9B9B"))
                .setSubmitColor(Color.parseColor("#FF4A42"))
                .setContentTextSize(20)
                .build();
        //密码错误弹框
        mWrongDialog = new WrongPwdDialog(this);
        // A single listener serves both buttons of the wrong-password dialog and branches on the
        // clicked id.
        mWrongDialog.setOnForgetPwdListener(onForgetClickListener);

        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //自动弹出键盘
        mDirectAmountEt.requestFocus();
        // Both amount fields get the same CashInputFilter, and the watchers still map empty text
        // or a lone "." to 0 before parsing.
        mDirectAmountEt.setFilters(new InputFilter[]{new CashInputFilter()});
        mTeamAmountEt.setFilters(new InputFilter[]{new CashInputFilter()});
    }

    private void initData() {
        // The balance labels come from the cached account at once. getAccountInfo then loads
        // payout accounts but does not update these two labels.
        mAccount = application.getAccountInfo();
        mDirectAmountTv.setText("可提现金额：¥ " + ShopHelper.getPriceString(mAccount.directAmount));
        mTeamAmountTv.setText("可提现金额：¥ " + ShopHelper.getPriceString(mAccount.teamAmount));
        getAccountInfo();
    }

    /**
     * 获取银行列表
     */
    private void getBank() {
        showProgressDialog();
        HttpUtils.getInstance().getBank(val -> {
            if (mPickerView == null) {
                //activity已关闭
                return;
            }
            dismissProgressDialog();
            BankInfoBean bankInfoBean = JsonUtil.toBean(val, BankInfoBean.class);
            // After this mBankInfo is non-null, so later taps on the bank field reuse the loaded
            // list instead of fetching again.
            mBankInfo = bankInfoBean.bankList;
            for (BankInfoBean.BankInfo bank : bankInfoBean.bankList) {
                mBankData.add(bank.bankAccountName);
            }
            // The list is appended to mBankData, which both the picker and onOptionsSelect index
            // into.
            mPickerView.setPicker(mBankData);
            mPickerView.show();
        });
    }

    /**
     * 银行选择完毕回调
     */
    private OnOptionsSelectListener onOptionSelectedListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Guards against an empty list. Otherwise options1 indexes both mBankData and
            // mBankInfo at the same position.
            if (mBankData.size() == 0) {
                return;
            }
            String selectName = mBankData.get(options1);
            mTeamAccountName.setText(selectName);
            // Replaces any bankNum loaded by getAccountInfo, so the team request sends the bank
            // chosen last.
            bankNum = mBankInfo.get(options1).bankNumber;
        }
    };

    /**
     * 获取提现信息
     */
    private void getAccountInfo() {
        showProgressDialog();
        // Sends only the token. The response fills the direct account label from the first
        // encrypted entry, and fills the cached account, the team form and a new type dialog from
        // the plain list.
        OkHttpUtil.postAsyn(this,
                "https://api.shop.example/api/member/select/receive/payInfo",
                new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                        AccountInfoBean accountInfoBean = JsonUtil.toBean(response, AccountInfoBean.class);
                        if (mDirectAmountTv == null) {
                            //activity已关闭
                            return;
                        }
                        // The fields below are written directly into this cached account object.
                        SaveAccountBean temp = application.getAccountInfo();

                        // These default to empty strings, so the type dialog gets "" for any type
                        // the plain list lacks.
                        String alipayNum = "";
                        String bankAccountNum = "";
                        String bankAccountName = "";
                        String wxNum = "";
                        String wxName = "";

                        // The first entry of the encrypted list decides the account shown and the
                        // initial accountType. An empty list leaves no type and no account shown.
                        AccountInfoBean.InfoBean infoOnDisplay = accountInfoBean.accountReceivableListEncryption.isEmpty() ?
                                null :
                                accountInfoBean.accountReceivableListEncryption.get(0);

                        accountType = infoOnDisplay == null ? null : infoOnDisplay.accountType;
                        // With no entry the switch uses "", so no case matches and the label keeps
                        // its layout text. An unrecognised type also matches no case.
                        switch (infoOnDisplay == null ? "" : accountType) {
                            case "alipay":
                                mDirectAccountTv.setText("支付宝(" + infoOnDisplay.bankAccountNumber + ")");
                                break;
                            case "bank":
                                String numShow = infoOnDisplay.bankAccountNumber;
                                // Keeps only the last four characters. For example "123456789"
                                // shows "6789", and numbers of four or fewer characters show in
                                // full.
                                if (numShow.length() > 4) {
                                    numShow = numShow.substring(numShow.length() - 4);
                                }
                                mDirectAccountTv.setText(infoOnDisplay.bankAccountName + "(" + numShow + ")");
                                break;
                            case "wxpay":
                                mDirectAccountTv.setText("微信" + "(" + infoOnDisplay.receiveName + ")");
                                break;
                        }


                        // If the plain list holds several entries of one type, the last one
                        // overwrites the locals, the cache and the team fields.
                        for (AccountInfoBean.InfoBean infoBean : accountInfoBean.accountReceivableList) {
                            switch (infoBean.accountType) {
                                case "alipay":
                                    alipayNum = infoBean.bankAccountNumber;
                                    temp.alipayNum = infoBean.bankAccountNumber;
                                    temp.alipayAccountName = infoBean.receiveName;
                                    break;
                                case "bank":
                                    // Loading the saved bank code here lets a team withdrawal send
                                    // bankNumber without the user opening the picker.
                                    bankNum = infoBean.bankNumber;
                                    bankAccountName = infoBean.bankAccountName;
                                    bankAccountNum = infoBean.bankAccountNumber;

                                    temp.bankName = infoBean.bankAccountName;
                                    temp.bankAccountNum = infoBean.bankAccountNumber;
                                    temp.bankAccountName = infoBean.receiveName;
                                    temp.bankNum = infoBean.bankNumber;

                                    mTeamAccountEt.setText(infoBean.receiveName);
                                    mTeamAccountNumberEt.setText(infoBean.bankAccountNumber);
                                    mTeamAccountName.setText(infoBean.bankAccountName);
                                    mTeamSubBankEt.setText(infoBean.branchName);
                                    break;
                                case "wxpay":
                                    wxNum = infoBean.bankAccountNumber;
                                    wxName = infoBean.receiveName;
                                    temp.wxNum = infoBean.bankAccountNumber;
                                    temp.wxAccountName = infoBean.receiveName;
                                    break;
                            }
                        }

                        // A new dialog is built on every load, so a reload replaces the old one.
                        // Until the first response arrives mChooseTypeDialog is null and tapping
                        // the account does nothing.
                        mChooseTypeDialog = new ChoosePayTypeDialog(WithdrawActivity.this,
                                alipayNum, bankAccountName, bankAccountNum, wxNum, wxName);
                        mChooseTypeDialog.setOnTypeClickListener(onTypeClickListener);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The progress dialog is closed here and in onError rather than in
                        // response(), so it closes on both the reply path and the error path.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissProgressDialog();
                    }
                },
                new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 体现方式选择回调
     */
    private ChoosePayTypeDialog.OnTypeClickListener onTypeClickListener =
            (type, name, num) -> {
                // After the label and accountType change, the fee is recomputed for the amount
                // already typed, because switching to or from "bank" changes what calcRate shows.
                mDirectAccountTv.setText(name + "(" + num + ")");
                accountType = type;
                String amountString = mDirectAmountEt.getText().toString();
                int amountLength = amountString.length();
                BigDecimal amount = TextUtils.isEmpty(amountString) || amountString.equals(".") ?
                        new BigDecimal("0") :
                        new BigDecimal(amountString);
                calcRate(amountLength, amount);
            };

    /**
     * 初始化输入密码对话框
     */
    private void initPwdDialog() {
        // isTeamWithdraw picks which amount field to show. This runs on a direct submit, on the
        // team confirmation and on the wrong-password dialog's cancel, which reuses the amount
        // still in the field.
        String amountString = isTeamWithdraw ?
                mTeamAmountEt.getText().toString() :
                mDirectAmountEt.getText().toString();
        // A new dialog is created on every call and replaces mPwdDialog, which onConfirmListener
        // later dismisses.
        mPwdDialog = new InputPwdDialog(this);
        mPwdDialog.setMoneyText(ShopHelper.getPriceString(new BigDecimal(amountString)));
        mPwdDialog.setOnConfirmListener(onConfirmListener);
        mPwdDialog.setOnInputListener(onInputListener);
        mPwdDialog.show();
    }

    /**
     * 计算佣金提现费率，包括手续费
     */
    private void calcRate(int amountLength, BigDecimal amount) {
        // Returns without touching any view when amount is above the direct balance or at least
        // 20000, so the visibility set before the call stays as it was.
        if (amount.compareTo(mAccount.directAmount) > 0 || amount.compareTo(new BigDecimal("20000")) >= 0) {
            return;
        }
        // Without a type, or for any type other than "bank", no fee applies: the balance and
        // fill-all button come back and the fee line and tip are hidden.
        if (TextUtils.isEmpty(accountType) || !accountType.equals("bank")) {
            mDirectAmountTv.setVisibility(View.VISIBLE);
            mDirectAllBtn.setVisibility(View.VISIBLE);
            mDirectRateTv.setVisibility(View.GONE);
            mDirectTipsTv.setVisibility(View.GONE);
            return;
        }
        // For "bank", any typed text swaps the balance and fill-all button for the fee line, and
        // an empty field swaps them back.
        mDirectAmountTv.setVisibility(amountLength > 0 ? View.GONE : View.VISIBLE);
        mDirectAllBtn.setVisibility(amountLength > 0 ? View.GONE : View.VISIBLE);
        mDirectRateTv.setVisibility(amountLength > 0 ? View.VISIBLE : View.GONE);
        mDirectTipsTv.setVisibility(View.GONE);
        // Fee is 1 up to 1000, otherwise 0.1% of the amount, capped at 25. Examples: 800 gives 1.0,
        // 1500 gives 1.5. It is a double, so the text shows "1.5".
        double tempRate = amount.compareTo(new BigDecimal("1000")) <= 0 ?
                1 :
                amount.multiply(new BigDecimal("0.001")).doubleValue();
        if (tempRate >= 25) {
            tempRate = 25;
        }
        // tempRate is concatenated unrounded, so 1234.56 gives 1.23456 in the text.
        mDirectRateTv.setText("额外扣除￥" + tempRate + "手续费(费率0.1%)");
    }

    /**
     * 切换个人佣金和团队提现选项
     */
    public void onCheckChanged(CompoundButton view, boolean isChecked) {
        // Only the newly checked button acts and unchecked events are ignored. isTeamWithdraw then
        // decides which amount initPwdDialog and withdraw() read.
        switch (view.getId()) {
            case R.id.withdraw_radio_direct:
                if (isChecked) {
                    isTeamWithdraw = false;
                    mDirectBg.setVisibility(View.VISIBLE);
                    mTeamBg.setVisibility(View.GONE);
                }
                break;
            case R.id.withdraw_radio_team:
                if (isChecked) {
                    isTeamWithdraw = true;
                    mDirectBg.setVisibility(View.GONE);
                    mTeamBg.setVisibility(View.VISIBLE);
                    // Moves focus to the team amount field when the team panel appears.
                    mTeamAmountEt.requestFocus();
                }
                break;
        }
    }

    /**
     * 个人佣金输入框输入后回调，校验输入的提现金额
     */
    public void onDirectAfterChanged(Editable editable) {
        String temp = editable.toString();
        // Empty text and a lone "." become 0, which is below the minimum of 1, so the button is
        // disabled.
        if (TextUtils.isEmpty(temp) || temp.equals(".")) {
            temp = "0";
        }
        BigDecimal amount = new BigDecimal(temp);
        BigDecimal allCommission = mAccount.directAmount;
        BigDecimal min = new BigDecimal("1");
        BigDecimal max = new BigDecimal("20000");
        // Enabled only when 1 ≤ amount ≤ the smaller of the balance and 20000. For example, with a
        // balance of 500, typing 600 disables it.
        mDirectWithdrawBtn.setEnabled(amount.compareTo(allCommission) <= 0
                && amount.compareTo(min) >= 0
                && amount.compareTo(max) <= 0);
        // The tip is shown when the amount is above the balance or above 20000.
        mDirectTipsTv.setVisibility
                (amount.compareTo(allCommission) <= 0
                        && amount.compareTo(max) <= 0 ?
                        View.GONE : View.VISIBLE);
        // The balance message shows only while the amount is at most 20000. Above 20000 the limit
        // message wins, even if the balance is also exceeded.
        if (amount.compareTo(allCommission) > 0 && amount.compareTo(max) <= 0) {
            mDirectTipsTv.setText("输入的金额超过奖金余额");
        } else if (amount.compareTo(max) > 0) {
            mDirectTipsTv.setText("输入的金额超过2万元");
        }

        // A visible tip replaces the balance, fill-all button and fee line, and calcRate returns
        // early for these amounts, so this state stays.
        if (mDirectTipsTv.getVisibility() == View.VISIBLE) {
            mDirectAmountTv.setVisibility(View.GONE);
            mDirectAllBtn.setVisibility(View.GONE);
            mDirectRateTv.setVisibility(View.GONE);
        }
        // editable.length() tells calcRate whether anything is typed, which decides between the
        // balance view and the fee line.
        calcRate(editable.length(), amount);
    }

    /**
     * 团队长奖金输入框回调，校验输入的提现金额
     */
    public void onTeamAfterChanged(Editable editable) {
        String temp = editable.toString();
        if (TextUtils.isEmpty(temp) || temp.equals(".")) {
            temp = "0";
        }
        BigDecimal amount = new BigDecimal(temp);
        BigDecimal allCommission = mAccount.teamAmount;
        BigDecimal min = new BigDecimal("1");
        // The team amount has no 20000 cap, so the button is enabled for any amount with 1 ≤
        // amount ≤ teamAmount.
        mTeamWithdrawBtn.setEnabled(amount.compareTo(allCommission) <= 0
                && amount.compareTo(min) >= 0);
        mTeamTipsTv.setVisibility(amount.compareTo(allCommission) > 0 ? View.VISIBLE : View.GONE);
        if (amount.compareTo(allCommission) > 0) {
            mTeamTipsTv.setText("输入的金额超过奖金余额");
        }
        // Unlike the direct handler, this also restores the balance and fill-all button once the
        // tip is hidden.
        if (mTeamTipsTv.getVisibility() == View.VISIBLE) {
            mTeamAmountTv.setVisibility(View.GONE);
            mTeamAllBtn.setVisibility(View.GONE);
        } else {
            mTeamAmountTv.setVisibility(View.VISIBLE);
            mTeamAllBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件总回调
     */
    public void onClick(View view) {
        // Handles every click id wired by the binder. Ids without a case do nothing.
        switch (view.getId()) {
            case R.id.withdraw_help:
                WithdrawHelperDialog withdrawHelperDialog = new WithdrawHelperDialog(this);
                withdrawHelperDialog.show();
                break;
            case R.id.withdraw_direct_all:
                // setText fires the watcher, so validation and the fee line update as if the user
                // had typed the balance, and the cursor then moves to the end.
                mDirectAmountEt.setText(ShopHelper.getPriceString(mAccount.directAmount));
                mDirectAmountEt.setSelection(mDirectAmountEt.getText().length());
                break;
            case R.id.withdraw_direct_account:
                if (mChooseTypeDialog != null) {
                    mChooseTypeDialog.show();
                }
                break;
            case R.id.withdraw_direct_setting:
                startActivity(new Intent(this, SettingAccountActivity.class));
                break;
            // A direct submit goes straight to the password dialog, while a team submit first
            // shows a confirmation of the entered bank details.
            case R.id.withdraw_direct_btn:
                initPwdDialog();
                break;
            case R.id.withdraw_team_all:
                mTeamAmountEt.setText(ShopHelper.getPriceString(mAccount.teamAmount));
                mTeamAmountEt.setSelection(mTeamAmountEt.getText().length());
                break;
            case R.id.withdraw_team_btn:
                TeamWithdrawConfirmDialog dialog = new TeamWithdrawConfirmDialog
                        (this,
                                ShopHelper.getPriceString
                                        (new BigDecimal(mTeamAmountEt.getText().toString())),
                                mTeamAccountEt.getText().toString(),
                                mTeamAccountNumberEt.getText().toString(),
                                mTeamAccountName.getText().toString(),
                                mTeamSubBankEt.getText().toString());

                // Confirming opens the password dialog and then closes the confirmation.
                dialog.setOnConfirmListener(v -> {
                    initPwdDialog();
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.withdraw_team_bank_name:
                // The first tap fetches banks, and getBank then shows the picker itself. Later
                // taps show the cached picker and hide the soft keyboard.
                if (mBankInfo == null) {
                    getBank();
                } else {
                    mPickerView.show();
                    if (mInputManager.isActive()) {
                        mInputManager.hideSoftInputFromWindow
                                (mTeamAccountEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
        }
    }

    /**
     * 提现逻辑
     */
    private void withdraw() {
        // The team fields are read in both modes but are only checked and sent when isTeamWithdraw
        // is true.
        String teamAccountName = mTeamAccountEt.getText().toString();
        String teamAccountNum = mTeamAccountNumberEt.getText().toString();
        String teamBankName = mTeamAccountName.getText().toString();
        String teamSubBank = mTeamSubBankEt.getText().toString();
        String url;

        if (!isTeamWithdraw) {
            amount = mDirectAmountEt.getText().toString();
            // The direct mode needs an account type first, and without one a toast is shown and no
            // request is made.
            if (TextUtils.isEmpty(accountType)) {
                TToast.showShort(this, "请选择提现方式");
                return;
            }
            switch (accountType) {
                case "bank":
                    url = "https://api.shop.example/partner/partner/bank/commission/sendWithdrawals";
                    break;
                case "wxpay":
                    url = "https://api.shop.example/partner/partner/wxpay/commission/sendWithdrawals";
                    break;
                // Any type other than "bank" or "wxpay" uses the "alipay" endpoint.
                default:
                    url = "https://api.shop.example/partner/partner/alipay/commission/sendWithdrawals";
            }
        } else {
            amount = mTeamAmountEt.getText().toString();
            // The team fields are checked in order, and the first empty one shows its toast and
            // stops before any request.
            if (TextUtils.isEmpty(teamAccountName)) {
                TToast.showShort(this, "请填写收款人姓名");
                return;
            }
            if (TextUtils.isEmpty(teamAccountNum)) {
                TToast.showShort(this, "请填写收款人账号");
                return;
            }
            if (TextUtils.isEmpty(teamBankName)) {
                TToast.showShort(this, "请选择银行");
                return;
            }
            if (TextUtils.isEmpty(teamSubBank)) {
                TToast.showShort(this, "请填写支行名称");
                return;
            }
            url = "https://api.shop.example/partner/partner/withdraw/team";
        }
        // The progress dialog appears only after validation passes, so early returns leave nothing
        // to dismiss.
        showProgressDialog();
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("token", application.getToken());
        param.put("amount", amount);
        param.put("payPwd", payPwd);//密码不加密
        // This checks accountType in both modes, so a team request also carries paymentClientType
        // when the direct type is "bank".
        if ("bank".equals(accountType)) {
            param.put("paymentClientType", "APP");
        }
        // The team mode sends the typed bank details plus bankNum, taken from the picker or from
        // the loaded account.
        if (isTeamWithdraw) {
            param.put("receiveName", teamAccountName);
            param.put("bankAccountName", teamBankName);
            param.put("bankAccountNumber", teamAccountNum);
            param.put("branchName", teamSubBank);
            param.put("bankNumber", bankNum);
        }
        OkHttpUtil.postAsyn(this, url,
                new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                        if (mDirectAccountTv == null) {
                            //activity已关闭
                            return;
                        }
                        // Posts the Integer 777 on the bus. This activity's own onEvent ignores it
                        // because it reacts only to 999.
                        EventBus.getDefault().post(777);
                        String bankInfo = mDirectAccountTv.getText().toString();

                        // For team withdrawals the label comes from the cached account's bank name
                        // and number, not from the form fields.
                        if (isTeamWithdraw) {
                            bankInfo = mAccount.bankName + "(" + mAccount.bankAccountNum + ")";
                        }

                        // Posted as sticky so WithdrawProgressActivity, started next, can still
                        // receive it after it registers.
                        EventBus.getDefault().postSticky
                                (new WithdrawProgressBean("¥"
                                        + ShopHelper.getPriceString(new BigDecimal(amount)),
                                        bankInfo,
                                        isTeamWithdraw));
                        startActivity(new Intent(WithdrawActivity.this, WithdrawProgressActivity.class));
                        finish();
                    }

                    @Override
                    public void fail(String msg) {
                        super.fail(msg);
                        // Only a message equal to the wrong-pay-password text opens the
                        // wrong-password dialog. Other failures get only the base handling.
                        if (msg.equals("支付密码错误")) {
                            mWrongDialog.show();
                        }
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
                },
                param
        );
    }

    //-----------------------------------------------  监听器 ---------------------------------------------

    /**
     * 输入密码监听器
     */
    private InputPwdDialog.OnInputListener onInputListener = pwd -> payPwd = pwd;

    /**
     * 密码错误弹框按钮监听器
     */
    private View.OnClickListener onForgetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_wrong_cancel:
                    initPwdDialog();
                    break;
                // The extras values 1 and 200 are passed unchanged to MobileBindActivity.
                case R.id.dialog_wrong_forget://忘记支付密码
                    Intent intent = new Intent(WithdrawActivity.this, MobileBindActivity.class);
                    intent.putExtra("mMobileIsBind", 1);
                    intent.putExtra("mMobileEncrypt",
                            application.getMobileEncrypt());
                    intent.putExtra("mMobile",
                            application.getMemberPhone());
                    intent.putExtra("operationFlag", 200);
                    startActivity(intent);
                    break;
            }
            // The wrong-password dialog closes after either button, including after cancel has
            // reopened the password dialog.
            mWrongDialog.dismiss();
        }
    };

    /**
     * 确认提现按钮回调
     */
    private View.OnClickListener onConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // withdraw() runs before the dialog is dismissed. If validation stops it with a toast,
            // the dialog still closes and the user must submit again.
            withdraw();
            mPwdDialog.dismiss();
        }
    };

    //-----------------------------------------------  监听器 ---------------------------------------------

    /**
     * 输入密码对话框、密码错误弹框
     */
    private InputPwdDialog mPwdDialog;
    /**
     * Created once in initView, while mPwdDialog is null until the first initPwdDialog call.
     */
    private WrongPwdDialog mWrongDialog;

    @Subscribe
    public void onEvent(Integer event) {
        // The Integer event is unboxed for the comparison. Only 999 reloads the payout accounts,
        // and any other value is ignored.
        if (event == 999) {
            getAccountInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

}
