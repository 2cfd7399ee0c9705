/*
 * Base for decoders of platform ImageDecoder sources. decode reads format, color space, hardware
 * permission and strategy from the options and wraps them, with the target size, in a
 * HeaderListener. It then hands the source, the size and that listener to the subclass's
 * decodeWithListener. Every source offered is claimed.
 */
package app.util;

import android.graphics.ImageDecoder;

import java.io.IOException;

public abstract class ImageSourceDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {

    public final OptionBundle defaultOptions =
            OptionBundle.getInstance();

    @Override
    public final Recyclable<T> decode(
            ImageDecoder.Source source,
            int width,
            int height,
            Options options)
            throws IOException {
        final DecodeFormat decodeFormat = options.get(DecodeKeys.DECODE_FORMAT);
        final ColorSpaceOption colorSpace = options.get(ColorSpaceOption.OPTION);
        // An unset option reads as null and counts as false, so hardware use needs an explicit
        // true.
        final boolean isHardwareAllowed =
                options.get(DecodeKeys.ALLOW_HARDWARE)
                        != null
                        && options.get(DecodeKeys.ALLOW_HARDWARE);
        final CacheKeyOption strategy = options.get(DecodeKeys.STRATEGY);

        return decodeWithListener(
                source,
                width,
                height,
                new HeaderListener(this, width, height, isHardwareAllowed, decodeFormat, colorSpace, strategy));
    }

    @Override
    public final boolean handles(ImageDecoder.Source source, Options options) {
        return true;
    }
    
    
    /**
     * Assigned once, in the static block below, when the class loads.
     */
    public static final String sourceTag;

    static {
        int tagKey = XorSeed.getSeedDirect() ^ 0x45fef01d;
        int tagOffset = MaskSeed.getSeedDirect() ^ 0x1e370840;
        sourceTag = CryptoUtils.decodeWithKeys("", (short) (CipherSeed.getSeedDirect() ^ tagKey),
                (short) (CipherSeed.getSeedDirect() ^ tagOffset));
    }

    /**
     * Implemented by subclasses; the listener is the platform's header callback, which is invoked
     * once the image header is known.
     */
    public abstract Recyclable<T> decodeWithListener(
            ImageDecoder.Source source,
            int width,
            int height,
            ImageDecoder.OnHeaderDecodedListener listener)
            throws IOException;

}
