/*
 * Chooses how much to scale an image down when decoding it, either to an exact ratio or to a
 * power-of-two fraction.
 */
package app.util;

/** Picks a power-of-two sample size unless an exact size is requested. */
public class SampleSizeChooser extends ColorSpaceOption {
    @Override
    public float computeSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        if (useExactSize) {
            // In exact mode, the smaller ratio keeps both sides within the target.
            return Math.min((float) targetWidth / sourceWidth,
                    (float) targetHeight / sourceHeight);
        }
        // The source/target ratios use integer division. For 3000x2000 into 1000x1000 they are 3
        // and 2, the larger is 3, and its highest one bit gives a sample of 1/2. When the target
        // is larger than the source, both ratios are zero and the sample is 1. A zero target
        // throws ArithmeticException.
        int maxDiffX = sourceWidth / targetWidth;
        int maxDispY = sourceHeight / targetHeight;
        int maxDisp = Math.max(maxDispY, maxDiffX);
        return (maxDisp != 0) ? (1f / Integer.highestOneBit(maxDisp)) : 1;
    }

    @Override
    public ResizeMode chooseResizeMode(int sourceWidth, int sourceHeight, int targetWidth,
                                int targetHeight) {
        if (useExactSize) {
            return ResizeMode.EXACT;
        }
        return ResizeMode.SAMPLE;
    }
}
