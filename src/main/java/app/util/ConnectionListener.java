/*
 * Callbacks for reconnection, disconnection and status updates.
 */
package app.util;

public interface ConnectionListener {
    void onReconnected();

    void onDisconnected();

    void onStatusUpdate();
}
