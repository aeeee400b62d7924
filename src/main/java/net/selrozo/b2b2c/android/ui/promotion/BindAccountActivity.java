/*
 * Screen for binding an Alipay account or a bank card that receives payments. A sticky String
 * event picks the mode, sets the header, hints and input type, and then loadData fills the fields
 * from the account info cached on the application. Tapping the bank row opens an options picker;
 * the bank list is fetched on first use, and the names and details are kept as parallel lists.
 * Confirm validates the input and posts it to the server. On success it updates the cached account
 * info, closes the screen and posts 999 on EventBus.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BankInfoBean;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定账户
 */

public class BindAccountActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_bind_account);
    }

    LinearLayout mBankNameBg;
    TextView mBankName;

    EditText mNameEt;
    EditText mAccountEt;
    TextView mConfirmButton;

    private InputMethodManager mInputManager;
    private OptionsPickerView<String> mPickerView;
    private CustomProgressDialog progressDialog;

    /**
     * Holds the bank names shown in the picker, in the same order as mBankInfo, so a picker index
     * selects the matching entry in both lists.
     */
    private List<String> mBankData = new ArrayList<>();
    private List<BankInfoBean.BankInfo> mBankInfo;
    /**
     * Bank code sent as bankNumber. It starts from the saved account and is replaced when the user
     * picks a bank.
     */
    private String bankNum;

    private SaveAccountBean accountInfo;

    /**
     * accountNumber, accountName and lastBankName keep the values shown at load time, so
     * bindAccount can tell whether the user changed anything.
     */
    private String accountNumber;
    private String accountName;
    private String lastBankName;
    private boolean isAlipay;
    /**
     * Raw mode string from the sticky event, sent as accountType; isAlipay is true only for
     * "alipay".
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate means a sticky event delivered during register can
        // already touch the bound views in onEvent.
        EventBus.getDefault().register(this);
        mPickerView = new OptionsPickerBuilder(this, onOptionSelectedListener)
                .setCancelColor(Color.parseColor("#9B9B9B"))
                .setSubmitColor(Color.parseColor("#FA5D56"))
                .setContentTextSize(20)
                .build();

        mAccountEt.addTextChangedListener(onAccountTextWatcher);
        mNameEt.addTextChangedListener(onAccountTextWatcher);
        // The button stays disabled until the text watcher sees both fields non-empty or a bank is
        // picked.
        mConfirmButton.setEnabled(false);

        progressDialog = CustomProgressDialog.createDialog(this);
        progressDialog.setMessage("");

        //软件盘的管理类
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void loadData() {
        // With no cached account info, every value below becomes "". The bank row then shows the
        // grey placeholder "请选择银行" and the fields stay empty.
        accountInfo = application.getAccountInfo();
        bankNum = accountInfo == null ? "" : accountInfo.bankNum;
        // The saved number for the current mode, e.g. alipayNum in Alipay mode; this is the
        // baseline for the no-change check.
        accountNumber = isAlipay ? accountInfo == null ? "" : accountInfo.alipayNum :
                accountInfo == null ? "" : accountInfo.bankAccountNum;
        lastBankName = accountInfo == null ? "" : accountInfo.bankName;
        String alipayNumber = accountInfo == null ? "" : accountInfo.alipayNum;
        String bankAccountNumber = accountInfo == null ? "" : accountInfo.bankAccountNum;
        String alipayAccountName = accountInfo == null ? "" : accountInfo.alipayAccountName;
        String bankAccountName = accountInfo == null ? "" : accountInfo.bankAccountName;
        accountName = isAlipay ? alipayAccountName : bankAccountName;
        // A name is prefilled only if the current mode has a saved account number, so a saved name
        // without a number is not shown.
        if (!TextUtils.isEmpty(alipayNumber) && isAlipay) {
            mNameEt.setText(alipayAccountName);
            mNameEt.setSelection(alipayAccountName.length());
        }

        if (!TextUtils.isEmpty(bankAccountNumber) && !isAlipay) {
            mNameEt.setText(bankAccountName);
            mNameEt.setSelection(bankAccountName.length());
        }
        if (!TextUtils.isEmpty(alipayNumber) && isAlipay) {
            mAccountEt.setText(alipayNumber);
        }
        if (!TextUtils.isEmpty(bankAccountNumber) && !isAlipay) {
            mAccountEt.setText(bankAccountNumber);
        }
        mBankName.setText(TextUtils.isEmpty(lastBankName) ? "请选择银行" : lastBankName);
        mBankName.setTextColor(TextUtils.isEmpty(lastBankName) ? Color.parseColor("#9B9B9B") : Color.parseColor("#333333"));
    }


    /**
     * 获取银行列表
     */
    private void getBank() {
        progressDialog.show();
        // The list is loaded only while mBankInfo is null, so the names are appended to mBankData
        // once; the picker is shown from the callback, after the data is set.
        HttpUtils.getInstance().getBank(json -> {
            progressDialog.dismiss();
            BankInfoBean bean = (BankInfoBean) JsonUtil.toBean(json, BankInfoBean.class);
            mBankInfo = bean.bankList;
            for (BankInfoBean.BankInfo banks : bean.bankList) {
                mBankData.add(banks.bankAccountName);
            }
            mPickerView.setPicker(mBankData);
            mPickerView.show();
        });
    }

    /**
     * 绑定支付宝还是银行卡
     */
    private void bindAccount() {
        String account = mAccountEt.getText().toString().trim();
        String name = mNameEt.getText().toString().trim();
        String bankName = mBankName.getText().toString();
        // The no-change check applies only in bank mode. Example: saved number "123", name "Li"
        // and bank "X" with nothing edited gives the toast and sends no request.
        if (TextUtils.equals(accountNumber, account) && TextUtils.equals(name, accountName) && !isAlipay && TextUtils.equals(lastBankName, bankName)) {
            TToast.showShort(BindAccountActivity.this, "未修改任何信息");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            TToast.showShort(BindAccountActivity.this, "收款账户不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            TToast.showShort(BindAccountActivity.this, "收款人不能为空");
            return;
        }
        // The placeholder text in the bank row means no bank has been picked, because bindAccount
        // reads the bank from the displayed text.
        if (!isAlipay && TextUtils.equals(bankName, "请选择银行")) {
            TToast.showShort(BindAccountActivity.this, "请选择银行");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("receiveName", name);
        // In Alipay mode the bank fields are sent empty, and bankAccountNumber carries the Alipay
        // number.
        map.put("bankNumber", isAlipay ? "" : bankNum);
        map.put("accountType", type);
        map.put("bankAccountName", isAlipay ? "" : bankName);
        map.put("bankAccountNumber", account);
        progressDialog.show();
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/security/editPay", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // Only the fields for the current mode are updated, so the other saved account
                // stays as it was in the cached object.
                if (accountInfo == null) {
                    accountInfo = new SaveAccountBean();
                }
                if (isAlipay) {
                    accountInfo.alipayAccountName = name;
                    accountInfo.alipayNum = account;
                } else {
                    accountInfo.bankAccountName = name;
                    accountInfo.bankAccountNum = account;
                    accountInfo.bankName = bankName;
                }
                TToast.showShort(BindAccountActivity.this, "操作成功");
                finish();
                // The event is posted after finish, so other subscribers can refresh; this
                // activity has not unregistered yet at this point.
                EventBus.getDefault().post(999);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The dialog is dismissed on both the response path and the error path, so a
                // failed request does not leave it spinning.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, map);
    }


    /**
     * Called from the debounced listeners in the view binder; ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_account_bank:
                bankName();
                break;
            case R.id.bind_account_confirm:
                bindAccount();
                break;
        }
    }

    /**
     * 弹出选择银行名称的dialog, 使用的是三方的pickerview控件
     */
    private void bankName() {
        // On the first tap the fetch shows the picker itself, without hiding the keyboard; later
        // taps reuse the loaded list and close the keyboard first.
        if (mBankInfo == null) {
            getBank();
        } else {
            mPickerView.show();
            if (mInputManager.isActive()) {
                mInputManager.hideSoftInputFromWindow(mAccountEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 监听输入框变化
     */
    private TextWatcher onAccountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher is attached to both fields, so it reads both fields instead of the
            // edited one. The button is enabled and activated only when both fields hold text.
            Editable account = mAccountEt.getText();
            Editable name = mNameEt.getText();
            mConfirmButton.setEnabled(name.length() > 0 && account.length() > 0);
            mConfirmButton.setActivated(name.length() > 0 && account.length() > 0);
        }
    };

    /**
     * pickerview item选择的监听事件
     */
    private OnOptionsSelectListener onOptionSelectedListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // Returns early while no bank names are loaded, so an empty list is never indexed.
            if (mBankData.size() == 0) {
                return;
            }
            String text = mBankData.get(options1);
            mBankName.setText(text);
            mBankName.setTextColor(Color.parseColor("#333333"));
            bankNum = mBankInfo.get(options1).bankNumber;
            // Picking a bank enables the button even if a text field is empty; bindAccount still
            // rejects empty input.
            mConfirmButton.setEnabled(true);
            mConfirmButton.setActivated(true);
        }
    };

    @Subscribe(sticky = true)
    public void onEvent(String type) {
        this.type = type;
        isAlipay = type.equals("alipay");
        switch (type) {
            case "alipay":
                setCommonHeader("绑定支付宝");
                mAccountEt.setHint("请输入收款人账号/手机号");
                // Alipay mode hides the bank row, so the picker cannot be opened in that mode.
                mBankNameBg.setVisibility(View.GONE);
                mAccountEt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "bank":
                mAccountEt.setHint("请输入收款人账号");
                setCommonHeader("绑定银行卡");
                mAccountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
