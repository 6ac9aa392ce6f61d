// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not served here. Payment is a
// service this build cannot reach, so every payment answers "cancelled by the user" (resultStatus
// 6001): nothing is ever paid. A test may set another answer with setStandInResult; a success
// (9000) it sets is also told to the merchant's server as Alipay's server tells it: the trade
// notice (out_trade_no, trade_status, total_amount from the order string's biz_content) posted to
// the order string's notify_url, before payV2 returns.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PayTask {

    /** The SDK's status for a payment the user cancelled. */
    public static final String STATUS_CANCELLED = "6001";

    private static volatile Map<String, String> standInResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the answer of every later payV2 call (keys resultStatus, result, memo); null restores
     * the cancelled answer. For tests only.
     */
    public static void setStandInResult(Map<String, String> result) {
        standInResult = result == null ? null : new HashMap<>(result);
    }

    /** Blocks like the SDK and returns the payment result: cancelled unless a test set another. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> preset = standInResult;
        if (preset != null) {
            if ("9000".equals(preset.get("resultStatus"))) notifyTradeSuccess(orderInfo);
            return new HashMap<>(preset);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "cancelled by the user");
        return result;
    }

    /** Posts Alipay's trade notice of a successful payment of the order string to its notify_url. */
    private static void notifyTradeSuccess(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        try {
            JSONObject biz = new JSONObject(fields.get("biz_content"));
            FormBody notice = new FormBody.Builder()
                    .add("out_trade_no", biz.optString("out_trade_no"))
                    .add("trade_status", "TRADE_SUCCESS")
                    .add("total_amount", biz.optString("total_amount"))
                    .build();
            new OkHttpClient().newCall(new Request.Builder()
                    .url(LocalBackendInterceptor.rewriteUrl(fields.get("notify_url"))).post(notice).build()).execute().close();
        } catch (Exception e) {
            Log.w("PayTask", "trade notice not delivered", e);
        }
    }
}
