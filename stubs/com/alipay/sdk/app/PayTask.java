// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not served here. Payment is a
// service this build cannot reach, so every payment answers "cancelled by the user" (resultStatus
// 6001): nothing is ever paid. A test may set another answer with setStandInResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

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
            return new HashMap<>(preset);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "cancelled by the user");
        return result;
    }
}
