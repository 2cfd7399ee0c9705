/*
 * Serves 8-bit luminance rows and matrices from a byte array that may be larger than the visible
 * area. The width, height, left and top fields describe the full array and the crop's offset. The
 * superclass size (getWidth/getHeight) is the crop size. getRow and getMatrix copy out of the crop
 * window. crop makes a new source over the same array with the offsets added together.
 */
package app.util;

/**
 * A luminance source backed by an array of 8-bit grayscale values,
 * optionally limited to a crop rectangle.
 */
public final class GrayscaleImageSource extends Request2 {

    public final int width;
    public final int height;
    public final int left;
    public final int top;
    public final byte[] pixels;

    /**
     * Creates a {@code GrayscaleImageSource} from an array of RGB values (0xAARRGGBB).
     */
    public GrayscaleImageSource(int width, int height, int[] rgbRGBAPixels) {
        super(width, height);
        this.width = width;
        this.height = height;
        this.left = 0;
        this.top = 0;
        // The RGB array must hold at least width × height entries, in row-major order.
        pixels = new byte[width * height];
        for (int i = 0, n = pixels.length; i < n; i++) {
            int pixel = rgbRGBAPixels[i];
            // Luminance is (R + 2G + B) / 4, because (pixel >> 7) & 0x1fe is green doubled. White
            // 0xFFFFFFFF gives (255 + 510 + 255) / 4 = 255. Alpha is ignored. Values above 127 are
            // stored as negative bytes, so readers must mask with 0xff.
            int luminance = (((pixel >> 16) & 0xff) + ((pixel >> 7) & 0x1fe) + (pixel & 0xff)) / 4;
            pixels[i] = (byte) luminance;
        }
    }

    /**
     * Creates a {@code GrayscaleImageSource} over a crop rectangle of an array of
     * grayscale values (0=black, 255=white).
     */
    public GrayscaleImageSource(byte[] grayscalePixels, int width, int height, int left, int top,
                                int cropWidth, int cropHeight) {
        super(cropWidth, cropHeight);
        // The crop must fit inside the full array: width 100 with left 30 allows cropWidth up to
        // 70.
        if (cropWidth + left > width || cropHeight + top > height) {
            // Decode the error message.
            short key = (short) (KeyProvider.get() ^ 0xffffed34);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = CipherKeys.VALUES;
                codePoints[index] = mapper.fromValue((keys[index % keys.length] ^ key + key + index) + value);
                index++;
            }
            String message = new String(codePoints, 0, index);
            throw new IllegalArgumentException(message);
        }
        // The array reference is kept, not copied, so later writes to grayscalePixels change what
        // this source returns.
        this.pixels = grayscalePixels;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // y is checked against the crop height, not the full height.
        if (y < 0 || y >= getHeight()) {
            String rowText = String.valueOf(y);
            // Decode the error message.
            short key = (short) (KeyProvider.get() ^ 0xffffcf26);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[index] = mapper.fromValue(key + key + key + index + mapper.toValue(codePoint));
                index++;
            }
            String message = new String(codePoints, 0, index).concat(rowText);
            throw new IllegalArgumentException(message);
        }
        int width = getWidth();
        // The caller's buffer is reused when it is long enough; otherwise a new one is returned,
        // so callers must use the return value.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // With full width 100, top 10, left 5 and y 2, the row starts at (2 + 10) × 100 + 5 =
        // 1205.
        int offset = (y + top) * this.width + left;
        System.arraycopy(pixels, offset, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();

        // When there is no crop, the backing array itself is returned, so changing it changes this
        // source.
        if (width == this.width && height == this.height) {
            return pixels;
        }

        int area = width * height;
        byte[] matrix = new byte[area];
        int offset = top * this.width + left;
        // If the width matches the full width of the underlying data, perform a single copy.
        if (width == this.width) {
            // A crop spanning the full width is one contiguous run starting at row top.
            System.arraycopy(pixels, offset, matrix, 0, area);
            return matrix;
        }

        // Otherwise copy one cropped row at a time.
        for (int y = 0; y < height; y++) {
            // Each step moves offset by the full width to reach the same column on the next row.
            System.arraycopy(pixels, offset, matrix, y * width, width);
            offset += this.width;
        }
        return matrix;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public Request2 crop(int left, int top, int width, int height) {
        // Offsets add up: cropping (5, 5) from a source already at (10, 0) reads from (15, 5). The
        // constructor then checks the bounds against the full array.
        return new GrayscaleImageSource(pixels, this.width, this.height, this.left + left, this.top + top, width, height);
    }

}
