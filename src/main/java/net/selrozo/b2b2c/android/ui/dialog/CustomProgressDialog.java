/*
 * Builds a loading dialog in code: a centered spinner over a semi-transparent dark box, with a
 * white text line below it. Callers get an instance from createDialog and may chain setMessage
 * before show. The text line takes no space when it has no text.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The loading dialog of the Java part: a spinner and an optional message. */
public class CustomProgressDialog extends Dialog {
    private final TextView message;

    /**
     * Private so that instances come only from createDialog. The whole view tree is built here, so
     * setMessage works even before show.
     */
    private CustomProgressDialog(Context context) {
        super(context);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels. For example, a density of 2.0 gives 32 px of padding on each
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // ARGB: an alpha of 0xCC leaves the dark grey box mostly opaque.
        root.setBackgroundColor(0xCC333333);
        root.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        root.addView(message);
        setContentView(root);
        // Clears the default window background so that only the grey box shows around the spinner.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Starts with the text line GONE, so a dialog without a message shows the spinner alone.
        setMessage(null);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    public CustomProgressDialog setMessage(String text) {
        message.setText(text);
        // Both null and "" collapse the line; any other text shows it.
        message.setVisibility(text == null || text.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        return this;
    }
}
