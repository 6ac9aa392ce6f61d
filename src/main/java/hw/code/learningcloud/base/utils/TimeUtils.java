/*
 * Converts between date strings, epoch milliseconds, UTC and local or fixed-offset zones, and
 * builds relative and clock-style labels. Each method creates its own SimpleDateFormat, and most
 * parse in the device's default time zone. Failures are reported by return value rather than by
 * exception: null, 0, "", "No Time" or false, depending on the method. utc2Local feeds
 * getTimeString, and getTimeZoneStr feeds the four-argument utc2Local.
 */
package hw.code.learningcloud.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimeUtils {


    /**
     * Current time in the default zone, as "yyyy/MM/dd HH:mm:ss" with a 24-hour clock.
     */
    public static String getCurrierDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    public static String getCurrierDate2() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    /**
     * The input is in seconds, hence the factor of 1000. "hh" is a 12-hour clock with no AM/PM
     * marker, so 13:05 and 01:05 print alike. A non-numeric input throws NumberFormatException
     * from Long.valueOf.
     */
    public static String getStrTime(String timeStamp) {
        String timeString = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d hh:mm");
        long time = Long.valueOf(timeStamp);

        timeString = format.format(new Date(time * 1000L));
        return timeString;
    }

    /**
     * Midnight in the default zone of the given "yyyy-MM-dd" date, or null when the input does not
     * parse.
     */
    public static Long getTime3(String allTime) {
        Long time = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            time = format.parse(allTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }  //转化成毫秒数
        return time;
    }

    /**
     * Turns "H:M:S" into milliseconds, for example "1:02:03" gives 3723000. Input with fewer than
     * three parts gives 0. The sum is computed in int, so it is only exact below about 596 hours.
     */
    public static Long getTime4(String allTime) {
        Long time = 0L;
        String[] split = allTime.split(":");
        if (split.length > 2) {
            int hour = Integer.parseInt(split[0]);
            int min = Integer.parseInt(split[1]);
            int second = Integer.parseInt(split[2]);
            //计算只能为数字
            time = (long) (hour * 60 * 60 * 1000 + min * 60 * 1000 + second * 1000);
        }
        return time;
    }

    /**
     * Thresholds are strict and the division truncates: 90 minutes gives "1小时前", and 1000 ms or
     * less gives "刚刚". Past one day, the date part is shown with '-' turned into '.'. A time that
     * does not match "yyyy-MM-dd HH:mm:ss" is returned as it came.
     */
    public static String getTimeFormatText(String  time){
        String content = null;
        Long parsed = getTime1(time);
        if (parsed == null) {
            return time;
        }
        // A time in the future gives a negative difference, which falls through to "刚刚".
        Long timeOfvideo=new Date().getTime() - parsed;
        if(timeOfvideo>(24*60*60*1000)){
            // The date is taken from the text before the first space, so the result is built from
            // the input string, not reformatted from the parsed value.
            String[] items=time.split(" ");
            content=items[0].replace("-",".");
        }else if (timeOfvideo>(60*60*1000)){
            content=timeOfvideo/(60*60*1000)+"小时前";
        }else if (timeOfvideo>(60*1000)){
            content=timeOfvideo/(60*1000)+"分钟前";
        }else if (timeOfvideo>1000){
            content=timeOfvideo/1000+"秒前";
        }else {
            content="刚刚";
        }
        return content;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default zone. A mismatch gives null, which
     * getTimeFormatText checks for.
     */
    public static Long getTime1(String allTime) {
        Long time = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = format.parse(allTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }  //转化成毫秒数
        return time;
    }

    public static Long getTime2(String allTime) {
        Long time = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            time = format.parse(allTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }  //转化成毫秒数
        return time;
    }
    /**
     * Unlike getTime2, this returns 0 rather than null on failure, and it reads hours with "hh", a
     * 12-hour field, with no AM/PM marker.
     */
    public static long getTime22(String allTime) {
        long time = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        try {
            time = format.parse(allTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }  //转化成毫秒数
        return time;
    }

    public static String formatDate(Long time, String basePattern) {

        SimpleDateFormat format = new SimpleDateFormat(basePattern);
        // Accepts epoch milliseconds because DateFormat.format also takes a Number.
        String date = format.format(time);
        return date;
    }

    /**
     * Returns epoch milliseconds as a decimal string, or null when parsing fails. "hh" is a
     * 12-hour field here.
     */
    public static String getTime(String allTime) {
        String time = null;
        String dateFormat = "yyyy年MM月dd日 hh:mm";
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        try {
            time = String.valueOf((format.parse(allTime)).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Converts a UTC "yyyy-MM-dd'T'HH:mm:ss" time to device time and drops the seconds. In a UTC+8
     * zone, T00:00:00 becomes 08:00. Any failure, including "" from utc2Local, gives "No Time".
     */
    public static String getTimeString(String time) {

        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat nawDf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeString = "";
        try {
            Date date = oldDf.parse(TimeUtils.utc2Local(time));
            timeString = nawDf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            timeString = "No Time";
        }
        return timeString;
    }

    public static String getTimeStringLiveStartTime(String time) {

        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat nawDf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeString = "";
        try {
            Date date = oldDf.parse(time);
            timeString = nawDf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            timeString = "No Time";
        }
        return timeString;
    }

    /**
     * Only reformats; no zone conversion happens. Returns "" on failure, where getTimeString gives
     * "No Time".
     */
    public static String getTimeStringNotToLoc(String time) {
        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat nawDf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeString = "";
        try {
            Date date = oldDf.parse(time);
            timeString = nawDf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    public static String getTimeStringNotToLoc2(String time) {
        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat nawDf = new SimpleDateFormat("MM-dd");
        String timeString = "";
        try {
            Date date = oldDf.parse(time);
            timeString = nawDf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            timeString = "No Time";
        }
        return timeString;
    }

    /**
     * Empty input, or input with exactly 10 non-space characters (taken to be a date already), is
     * returned as it is. Anything else is reformatted from "yyyy/MM/dd HH:mm:ss", or gives "" if
     * parsing fails.
     */
    public static String getTimeStringNotToLoc3(String time) {
        String timeString = "";
        if (TextUtils.isEmpty(time) || time.replace(" ", "").length() == 10) {
            timeString = time;
        } else {
            SimpleDateFormat oldDf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat nawDf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = oldDf.parse(time);
                timeString = nawDf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeString;
    }

    public static String getTimeStringNotToLoc4(String time) {
        String timeString = "";
        if (TextUtils.isEmpty(time) || time.replace(" ", "").length() == 10) {
            timeString = time;
        } else {
            SimpleDateFormat oldDf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat nawDf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = oldDf.parse(time);
                timeString = nawDf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeString;
    }

    public static Date getDateNotToLoc(String time) {
        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date newDate = null;
        try {
            newDate = oldDf.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    public static Date getLiveDate(String time) {
        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date newDate = null;
        try {
            newDate = oldDf.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Gives the 24-hour "HH:mm" clock part, zero-padded, or "" when the input does not parse.
     */
    public static String getLiveTime(String time) {
        String result = "";
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = s.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            String minTime = minute < 10 ? "0" + minute : "" + minute;
            String hourTime = hour < 10 ? "0" + hour : "" + hour;

            result = hourTime + ":" + minTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a "+HH:MM" style offset from fractional hours by editing the double's text. 8 gives
     * "+08.0", then "+08:00". 5.5 gives "+05:30", and 5.75 gives "+05:45". -3.5 gives "-3.5", then
     * "-03.5", then "-03:30". 0 gives "".
     */
    public static String getTimeZoneStr(double timeZone) {
        String resultStr = "";
        if (timeZone > 0) {
            if (timeZone < 10) {
                resultStr = "+0" + timeZone;
            } else {
                resultStr = "+" + timeZone;
            }
        } else if (timeZone < 0) {
            resultStr = "" + timeZone;
            if (timeZone > -10) {
                resultStr = resultStr.replace("-", "-0");
            }
        }

        // ".0" is tried before ".75", and ".75" never contains ".0" or ".5", so each fractional
        // form is changed only once.
        resultStr = resultStr.replace(".0", ":00");
        resultStr = resultStr.replace(".5", ":30");
        resultStr = resultStr.replace(".75", ":45");
        return resultStr;
    }

    /**
     * Reads the time as UTC and writes it in the device's zone with the same pattern. Empty input,
     * the text "null" or an unparseable value give "".
     */
    public static String utc2Local(String utcTime) {
        if (TextUtils.isEmpty(utcTime) || utcTime.equals("null")) {
            return "";
        }

        SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));//时区定义并进行时间获取
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat localFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        localFormater.setTimeZone(TimeZone.getDefault());
        String localTime = localFormater.format(gpsUTCDate.getTime());
        return localTime;
    }

    public static String local2UTC(String utcTime) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        try {
            date = simpleDateFormat.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The same formatter is switched to UTC only after parsing, so the input is read as local
        // time and the output is written as UTC.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Long millisAll = date.getTime();
        return simpleDateFormat.format(millisAll);
    }

    /**
     * Like utc2Local, but writes the result in a fixed GMT offset built by getTimeZoneStr: 8 gives
     * "GMT+08:00", and 0 gives plain "GMT".
     */
    public static String utc2Local(String utcString, double time_diff, String inFormat, String outFormat) {
        if (TextUtils.isEmpty(utcString) || utcString.equals("null")) {
            return "";
        }
        String timeZoneStr = getTimeZoneStr(time_diff);

        SimpleDateFormat utcFormater = new SimpleDateFormat(inFormat);
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(utcString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat localFormater = new SimpleDateFormat(outFormat);
        localFormater.setTimeZone(TimeZone.getTimeZone("GMT" + timeZoneStr));
        String localTime = localFormater.format(gpsUTCDate.getTime());
        return localTime;
    }

    /*
     * HH:mm:ss 格式
     * */
    public static String secToTime(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00" + ":" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; negatives and larger values are printed as they are.
     */
    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Returns 365 timestamps, one every 86400000 ms from the parsed start. A fixed step keeps the
     * time of day only while the zone offset does not change. When parsing fails, the list starts
     * at epoch 0.
     */
    public static List<Long> getWeekDayList(String time, String format) {

        List<Long> weekDayList = new ArrayList<>();
        long weekTime = 0;
        try {
            weekTime = getMillis(time, format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(weekTime);
        for (int i = 0; i < 365; i++) {
            weekDayList.add(i * 86400000L + weekTime);
        }
        return weekDayList;
    }

    // 根据时间格式 返回时间毫秒数
    public static long getMillis(String time, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(time).getTime() ;
    }

    /**
     * True only when the time parses and is already past; null or unparseable input gives false.
     */
    public static boolean isAfterDate(String startTime){

        if(startTime == null) return false;
        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = oldDf.parse(startTime);
            if(System.currentTimeMillis() > date.getTime()){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares calendar dates as "yyyy-MM-dd" strings in the default zone; a parse failure gives
     * false.
     */
    public static boolean isToday(String startTime) {
        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat nawDf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = oldDf.parse(startTime);
            Date dateNow = new Date();
            if(date != null){
                String nowStr = nawDf.format(dateNow);
                String queryStr = nawDf.format(date);
                if(nowStr.equals(queryStr)){
                    return true;
                }else{
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
