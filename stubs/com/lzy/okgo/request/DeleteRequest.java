/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.request.DeleteRequest (OkGo is not served by Maven Central):
 * an HTTP DELETE with a body (see BodyRequest).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    private static final long serialVersionUID = 1L;

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String getMethod() {
        return "DELETE";
    }
}
