/*
 * Withdrawal form for either the store's or the anchor's earnings. withdraw_type is read once into
 * mType, which picks the balance shown from the cached supplier or user bean. mType is also sent
 * with the application, so the balance shown and the request use the same account. A successful
 * application closes the page.
 */
package net.selrozo.b2b2c.android.ui.live.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.loopj.android.http.RequestParams;

/**
 * Withdraw form: the withdrawable amount (extra "withdraw_type": 1 the store's, 2 the anchor's) and
 * the amount to withdraw.
 */
public class HnWithDrawWriteActivity extends BaseActivity {
    /**
     * 1 means the store's cash; any other value, the default being 2, means the anchor's income.
     */
    private int mType;
    private TextView mBalance;
    private EditText mAmount;

    @Override
    public int getContentViewId() {
        return R.layout.hn_withdraw_write;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("提现");
        mType = getIntent().getIntExtra("withdraw_type", 2);
        mBalance = (TextView) findViewById(R.id.hn_withdraw_balance);
        mAmount = (EditText) findViewById(R.id.hn_withdraw_amount);
        findViewById(R.id.hn_withdraw_commit).setOnClickListener(v -> commit());
    }

    @Override
    public void getInitData() {
        String balance = null;
        // The store balance needs both the supplier bean and its store; if either is missing,
        // balance stays null.
        if (mType == 1 && HnBaseApplication.getmSupplierbean() != null
                && HnBaseApplication.getmSupplierbean().getStore() != null) {
            balance = HnBaseApplication.getmSupplierbean().getStore().getTotal_cash();
        } else if (mType != 1 && HnBaseApplication.getmUserBean() != null) {
            balance = HnBaseApplication.getmUserBean().getCash_income();
        }
        // The chosen balance goes through HnUtils.setTwoPoint before it is displayed.
        mBalance.setText(HnUtils.setTwoPoint(balance));
    }

    private void commit() {
        String amount = mAmount.getText().toString().trim();
        // Only an empty field is rejected here; any other text is sent as typed, after trimming.
        if (TextUtils.isEmpty(amount)) {
            HnToastUtils.showToastShort("请输入提现金额");
            return;
        }
        RequestParams params = new RequestParams();
        // Example: a store withdrawal sends type "1" together with the typed amount.
        params.put("type", String.valueOf(mType));
        params.put("amount", amount);
        HnHttpUtils.postRequest("/user/withdraw/apply", params, TAG,
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        HnToastUtils.showToastShort("提现申请已提交");
                        // On success the page closes and the user returns to the previous screen.
                        finish();
                    }

                    @Override
                    public void hnErr(int errCode, String msg) {
                        HnToastUtils.showToastShort(msg);
                    }
                });
    }
}
