package app.util;

/** The order in which pending loads are started. */
public enum LoadPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
