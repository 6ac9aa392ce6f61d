/*
 * Static argument checks plus shared TLS settings kept in static fields; the class can't be
 * instantiated. Each require or check method returns its argument unchanged so it can wrap a value
 * inline, and throws with the given message when the value is rejected.
 */
package com.bokecc.sskt.base.net;

import android.text.TextUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;

public class EasyUtils {

    public static HostnameVerifier hostnameVerifier;
    public static SSLContext sslContext;

    /**
     * Throws so the class is used only through its static members.
     */
    public EasyUtils() {
        throw new UnsupportedOperationException();
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both raise IllegalArgumentException rather
     * than NullPointerException.
     */
    public static String checkStringArgument(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static void setUpINSECURESSLContext() {
        // 不进行主机名确认
        hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
        //信任所有证书
        final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {

            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {

            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list throws NullPointerException even though it is non-null, while a null list
     * fails on the isEmpty call itself.
     */
    public static <T extends List> T requireNonEmptyList(T collection, String message) {
        if (collection.isEmpty()) {
            throw new NullPointerException(message);
        }
        return collection;
    }

    /**
     * Same contract as requireNonEmptyList, applied to maps: an empty map throws
     * NullPointerException with the message.
     */
    public static <T extends Map> T requireNonEmptyMap(T map, String message) {
        if (map.isEmpty()) {
            throw new NullPointerException(message);
        }
        return map;
    }

    /**
     * Headers with zero name-value pairs count as empty; size() counts pairs, so a repeated name
     * adds to it.
     */
    public static Headers requireNonEmptyHeaders(Headers headers, String message) {
        if (headers.size() <= 0) {
            throw new NullPointerException(message);
        }
        return headers;
    }
}
