/*
 * Listener with a single update notification that takes no arguments.
 */
package app.doc.net;

public interface UpdateListener {

    void update();

}
