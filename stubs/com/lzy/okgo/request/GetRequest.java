/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.request.GetRequest (OkGo is not served by Maven Central):
 * an HTTP GET with the parameters in the query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    private static final long serialVersionUID = 1L;

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return newRequestBuilder().url(HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap)).get().build();
    }
}
