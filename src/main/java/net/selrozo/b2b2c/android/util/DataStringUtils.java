package net.selrozo.b2b2c.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date helpers: "yyyy-MM-dd HH:mm:ss" to millis and back to a short text. */
public class DataStringUtils {
    public Long timeToStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Today's times as "HH:mm", older ones as "MM-dd HH:mm". */
    public String formatTime(Long stamp) {
        if (stamp == null || stamp == 0) return "";
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(stamp));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return new SimpleDateFormat(day.equals(today) ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(new Date(stamp));
    }
}
