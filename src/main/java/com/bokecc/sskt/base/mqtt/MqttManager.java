/*
 * Keeps one process-wide MQTT client for a room. creatConnect closes any previous client, builds
 * the connection options, connects to the broker chosen by brokerUri, publishes the client token
 * on the upload topic and subscribes to the partner's "yunclass/" topic, which publish also writes
 * to. Checked MQTT failures are printed rather than thrown, so callers get no signal that
 * connecting or subscribing failed.
 */
package com.bokecc.sskt.base.mqtt;

import android.util.Log;

import app.room.config.DeviceIdentity;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mqtt客户端管理类，用来发送MQTT指令，以及接收MQTT消息
 */
public class MqttManager {

    /**
     * The setting that points the room's MQTT servers (hosts under ".example") at one broker, e.g.
     * "tcp://127.0.0.1:1883", as LocalBackendInterceptor does for the backend.
     */
    public static final String BROKER_PROPERTY = "learningcloud.mqtt";

    /**
     * Created on the first getInstance call and cleared by release, after which getInstance builds
     * a fresh manager.
     */
    public static MqttManager instance = null;
    public MqttClient mqttClient;
    public MqttConnectOptions connectOptions;
    public boolean connected = false;
    public boolean autoReconnect = true;
    public String clientToken;
    public OnSendMessageListener sendListener;
    public MqttCallbackBus callbackBus = new MqttCallbackBus();

    /**
     * Returns false both when no client exists and when connect throws, so creatConnect skips the
     * token upload in either case; true means the blocking connect returned.
     */
    private boolean connect() {
        try {
            if (mqttClient != null) {
                mqttClient.connect(connectOptions);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Disconnects the client only if it is connected, then closes it and drops the reference; with
     * no client it does nothing.
     */
    private void disconnect() throws MqttException {
        if (mqttClient != null) {
            if (mqttClient.isConnected()) {
                mqttClient.disconnect();
            }
            mqttClient.close();
            mqttClient = null;
        }
    }

    public static MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    /**
     * Sends the token as {"token": ..., "type": "RW"} at QoS 1 on "$SYS/uploadToken" and blocks
     * until the broker acknowledges, so the subscription in creatConnect starts only after the
     * upload has finished or failed.
     */
    private void uploadToken(String token) {
        try {
            if (mqttClient != null) {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("type", "RW");
                MqttMessage message = new MqttMessage(json.toString().getBytes());
                message.setQos(1);
                mqttClient.getTopic("$SYS/uploadToken").publish(message).waitForCompletion();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes at QoS 0 to "yunclass/" plus the id, e.g. partner "42" gives "yunclass/42"; with
     * no client or no live connection it returns false without trying.
     */
    private boolean subscribe(String partnerid) {
        if (mqttClient != null) {
            if (mqttClient.isConnected()) {
                try {
                    mqttClient.subscribe("yunclass/" + partnerid, 0);
                    return true;
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public synchronized void creatConnect(String mqttserver, String partnerId, String clientToken, MqttCallback callback) {
        String tmpDir = System.getProperty("java.io.tmpdir");
        MqttDefaultFilePersistence dataStore = new MqttDefaultFilePersistence(tmpDir);
        try {
            // The client this one replaces leaves first: two clients of one device id would push
            // each other off the broker, each reconnecting without the room's subscription.
            disconnect();
            MqttSignature.mqttSignature(DeviceIdentity.deviceId.split("@@@")[0], "YOUR_MQTT_SECRET_KEY");
            connectOptions = new MqttConnectOptions();
            connectOptions.setServerURIs(new String[]{brokerUri(mqttserver)});
            // With a clean session the broker forgets subscriptions between connections, so the
            // subscription must follow each new connection.
            connectOptions.setCleanSession(true);
            connectOptions.setMaxInflight(100);//设置max inflight
            connectOptions.setMqttVersion(4);//设置正确的MQTT协议版本
            connectOptions.setAutomaticReconnect(true);//自动重连
            Log.i("ContentValues", "creatConnect: " + mqttserver);
            mqttClient = new MqttClient(
                    brokerUri(mqttserver), DeviceIdentity.deviceId, dataStore);
            mqttClient.setCallback(callback);
            if (connect()) {
                uploadToken(clientToken);
            }
            // Runs even when connect failed; subscribe then finds no live connection and returns
            // false, and that result is not checked.
            subscribe(partnerId);
        } catch (MqttException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    /** ssl://server:8883, or the broker of the setting for a server under ".example". */
    public static String brokerUri(String mqttserver) {
        String broker = System.getProperty(BROKER_PROPERTY);
        if (broker != null && !broker.isEmpty() && mqttserver != null && mqttserver.endsWith(".example")) {
            return broker;
        }
        return "ssl://" + mqttserver + ":8883";
    }

    /**
     * Sends at QoS 2 to the same "yunclass/" topic that subscribe uses; with no client the message
     * is dropped without an error.
     */
    public void publish(String partnerId, String msg) {
        MqttMessage message = new MqttMessage(msg.getBytes());
        message.setQos(2);
        try {
            if (mqttClient != null) {
                mqttClient.publish("yunclass/" + partnerId, message);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works through the singleton rather than this object, so afterwards getInstance returns a new
     * manager with no client.
     */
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
        void sendMqTtMessage(String topic, MqttMessage message);

        void onSuccess(String token);
    }
}
