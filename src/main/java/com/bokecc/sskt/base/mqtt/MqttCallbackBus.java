/*
 * Receives MQTT callbacks from the Paho client and turns each arriving payload into a JSONObject
 * for one registered listener; the connection-loss, delivery and connect-complete callbacks do
 * nothing. The listener is checked for null on each message, so messages that arrive before it is
 * set are parsed and then dropped.
 */
package com.bokecc.sskt.base.mqtt;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mqtt消息回调类
 */
public class MqttCallbackBus implements MqttCallbackExtended {


    public OnMessageArrivedListener messageListener;

    @Override
    public void connectionLost(Throwable cause) {

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        Log.i("ContentValues", "messageArrived: " + message.toString());
        try {
            // The payload bytes are decoded with the platform default charset; a payload that
            // isn't a JSON object throws JSONException, which is only printed, so that message
            // never reaches the listener.
            JSONObject json = new JSONObject(new String(message.getPayload()));
            if (messageListener != null) {
                messageListener.messageArrivedToMQTT(json);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {

    }

    public void setOnMessageArrivedListener(OnMessageArrivedListener listener) {
        this.messageListener = listener;
    }


    public interface OnMessageArrivedListener {

        void messageArrivedToMQTT(JSONObject json);
    }
}
