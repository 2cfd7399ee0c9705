/*
 * Factory contract: turns an ImageHeaderParser request into a ParserResult, possibly throwing
 * IOException.
 */
package app.util;

import java.io.IOException;

public interface CallFactory2 {
    ParserResult newCall(ImageHeaderParser request) throws IOException;
}
