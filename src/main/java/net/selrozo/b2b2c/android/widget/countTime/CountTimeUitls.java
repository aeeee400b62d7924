/*
 * Converts a server expiry timestamp in seconds into the milliseconds still remaining, and formats
 * a millisecond duration as a zero-padded clock string. caculateMillFeature compares the timestamp
 * with the current time in whole seconds, so its result is a non-negative multiple of 1000.
 * secToTime renders such a value, switching to a day-prefixed form once it reaches 24 hours, and
 * relies on unitFormat for the two-digit fields.
 */
package net.selrozo.b2b2c.android.widget.countTime;

import android.text.TextUtils;

public class CountTimeUitls {

    /**
     * 计算需要倒计时时间
     *
     * @param timeStamp 后台返回的倒计时时间戳
     * @return 剩余毫秒数，已过期时为0
     */
    public static long caculateMillFeature(String timeStamp) {
        // Dividing by 1000 truncates to whole seconds, so the value matches the timestamp, which
        // is parsed as seconds.
        long curTime = System.currentTimeMillis() / 1000;//当前时间戳
        long serviceTime;//后台返回时间戳
        long caculateMills;//计算后剩余时间
        try {
            if (!TextUtils.isEmpty(timeStamp)) {
                serviceTime = Long.parseLong(timeStamp);
            } else {
                serviceTime = 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Empty or unparseable input falls back to 0, which lies in the past and so ends as 0
            // after clamping.
            serviceTime = 0;
        }
        caculateMills = serviceTime - curTime;

        if (caculateMills < 0) {
            caculateMills = 0;
        }
        // For example, a timestamp of 1000 against a current time of 940 leaves 60 seconds,
        // returned as 60000.
        return caculateMills * 1000;
    }

    public static String unitFormat(int i){
        String retStr = null;
        // Only 0 to 9 gain a leading zero; negative values and values of 10 or more come back as
        // plain digits, so a day count above 99 prints three digits.
        if(i>=0 && i<10) {
            //前面补零“03”
            retStr = "0" + Integer.toString(i);
        }else
        {
            retStr = "" + i;
        }
        return retStr;
    }


    /**
     * 需要显示格式：
     * 时间范围             显示形式          例
     * < 60min             00:分:秒        00:47:22
     * < 24h(60min以外):    时:分:秒        35:47:22 以下
     * >= 1d(24h以外):      天+时:分:秒     01天05:26:34
     *
     * @param time 毫秒数
     * @return 格式化后的时间
     */
    public static String secToTime(long time) {
        int timenum = (int)(time / 1000/* 单位秒 */);
        String timeStr = null;
        int min, hour, day, sec;

        // Covers zero, negative input and anything under one second.
        if (timenum <= 0) {
            return "00:00:00";
        }
        min = timenum/60;
        if(min<60) {   // <1h，
            sec = timenum%60;
            timeStr = "00:" + unitFormat(min) + ":" + unitFormat(sec);
        }else {     //1h 以上
            hour = min/60;
            if(hour >= 24) { //>=1days  （天 + 时间）形式
                day = hour/24;
                hour = hour - day*24;
            }else{//1h =< <1天，
                day = 0;
            }

            min = min%60;
            // Seconds are whatever remains after the whole days, hours and minutes are taken out.
            // For example, 90061 s gives min 1501 and hour 25, then day 1 and hour 1, min 1, sec
            // 90061-86400-3600-60=1, shown as "01天01:01:01".
            sec = timenum - day*86400 - hour*3600- min*60;
            if(day==0) {
                timeStr = unitFormat(hour)+":"+unitFormat(min)+":"+unitFormat(sec);
            }else {
                timeStr = unitFormat(day)+"天"+unitFormat(hour)+":"+unitFormat(min)+":"+unitFormat(sec);
            }

        }

        return timeStr;
    }


}
