package com.bokecc.sskt.base.mqtt;

import android.util.Log;

import app.room.config.DeviceIdentity;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import k.b.a.a.a.h_2;
import k.b.a.a.a.i_2;
import k.b.a.a.a.k_2;
import k.b.a.a.a.m_2;
import k.b.a.a.a.u.b_2;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mqtt客户端管理类，用来发送MQTT指令，以及接收MQTT消息
 */
public class MqttManager {

    public static MqttManager instance = null;
    public i_2 mqttClient;
    public k_2 connectOptions;
    public boolean connected = false;
    public boolean autoReconnect = true;
    public String clientToken;
    public OnSendMessageListener sendListener;
    public MqttCallbackBus callbackBus = new MqttCallbackBus();

    private boolean connect() {
        try {
            if (mqttClient != null) {
                mqttClient.a(connectOptions);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void disconnect() throws MqttException {
        if (mqttClient != null) {
            if (mqttClient.c()) {
                mqttClient.a();
            }
        }
    }

    public static MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    private void uploadToken(String token) {
        try {
            if (mqttClient != null) {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("type", "RW");
                m_2 message = new m_2(json.toString().getBytes());
                message.b(1);
                mqttClient.a("$SYS/uploadToken").b(message).d();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean subscribe(String partnerid) {
        if (mqttClient != null) {
            if (mqttClient.c()) {
                try {
                    mqttClient.a("yunclass/" + partnerid, 0);
                    return true;
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public void creatConnect(String mqttserver, String partnerId, String clientToken, h_2 callback) {
        String tmpDir = System.getProperty("java.io.tmpdir");
        b_2 dataStore = new b_2(tmpDir);
        try {
            MqttSignature.mqttSignature(DeviceIdentity.deviceId.split("@@@")[0], "YOUR_MQTT_SECRET_KEY");
            connectOptions = new k_2();
            connectOptions.a(new String[]{"ssl://" + mqttserver + ":8883"});
            connectOptions.b(true);
            connectOptions.a(100);//设置max inflight
            connectOptions.b(4);//设置正确的MQTT协议版本
            connectOptions.a(true);//自动重连
            Log.i("ContentValues", "creatConnect: " + mqttserver);
            mqttClient = new i_2(
                    "ssl://" + mqttserver + ":8883", DeviceIdentity.deviceId, dataStore);
            mqttClient.a(callback);
            if (connect()) {
                uploadToken(clientToken);
            }
            subscribe(partnerId);
        } catch (MqttException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    public void publish(String partnerId, String msg) {
        m_2 message = new m_2(msg.getBytes());
        message.b(2);
        try {
            if (mqttClient != null) {
                mqttClient.a("yunclass/" + partnerId, message);
            }
        } catch (MqttException e) {
        }
    }

    public void release() {
        try {
            if (instance != null) {
                instance.disconnect();
                instance = null;
                connected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnSendMessageListener {
        void sendMqTtMessage(String topic, m_2 message);

        void onSuccess(String token);
    }
}
