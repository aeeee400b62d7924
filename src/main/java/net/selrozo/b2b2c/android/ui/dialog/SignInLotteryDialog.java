/*
 * Shows a centered popup that congratulates the user on consecutive sign-in days and offers one
 * lottery draw. The day count and lottery id are fixed at construction. onCreate binds views
 * through the generated binder and fills in the message. The draw button opens LuckDrawActivity
 * with the id as the "lotteryId" extra. Both buttons dismiss the popup, and dismissing unbinds the
 * views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.ui.vip.LuckDrawActivity;

public class SignInLotteryDialog extends CenterPopupView {

    private int signInDays;
    private String lotteryId;
    /**
     * Package-private so the generated binder can assign it; it is null before onCreate and again
     * after dismiss.
     */
    TextView mSignInText;

    public SignInLotteryDialog(Context context, int signInDays, String lotteryId) {
        super(context);
        this.lotteryId = lotteryId;
        this.signInDays = signInDays;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sign_in_lottery;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        mSignInText.setText(Html.fromHtml(String.format("恭喜您连续签到%s天<br/>获得<font color=\"#FF4A42\">1</font>次抽奖机会", signInDays)));
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_sign_in_lottery_btn:
                getContext().startActivity(new Intent(getContext(), LuckDrawActivity.class).putExtra("lotteryId", lotteryId));
                dismiss();
                break;
            case R.id.dialog_sign_in_lottery_close:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }
}
