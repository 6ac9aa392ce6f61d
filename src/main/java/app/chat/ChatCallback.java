/*
 * Generic callback that reports a typed result or an error message.
 */
package app.chat;

public interface ChatCallback<Result> {
    void onSuccess(Result result);

    void onFailure(String errorMessage);
}
