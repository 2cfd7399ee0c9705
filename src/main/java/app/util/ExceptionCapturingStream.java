/*
 * Passes its calls through to the wrapped stream. For read, skip and reset, it also stores any
 * IOException in a field before rethrowing it. Code that runs after a decoder has finished can
 * then ask getException() whether the input failed.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Passes reads through and keeps the first {@link IOException}: a decoder that swallows read errors
 * can then be told that its input failed.
 */
public class ExceptionCapturingStream extends InputStream {
    public InputStream wrapped;
    /**
     * Each failure from read, skip or reset overwrites this field, so it holds the latest one.
     * Failures from available and close are not recorded.
     */
    public IOException exception;

    public ExceptionCapturingStream(InputStream wrapped) {
        this.wrapped = wrapped;
    }

    public IOException getException() {
        return exception;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            // Returns the wrapped stream's count unchanged, including -1 at end of stream; only an
            // exception is intercepted.
            return wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        try {
            wrapped.reset();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
