package hw.code.learningcloud.f.headers;

import android.text.TextUtils;

import java.io.IOException;

import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request with the signed-in user's token: reads the access token that the sign-in
 * saved (AES-encrypted) under the preference "access_token_n", decrypts it and sends
 * "Authorization: Bearer &lt;token&gt;". Without a saved token, or if a request already carries
 * an Authorization header, the request goes out unchanged.
 */
public class AuthHeaderInterceptor implements Interceptor {

    /** Preference key of the encrypted access token. */
    public static final String ACCESS_TOKEN_KEY = "access_token_n";
    /** Key the sign-in encrypts the tokens with. */
    public static final String TOKEN_AES_KEY = "YOUR_16_BYTE_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null) {
            String token = accessToken();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
        }
        return chain.proceed(request);
    }

    /** The decrypted access token, or null when none is saved or it cannot be decrypted. */
    public static String accessToken() {
        if (PreferenceUtil.mSharedPreferences == null) return null;
        String saved = PreferenceUtil.getString(ACCESS_TOKEN_KEY, "");
        if (TextUtils.isEmpty(saved)) return null;
        try {
            return AES.decrypt(saved, TOKEN_AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
