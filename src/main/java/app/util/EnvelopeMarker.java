package app.util;

/** Marks the constructor of {@link Envelope} meant for its builders. */
public final class EnvelopeMarker {
    private EnvelopeMarker() {}
}
