/*
 * Decodes an ImageDecoder source into a Bitmap and hands it back wrapped in a pooled resource tied
 * to this decoder's reuse cache. When verbose logging is on for its tag, it first logs the decoded
 * size next to the requested size. The static TAG is computed once at class load. The log tag and
 * message pieces are rebuilt on every call by keyed code-point transforms. Every resource returned
 * by one decoder shares the single cache made in the constructor.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapDecoder2 extends ImageSourceDecoder<Bitmap> {

    public static final String TAG;

    /**
     * Reuse cache handed to every PooledBitmapResource this decoder returns; one instance per
     * decoder.
     */
    public final BitmapReuseCache pool;

    static {
        // The key is fixed at class load by XORing a key source with a constant, so TAG never
        // changes afterwards.
        final int key = SecondaryKeySource.key() ^ (0x38d2fe6e ^ 0x40f4a85d);
        TAG = KeyedStringDecoder.decodeAlternate("", (short) (MaskKeySource.key() ^ key));
    }

    public BitmapDecoder2() {
        this.pool = new SimpleBitmapReuseCache();
    }

    @Override
    public Recyclable<Bitmap> decodeWithListener(final ImageDecoder.Source source, final int width, final int height, final ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException {
        // Decoding runs before any logging, so the header listener fires whether or not logging is
        // on. The width and height parameters do not reach the decoder; they only appear in the
        // log message.
        final Bitmap bitmap = ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        final short tagKey = (short) (PrimaryKeySource.key() ^ 0xffff915e);
        final int[] tagCodePoints = new int["".length()];
        final CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            final int codePoint = tagReader.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            final int decoded = codec.decode(codePoint);
            final short[] table = KeyTable.KEYS;
            // Because + binds tighter than ^, each code point is reduced by table[i % length] ^
            // (tagKey + i), not by (table[i % length] ^ tagKey) + i.
            tagCodePoints[tagLength] = codec.encode(decoded - (table[tagLength % table.length] ^ tagKey + tagLength));
            tagLength++;
        }
        final String tag = new String(tagCodePoints, 0, tagLength);
        // Level 2 is Log.VERBOSE, so the whole message below is only built when that tag is
        // verbose-loggable.
        if (Log.isLoggable(tag, 2)) {
            final short prefixKey = (short) (ShiftKeySource.key() ^ 0xfffffe5e);
            final int[] prefixCodePoints = new int["".length()];
            final CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                final int codePoint = prefixReader.next();
                final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                final int decoded = codec.decode(codePoint);
                final short[] table = KeyTable.KEYS;
                // Precedence again: the table entry is XORed with (prefixKey + prefixKey + i), and
                // the result is added to the code point.
                prefixCodePoints[prefixLength] = codec.encode((table[prefixLength % table.length] ^ prefixKey + prefixKey + prefixLength) + decoded);
                prefixLength++;
            }
            // Message order: prefix, decoded width, separator, decoded height, middle text,
            // requested width, separator, requested height, suffix.
            final StringBuilder builder = new StringBuilder().append(new String(prefixCodePoints, 0, prefixLength)).append(bitmap.getWidth());
            final short separatorKey = (short) (SaltKeySource.key() ^ 0x30ad);
            final int[] separatorCodePoints = new int["".length()];
            final CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                final int codePoint = separatorReader.next();
                final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                // Each separator code point is offset by three times the key plus its index, with
                // no table lookup.
                separatorCodePoints[separatorLength] = codec.encode(separatorKey + separatorKey + separatorKey + separatorLength + codec.decode(codePoint));
                separatorLength++;
            }
            // Built once and appended twice, between the decoded pair and between the requested
            // pair.
            final String separator = new String(separatorCodePoints, 0, separatorLength);
            Log.v(tag, builder.append(separator).append(bitmap.getHeight()).append(DualKeyStringDecoder.decodeAlternate("", (short) (SecondaryKeySource.key() ^ 0xffffad01), (short) (SecondaryKeySource.key() ^ 0xffffaa38))).append(width).append(separator).append(height).append(TableStringDecoder.decode("", (short) (OffsetKeySource.key() ^ 0x7387))).toString());
        }
        // The bitmap now belongs to the pooled resource, which is tied to this decoder's cache.
        return new PooledBitmapResource(bitmap, this.pool);
    }

}
