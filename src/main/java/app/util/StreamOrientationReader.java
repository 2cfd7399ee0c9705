package app.util;

import java.io.IOException;
import java.io.InputStream;

/** Reads the orientation from a marked stream and rewinds it for the next parser. */
public class StreamOrientationReader implements OrientationReader {
    public final InputStream is;
    public final ArrayPool byteArrayPool;

    public StreamOrientationReader(InputStream is, ArrayPool byteArrayPool) {
        this.is = is;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int readFrom(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, byteArrayPool);
        } finally {
            is.reset();
        }
    }
}
