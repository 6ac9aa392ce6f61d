/*
 * Stores and reads string values in a private SharedPreferences file, reached through one shared
 * instance.
 */
package app.doc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bokecc.sskt.base.util.CCInteractSDK;

public class PrefsHelper {

    public SharedPreferences prefs;

    public static final class Holder {
        public static final PrefsHelper INSTANCE = new PrefsHelper();
        public static PrefsHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The context comes from CCInteractSDK when Holder is first loaded, so that context must be
     * available by the first getInstance call.
     */
    public PrefsHelper() {
        prefs = CCInteractSDK.getInstance().getContext().getSharedPreferences("com_bokecc_sskt_base_sp", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance() {
        return PrefsHelper.Holder.getInstance();
    }

    public void saveString(String key, String value) {
        // A null or empty key is ignored and nothing is written.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply makes the value visible to getString at once but writes it to disk asynchronously.
        editor.apply();
    }

    /**
     * The stored value, or "" when none was saved.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }


}
