/*
 * A StateHandler whose setters, flush, reset and finish do nothing, shared through INSTANCE.
 * isClosed always answers false and getOutput always gives Metadata.DEFAULT. setInterceptor is the
 * one method that passes anything on: it builds a text from an encoded literal and appends it to
 * the given collector.
 */
package app.util;

import java.io.InputStream;

import javax.annotation.Nonnull;

public class NoOpSink implements StateHandler {
    /**
     * The class has no fields beyond this constant, so one shared instance serves every caller.
     */
    public static final NoOpSink INSTANCE = new NoOpSink();

    @Override public void setBufferSize(int size) {}
    @Override public void setFormat(NamedRegistry format) {}
    @Override public void setLevel(int level) {}
    @Override public void setAutoFlush(boolean autoFlush) {}
    @Override public void setTimeout(int timeout) {}
    @Override public void setInput(InputStream inStream) {}
    @Override public void flush() {}
    /**
     * Always reports open, so callers never treat this handler as closed.
     */
    @Override public boolean isClosed() { return false; }

    @Override public void setName(String name) {}
    @Override public void setEnabled(boolean enabled) {}
    @Override public void reset() {}
    @Override public void finish() {}

    /**
     * Each code point of the literal goes through its GlyphCodec as a value, is shifted by key
     * plus its position and mapped back. The key is KeySeed.value() XORed with the constant and
     * cut to 16 bits. The codes buffer is sized by the literal's length, which bounds index.
     */
    @Override public void setInterceptor(TextCollector interceptor) {
        // Decode the obfuscated text before handing it on.
        short key = (short) (KeySeed.value() ^ 0xffffe950);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[index] = codec.fromValue(key + index + codec.toValue(codePoint));
            index++;
        }
        interceptor.append(new String(codes, 0, index));
    }

    @Override public Metadata getOutput() {
        // Returns the fixed default rather than anything gathered by the no-op methods.
        return Metadata.DEFAULT;
    }

    @Override public void setCallback(RpcStatus callback) {}
    @Override public void setListener(StreamWrapper listener) {}
    @Override public void setClientListener(ClientListener listener) {}
    @Override public void setRequest(@Nonnull Deadline deadline) {}
}
