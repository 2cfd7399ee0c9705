/*
 * Holds a one-byte-per-pixel image stored row by row in width times height bytes, and derives
 * cropped, subsampled or rotated copies as new frames.
 */
package app.util;

import android.graphics.Rect;

public class ImageFrame {
    public int height;
    public byte[] data;
    public int width;

    public ImageFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Output size is the rect size divided by subsample, rounded down; a 100x60 rect at subsample
     * 2 yields 50x30, sampling every second pixel of every second row starting at (left, top).
     */
    public ImageFrame cropSubsampled(Rect rect, int subsample) {
        int subRectWidth = rect.width() / subsample;
        int subRectHeight = rect.height() / subsample;
        int offsetX = rect.left;
        int offsetY = rect.top;
        byte[] outputData = new byte[subRectWidth * subRectHeight];
        int o = 0;
        // With no subsampling each output row is one contiguous source slice, so whole rows are
        // copied instead of single bytes.
        if (subsample == 1) {
            int sourcePosition = (offsetY * width) + offsetX;
            for (int y = 0; y < subRectHeight; y++) {
                System.arraycopy(data, sourcePosition, outputData, y * subRectWidth, subRectWidth);
                sourcePosition += width;
            }
        } else {
            int sourcePositionY = (offsetY * width) + offsetX;
            for (int y = 0; y < subRectHeight; y++) {
                int srcPosition = sourcePositionY;
                for (int i = 0; i < subRectWidth; i++) {
                    outputData[o++] = data[srcPosition];
                    srcPosition += subsample;
                }
                sourcePositionY += width * subsample;
            }
        }
        return new ImageFrame(outputData, subRectWidth, subRectHeight);
    }

    /**
     * 90 and 270 swap width and height; any other value, including 0 or a negative angle, returns
     * this same frame, not a copy.
     */
    public ImageFrame rotate(int rotation) {
        switch (rotation) {
            case 90:
                return new ImageFrame(rotate90Data(data, width, height), height, width);
            case 180:
                return new ImageFrame(rotate180Data(data, width, height), width, height);
            case 270:
                return new ImageFrame(rotate270Data(data, width, height), height, width);
            default:
                return this;
        }
    }

    /**
     * Clockwise: output row k is source column k read from bottom to top, so a 2x3 image with rows
     * ab, cd, ef becomes rows eca, fdb.
     */
    public static byte[] rotate90Data(byte[] data, int width, int height) {
        byte[] rotatedData = new byte[width * height];
        int x = 0;
        for (int k = 0; k < width; k++) {
            for (int l = height - 1; l >= 0; l--) {
                rotatedData[x++] = data[l * width + k];
            }
        }
        return rotatedData;
    }

    public static byte[] rotate180Data(byte[] data, int width, int height) {
        int size = width * height;
        byte[] rotatedData = new byte[size];
        int inputPosition = size - 1;
        int outputPosition = 0;
        while (outputPosition < size) {
            rotatedData[inputPosition--] = data[outputPosition++];
        }
        return rotatedData;
    }

    /**
     * Uses the 90-degree walk but fills from the end, producing its reverse: the same 2x3 example
     * becomes rows bdf, ace, a counterclockwise turn.
     */
    public static byte[] rotate270Data(byte[] data, int width, int height) {
        int size = width * height;
        byte[] rotatedData = new byte[size];
        int inputPosition = size - 1;
        for (int m = 0; m < width; m++) {
            for (int n = height - 1; n >= 0; n--) {
                rotatedData[inputPosition--] = data[n * width + m];
            }
        }
        return rotatedData;
    }
}
