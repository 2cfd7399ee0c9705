package app.util;

/** How long and double values are written: as JSON numbers (DEFAULT) or strings. */
public enum SerializationPolicy {
    DEFAULT,
    STRING
}
