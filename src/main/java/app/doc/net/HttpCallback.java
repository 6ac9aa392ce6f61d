/*
 * Receives the response body on success, or a status code and message on failure.
 */
package app.doc.net;

/**
 * HTTP 请求返回相关
 */
public interface HttpCallback {

    void onSuccessed(String result);

    void onFailed(int statusCode, String errorMsg);
}
