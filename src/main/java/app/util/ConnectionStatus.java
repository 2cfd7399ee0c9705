package app.util;

/** Whether the signed-in account's session is connected. */
public enum ConnectionStatus {
    UNKNOWN, CONNECTED, DISCONNECTED
}
