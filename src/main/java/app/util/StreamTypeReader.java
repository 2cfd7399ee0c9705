package app.util;

import java.io.IOException;
import java.io.InputStream;

/** Reads the image type from a marked stream and rewinds it for the next parser. */
public class StreamTypeReader implements CallFactory2 {
    public final InputStream is;

    public StreamTypeReader(InputStream is) {
        this.is = is;
    }

    @Override
    public ParserResult newCall(ImageHeaderParser parser) throws IOException {
        try {
            return parser.parse(is);
        } finally {
            is.reset();
        }
    }
}
