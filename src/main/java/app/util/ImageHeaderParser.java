package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads an image's type and orientation from its first bytes. */
public interface ImageHeaderParser {
    ParserResult parse(InputStream is) throws IOException;

    ParserResult parse(ByteBuffer buffer) throws IOException;

    /** The orientation tag value, or -1 when there is none. */
    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
