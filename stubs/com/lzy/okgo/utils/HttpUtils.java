/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.utils.HttpUtils (OkGo is not served by Maven Central): the
 * main-thread hand-off and the URL/query helpers the requests use.
 */
package com.lzy.okgo.utils;

import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    /** Posts the runnable to the main thread (always posts, also when called on it). */
    public static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    /** url plus the parameters as a query string ("?" or "&" as needed), values URL-encoded. */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        if (params == null || params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    sb.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (sb.length() == 0) return url;
        sb.deleteCharAt(sb.length() - 1);
        return url + (url.indexOf('?') > 0 ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + sb;
    }
}
