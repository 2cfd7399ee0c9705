/*
 * Holds one NV21 camera frame with its size, crop rectangle, rotation and facing, and decodes it
 * on request. render rotates the pixels, maps the crop rectangle into the rotated image's
 * coordinates using the startLut and endLut sizes, and hands the resulting luminance region to
 * CameraUtils.parseWithFallback with the reader.
 */
package app.util;

/**
 * Represents a rotatable camera frame ready for decoding.
 */
public final class RotatableFrame {
    public final byte[] pixels;
    public final ImageDimensions dimensions;
    public final ImageDimensions startLut;
    public final ImageDimensions endLut;
    public final IntRect transform;
    public final int rotation;
    public final boolean flipped;

    public RotatableFrame(byte[] pixels, ImageDimensions imageDimensions, ImageDimensions programDimensions, ImageDimensions screenDimensions, IntRect cropRect, int rotation, boolean isFrontFacing) {
        this.pixels = pixels;
        this.dimensions = imageDimensions;
        this.startLut = programDimensions;
        this.endLut = screenDimensions;
        this.transform = cropRect;
        this.rotation = rotation;
        this.flipped = isFrontFacing;
    }

    public ScanResult render(MultiFormatReader2 reader) throws ImageException {
        int width = this.dimensions.getWidth();
        int height = this.dimensions.getHeight();
        // Rotation uses the unrotated width and height; the swap for 90 and 270 comes afterwards.
        byte[] startYuv = CameraUtils.rotateNv21(this.pixels, width, height, this.rotation);
        // A quarter turn swaps the frame's width and height.
        if (this.rotation == 90 || this.rotation == 270) {
            int temp = width;
            width = height;
            height = temp;
        }
        IntRect rect = CameraUtils.mapRectToPreview(width, height, this.transform, this.startLut, this.endLut);
        int rectWidth = rect.getWidth();
        int rectHeight = rect.getHeight();

        // A crop that maps to zero width or height returns null instead of building an empty
        // source.
        if (rectWidth < 1 || rectHeight < 1) {
            return null;
        }

        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(startYuv, width, height, rect.getLeft(), rect.getTop(), rectWidth, rectHeight, this.flipped);

        return CameraUtils.parseWithFallback(reader, source);
    }
}
