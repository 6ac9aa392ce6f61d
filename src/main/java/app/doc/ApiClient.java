/*
 * Each construction builds an EasyOKHttp client against a fixed base URL. getInstance returns
 * Holder.INSTANCE, which is created when Holder is first loaded.
 */
package app.doc;

import com.bokecc.sskt.base.net.EasyOKHttp;

public final class ApiClient {

    public static final class Holder {
        public static ApiClient INSTANCE = new ApiClient();
    }

    public ApiClient() {
        new EasyOKHttp.Builder()
                .baseUrl("https://view.docs.example/")
                .build();
    }

    public static ApiClient getInstance() {
        return ApiClient.Holder.INSTANCE;
    }

}
