package app.json.builder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON extra info of a published stream. A null value leaves the key out;
 * toString() gives the JSON text.
 */
public class PublishParams {

    private final JSONObject json = new JSONObject();

    public PublishParams put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
