/*
 * Callback with no-op handlers for a JSON string on success and an error message on failure.
 */
package app.doc;

public class DocCallbackAdapter {
    public void onSuccess(String json) {
    }

    public void onFailure(String errorMsg) {
    }
}
