package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.io.IOException;

/**
 * Accepts bytes of data and generates a result.
 */
@DoNotMock("Implement it normally")
public interface ByteResultProcessor<T> {
    boolean processBytes(byte[] buffer, int offset, int length) throws IOException;

    T getResult();
}
