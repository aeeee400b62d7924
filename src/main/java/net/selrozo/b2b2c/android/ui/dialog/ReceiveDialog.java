/*
 * A dialog that either closes or opens the evaluation screen for an order. The caller sets the
 * order id with setOrdersId before the user taps evaluate. The binder routes both buttons to
 * onClick.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.ui.order.OrderEvaluateActivity;

public class ReceiveDialog extends Dialog {

    /**
     * Stays 0 if setOrdersId is never called, and is then sent as "0".
     */
    private int ordersId;

    public ReceiveDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receive);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        // The id goes out as a String extra, so 42 becomes "42", and isGift and isNew are both set
        // true. Any other click, including close, only dismisses.
        if (view.getId() == com.daltano.android.b2b2c.R.id.dialog_receive_evaluate) {
            Intent toEvaluate = new Intent(getContext(), OrderEvaluateActivity.class);
            toEvaluate.putExtra("ordersId", "" + ordersId);
            toEvaluate.putExtra("isGift",true);
            toEvaluate.putExtra("isNew",true);
            getContext().startActivity(toEvaluate);
        }
        dismiss();
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }
}
