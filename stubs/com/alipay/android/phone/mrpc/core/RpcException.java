/*
 * Stand-in for the payment SDK's RPC exception (the SDK is not served): a runtime exception with
 * the SDK's error code.
 */
package com.alipay.android.phone.mrpc.core;

public class RpcException extends RuntimeException {

    private final int code;

    public RpcException(Integer code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
