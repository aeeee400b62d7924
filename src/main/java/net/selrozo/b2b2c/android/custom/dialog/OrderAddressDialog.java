/*
 * Prompts the user to add an address. The confirm view runs behavior the caller supplies, and the
 * cancel view only dismisses.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/**
 * 自定义确认提示框
 */

public class OrderAddressDialog extends Dialog {

    /**
     * Read once in onCreate. It must be set through setOnDialogConfirm before the first show, or
     * the confirm view gets no listener.
     */
    private View.OnClickListener onClickListener;

    TextView confirm;
    TextView mText1;

    public OrderAddressDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_address);
        ButterKnife.bind(this);

        if (onClickListener != null){
            // The caller's listener replaces any click handling on the confirm view. Dismissing
            // after confirm is therefore up to that listener.
            confirm.setOnClickListener(onClickListener);
        }

        mText1.setText("请添加地址");

    }

    /**
     * Bound only to the cancel view.
     */
    public void onClick(View view){
        dismiss();
    }

    public void setOnDialogConfirm(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
