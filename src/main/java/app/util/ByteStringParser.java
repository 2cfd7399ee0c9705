package app.util;

import org.apache.xerces.impl.dv.util.Base64;

/** Reads the bytes of a base64 lexical form (null when the text is not valid base64). */
public final class ByteStringParser {
    private ByteStringParser() {
    }

    public static byte[] parseBytes(String text) {
        return Base64.decode(text);
    }
}
