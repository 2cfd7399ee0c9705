package app.util;

import java.io.OutputStream;

/**
 * Similar to {@link java.io.ByteArrayOutputStream} except the data is never persisted and is
 * rather just discarded.
 */
public class LogOutputStream extends OutputStream {

    @Override
    public void write(int i) {
    }

    @Override
    public void write(byte[] buffer) {
        Checks.checkNotNull(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        Checks.checkNotNull(buffer);
    }

    @Override
    public String toString() {
        return StringDecoderB.decodeTextWithKey("", (short) (IntMixerB.seedValue() ^ 0xffffd761),
                (short) (IntMixerB.seedValue() ^ 0xfffff588));
    }
}
