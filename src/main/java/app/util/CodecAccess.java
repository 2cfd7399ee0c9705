package app.util;

/** Marks the constructor that the status class uses to make its message codec. */
public final class CodecAccess {
    private CodecAccess() {}
}
