/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.request.PutRequest (OkGo is not served by Maven Central):
 * an HTTP PUT with a body (see BodyRequest).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    private static final long serialVersionUID = 1L;

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String getMethod() {
        return "PUT";
    }
}
