/*
 * A full-width modal dialog that shows the gift-success layout and does not close on a tap outside
 * it. Views are bound in onCreate and unbound in dismiss, so each show and close pairs one bind
 * with one unbind.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class GetGiftSuccessDialog extends Dialog {

    public GetGiftSuccessDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_gift_success);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding has to follow setContentView, because the close view is looked up in the content
        // set just above.
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }
}
