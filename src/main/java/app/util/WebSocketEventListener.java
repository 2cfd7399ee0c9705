/*
 * Callback base for web socket events. Every method does nothing by default, so a listener
 * overrides only the events it needs; text and binary messages arrive through separate onMessage
 * overloads.
 */
package app.util;

/** Hears a web socket's events: open, messages, closing, closed and failure. */
public abstract class WebSocketEventListener {

    public void onOpen(WebSocket webSocket, Response response) {
    }

    public void onMessage(WebSocket webSocket, String text) {
    }

    public void onMessage(WebSocket webSocket, ByteString2 bytes) {
    }

    public void onClosing(WebSocket webSocket, int code, String reason) {
    }

    public void onClosed(WebSocket webSocket, int code, String reason) {
    }

    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    }
}
