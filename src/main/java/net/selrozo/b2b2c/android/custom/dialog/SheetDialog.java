package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Common frame of the plain dialogs in this package: a white column of texts and buttons, at the
 * bottom of the screen or in its middle.
 */
abstract class SheetDialog extends Dialog {
    protected final LinearLayout root;

    SheetDialog(Context context, boolean bottom) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A centred text; added to the column when add is true. */
    protected TextView text(CharSequence s, boolean add) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        if (add) root.addView(tv);
        return tv;
    }

    protected TextView button(CharSequence s, View.OnClickListener l) {
        TextView tv = text(s, false);
        tv.setOnClickListener(l);
        return tv;
    }

    /** Puts the views side by side in equal cells at the end of the column. */
    protected LinearLayout row(View... views) {
        LinearLayout row = new LinearLayout(getContext());
        for (View v : views) row.addView(v, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        return row;
    }

    static Activity activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }
}
