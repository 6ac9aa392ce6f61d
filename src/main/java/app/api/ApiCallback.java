/*
 * Generic callback that delivers either a typed result or an error message.
 */
package app.api;

public interface ApiCallback<Result> {
    void onSuccess(Result result);

    void onFailure(String errorMessage);
}
