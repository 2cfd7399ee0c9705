package app.util;

/** Opens web sockets. */
public interface WebSocketFactory {

    WebSocket newWebSocket(Timeout2 request, WebSocketEventListener listener);
}
