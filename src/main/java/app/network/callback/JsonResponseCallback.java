package app.network.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * Unwraps the gateway's reply envelope {"status":..,"msg":..,"data":..}: status 1 hands data,
 * parsed into the given class, to onSuccess (null when data is absent); any other status throws
 * msg, so it reaches onError as the exception's message.
 */
public abstract class JsonResponseCallback<T> extends AbsCallback<T> {

    private final Class<T> clazz;

    public JsonResponseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        String text;
        try {
            text = body.string();
        } finally {
            response.close();
        }
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        JsonElement status = root.get("status");
        if (status == null || status.isJsonNull() || status.getAsInt() != 1) {
            JsonElement msg = root.get("msg");
            throw new IllegalStateException(msg == null || msg.isJsonNull() ? String.valueOf(msg) : msg.getAsString());
        }
        JsonElement data = root.get("data");
        if (data == null || data.isJsonNull()) return null;
        return new Gson().fromJson(data, clazz);
    }
}
