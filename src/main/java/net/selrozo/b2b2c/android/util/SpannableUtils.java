package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/** Price texts with a smaller currency sign / label and coloured amounts. */
public class SpannableUtils {
    /** The text up to and including "¥" (and a following blank) at `small` sp, the rest at `big` sp. */
    private static SpannableString money(Context context, String text, int small, int big) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int cut = ss.toString().indexOf('¥') + 1;
        while (cut > 0 && cut < ss.length() && ss.charAt(cut) == ' ') cut++;
        if (cut > 0) ss.setSpan(new AbsoluteSizeSpan(small, true), 0, cut, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(big, true), Math.max(cut, 0), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString getOneStrMoney(Context context, String text) {
        return money(context, text, 11, 16);
    }

    public static SpannableString getTwoStrMoney(Context context, String text) {
        return money(context, text, 12, 18);
    }

    public static SpannableString getThreeStrMoney(Context context, String text) {
        return money(context, text, 12, 20);
    }

    public static SpannableString getStrMoney(Context context, String text) {
        return money(context, text, 10, 14);
    }

    public static SpannableString getStrStrMoney(Context context, String text) {
        return money(context, text, 12, 15);
    }

    /** Label and sign small (11 sp), the amount 13 sp. */
    public static SpannableString getOneStrContent(Context context, String text) {
        return money(context, text, 11, 13);
    }

    /** The digits and decimal point of the text in red. */
    public static SpannableString getColorStr(String text) {
        return colorDigits(text, "#FF4A42");
    }

    public static SpannableString getColorStrThree(String text) {
        return colorDigits(text, "#FF6C65");
    }

    private static SpannableString colorDigits(String text, String color) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        for (int i = 0; i < ss.length(); i++) {
            char c = ss.charAt(i);
            if (Character.isDigit(c) || c == '.') {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /** The text, or "" for null. */
    public static String getText(Object text) {
        return text == null ? "" : String.valueOf(text);
    }
}
