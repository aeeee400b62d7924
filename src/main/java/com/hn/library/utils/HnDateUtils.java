/*
 * Formats Unix-second stamps as local date-time text. String stamps are trimmed and parsed to
 * seconds, multiplied by 1000, and passed to a fresh SimpleDateFormat in the Chinese locale and
 * the device time zone.
 */
package com.hn.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the live screens; stamps are Unix seconds as strings or numbers. */
public class HnDateUtils {
    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    public static String AddZero(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static String format(long millis, String pattern) {
        // Makes a new formatter per call, so no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Null, blank or non-numeric text becomes 0, which formats as the Unix epoch in the local time
     * zone.
     */
    private static long seconds(String stamp) {
        try {
            return Long.parseLong(stamp.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getCurrentDateMDHM(long seconds) {
        // Converts Unix seconds to milliseconds; for example, 1 becomes 1000.
        return format(seconds * 1000, "MM-dd HH:mm");
    }

    public static String getCurrentDateMDHM(String seconds) {
        return getCurrentDateMDHM(seconds(seconds));
    }

    public static String dateFormat(String seconds) {
        return dateFormat(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String dateFormat(String seconds, String pattern) {
        return format(seconds(seconds) * 1000, pattern);
    }

    public static String getCurrentDateF() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String stampToDateMm(String seconds) {
        return format(seconds(seconds) * 1000, "yyyy-MM-dd HH:mm");
    }

    public static String stampToDateSs(String seconds) {
        return format(seconds(seconds) * 1000, "yyyy-MM-dd HH:mm:ss");
    }
}
