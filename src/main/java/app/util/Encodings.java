package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Character sets of the metadata wire form. */
public final class Encodings {
    /** Key names are ASCII. */
    public static final Charset KEY_CHARSET = StandardCharsets.US_ASCII;

    private Encodings() {}
}
