/*
 * Decodes animated images from a stream. handles() accepts a stream only when animation is not
 * disabled and the header parsers report a GIF. decode() reads the whole stream into a byte array
 * and passes it, wrapped in a ByteBuffer, to the buffer decoder.
 */
package app.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Reads a stream into memory and hands it to a {@link ByteBuffer} decoder.
 */
public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public static final String TAG = ApkPathResolver.decodeText("", (short) (KeySeed.get() ^ (0x2bcfad49 ^ 0x2bcf804a)));
    public final List<ImageHeaderParser> decoders;
    public final ResourceDecoder<ByteBuffer, GifDrawable> bufferDecoder;
    public final ArrayPool arrayPool;

    public GifStreamDecoder(List<ImageHeaderParser> decoders, ResourceDecoder<ByteBuffer, GifDrawable> bufferDecoder,
                            ArrayPool arrayPool) {
        this.decoders = decoders;
        this.bufferDecoder = bufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // With animation disabled this decoder declines at once, and the stream header is never
        // read.
        if (options.get(AnimatedOption.DISABLE_ANIMATION)) {
            return false;
        }
        // The header check runs through the given parsers, using the array pool for temporary
        // buffers.
        return ImageHeaderUtils.getTypeFromStream(decoders, source, arrayPool) == ParserResult.GIF;
    }

    @Override
    public Recyclable<GifDrawable> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        // The whole stream is held in memory before decoding starts.
        byte[] data = streamToBytes(source);
        // Null means reading failed, and it is passed on as the decode result.
        if (data == null) {
            return null;
        }

        // ByteBuffer.wrap shares the array without copying it.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return bufferDecoder.decode(byteBuffer, width, height, options);
    }

    public static byte[] streamToBytes(InputStream is) {
        // Reads in chunks of at most 16384 bytes. Example: a 40000-byte stream could take reads of
        // 16384, 16384 and 7232 bytes before read returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] buffer = new byte[16384];
        try {
            int nRead;
            while ((nRead = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, nRead);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            // A read failure is logged as a warning when that level is loggable, and the partial
            // data is dropped.
            String tag = JarVerifier.decodeWithOffset("", (short) (MaskSeed.get() ^ 0xffffb70f));
            if (Log.isLoggable(tag, Log.WARN)) {
                Log.w(tag, StringDecoderC.decodeDual("", (short) (KeySeed.get() ^ 0x16dd), (short) (KeySeed.get() ^ 0xe63)), e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }
}
