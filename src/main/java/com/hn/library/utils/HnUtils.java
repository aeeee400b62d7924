/*
 * Static helpers for the login check, number display, dp conversion, hiding the keyboard and
 * confirm dialogs. Number texts are parsed as BigDecimal and truncated, and any parse failure
 * falls back to a zero text.
 */
package com.hn.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hn.library.HnBaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Static helpers of the live library. */
public class HnUtils {
    /**
     * Public, static and shared by all callers.
     */
    public static Gson gson = new Gson();

    /** True once a live user is set (after login). */
    public static boolean isInLoginStatus() {
        return HnBaseApplication.getmUserBean() != null;
    }

    /** "12.5" -> "12.50"; empty or not a number -> "0.00". */
    public static String setTwoPoint(String num) {
        try {
            // Truncates toward zero: "12.567" gives "12.56" and "-1.239" gives "-1.23". A null
            // input fails on trim and gives "0.00".
            return new BigDecimal(num.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** A count as shown: below 10000 as is, above as "1.2w". */
    public static String setNoPoint(String num) {
        try {
            BigDecimal n = new BigDecimal(num.trim());
            // Below 10000 the fraction is cut off, so "9999.9" gives "9999".
            if (n.compareTo(BigDecimal.valueOf(10000)) < 0) return n.setScale(0, RoundingMode.DOWN).toPlainString();
            // Dividing by 10000 always ends in a finite decimal, so divide needs no scale. For
            // example, 12345 gives 1.2345, which is cut to "1.2w".
            return n.divide(BigDecimal.valueOf(10000)).setScale(1, RoundingMode.DOWN).toPlainString() + "w";
        } catch (RuntimeException e) {
            return "0";
        }
    }

    public static String setNoPoint1(String num) {
        return setNoPoint(num);
    }

    public static int dp2px(Resources resources, float dp) {
        // The cast drops the fraction: 1.5 dp at density 1.5 is 2.25 px, which gives 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static void hideSoftInputFrom(Context context, EditText... editTexts) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (EditText e : editTexts) {
            // Null fields are skipped.
            if (e != null) imm.hideSoftInputFromWindow(e.getWindowToken(), 0);
        }
    }

    /** A confirm dialog: the question (content), a button (sure) that runs the listener, and one (cancel) that closes it. */
    public static AlertDialog commonDialog(Activity activity, String sure, String cancel, String content,
                                           final View.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(content).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, sure, (d, which) -> {
            // The listener receives a null View, and the dialog closes on its own when either
            // button is pressed.
            if (listener != null) listener.onClick(null);
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancel, (d, which) -> d.dismiss());
        // Returned without being shown, so the caller has to call show().
        return dialog;
    }
}
