/*
 * An XPopup center popup that shows the earned sign-in amount as "+N" and closes itself after
 * about one second. The layout comes from getImplLayoutId, the timer starts in onCreate, and the
 * timer is cancelled when the view leaves the window.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SignInEquityDialog extends CenterPopupView {

    private int equityAmount;
    private CountDownTimer mTimer;

    public SignInEquityDialog(Context context, int equityAmount) {
        super(context);
        this.equityAmount = equityAmount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvEquity = (TextView) findViewById(R.id.dialog_sign_in_equity);
        // For example, an amount of 5 is shown as "+5".
        tvEquity.setText(String.format("+%s", equityAmount));
        // The 500 ms tick interval is unused; only onFinish does anything, calling dismiss after
        // 1000 ms.
        mTimer = new CountDownTimer(1 * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        mTimer.start();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sign_in_equity;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer keeps a popup that was closed early from having dismiss called on
        // it later.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
