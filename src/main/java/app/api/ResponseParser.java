/*
 * Validates backend JSON replies and extracts fields from them. checkResult is the central gate:
 * it accepts a reply only when its result field equals OK. Any other reply raises an ApiException
 * carrying the best error text available. parseLianmaiJson reuses that check and reports its
 * failures as JSONException, while checkJsonNotEmpty guards the parse entry points and can log the
 * raw reply.
 */
package app.api;

import android.text.TextUtils;

import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    public static final String LOG_TAG = "a";

    /**
     * Throws with the src tag when json is null or empty; otherwise it logs json only when log is
     * true.
     */
    public static void checkJsonNotEmpty(String src, String json, boolean log) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + src + " ] json data is empty");
        } else {
            if (log) {
                LogUtil.i(LOG_TAG, json);
            }
        }
    }

    /**
     * Returns normally only when the reply is non-empty and its result is OK; every other outcome
     * throws.
     */
    public static void parseLianmaiJson(String content) throws JSONException {
        checkJsonNotEmpty("parseLianmaiJson", content, true);
        try {
            // Failures from checkResult reach the caller as JSONException, keeping the error message.
            checkResult(content);
        } catch (ApiException e) {
            throw new JSONException(e.getMessage());
        }

    }

    /**
     * org.json's getString throws JSONException when the userId key is absent, so a missing id
     * never comes back as null.
     */
    public static String parseUserId(String content) throws JSONException {
        checkJsonNotEmpty("parseUserId", content, true);
        JSONObject jsonObject = new JSONObject(content);
        String userId = jsonObject.getString("userId");
        return userId;
    }

    /**
     * Returns the parsed root for result OK. For FAIL the message is the first non-empty value of
     * errorMsg, string and reason, else the raw reply; for example,
     * {"result":"FAIL","reason":"busy"} throws ApiException("busy"). A missing result key throws
     * JSONException from getString.
     */
    public static JSONObject checkResult(String jsonData) throws JSONException, ApiException {
        if (TextUtils.isEmpty(jsonData)) {
            throw new JSONException("[ " + jsonData + " ] json data is empty");
        } else {
            JSONObject root = new JSONObject(jsonData);
            String result = root.getString("result");
            byte resultType = -1;
            // The hash cases only narrow the candidates and equals makes the decision, so any
            // other value leaves resultType at -1 and ends in "unknown error".
            switch(result.hashCode()) {
                case 2524:
                    if (result.equals("OK")) {
                        resultType = 0;
                    }
                    break;
                case 2150174:
                    if (result.equals("FAIL")) {
                        resultType = 1;
                    }
            }

            switch(resultType) {
                case 0:
                    return root;
                case 1:
                    String errorMsg = root.optString("errorMsg");
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = root.optString("string");
                    }

                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = root.optString("reason");
                    }

                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = jsonData;
                    }

                    throw new ApiException(errorMsg);
                default:
                    throw new ApiException("unknown error");
            }
        }
    }
}
