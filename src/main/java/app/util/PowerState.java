package app.util;

/** Whether external power is connected. */
public enum PowerState {
    CONNECTED, DISCONNECTED
}
