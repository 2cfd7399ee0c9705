/*
 * Configures an ImageDecoder once the image header is read, using options fixed at construction.
 * It picks the hardware or software allocator by asking the owner's default options, lowers memory
 * use for RGB_565, and adds a partial-image listener. It then scales the output by the strategy's
 * factor and, on Android P or later, sets the target color space.
 */
package app.util;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Size;

/** Sets up an image decoder once the header is read: allocator, memory policy, color space and target size. */
public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageSourceDecoder<?> owner;
    public final int requestedWidth;
    public final int requestedHeight;
    public final boolean isHardwareConfigAllowed;
    public final DecodeFormat decodeFormat;
    public final ColorSpaceOption strategy;
    public final CacheKeyOption preferredColorSpace;

    public HeaderListener(ImageSourceDecoder<?> owner, int requestedWidth, int requestedHeight,
            boolean isHardwareConfigAllowed, DecodeFormat decodeFormat, ColorSpaceOption strategy,
            CacheKeyOption preferredColorSpace) {
        this.owner = owner;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.isHardwareConfigAllowed = isHardwareConfigAllowed;
        this.decodeFormat = decodeFormat;
        // A null strategy falls back to DEFAULT, so onHeaderDecoded can call getScaleFactor
        // without a check.
        this.strategy = strategy == null ? ColorSpaceOption.DEFAULT : strategy;
        this.preferredColorSpace = preferredColorSpace;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        if (owner.defaultOptions.isHardwareConfigAllowed(requestedWidth, requestedHeight, isHardwareConfigAllowed)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        decoder.setOnPartialImageListener(new ImageDecodeListener(this));
        // Integer.MIN_VALUE for a requested side means keep the image's own size on that side.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
        float scale = strategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        // One factor scales both sides, keeping the aspect ratio; 0.5 on a 1000x500 image gives
        // 500x250.
        int resizeWidth = Math.round(scale * size.getWidth());
        int resizeHeight = Math.round(scale * size.getHeight());
        // Unless both sides are positive, no target size is set and the decoder keeps the image's
        // own size.
        if (resizeWidth > 0 && resizeHeight > 0) {
            decoder.setTargetSize(resizeWidth, resizeHeight);
        }
        if (preferredColorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Display P3 is chosen only when it is preferred and the source is wide-gamut; every
            // other case decodes to sRGB.
            boolean wideGamut = preferredColorSpace == CacheKeyOption.DISPLAY_P3
                    && info.getColorSpace() != null && info.getColorSpace().isWideGamut();
            decoder.setTargetColorSpace(ColorSpace.get(wideGamut ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        }
    }
}
