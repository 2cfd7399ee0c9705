/*
 * Disk cache factory whose location comes from a CacheDirProvider built from the context and a
 * cache name. The shorter constructors supply a cache name decoded from seed-derived keys and, by
 * default, a maximum size of 262144000 bytes.
 */
package app.util;

import android.content.Context;

/**
 * Disk cache stored in a directory supplied by a {@link CacheDirProvider}.
 */
public final class ImageDiskCache extends DiskCacheFactory {

    public ImageDiskCache(Context context) {
        // 250 MB
        this(context, decodeDefaultName(), 262144000L);
    }

    public ImageDiskCache(Context context, long maxSize) {
        this(context, StringDecoderC.decode("", (short) (AppSeedSource.getSeed() ^ 0xffffed7e), (short) (AppSeedSource.getSeed() ^ 0xffffdd15)), maxSize);
    }

    public ImageDiskCache(Context context, String diskCacheName, long maxSize) {
        super(new CacheDirProvider(context, diskCacheName), maxSize);
    }

    private static String decodeDefaultName() {
        short seed = (short) (RandomBits.getSeed() ^ 0xdb9);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Each code point is shifted by three times the seed plus its position, then mapped
            // back through its CharCodec; i counts the filled slots used to build the String.
            codePoints[i] = mapper.fromValue(seed + seed + seed + i + mapper.toValue(codePoint));
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
