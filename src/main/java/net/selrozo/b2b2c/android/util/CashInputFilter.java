package net.selrozo.b2b2c.android.util;

import android.text.InputFilter;
import android.text.Spanned;

/** Input of a money amount: digits with one point and at most two decimals. */
public class CashInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        return result.matches("(0|[1-9]\\d*)(\\.\\d{0,2})?|\\.\\d{0,2}") ? null : "";
    }
}
