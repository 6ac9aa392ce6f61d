package com.bokecc.sskt.base.net;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request of EasyOKHttp. It is sent either asynchronously with enqueue, whose callback
 * gets the call and an EasyResponse, or synchronously with execute.
 */
public interface EasyCall extends Cloneable {

    void cancel();

    void enqueue(EasyCallback callback);

    boolean isCanceled();

    boolean isExecuted();

    Request request();

    EasyCall clone();

    Response execute() throws IOException;
}
