/*
 * Decodes bitmaps from streams or file descriptors in two passes: first the bounds only, then the
 * pixels, using a power-of-two sample size from the options' scale strategy and a config from
 * DECODE_FORMAT. The result is wrapped with the bitmap pool. Streams are marked and reset around
 * each pass and descriptors are rewound, so both passes read from the start. Optional callbacks
 * hear when the pixel pass begins and when its bitmap exists.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hidden-string helper (table): decodes nothing. Also the bitmap decoder that scales sources down
 * for a requested size, with the decode options it reads.
 */
public final class DecodeKeys {

    public static short[] table = {0};

    public static short[] values = {0};

    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.of(DecodeFormat.class.getName(), DecodeFormat.PREFER_ARGB_8888);
    public static final Option<CacheKeyOption> STRATEGY = Option.of(CacheKeyOption.class.getName(), null);
    public static final Option<Boolean> ALLOW_HARDWARE = Option.of(DecodeKeys.class.getName(), false);
    /** How far a stream is marked so that it can be read twice: once for its size, once for its pixels. */
    public static final int MARK_POSITION = 10 * 1024 * 1024;

    public final BitmapReuseCache bitmapPool;

    public DecodeKeys(BitmapReuseCache bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public boolean canHandle(ParcelFileDescriptor source) {
        // Descriptors are accepted only as ParcelFileDescriptorSource.isAtLeastLollipop allows;
        // handlesStream accepts any stream.
        return ParcelFileDescriptorSource.isAtLeastLollipop();
    }

    public boolean handlesStream(InputStream source) {
        return true;
    }

    public Recyclable<Bitmap> decodeBitmap(ParcelFileDescriptor source, int width, int height, Options options)
            throws IOException {
        return decode(new ParcelFdRewinder(source), width, height, options, null);
    }

    public Recyclable<Bitmap> decodeBitmap(TrackedSource source, int width, int height, Options options,
            DecodeCallbacks callbacks) throws IOException {
        return decode(source.stream, width, height, options, callbacks);
    }

    private Recyclable<Bitmap> decode(Object source, int width, int height, Options options,
            DecodeCallbacks callbacks) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight in bounds; BitmapFactory returns no bitmap
        // when inJustDecodeBounds is set.
        decodeFrom(source, bounds);
        if (callbacks != null) {
            callbacks.onLoadStarted();
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize(options.get(ColorSpaceOption.OPTION),
                bounds.outWidth, bounds.outHeight, width, height);
        // Any value other than PREFER_RGB_565 decodes as ARGB_8888.
        decodeOptions.inPreferredConfig = options.get(DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = decodeFrom(source, decodeOptions);
        if (callbacks != null) {
            callbacks.onBitmapLoaded(bitmapPool, bitmap);
        }
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /** The power-of-two sample size for the strategy's scale; rounded up when the strategy saves memory. */
    public static int sampleSize(ColorSpaceOption strategy, int sourceWidth, int sourceHeight, int width, int height) {
        // A non-positive source or target size means no downsampling; e.g. a bounds pass that
        // could not read the image leaves outWidth at -1.
        if (sourceWidth <= 0 || sourceHeight <= 0 || width <= 0 || height <= 0) {
            return 1;
        }
        float scale = strategy.getScaleFactor(sourceWidth, sourceHeight, width, height);
        // A scale of 1 or more needs no reduction, and a non-positive scale is treated the same.
        if (scale <= 0f || scale >= 1f) {
            return 1;
        }
        float exact = 1f / scale;
        // E.g. a scale of 0.3 gives exact 3.33, which (int) makes 3 and highestOneBit makes 2. In
        // SAMPLE mode 2 < 3.33, so the result doubles to 4; in any other mode it stays 2.
        int sample = Math.max(1, Integer.highestOneBit((int) exact));
        if (strategy.chooseResizeMode(sourceWidth, sourceHeight, width, height) == ResizeMode.SAMPLE && sample < exact) {
            sample <<= 1;
        }
        return sample;
    }

    private static Bitmap decodeFrom(Object source, BitmapFactory.Options options) throws IOException {
        if (source instanceof InputStream) {
            InputStream is = (InputStream) source;
            // reset returns to the mark, so each pass must read no further than MARK_POSITION
            // bytes for the next pass to start from the beginning.
            is.mark(MARK_POSITION);
            try {
                return BitmapFactory.decodeStream(is, null, options);
            } finally {
                is.reset();
            }
        }
        // Any source that is not a stream is cast to ParcelFdRewinder and rewound before each
        // pass; another type fails the cast.
        return BitmapFactory.decodeFileDescriptor(((ParcelFdRewinder) source).rewind().getFileDescriptor(), null, options);
    }
}
