/*
 * Shows a bottom-sheet dialog for paying a security deposit, where the user picks one of two
 * payment channels and taps pay. The factory getInstance stores the deposit text in the arguments,
 * onCreate keeps the host activity, and onCreateDialog inflates the layout with that activity and
 * wires the views through initView. Tapping pay closes the dialog and reports the chosen channel
 * code to the listener set with setClickListen.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hn.library.utils.HnUtils;
import com.daltano.android.b2b2c.R;

public class HnPayDepositDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Payment codes sent to onPaymentClick: "1" when the rb_wx option is chosen or nothing is, "2"
     * when rb_zfb is checked.
     */
    public static final String PAYMENT_WECHAT = "1";
    public static final String PAYMENT_ALI = "2";
    private Activity mActivity;
    private SelDialogListener listener;  //声明一个接口类型的变量

    /**
     * Holds the instance made by the most recent getInstance call; setClickListen returns this
     * field rather than the receiver.
     */
    private static HnPayDepositDialog dialog;
    private RadioButton rbZfb;
    private RadioButton rbWx;
    private TextView tvSecurityDeposit;
    private TextView tvSecurityDepositStr;
    private String security_deposit;
    private String id;

    /**
     * Only sets arguments; the value is read back in initView, so it survives the fragment being
     * recreated by the system.
     */
    public static HnPayDepositDialog getInstance(String security_deposit) {
        dialog = new HnPayDepositDialog();
        Bundle bundle = new Bundle();
        bundle.putString("security_deposit",security_deposit);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateDialog, which the fragment lifecycle calls after onCreate.
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_pay_deposit, null);
        Dialog dialog = new Dialog(mActivity, R.style.ProgressDialog);
        // setContentView comes before initView so that findViewById there can find the inflated
        // children.
        dialog.setContentView(view);
        //点击外围区域Dialog消失
        dialog.setCanceledOnTouchOutside(true);

        //获取dialog的属性
        Window window = dialog.getWindow();
        //gravity在底部
        window.setGravity(Gravity.BOTTOM);
        //初始化view
        initView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //填充宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //dp转px
        lp.height = (int) HnUtils.dp2px(mActivity.getResources(), 245);
        window.setAttributes(lp);

        return dialog;
    }

    private void initView(View view) {
        view.findViewById(R.id.tv_pay).setOnClickListener(this);
        rbZfb = view.findViewById(R.id.rb_zfb);
        tvSecurityDepositStr = view.findViewById(R.id.tv_security_deposit_str);
        tvSecurityDeposit = view.findViewById(R.id.tv_security_deposit);
        rbWx = view.findViewById(R.id.rb_wx);
        // The two listeners keep the options mutually exclusive. Checking rb_wx unchecks rb_zfb,
        // whose listener then sets rb_wx to true again; that is no change, so no further callback
        // fires and the loop stops.
        rbZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                rbWx.setChecked(!b);
            }
        });
        rbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                rbZfb.setChecked(!b);
            }
        });
        TextView tv_security_deposit = view.findViewById(R.id.tv_security_deposit);
        security_deposit = getArguments().getString("security_deposit");
        // TextUtils.isEmpty covers both null and "", so an absent argument also hides the label
        // and the amount.
        if (TextUtils.isEmpty(security_deposit)) {
            tvSecurityDepositStr.setVisibility(View.GONE);
            tvSecurityDeposit.setVisibility(View.GONE);
        } else {
            tv_security_deposit.setText(security_deposit);
        }
    }

    /**
     * 点击或者选择事件监听传递数据给fragment
     */
    public interface SelDialogListener {
        void onPaymentClick(String payment);
    }

    /**
     * 设置点击事件接口对象的set方法
     */
    public HnPayDepositDialog setClickListen(SelDialogListener listener) {
        this.listener = listener;
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Dismissal comes first, so the dialog is already closing when the listener starts
                // the payment.
                dismiss();
                if (listener != null) {
                    // Only rb_zfb is checked here, so when neither option is selected the WeChat
                    // code "1" is sent.
                    listener.onPaymentClick(rbZfb.isChecked() ? PAYMENT_ALI : PAYMENT_WECHAT);
                }
                break;
        }
    }

}
