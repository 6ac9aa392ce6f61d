package com.bokecc.sskt.base.mqtt;

import android.util.Log;

import k.b.a.a.a.c_2;
import k.b.a.a.a.h_2;
import k.b.a.a.a.m_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mqtt消息回调类
 */
public class MqttCallbackBus implements h_2 {


    public OnMessageArrivedListener messageListener;

    @Override
    public void connectionLost(Throwable cause) {

    }

    @Override
    public void messageArrived(String topic, m_2 message) {
        Log.i("ContentValues", "messageArrived: " + message.toString());
        try {
            JSONObject json = new JSONObject(new String(message.b()));
            if (messageListener != null) {
                messageListener.messageArrivedToMQTT(json);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(c_2 token) {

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
