/*
 * mul multiplies through BigDecimal values of the doubles. The text helpers format a countdown, a
 * masked phone number and relative times, and each takes the current time as an argument.
 */
package net.selrozo.b2b2c.android.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Arithmetic and time-text helpers. */
public class Arith {
    public static double mul(double v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so mul(0.1, 3) gives 0.3
        // rather than 0.30000000000000004.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(BigDecimal v1, double v2) {
        // A null amount yields 0.
        return v1 == null ? 0 : mul(v1.doubleValue(), v2);
    }

    /** Time left until `days` days after `time` ("yyyy-MM-dd HH:mm:ss"), as "x天x小时x分"; "" when over or unreadable. */
    public static String getDatePoor(Date now, int days, String time) {
        long start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return "";
        }
        // The 24L keeps the product in long arithmetic; days 7 adds 604,800,000 ms.
        long left = start + days * 24L * 3600_000L - now.getTime();
        if (left <= 0) return "";
        // For example, 90,061,000 ms left gives d 1, h 1, m 1, so the result is "1天1小时1分".
        long d = left / 86400_000L, h = left % 86400_000L / 3600_000L, m = left % 3600_000L / 60_000L;
        return (d > 0 ? d + "天" : "") + h + "小时" + m + "分";
    }

    /** 13800001234 -> 138****1234. */
    public static String getHideMobile(String mobile) {
        // Text shorter than 11 characters is returned unchanged. Otherwise the first three
        // characters are kept, then everything from index 7.
        if (mobile == null || mobile.length() < 11) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Relative time of `date` (millis) seen at `now`: 刚刚 / x分钟前 / x小时前 / x天前 / the date. */
    public static String getSXYDate(long now, long date) {
        // A date in the future gives a negative diff and so "刚刚".
        long diff = (now - date) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        // This branch covers anything under 30 days.
        if (diff < 86400 * 30) return diff / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(date));
    }

    public static String getSXYDate(long now, String date) {
        try {
            return getSXYDate(now, Long.parseLong(date.trim()));
        } catch (Exception e) {
            // Unparsable text is returned as it came, and null returns null.
            return date;
        }
    }
}
