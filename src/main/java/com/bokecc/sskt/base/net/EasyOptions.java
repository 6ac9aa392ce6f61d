package com.bokecc.sskt.base.net;

import java.util.Map;

/**
 * Path, method and parameters of one EasyOKHttp request. Method 2 is a form POST; every other
 * value, including the default 1, is a GET with the parameters in the query.
 */
public final class EasyOptions {

    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;

    public final String path;
    public final int method;
    public final Map<String, Object> params;

    public EasyOptions(String path, int method, Map<String, Object> params) {
        this.path = path;
        this.method = method;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class OKHttpOptionsBuilder {
        public String path;
        public int method = METHOD_GET;
        public Map<String, Object> params;

        public OKHttpOptionsBuilder path(String path) {
            this.path = path;
            return this;
        }

        public OKHttpOptionsBuilder method(int method) {
            this.method = method;
            return this;
        }

        public OKHttpOptionsBuilder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public EasyOptions build() {
            return new EasyOptions(path, method, params);
        }
    }
}
