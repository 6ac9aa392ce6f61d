/*
 * Computes a keyed hash of UTF-8 text with HmacSHA1 and returns the 20-byte digest as Base64, a
 * 28-character string.
 */
package com.bokecc.sskt.base.mqtt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs MQTT credentials: the Base64 of the HmacSHA1 of the text under the secret key.
 */
public final class MqttSignature {

    private MqttSignature() {
    }

    public static String mqttSignature(String text, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] signature = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the result on one line; the default flags would append a newline.
        return Base64.encodeToString(signature, Base64.NO_WRAP);
    }
}
