/*
 * Supplies a value whose retrieval may fail with IOException, plus a release method.
 */
package app.util;

import java.io.IOException;

public interface ReleasableSupplier<T> {
    void release();

    T get() throws IOException;
}
