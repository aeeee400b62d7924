/*
 * Dialog pinned to the bottom edge at full screen width, with its height wrapping the content,
 * that dismisses when its close view is tapped. The layout must be set before the window is sized
 * and before findViewById can locate the close view.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltano.android.b2b2c.R;

public class SeaBuyDialog extends Dialog {
    public SeaBuyDialog(Context context) {
        super(context, R.style.CommonDialog);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sea_buy);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);


        findViewById(R.id.dialog_sea_buy_close).setOnClickListener(v -> SeaBuyDialog.this.dismiss());

    }
}
