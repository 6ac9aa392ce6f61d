/*
 * Stand-in for the payment SDK's base RPC request (the SDK is not served): an operation type and
 * its parameters, which a subclass serializes into the request body.
 */
package com.alipay.android.phone.mrpc.core.request;

public abstract class BaseRpcRequest {

    protected String operationType;
    protected Object params;

    public BaseRpcRequest(String operationType, Object params) {
        this.operationType = operationType;
        this.params = params;
    }

    public abstract byte[] serialize();

    public abstract void setExtParam(Object param);
}
