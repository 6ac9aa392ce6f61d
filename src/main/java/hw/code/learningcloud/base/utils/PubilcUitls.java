/*
 * Static helpers used across the app. They cover regex checks for email, phone and password input,
 * and rounding conversions between dp, sp and px. Two double-click guards each keep their own
 * static timestamp. Other helpers read package info, choose a storage directory and read an asset
 * file. One writes long error logs in chunks. The language helpers store the chosen language under
 * "sp_language" through SPUtils and apply it to a resource Configuration.
 */
package hw.code.learningcloud.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import hw.code.learningcloud.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class PubilcUitls {

    public static final int FAST_CLICK_DELAY_TIME = 500;// 快速点击间隔
    /**
     * Starts at 0, so the first isFastClick() call always returns false; the value is shared by
     * every caller in the process.
     */
    public static long lastClickTime;
    public static final int FAST_CLICK_DELAY_TIME2 = 1500;// 快速点击间隔
    public static long lastClickTime2;

    /**
     * Messages longer than this are split into several Log.e calls of at most this many
     * characters.
     */
    private static final int MAX_LOG_LENGTH = 3072;// 过长日志换行

    //邮箱类型校验
    public static boolean emailValidation(String email) {
        String pattern = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return email.matches(pattern);
    }

    //手机号类型
    public static boolean phoneValidation(String phone) {
        // Exactly 11 digits, starting with 1 and then 3–9, e.g. "13812345678" passes.
        String pattern = "^1[3456789]\\d{9}$";
        return phone.matches(pattern);
    }

    //密码长度校验
    public static boolean pswLengthValidation(String password) {
        // Whole-string match of 8 to 20 characters from the bracketed class; spaces are outside
        // it, so any space fails.
        String pattern = "^[0-9a-zA-Z!@#$%^*()-_|+=\\/{}\\[\\]~`.,<>?&]{8,20}$";
        return password.matches(pattern);
    }

    //密码字母校验
    public static boolean pswLetterValidation(String password) {
        // The .* on both sides lets a single letter anywhere satisfy the whole-string match.
        String pattern = ".*[A-Za-z]+.*";
        return password.matches(pattern);
    }

    //密码数字校验
    public static boolean pswNumValidation(String password) {
        // Passes when at least one digit appears anywhere.
        String pattern = ".*\\d+.*";
        return password.matches(pattern);
    }

    //密码特殊字符校验
    public static boolean pswSpValidation(String password) {
        // Passes when at least one character from the punctuation class appears anywhere.
        String pattern = ".*[`~!@#$%^&*()\\-_=\\+\\|\\[{}\\];:'\",<.>\\/?]+.*";
        return password.matches(pattern);
    }

    /**
     * 将sp值转换为px值
     *
     * @param spValue sp值
     * @return px值
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds positive values to nearest, e.g. 15 sp at scale 2.75
        // gives 41.25 + 0.5, truncated to 41.
        return (int) (spValue * scale + 0.5f);
    }


    /**
     * 将px值转换为dp值
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // E.g. 100 px at density 3 gives 33.33 + 0.5, truncated to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();// 现在的时刻
        boolean flag;

        // A call at 1000 ms then at 1300 ms gives 300 < 500, so true. The time is stored even on a
        // fast click, so taps every 400 ms keep returning true.
        if (time - lastClickTime < FAST_CLICK_DELAY_TIME) {// 判断现在时间跟上次点击的时间的时间差
            flag = true;// 小于指定间隔FAST_CLICK_DELAY_TIME，则认为是快速操作，返回true
        } else {
            flag = false;// 两次点击时间差大于FAST_CLICK_DELAY_TIME，则认为非快速操作，返回false
        }

        lastClickTime = time;
        return flag;
    }

    public static boolean isFastClick2() {
        long time = System.currentTimeMillis();// 现在的时刻
        boolean flag;

        // Same rule with a 1500 ms window and its own timestamp, so the two guards never affect
        // each other.
        if (time - lastClickTime2 < FAST_CLICK_DELAY_TIME2) {// 判断现在时间跟上次点击的时间的时间差
            flag = true;// 小于指定间隔FAST_CLICK_DELAY_TIME2，则认为是快速操作，返回true
        } else {
            flag = false;// 两次点击时间差大于FAST_CLICK_DELAY_TIME2，则认为非快速操作，返回false
        }

        lastClickTime2 = time;
        return flag;
    }

    /**
     * 将Base64字符串转换为图片
     *
     * @param imgStr
     * @return bitmap
     */
    public static Bitmap base64ToBitmap(String imgStr) {
        byte[] data = Base64.decode(imgStr, Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not an image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when the lookup fails; getVersionName() and getVersionCode() use the result without
        // a check.
        return pi;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getExternalBase(Context context) {
        // Only the MEDIA_REMOVED state selects internal storage; every other state uses the app's
        // external files directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_REMOVED)) {
            return context.getFilesDir().getAbsolutePath();
        }

        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine() drops line breaks, so lines are joined with nothing between them. On
                // an IOException, whatever was read so far is returned, possibly an empty string.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void e(String TAG, String message) {
        // A null or empty tag or message logs nothing.
        if (TAG == null || TAG.length() == 0
                || message == null || message.length() == 0)
            return;

        int length = message.length();
        // E.g. 7000 characters are logged as 3072, 3072 and a final 856.
        if (length <= MAX_LOG_LENGTH) {
            Log.e(TAG, message);
            return;
        }
        while (message.length() > MAX_LOG_LENGTH) {
            String logContent = message.substring(0, MAX_LOG_LENGTH);
            message = message.substring(MAX_LOG_LENGTH);
            Log.e(TAG, logContent);

        }
        Log.e(TAG, message);
    }

    public static String getLang(){
        String lang = (String) SPUtils.get(BaseApplication.getAppContext(),"sp_language","default");
        // A stored value other than "default" is returned as is. "default" becomes "zh" for locale
        // "zh_CN" or "zh_", and otherwise stays "default".
        if (lang.equals("default")){
            String l = getLocaleLang();
            if (l.equals("zh_CN") || l.equals("zh_"))
                lang = "zh";
        }
        return lang;
    }

    /**
     * Maps the stored choice to a locale tag: "zh", or a Chinese default locale, gives "zh_CN",
     * and every other value gives "en_US".
     */
    public static String getLang2(){
        String lang = (String) SPUtils.get(BaseApplication.getAppContext(),"sp_language","default");
        if (lang.equals("default")){
            String l = getLocaleLang();
            if (l.equals("zh_CN") || l.equals("zh_"))
                return "zh_CN";
            else
                return "en_US";
        }else if(lang.equals("zh")){
            return "zh_CN";
        }else
            return "en_US";
    }


    public static String getLocaleLang(){
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) // 24
            locale = BaseApplication.getAppContext().getResources().getConfiguration().getLocales().get(0);
        else
            locale = BaseApplication.getAppContext().getResources().getConfiguration().locale;
        // Joins language and country, e.g. "zh_CN"; a locale with no country gives "zh_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static void switchLanguage(String language, Context context){
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Only "en" and "zh" map to fixed locales; any other value, such as "default", falls back
        // to the device default.
        if (language.equals("en")){
            setLocale(configuration, Locale.ENGLISH);
        } else if(language.equals("zh")){
            setLocale(configuration, Locale.SIMPLIFIED_CHINESE);
        } else {
            setLocale(configuration, Locale.getDefault());
        }
        resources.updateConfiguration(configuration, displayMetrics);
        // The raw argument is saved, so getLang() and getLang2() later see "en", "zh" or whatever
        // else was passed.
        SPUtils.put(context,"sp_language",language);
    }

    public static void setLocale(Configuration configuration, Locale locale){
        // From API 26 the setter is used; below it the public locale field is assigned directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // 26
            configuration.setLocale(locale);
        else
            configuration.locale = locale;
    }

}
