package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character sets that metadata values are read and written in. */
public final class KnownCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    private KnownCharsets() {}
}
