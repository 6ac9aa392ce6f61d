/*
 * One no-argument callback that toggles the top and bottom layouts.
 */
package app.callback;

public interface TopBottomToggleListener {
    void toggleTopAndBottom();
}
