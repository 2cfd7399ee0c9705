/*
 * Turns rows or whole images of 8-bit luminance into black and white bits. One black point is
 * chosen from a 32-bucket histogram. read builds the histogram from one row and sharpens each
 * pixel against its neighbours before comparing. open builds one histogram from the middle of four
 * sampled rows and then thresholds every pixel of the full matrix. Both paths call initArrays
 * first because luminanceRow and buckets are per-instance state reused by every call, so
 * concurrent calls on one instance would share them.
 */
package app.util;

/**
 * <p>Binarizes luminance data with a single black point estimated from a histogram of
 * luminance buckets.</p>
 */
public class HistogramBinarizer extends Pipeline {

    /**
     * Shifting a luminance right by 3 maps 0..255 onto bucket 0..31, so pixel 200 lands in bucket
     * 25.
     */
    public static final int LUMINANCE_SHIFT = 3;
    public static final int LUMINANCE_BUCKETS = 32;
    public static final int LUMINANCE_BITS = 5;
    /**
     * Shared zero-length array used until the first call grows luminanceRow to the image width.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public byte[] luminanceRow;
    /**
     * Histogram counts, cleared by initArrays before each read or open so counts from earlier
     * calls never carry over.
     */
    public final int[] buckets = new int[LUMINANCE_BUCKETS];

    public HistogramBinarizer(Request2 source) {
        super(source);
        luminanceRow = EMPTY_BYTES;
    }

    @Override
    public BitArray read(int rowNumber, BitArray row) throws StaticFailure {
        Request2 source = getSource();
        int width = source.getWidth();
        // A caller's row is reused only if it holds at least width bits, and it is cleared first
        // so bits from an earlier row do not remain.
        if (row == null || row.getSize() < width) {
            row = new BitArray(width);
        } else {
            row.clear();
        }

        initArrays(width);
        byte[] localLuminances = source.getRow(rowNumber, luminanceRow);
        int[] localBuckets = buckets;
        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 0xff;
            localBuckets[pixel >> LUMINANCE_SHIFT]++;
        }
        // Throws StaticFailure when the row has no two distinct peaks, for example a blank row or
        // a width of zero.
        int blackPoint = estimateThreshold(localBuckets);

        // With fewer than three pixels the neighbour filter has no interior pixel, so raw
        // luminance is compared instead.
        if (width < 3) {
            // Special case for very small images
            for (int x = 0; x < width; x++) {
                if ((localLuminances[x] & 0xff) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            int left = localLuminances[0] & 0xff;
            int center = localLuminances[1] & 0xff;
            // The first and last pixels are never set on this path. For left 100, center 60, right
            // 100 the filtered value is (240 - 200) / 2 = 20, which sits further below the black
            // point than the raw 60.
            for (int x = 1; x < width - 1; x++) {
                int right = localLuminances[x + 1] & 0xff;
                // A simple -1 4 -1 box filter with a weight of 2.
                if (((center * 4) - left - right) / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * Binarizes the whole image with one black point estimated from four sampled rows.
     */
    @Override
    public BitMatrix2 open() throws StaticFailure {
        Request2 source = getSource();
        int width = source.getWidth();
        int height = source.getHeight();
        BitMatrix2 result = new BitMatrix2(width, height);
        initArrays(width);

        int[] localBuckets = buckets;
        // For height 100 the sampled rows are 20, 40, 60 and 80, and for width 100 the sampled
        // columns are 20 through 79, so edges do not skew the histogram.
        for (int y = 1; y < 5; y++) {
            int row = height * y / 5;
            byte[] localLuminances = source.getRow(row, luminanceRow);
            int right = (width << 2) / 5;
            for (int x = width / 5; x < right; x++) {
                int pixel = localLuminances[x] & 0xff;
                localBuckets[pixel >> LUMINANCE_SHIFT]++;
            }
        }
        int blackPoint = estimateThreshold(localBuckets);

        // The matrix is read row-major with a stride of width, so pixel (x, y) is at y * width +
        // x.
        byte[] localLuminances = source.getMatrix();
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = localLuminances[offset + x] & 0xff;
                if (pixel < blackPoint) {
                    result.setBit(x, y);
                }
            }
        }

        return result;
    }

    @Override
    public Pipeline withSource(Request2 source) {
        // Returns a new binarizer with its own buffers rather than rebinding this one.
        return new HistogramBinarizer(source);
    }

    /**
     * The row buffer only ever grows, so a smaller later image keeps the larger array.
     */
    private void initArrays(int luminanceSize) {
        if (luminanceRow.length < luminanceSize) {
            luminanceRow = new byte[luminanceSize];
        }
        for (int x = 0; x < LUMINANCE_BUCKETS; x++) {
            buckets[x] = 0;
        }
    }

    public static int estimateThreshold(int[] buckets) throws StaticFailure {
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;
        // Strict greater-than means that among equal counts the lowest bucket becomes the first
        // peak.
        for (int x = 0; x < numBuckets; x++) {
            if (buckets[x] > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = buckets[x];
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
        }

        // Find the other "peak" by the highest product of squared distance and size
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < numBuckets; x++) {
            int distanceToBiggest = x - firstPeak;
            // Weighting by squared distance favours a populated bucket far from the first peak
            // over a bigger one next to it. The first peak itself scores 0.
            int score = buckets[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }

        // Make sure firstPeak is the lower index just to make computation easier
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }

        // With 32 buckets the peaks must be more than 2 buckets apart. An all-zero histogram
        // leaves both peaks at 0 and fails here.
        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw StaticFailure.getInstance();
        }

        // Find a valley between them that is low and closer to the second peak
        int bestValley = secondPeak - 1;
        // Starting at -1 guarantees that the first candidate is taken even when every score is 0.
        int bestValleyScore = -1;
        for (int x = secondPeak - 1; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            // A valley scores higher when its bucket count is low and when it lies far from the
            // first peak, since that distance is squared.
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }

        // Converts the bucket back to a luminance, so valley 12 gives black point 96.
        return bestValley << LUMINANCE_SHIFT;
    }
}
