/*
 * Wraps one private SharedPreferences file in a lazily created singleton that reads and writes int
 * and String values. Reads reject a null or empty key with NullPointerException, while writes
 * silently ignore such a key. Writes go through apply, so the in-memory value changes at once and
 * the disk write happens in the background.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import hw.code.learningcloud.BaseApplication;

/**
 * <p><code>PreferenceStore</code>使用SharedPreferences本地化存储。
 */
public class PreferenceStore {
    public SharedPreferences preferences;

    public static final class InstanceHolder {
        /**
         * Built when the holder class is first touched, so BaseApplication.getAppContext must
         * already return a usable context by the first getInstance call.
         */
        public static final PreferenceStore instance = new PreferenceStore();

        public static PreferenceStore getInstance() {
            return instance;
        }
    }

    public static PreferenceStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public PreferenceStore() {
        Context context = BaseApplication.getAppContext();
        preferences = context.getSharedPreferences("com_bokecc_sskt_sp", Context.MODE_PRIVATE);
    }

    public int getInt(String pKey) {
        // A missing key reads as 0 here, and as an empty string in the one-argument getString.
        return getInt(pKey, 0);
    }

    public int getInt(String pKey, int pDefaultValue) {
        if (TextUtils.isEmpty(pKey)) {
            throw new NullPointerException();
        }
        return preferences.getInt(pKey, pDefaultValue);
    }

    public void putInt(String pKey, int pValue) {
        if (TextUtils.isEmpty(pKey)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(pKey, pValue);
        editor.apply();
    }

    public String getString(String pKey) {
        return getString(pKey, "");
    }

    public String getString(String pKey, String pDefaultValue) {
        if (TextUtils.isEmpty(pKey)) {
            throw new NullPointerException();
        }
        return preferences.getString(pKey, pDefaultValue);
    }

    /**
     * 设置存value
     *
     * @param pKey   键
     * @param pValue 值
     */
    public void putString(String pKey, String pValue) {
        if (TextUtils.isEmpty(pKey)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(pKey, pValue);
        editor.apply();
    }
}
