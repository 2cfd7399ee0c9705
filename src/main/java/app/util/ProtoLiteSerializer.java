/*
 * Converts protobuf-lite messages of one type to and from InputStreams. toStream wraps a message
 * in a ProtoMessageStream tied to this parser. parse first tries to take the message straight back
 * out of such a stream. Otherwise it reads the bytes, using a reusable per-thread buffer for
 * ByteArrayStream sources of known size, and parses them with the default instance's parser.
 * Malformed input surfaces as an RpcStatus runtime exception.
 */
package app.util;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ProtoLiteSerializer<T extends MessageLite> implements NullableProvider<T> {
    /**
     * Per-thread scratch buffer held through a WeakReference, so the garbage collector can reclaim
     * it between calls; it is replaced only when missing, collected or shorter than the next
     * payload.
     */
    public static final ThreadLocal<Reference<byte[]>> bufferCache = new ThreadLocal<>();
    public final T defaultInstance;
    public final Parser<T> parser;

    public ProtoLiteSerializer(T defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The parser comes from the default instance, which is what the unchecked cast to
        // Parser<T> relies on.
        this.parser = (Parser<T>) defaultInstance.getParserForType();
    }

    @Override
    public Class<T> getType() {
        return (Class<T>) defaultInstance.getClass();
    }

    @Override
    public T getNullableValue() {
        return defaultInstance;
    }

    @Override
    public InputStream toStream(T message) {
        return new ProtoMessageStream(message, parser);
    }

    @Override
    public T parse(InputStream stream) {
        if (stream instanceof ProtoMessageStream) {
            ProtoMessageStream proto = (ProtoMessageStream) stream;
            // Identity comparison: the shortcut applies only to streams built with this exact
            // parser; any other stream is parsed from its bytes.
            if (proto.getParser() == parser) {
                try {
                    // If getMessageOrThrow throws IllegalStateException, the catch lets control
                    // fall through to reading the stream's bytes.
                    return (T) proto.getMessageOrThrow();
                } catch (IllegalStateException ignored) {
                }
            }
        }
        CodedInputStream cis = null;
        try {
            // -1 marks an unknown size and stays so for streams that are not ByteArrayStream.
            int remaining = -1;
            if (stream instanceof ByteArrayStream) {
                remaining = stream.available();
                // The buffered path is taken only for sizes from 1 to 4194304 bytes (4 MiB);
                // larger or negative sizes fall through to a streaming CodedInputStream.
                if (remaining > 0 && remaining <= 4194304) {
                    byte[] buffer;
                    Reference<byte[]> ref = bufferCache.get();
                    // A cached buffer longer than needed is reused; only its first remaining bytes
                    // are filled and parsed.
                    if (ref == null || (buffer = ref.get()) == null || buffer.length < remaining) {
                        buffer = new byte[remaining];
                        bufferCache.set(new WeakReference<>(buffer));
                    }
                    int left;
                    int readCount;
                    // Reads until all expected bytes arrive or read returns -1. For remaining =
                    // 100 with reads of 60 and 40, left goes 100, 40, 0.
                    for (left = remaining; left > 0; left -= readCount) {
                        readCount = stream.read(buffer, remaining - left, left);
                        if (readCount == -1) {
                            break;
                        }
                    }
                    // A short stream, e.g. 100 bytes expected but only 60 read, raises a
                    // RuntimeException naming both the expected size and the count taken.
                    if (left != 0) {
                        int taken = remaining - left;
                        StringBuilder builder = new StringBuilder();
                        short key = (short) (SeededRandom.nextInt() ^ 0xffffb2b6);
                        short offset = (short) (SeededRandom.nextInt() ^ 0xffffbb9c);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int n = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(code);
                            chars[n] = category.decodeValue(category.encodeValue(code) - (key + n) + offset);
                            n++;
                        }
                        throw new RuntimeException(builder.append(new String(chars, 0, n)).append(remaining)
                                .append(TextDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc46a))).append(taken).toString());
                    }
                    cis = CodedInputStream.newInstance(buffer, 0, remaining);
                } else if (remaining == 0) {
                    // An empty stream yields the default instance without invoking the parser.
                    return defaultInstance;
                }
            }
            if (cis == null) {
                cis = CodedInputStream.newInstance(stream);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Lifts CodedInputStream's default size limit, so large messages read through the
        // streaming path are not rejected for size.
        cis.setSizeLimit(Integer.MAX_VALUE);
        try {
            return parseStream(cis);
        } catch (InvalidProtocolBufferException e) {
            // Parse failures become an RpcStatus.MALFORMED_MESSAGE runtime exception that keeps
            // the original error as its cause.
            throw RpcStatus.MALFORMED_MESSAGE.withDescription(StringDecoder.decode("", (short) (KeyProviderE.getKeyValue() ^ 0x10ad))).withCause(e)
                    .asRuntimeException();
        }
    }

    private T parseStream(CodedInputStream stream) throws InvalidProtocolBufferException {
        T message = parser.parseFrom(stream, ExtensionRegistryHolder.EMPTY_REGISTRY);
        try {
            // checkLastTagWas(0) confirms parsing stopped at the end of input rather than on an
            // end-group tag; if not, the partly read message is attached to the exception before
            // it is rethrown.
            stream.checkLastTagWas(0);
            return message;
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(message);
            throw e;
        }
    }
}
