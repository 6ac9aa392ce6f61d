/*
 * Static wrapper around a single SharedPreferences file. init() must run before any other method,
 * because every read and write dereferences the shared instance. Writes use a fresh editor each
 * time and apply(), so values are visible in memory at once and reach disk in the background.
 * saveArray() and loadArray() store a list as a count under key+"size" plus one string per index.
 */
package hw.code.learningcloud.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {

    /**
     * Null until init() runs; any other method called earlier throws NullPointerException.
     */
    public static SharedPreferences mSharedPreferences;
    /**
     * Overwritten by every write method, so it only ever holds the most recent editor.
     */
    public static SharedPreferences.Editor mEditor;

    public static void init(Context context,String spFileName){
        // Only the first init() takes effect; later calls with a different file name are ignored.
        if(mSharedPreferences==null){
            mSharedPreferences=context.getSharedPreferences(spFileName,Context.MODE_PRIVATE);
        }
    }

    /**
     * 存入一个key
     *
     * @param key
     * @param value
     */
    public static void commitString(String key, String value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        // apply() updates the in-memory values immediately and schedules the disk write without
        // blocking.
        mEditor.apply();
    }

    /**
     * Int类型
     *
     * @param key
     * @param value
     */
    public static void commitInt(String key, int value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.apply();
    }

    public static void commitLong(String key, long value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(key, value);
        mEditor.apply();
    }

    public static void commitBoolean(String key, boolean value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }

    /**
     * 根据key删除储存的数据
     *
     * @param key
     */
    public static void removeKey(String key) {
        mEditor = mSharedPreferences.edit();
        mEditor.remove(key);
        mEditor.apply();
    }

    /**
     * 删除所有储存数据
     */
    public static void removeAll() {
        mEditor = mSharedPreferences.edit();
        // Removes every key in this preferences file, including any lists saved by saveArray().
        mEditor.clear();
        mEditor.apply();
    }

    public static String getString(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }

    /**
     * Returns a boxed Boolean, unlike the other getters, which return primitives.
     */
    public static Boolean getBoolean(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public static void saveArray(List<String> mData, String key) {
        mEditor = mSharedPreferences.edit();
        // Key "hist" with two items stores "histsize" = 2, "hist0" and "hist1". A shorter later
        // list leaves older higher-index entries, which loadArray() skips because it stops at the
        // size.
        mEditor.putInt(key + "size", mData.size());
        for (int i = 0; i < mData.size(); i++) {
            mEditor.remove(key + i);
            mEditor.putString(key + i, mData.get(i));
        }
        mEditor.apply();
    }

    public static List<String> loadArray(String key) {
        // A key that was never saved has size 0 and gives an empty list.
        int size = mSharedPreferences.getInt(key + "size", 0);
        List<String> mData = new ArrayList<>();
        mData.clear();
        for (int i = 0; i < size; i++) {
            // An index entry that is missing comes back as null in the list.
            mData.add(mSharedPreferences.getString(key + i, null));
        }
        return mData;
    }

}
