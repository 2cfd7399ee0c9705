/*
 * Redeclares close without a checked IOException, so callers need no catch block.
 */
package app.util;

import java.io.Closeable;

public interface ClosableResource extends Closeable {
    @Override
    void close();
}
