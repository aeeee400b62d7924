/*
 * A full-width dialog with two buttons: cancel runs the listener the caller supplied, while share
 * simply closes the dialog.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class InviteQuitTipsDialog extends Dialog {

    private View.OnClickListener onClickListener ;

    public InviteQuitTipsDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.CommonDialog);
        onClickListener = listener ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_quit);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(-1, -2);
        // The caller's listener gets the cancel tap and must handle any dismissal itself, since
        // the dialog adds nothing to it.
        findViewById(R.id.invite_quit_cancel).setOnClickListener(onClickListener);
        findViewById(R.id.invite_quit_share).setOnClickListener(v -> dismiss());
    }
}
