package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the SPDY/3 header dictionary is encoded in. */
public final class EncodingDefaults {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
