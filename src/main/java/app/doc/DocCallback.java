/*
 * Generic callback that receives either a result or an error message.
 */
package app.doc;

public interface DocCallback<Result> {

    void onResult(Result result);
    void onError(String errorMsg);
}
