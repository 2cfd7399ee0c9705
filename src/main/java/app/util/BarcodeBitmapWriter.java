/*
 * Encodes text into a barcode bit matrix through MultiFormatWriter and renders such matrices as
 * Android bitmaps. Each encode method creates a fresh writer per call and wraps any failure other
 * than PinningException in a PinningException, so callers handle one checked type. The
 * encodeToBitmap variants chain an encode call with toBitmap.
 */
package app.util;

import android.graphics.Bitmap;

import java.util.Map;

public class BarcodeBitmapWriter {

    /**
     * Fully opaque ARGB colors, used for set and unset modules respectively.
     */
    public static final int BLACK = 0xFF000000;
    public static final int WHITE = 0xFFFFFFFF;

    public Bitmap toBitmap(BitMatrix2 matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        // Row-major buffer: the pixel at (x, y) is stored at y * width + x, which is the layout
        // setPixels expects when the stride equals width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }

        // ARGB_8888 keeps the opaque black and white values exactly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public BitMatrix2 encode(String contents, CodeFormat format, int width, int height) throws PinningException {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            return writer.encode(contents, format, width, height);
        } catch (PinningException e) {
            // Rethrown unchanged so the generic catch below does not wrap it a second time.
            throw e;
        } catch (Exception e) {
            throw new PinningException(e);
        }
    }

    public BitMatrix2 encodeWithHints(String contents, CodeFormat format, int width, int height,
                                      Map<DecodeHintKey, ?> hints) throws PinningException {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // Same wrapping as encode, with the hints map passed through to the writer.
            return writer.encode(contents, format, width, height, hints);
        } catch (PinningException e) {
            throw e;
        } catch (Exception e) {
            throw new PinningException(e);
        }
    }

    public Bitmap encodeToBitmap(String contents, CodeFormat format, int width, int height) throws PinningException {
        BitMatrix2 matrix = encode(contents, format, width, height);
        return toBitmap(matrix);
    }

    public Bitmap encodeToBitmapWithHints(String contents, CodeFormat format, int width, int height,
                                          Map<DecodeHintKey, ?> hints) throws PinningException {
        BitMatrix2 matrix = encodeWithHints(contents, format, width, height, hints);
        return toBitmap(matrix);
    }
}
