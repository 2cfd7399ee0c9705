/*
 * Factory functions that adapt java.io streams, files, paths and sockets to Sink and InnerStream,
 * plus buffered wrappers and a discard sink. Every stream overload checks its argument first and
 * throws IllegalArgumentException on null. Each then funnels into sinkOf(OutputStream, Timeout3)
 * or sourceOf(InputStream, Timeout3). The socket overloads create a SocketTimeoutWrapper, pass it
 * as the inner timeout, and also let it wrap the resulting sink or source. Overloads without a
 * timeout supply a fresh Timeout3.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.logging.Logger;

public final class Streams2 {
    public static final Logger LOGGER = Logger.getLogger(Streams2.class.getName());

    public static Buffer2 wrapReader(InnerStream wrapped) {
        // Each call creates a new buffered wrapper over the given source.
        return new RealBufferedSource(wrapped);
    }


    public static BufferSink wrapWriter(Sink wrapped) {
        return new RealBufferedSink(wrapped);
    }

    public static Sink sinkOf(OutputStream out) {
        // A new Timeout3 is created for every call, so no timeout state is shared between sinks.
        return sinkOf(out, new Timeout3());
    }


    public static Sink sinkOf(final OutputStream out, final Timeout3 timeout) {
        // Arguments are validated before any sink is built, so a null stream fails here rather
        // than on the first write.
        if (out == null) {
            short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffff9681);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] keys = KeyTable.KEYS;
                codes[index] = codec.fromCode(code - (keys[index % keys.length] ^ seed + index));
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }
        // A null timeout is rejected just like a null stream.
        if (timeout == null) throw new IllegalArgumentException(JarVerifier.decodeWithDoubleKey("", (short) (MersenneTwister.getSeedInt() ^ 0xfffffbe6)));

        // The constructor takes the timeout first and the stream second.
        return new OutputStreamSink(timeout,out);
    }

    public static Sink sinkOf(final Socket socket) throws IOException {
        if (socket == null) {
            short seed = (short) (SeedProvider.seedValue() ^ 0xffff830e);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                codes[index] = codec.fromCode(seed + seed + seed + index + codec.toCode(ch));
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }
        // Socket.getOutputStream itself throws IOException for a closed or unconnected socket;
        // this null check is a separate guard.
        if (socket.getOutputStream() == null) throw new IOException(AppUtils.decodeText("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff29a)));

        // A single timeout object serves two roles: it is handed to the inner sink and it wraps
        // the result.
        Timeout timeout = socketBuffer(socket);
        OutputStream out = socket.getOutputStream();
        // Writes pass through the socket timeout wrapper before reaching the stream-backed sink.
        return timeout.sink(sinkOf(out, timeout));
    }


    public static InnerStream sourceOf(InputStream in) {
        return sourceOf(in, new Timeout3());
    }


    public static InnerStream sourceOf(final InputStream in, final Timeout3 timeout) {
        if (in == null) {
            short seed = (short) (KeyProviderE.getDeviceSeed() ^ 0x731b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                // Each output code is the input code plus seed ^ index.
                codes[index] = codec.fromCode((seed ^ index) + codec.toCode(ch));
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }
        if (timeout == null) {
            short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffff89a2);
            short step = (short) (MersenneTwister.getSeedInt() ^ 0xffffe1ba);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] keys = KeyTable.KEYS;
                codes[index] = codec.fromCode((keys[index % keys.length] ^ seed + seed + index * step) + code);
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }
        // The constructor takes the timeout first and the stream second.
        return new StreamSource2(timeout,in);
    }


    public static InnerStream sourceOf(File file) throws FileNotFoundException {
        if (file == null) throw new IllegalArgumentException(AppUtils.decodeString("", (short) (KeyProviderE.getDeviceSeed() ^ 0x11d3)));
        // The FileInputStream constructor throws FileNotFoundException for a missing or unreadable
        // file; the opened stream then belongs to the returned source.
        return sourceOf(new FileInputStream(file));
    }


    public static InnerStream sourceOf(Path path, OpenOption... options) throws IOException {
        if (path == null) throw new IllegalArgumentException(TextDecoder.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffffab42), (short) (XorShiftState.seedValue() ^ 0xffff9f23)));

        // Files.newInputStream with no options opens the file for reading.
        return sourceOf(Files.newInputStream(path, options));
    }


    public static Sink sinkOf(File file) throws FileNotFoundException {
        if (file == null) throw new IllegalArgumentException(LegacyUtils.decodeStringSimple("", (short) (SeededRandom.nextInt() ^ 0xffff87ab)));
        // FileOutputStream(file) truncates any existing content.
        return sinkOf(new FileOutputStream(file));
    }

    public static Sink appendingSinkOf(File file) throws FileNotFoundException {
        if (file == null) throw new IllegalArgumentException(CryptoUtils.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffff8a11), (short) (SeededRandom.nextInt() ^ 0xfffff014)));
        // Passing append as true keeps existing content and writes at the end.
        return sinkOf(new FileOutputStream(file, true));
    }


    public static Sink sinkOf(Path path, OpenOption... options) throws IOException {
        if (path == null) {
            short seed = (short) (SeedProvider.seedValue() ^ 0xffffe2a9);
            short offset = (short) (SeedProvider.seedValue() ^ 0xffffbf4f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                codes[index] = codec.fromCode(seed + index + codec.toCode(ch) + offset);
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }

        // Files.newOutputStream with no options creates the file, or truncates it if it already
        // exists.
        return sinkOf(Files.newOutputStream(path, options));
    }

    public static Sink blackHoleSink() {
        // Returns a sink that discards everything written to it.
        return new NullWriter2();
    }


    public static InnerStream sourceOf(final Socket socket) throws IOException {
        if (socket == null) {
            short seed = (short) (SeedProvider.seedValue() ^ 0xffffe05a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                codes[index] = codec.fromCode(codec.toCode(ch) - (seed + index));
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }

        // Mirrors the output-side check; getInputStream can itself throw for a closed socket.
        if (socket.getInputStream() == null) throw new IOException(StringDecoderC.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0xffffb145)));

        final Timeout timeout = socketBuffer(socket);
        final InputStream in = socket.getInputStream();
        // Reads pass through the socket timeout wrapper around the stream-backed source.
        return timeout.source(sourceOf(in, timeout));
    }


    public static Timeout socketBuffer(final Socket socket) {
        // A new wrapper is made per call, so the input and output sides of one socket each get
        // their own.
        return new SocketTimeoutWrapper(socket);
    }

    /* Whether the error has a cause and its message contains a known marker text. */
    public static boolean isIoFailure(final AssertionError cause) {
        // Both the cause and the message must be non-null; the match is a case-sensitive substring
        // search anywhere in the message.
        if (cause.getCause() != null && cause.getMessage() != null) {
            String message = cause.getMessage();
            short seed = (short) (SeededRandom.nextInt() ^ 0xffffa61b);
            short offset = (short) (SeededRandom.nextInt() ^ 0xffff9895);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                // The parentheses make this code - (seed + index) + offset.
                codes[index] = codec.fromCode(codec.toCode(ch) - (seed + index) + offset);
                index++;
            }
            if (message.contains(new String(codes, 0, index))) {
                return true;
            }
        }
        return false;
    }
}
