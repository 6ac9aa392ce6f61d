/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.exception.HttpException (OkGo is not served by Maven
 * Central): the error handed to onError for an HTTP 404 or 5xx reply.
 */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private static final long serialVersionUID = 8773734741709178425L;

    public static HttpException NET_ERROR() {
        return new HttpException("network error! http response code is 404 or 5xx!");
    }

    public static HttpException COMMON(String message) {
        return new HttpException(message);
    }

    public HttpException(String message) {
        super(message);
    }
}
