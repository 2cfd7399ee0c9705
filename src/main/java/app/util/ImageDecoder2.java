package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ImageDecoder2 {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Rotation {
    }

    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    /**
     * Runs multi-format reader on given bitmap.
     *
     * @param bitmap the bitmap
     *
     * @return ScanResult.
     */
    public static ScanResult decodeBitmap(final Bitmap bitmap) {
        return decodeBitmapWithHints(bitmap, null);
    }

    /**
     * Runs multi-format reader on given bitmap and hints.
     *
     * @param bitmap the bitmap
     * @param hints  DecodeHints to be passed to multi-format reader
     *
     * @return ScanResult.
     */
    public static ScanResult decodeBitmapWithHints(final Bitmap bitmap,
                                                   final Map<DecodeHint, ?> hints) {
        Objects.requireNonNull(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decodePixelsWithHints(pixels, width, height, hints);
    }

    /**
     * Runs multi-format reader on given argb int array.
     *
     * @param pixels the pixels
     * @param width  the width
     * @param height the height
     *
     * @return ScanResult.
     */
    public static ScanResult decodePixels(final int[] pixels, int width, int height) {
        return decodePixelsWithHints(pixels, width, height, null);
    }

    /**
     * Runs multi-format reader on given argb int array and hints.
     *
     * @param pixels the pixels
     * @param width  the width
     * @param height the height
     * @param hints  DecodeHints to be passed to multi-format reader
     *
     * @return ScanResult.
     */
    public static ScanResult decodePixelsWithHints(final int[] pixels,
                                                   int width,
                                                   int height,
                                                   final Map<DecodeHint, ?> hints) {
        Objects.requireNonNull(pixels);
        MultiFormatReader2 reader = createHints(hints);
        try {
            return CameraUtils.parseWithFallback(reader,
                    new GrayscaleImageSource(width, height, pixels));
        } catch (ImageException e) {
            return null;
        }
    }

    /**
     * Runs multi-format reader on given yuv byte array.
     *
     * @param data   the data
     * @param width  the width
     * @param height the height
     *
     * @return ScanResult.
     */
    public static ScanResult decodeYuv(final byte[] data, int width, int height) {
        return decodeYuvWithHints(data, width, height, 0, false, null);
    }

    /**
     * Runs multi-format reader on given yuv byte array and hints.
     *
     * @param data     the data
     * @param width    the width
     * @param height   the height
     * @param rotation the rotation
     * @param fast     the fast
     * @param hints    DecodeHints to be passed to multi-format reader
     *
     * @return ScanResult.
     */
    public static ScanResult decodeYuvWithHints(final byte[] data,
                                                int width,
                                                int height,
                                                @Rotation int rotation,
                                                boolean fast,
                                                final Map<DecodeHint, ?> hints) {
        Objects.requireNonNull(data);
        byte[] rotatedData = CameraUtils.rotateNv21(data, width, height, rotation);
        int w;
        int h;
        // If we turned our frame, swap width and height
        if (rotation == ROTATION_90 || rotation == ROTATION_270) {
            w = height;
            h = width;
        } else {
            w = width;
            h = height;
        }
        MultiFormatReader2 reader = createHints(hints);
        try {
            return CameraUtils.parseWithFallback(reader,
                    new PlanarYUVLuminanceSource(rotatedData, w, h, 0, 0, w, h, fast));
        } catch (ImageException e) {
            return null;
        }
    }

    /**
     * With the given format and size fills a matrix with 1 representing black pixel and 0 for white pixel.
     * Returns null instead of throwing any exception.
     *
     * @param contents textual contents to encode
     * @param format   format to encode to.
     * @param width    encoded image width (in pixels)
     * @param height   encoded image height (in pixels)
     *
     * @return BitMatrix2 or null in case of error.
     */
    public static BitMatrix2 encode(final String contents,
                                    final CodeFormat format,
                                    int width,
                                    int height) {
        return encodeWithHints(contents, format, width, height, null);
    }

    /**
     * With the given format and size fills a matrix with 1 representing black pixel and 0 for white pixel.
     * Returns null instead of throwing any exception.
     *
     * @param contents textual contents to encode
     * @param format   format to encode to.
     * @param width    encoded image width (in pixels)
     * @param height   encoded image height (in pixels)
     * @param hints    EncodeHints to be passed to writer service
     *
     * @return BitMatrix2 or null in case of error.
     */
    public static BitMatrix2 encodeWithHints(final String contents,
                                             final CodeFormat format,
                                             int width,
                                             int height,
                                             final Map<DecodeHintKey, ?> hints) {
        Objects.requireNonNull(contents);
        Objects.requireNonNull(format);
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            if (hints != null) {
                return writer.encodeWithHints(contents, format, width, height, hints);
            }
            return writer.encode(contents, format, width, height);
        } catch (PinningException e) {
            return null;
        }
    }

    /**
     * Encodes given text into an instance of {@link Bitmap}
     *
     * @param contents textual contents to encode
     * @param format   format to encode to.
     * @param width    encoded image width (in pixels)
     * @param height   encoded image height (in pixels)
     *
     * @return Bitmap.
     */
    public static Bitmap encodeToBitmap(final String contents,
                                        final CodeFormat format,
                                        int width,
                                        int height) {
        return encodeToBitmapWithHints(contents, format, width, height, null);
    }

    /**
     * Encodes given text into an instance of {@link Bitmap}
     *
     * @param contents textual contents to encode
     * @param format   format to encode to.
     * @param width    encoded image width (in pixels)
     * @param height   encoded image height (in pixels)
     * @param hints    EncodeHints to be passed to writer service
     *
     * @return Bitmap.
     */
    public static Bitmap encodeToBitmapWithHints(final String contents,
                                                 final CodeFormat format,
                                                 int width,
                                                 int height,
                                                 final Map<DecodeHintKey, ?> hints) {
        BitMatrix2 bitMatrix = encodeWithHints(contents, format, width, height, hints);
        return (bitMatrix != null) ? toBitmap(bitMatrix) : null;
    }

    /**
     * Converts the passed BitMatrix2 into Bitmap
     *
     * @param matrix the matrix to convert
     *
     * @return Bitmap.
     */
    public static Bitmap toBitmap(final BitMatrix2 matrix) {
        Objects.requireNonNull(matrix);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int totalBytes = width * height;
        int[] bytes = new int[totalBytes];
        for (int i = 0; i < totalBytes; i++) {
            bytes[i] = matrix.get(i % width, i / width) ? Color.BLACK : Color.WHITE;
        }
        // Create the bitmap and return
        return Bitmap.createBitmap(bytes, width, height, Bitmap.Config.ARGB_8888);
    }

    public static MultiFormatReader2 createHints(Map<DecodeHint, ?> hints) {
        MultiFormatReader2 reader = new MultiFormatReader2();
        if (hints != null) {
            reader.buildReaders(hints);
        } else {
            Map<DecodeHint, Object> fallbackHints = Collections.singletonMap(
                    DecodeHint.DEFAULT_KEY, Boolean.TRUE);
            reader.buildReaders(fallbackHints);
        }
        return reader;
    }
}
