/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.request.PostRequest (OkGo is not served by Maven Central):
 * an HTTP POST with a body (see BodyRequest).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    private static final long serialVersionUID = 1L;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String getMethod() {
        return "POST";
    }
}
