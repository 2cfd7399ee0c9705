package app.util;

/** Marks the constructors of codecs meant for their own package. */
public final class CodecAccessMarker {
    private CodecAccessMarker() {}
}
