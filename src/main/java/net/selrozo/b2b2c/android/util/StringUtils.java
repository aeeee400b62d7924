package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** String helpers of the Java part's screens. */
public class StringUtils {
    /** Colours each occurrence of key in text (or the range start..end when key is empty). */
    public static SpannableString highlight(Context context, String text, String key, String color, int start, int end) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int c = Color.parseColor(color);
        if (key == null || key.length() == 0) {
            if (end > start && end <= ss.length()) ss.setSpan(new ForegroundColorSpan(c), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        int i = ss.toString().indexOf(key);
        while (i >= 0) {
            ss.setSpan(new ForegroundColorSpan(c), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = ss.toString().indexOf(key, i + key.length());
        }
        return ss;
    }

    /** Masks an account number: an Alipay account keeps its first 3 and last 4 characters, a bank card its last 4. */
    public static String accountEncryption(String type, String account) {
        if (account == null || account.length() < 5) return account;
        if ("alipay".equals(type)) {
            int keep = Math.min(3, account.length() - 4);
            return account.substring(0, keep) + "****" + account.substring(account.length() - 4);
        }
        return "**** **** **** " + account.substring(account.length() - 4);
    }

    /** 12345 -> "1.2w"; below 10000 the number itself. */
    public static String formatNum(long num) {
        if (num < 10000) return String.valueOf(num);
        return new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w";
    }

    public static String formatNum(String num) {
        try {
            return formatNum(Long.parseLong(num.trim()));
        } catch (Exception e) {
            return num == null ? "0" : num;
        }
    }

    /** At most eight characters, then "...". */
    public static String maxEightChar(String s) {
        if (s == null || s.length() <= 8) return s;
        return s.substring(0, 8) + "...";
    }

    /** A space after every four characters (card numbers). */
    public static String insertSpace(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && i % 4 == 0) b.append(' ');
            b.append(s.charAt(i));
        }
        return b.toString();
    }

    /** Amount in units of ten thousand ("1.5w") from 10000 up, else the plain amount. */
    public static String moneyToW(BigDecimal money) {
        if (money == null) return "0";
        if (money.compareTo(new BigDecimal(10000)) < 0) return money.stripTrailingZeros().toPlainString();
        return money.divide(new BigDecimal(10000), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w";
    }

    public static String moneyToW(String money) {
        try {
            return moneyToW(new BigDecimal(money.trim()));
        } catch (Exception e) {
            return money == null ? "0" : money;
        }
    }

    public static String moneyToW(double money) {
        return moneyToW(BigDecimal.valueOf(money));
    }

    /** "yyyy-MM-dd HH:mm:ss" -> "MM月dd日 HH:mm". */
    public static String getMonth(String time) {
        if (time == null || time.length() < 16) return time;
        return time.substring(5, 7) + "月" + time.substring(8, 10) + "日 " + time.substring(11, 16);
    }
}
