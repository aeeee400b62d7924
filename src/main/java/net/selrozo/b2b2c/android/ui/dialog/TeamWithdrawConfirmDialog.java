/*
 * Withdrawal confirmation dialog pinned to the top of the screen. It shows the amount, account
 * name, number, bank and sub-bank given to its constructor. The close and edit views only dismiss
 * it, while the confirm button runs the caller's listener.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class TeamWithdrawConfirmDialog extends Dialog {

    TextView mAmountTv;
    TextView mNameTv;
    TextView mNumberTv;
    TextView mBankNameTv;
    TextView mSubBankTv;
    TextView mConfirmBtn;

    private String amount, name, number, bankName, subBank;
    private View.OnClickListener onClickListener;

    /**
     * The values are kept and written to the views only in onCreate, on the first show.
     */
    public TeamWithdrawConfirmDialog(Context context, String amount, String name, String number, String bankName, String subBank) {
        super(context, R.style.CommonDialog);
        this.amount = amount;
        this.name = name;
        this.number = number;
        this.bankName = bankName;
        this.subBank = subBank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw_confirm);
        //放在顶部
        getWindow().setGravity(Gravity.TOP);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // The amount gets the ¥ sign and a space in front, so "100.00" shows as "¥ 100.00".
        mAmountTv.setText("¥ "+amount);
        mNameTv.setText(name);
        mBankNameTv.setText(bankName);
        mNumberTv.setText(number);
        mSubBankTv.setText(subBank);
        // The listener is read here, so setOnConfirmListener must be called before the first show,
        // or the button gets none. Confirm does not dismiss the dialog by itself.
        mConfirmBtn.setOnClickListener(onClickListener);
    }

    /**
     * Receives both close and edit taps and dismisses for either, without telling them apart.
     */
    public void onClick(View view) {
            dismiss();
    }

    public void setOnConfirmListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

}
