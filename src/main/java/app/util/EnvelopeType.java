package app.util;

/** The kind of a recorded span. */
public enum EnvelopeType {
    SPAN,
    EVENT
}
