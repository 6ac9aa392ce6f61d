/*
 * Converts between second counts, "HH:mm:ss" strings and millisecond values, and formats
 * epoch-millisecond timestamps as date-time text.
 */
package hw.code.learningcloud.base.utils;

import java.text.SimpleDateFormat;

public class MyTimeUtils {

    public static String cal(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24, e.g. 90061 seconds gives 25 h, 1 min and 1 s, so
        // "25:01:01".
        int hours = totalSeconds / 3600;
        return (hours < 10 ? "0" + hours : hours + "") + ":" + (minutes < 10 ? "0" + minutes : minutes + "") + ":" + (seconds < 10 ? "0" + seconds : seconds + "");
    }

    /**
     * Returns milliseconds and needs exactly three colon-separated numbers, e.g. "01:02:03" gives
     * 3600000 + 120000 + 3000 = 3723000.
     */
    public static int calTime(String time) {
        String[] s = time.split(":");
        int hour = Integer.parseInt(s[0]) * 60 * 60 * 1000;
        int minute = Integer.parseInt(s[1]) * 60 * 1000;
        int second = Integer.parseInt(s[2]) * 1000;
        return hour + minute + second;
    }

    public static String getStringTime(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The Long is formatted as epoch milliseconds in the device's default time zone.
        return formatter.format(time);
    }

    public static String getStringTime2(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return formatter.format(time);
    }

}
