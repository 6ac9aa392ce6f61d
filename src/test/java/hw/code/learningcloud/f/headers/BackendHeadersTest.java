/*
 * Checks LocalBackendInterceptor in two ways. rewriteUrl must move a host such as
 * web.learning.example to the local server's base URL, keeping path and query, and leave
 * cdn.example.com as it is. Requests sent through OkGo's client must also carry the saved access
 * token, so a user load is refused without it and accepted after a login's token is saved
 * encrypted.
 */
package hw.code.learningcloud.f.headers;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The app's HTTP client: *.example URLs go to the backend, and the saved sign-in token goes with them. */
@RunWith(RobolectricTestRunner.class)
public class BackendHeadersTest {

    /**
     * Its host ends in .example, so the interceptor sends these calls to the local server.
     */
    private static final String UAMS = "https://api.learning.example/api_gateway/uams_msa/v0.1";

    @Test
    public void onlyExampleHostsAreMovedToTheBackendKeepingPathAndQuery() {
        String base = AppHost.backend().baseUrl();
        // The percent-encoded %20 must come through unchanged.
        assertEquals(base + "/a/b?c=1&d=x%20y", LocalBackendInterceptor.rewriteUrl("https://web.learning.example/a/b?c=1&d=x%20y"));
        String elsewhere = "https://cdn.example.com/a.png?c=1";
        // This host ends in .com, so the URL is returned untouched.
        assertEquals(elsewhere, LocalBackendInterceptor.rewriteUrl(elsewhere));
    }

    @Test
    public void theSavedTokenIsSentAndAcceptedAndWithoutOneTheServerRefuses() throws IOException {
        AppHost.backend();
        Request loadUser = new Request.Builder().url(UAMS + "/accounts/commands/loadinguser").build();
        // Overwrites any token saved earlier in the JVM, so the first load has no usable one and
        // must get 401.
        PreferenceUtil.commitString("access_token_n", "");
        send(loadUser, 401);

        String login = "{\"accountId\":\"student01\",\"password\":\"Passw0rd!\",\"method\":\"1\"}";
        // The login goes through the same client; its reply's data holds the accessToken.
        JsonObject signIn = send(new Request.Builder().url(UAMS + "/accounts/commands/login")
                .post(RequestBody.create(MediaType.get("application/json"), login)).build(), 200);
        String token = signIn.getAsJsonObject("data").get("accessToken").getAsString();
        // Saved as the sign-in screens save it.
        PreferenceUtil.commitString("access_token_n", AES.encrypt(token, "YOUR_16_BYTE_KEY"));
        // With the token saved, loadinguser for student01 answers 200 with userId u1.
        assertEquals("u1", send(loadUser, 200).getAsJsonObject("data").get("userId").getAsString());
    }

    /** Sends request through the app's HTTP client and returns the reply's JSON, checking its HTTP code. */
    private static JsonObject send(Request request, int code) throws IOException {
        // try-with-resources closes the response after its body has been read.
        try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertEquals(code, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
