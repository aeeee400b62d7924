/*
 * Shows a full-width invite dialog where the close button and the image share one click listener
 * that the caller supplies. The caller can tell the two taps apart by the clicked view's id. The
 * dialog adds no handler of its own, so any dismissing is left to that listener.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class HomeInviteDialog extends Dialog {

    private View.OnClickListener onClickListener;

    public HomeInviteDialog(@NonNull Context context, View.OnClickListener l) {
        super(context, R.style.CommonDialog);
        onClickListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(android.R.style.Animation);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and is
        // only as tall as its content.
        getWindow().setLayout(-1, -2);
        setContentView(R.layout.dialog_home_invite);
        findViewById(R.id.home_invite_close).setOnClickListener(onClickListener);
        findViewById(R.id.home_invite_img).setOnClickListener(onClickListener);
    }
}
