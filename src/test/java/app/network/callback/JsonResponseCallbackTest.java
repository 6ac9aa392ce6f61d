/*
 * Sends one tenant lookup with a known key and one with an unknown key through OkGo with a
 * JsonResponseCallback, and records whether onSuccess or onError ran and with what.
 */
package app.network.callback;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hw.code.learningcloud.AppHost;

/** The gateway envelope rule, read from real replies of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JsonResponseCallbackTest {

    private static final String TENANT = "https://api.learning.example/api_gateway/uams_msa/v0.1/tenants/commands/loadingbykey?tenantKey=";

    @Test
    public void status1HandsOverDataAndAnyOtherStatusReachesOnErrorWithItsMsg() {
        // Called only for its side effects; the returned value is not used.
        AppHost.backend();
        List<String> seen = new ArrayList<>();
        for (String key : new String[]{"testTenant", "noSuchTenant"}) {
            OkGo.<JsonObject>get(TENANT + key).execute(new JsonResponseCallback<JsonObject>(JsonObject.class) {
                @Override
                public void onSuccess(Response<JsonObject> response) {
                    seen.add("success " + response.body().get("tenantName").getAsString());
                }

                @Override
                public void onError(Response<JsonObject> response) {
                    seen.add("error " + response.getException().getMessage());
                }
            });
            // Settling after each request keeps the two outcomes in seen in request order.
            AppHost.settle();
        }
        // A status 1 reply hands its data to onSuccess, while the unknown tenant's reply reaches
        // onError, with the reply's msg as the exception message.
        assertEquals(Arrays.asList("success Test tenant", "error tenant not found"), seen);
    }
}
