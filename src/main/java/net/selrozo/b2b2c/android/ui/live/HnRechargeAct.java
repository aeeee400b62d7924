/*
 * Recharges the live balance through Alipay. The entered amount is posted to the recharge
 * endpoint, which answers with a signed order string. That string goes to Alipay's PayTask on a
 * worker thread, and the outcome comes back to the UI thread. Success closes the page; any other
 * outcome shows the cancel message.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.pay.PayResult;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUiUtils;
import com.loopj.android.http.RequestParams;

/** Recharge the live balance by Alipay: the server gives the order's sign, Alipay pays it. */
public class HnRechargeAct extends BaseActivity {
    private EditText mAmount;

    @Override
    public int getContentViewId() {
        return R.layout.hn_recharge;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("充值");
        mAmount = (EditText) findViewById(R.id.hn_recharge_amount);
        findViewById(R.id.hn_recharge_commit).setOnClickListener(v -> recharge());
    }

    @Override
    public void getInitData() {
    }

    private void recharge() {
        String amount = mAmount.getText().toString().trim();
        // Empty input stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(amount)) {
            HnToastUtils.showToastShort("请输入充值金额");
            return;
        }
        RequestParams params = new RequestParams();
        // The payment type is always Alipay; the amount is sent as typed, after trimming.
        params.put("type", "aliPay");
        params.put("amount", amount);
        HnHttpUtils.postRequest("/user/recharge/pay", params, TAG, new HnResponseHandler<SignModel>(SignModel.class) {
            @Override
            public void hnSuccess(String response) {
                // A closed page or a reply without d skips payment, so Alipay is never opened for
                // a finished activity or a missing sign.
                if (isFinishing() || model.d == null) return;
                final String sign = model.d.sign;
                // payV2 blocks until the Alipay screen returns, so it runs on a new thread rather
                // than the UI thread.
                new Thread(() -> {
                    final PayResult result = new PayResult(new PayTask(HnRechargeAct.this).payV2(sign, true));
                    // The toast and finish run back on the UI thread.
                    runOnUiThread(() -> {
                        // Only status "9000" counts as paid. Every other status, cancellation
                        // included, shows the cancel message and keeps the page open for another
                        // try.
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_succeed));
                            finish();
                        } else {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_on_cancel));
                        }
                    });
                }).start();
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    /** The Alipay order of a recharge: d.sign. */
    public static class SignModel extends BaseResponseModel {
        DBean d;

        static class DBean {
            String sign;
        }
    }
}
