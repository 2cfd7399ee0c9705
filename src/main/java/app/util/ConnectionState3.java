package app.util;

/** Connection state of a Bluetooth peripheral. */
public enum ConnectionState3 {
    DEFAULT, CONNECTED, DISCONNECTED
}
