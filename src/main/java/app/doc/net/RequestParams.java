/*
 * Holds a request's URL, method code, body format code and parameter map, which HttpClient.send
 * reads to choose GET, JSON POST or form POST. The constructor defaults to GET and JSON, and
 * Builder gives another way to assemble an instance.
 */
package app.doc.net;

import android.text.TextUtils;

import java.util.Map;

/**
 * 网络数据封装
 */
public class RequestParams {
    public String url;
    public int method = 1;  //默认为Get方法
    public int format = 0;  //默认为json格式
    public Map<String, Object> params;

    public RequestParams(String url) {
        this.url = url;
    }

    @Override
    public RequestParams clone (){
        // A shallow copy: the clone shares the same params map, so a change to its entries through
        // one object shows in the other.
        RequestParams requestParams = new RequestParams(this.url);

        requestParams.method = this.method;
        requestParams.format = this.format;
        requestParams.params = this.params;

        return requestParams;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public int getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public static class Builder{
        public String url;
        /**
         * Builder fields start at 0, so a built instance has method 0, which HttpClient.send sends
         * as GET, unless setMethod is called. format always stays 0 (JSON) because Builder has no
         * format setter.
         */
        public int method;
        public int format;
        public Map<String, Object> params;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            // The first call keeps the caller's own map, and later calls putAll into it, so they
            // change that map, which must be mutable.
            if(this.params == null) {
                this.params = params;
            }else {
                this.params.putAll(params);
            }
            return this;
        }

        public RequestParams build(){
            // A null or empty URL throws NullPointerException at build time.
            if(TextUtils.isEmpty(this.url)){
                throw new NullPointerException("请调用url()对url进行初始化");
            }
            RequestParams requestParams = new RequestParams(url);
            requestParams.method = method;
            requestParams.format = format;
            requestParams.params = params;

            return requestParams;
        }
    }
}
