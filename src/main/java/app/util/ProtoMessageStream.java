/*
 * Exposes one protobuf message as an InputStream that serializes lazily. While message is non-null
 * nothing has been read; the first read or writeTo either writes the message out directly or turns
 * it into byteStream, then clears message, so serialization happens at most once. When both fields
 * are null the stream is at its end.
 */
package app.util;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

public final class ProtoMessageStream extends InputStream
    implements Writable, SerializableStream {

    public final Parser<?> parser;

    @Nullable
    public MessageLite message;

    @Nullable
    public ByteArrayInputStream byteStream;

    public ProtoMessageStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    /**
     * Returns the byte count written: the serialized size if the message was still whole, the
     * copied remainder if reading had begun, or 0 once drained.
     */
    @Override
    public int writeTo(OutputStream out) throws IOException {
        int written = 0;

        if (message != null) {
            written = message.getSerializedSize();

            message.writeTo(out);
            message = null;
        } else if (byteStream != null) {
            written = (int) StreamUtils.copy(byteStream, out);
            byteStream = null;
        }

        return written;
    }

    /**
     * A single-byte read converts the whole message to a byte array before returning its first
     * byte.
     */
    @Override
    public int read() {
        if (message != null) {
            byteStream = new ByteArrayInputStream(message.toByteArray());

            message = null;
        }

        if (byteStream != null) {
            return byteStream.read();
        }

        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // serialize straight into the caller's buffer when it is large enough
        if (message != null) {
            int memoizedSerializedSize = message.getSerializedSize();

            // An empty message reports end of stream at once instead of returning zero bytes.
            if (memoizedSerializedSize == 0) {
                message = null;
                byteStream = null;
                return -1;
            }
            // Example: a 10-byte message read with len 16 writes 10 bytes at off and returns 10;
            // with len 4 it falls back to byteStream and returns at most 4.
            if (len >= memoizedSerializedSize) {
                CodedOutputStream stream =
                    CodedOutputStream.newInstance(b, off, memoizedSerializedSize);

                message.writeTo(stream);
                stream.flush();
                // Throws if fewer bytes than the serialized size were written, so a size mismatch
                // cannot pass silently.
                stream.checkNoSpaceLeft();

                message = null;
                byteStream = null;

                return memoizedSerializedSize;
            } else {
                byteStream = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }
        if (byteStream != null) {
            return byteStream.read(b, off, len);
        }
        return -1;
    }

    @Override
    public int available() {
        // Before any read this is the full serialized size; afterwards it is what remains in
        // byteStream.
        if (message != null) {
            return message.getSerializedSize();

        } else if (byteStream != null) {
            return byteStream.available();

        } else {
            return 0;
        }
    }

    /**
     * Throws IllegalStateException once a read or writeTo has taken the message.
     */
    public MessageLite getMessageOrThrow() {
        if (message != null) {
            return message;
        }
        // decode the exception message
        short base = (short) (SeedSource.get() ^ 0xffffa474);
        short step = (short) (SeedSource.get() ^ 0xffffc2e0);
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int c = iterator.next();
            CharCodec mapper = CharCodec.of(c);
            int code = mapper.toCode(c);
            short[] key = KeyTable.VALUES;
            codes[i] = mapper.fromCode(code - (key[i % key.length] ^ i * step + base));
            i++;
        }
        String text = new String(codes, 0, i);
        throw new IllegalStateException(text);
    }

    public Parser<?> getParser() {
        return parser;
    }
}
