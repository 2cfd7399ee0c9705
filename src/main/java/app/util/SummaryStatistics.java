/*
 * Holds per-axis SampleStats for x and y plus a combined product sum, and derives covariance,
 * correlation and a best-fit line from them. Each derived value first checks the count through
 * Preconditions6, then handles a NaN product sum or a zero spread on either axis as a separate
 * case. The same three fields drive equals and hashCode. toByteArray and fromBytes pack and unpack
 * them in a fixed 88-byte little-endian layout, written and read in the same order.
 */
package app.util;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Bundle of statistics for a collection of (x, y) double pairs. */
public final class SummaryStatistics implements Serializable {
    public final SampleStats xs;
    public final SampleStats ys;

    /**
     * Used as the sum of the products of the x and y deviations from their means: dividing it by
     * count gives the population covariance, and dividing by count minus one gives the sample
     * covariance.
     */
    public final double sumProduct;

    public static final long ZERO = 0;

    public SummaryStatistics(SampleStats xs, SampleStats ys, double sumProduct) {
        this.xs = xs;
        this.ys = ys;
        this.sumProduct = sumProduct;
    }

    /**
     * Maps 0.0, -0.0, negative values and NaN to Double.MIN_VALUE, because none of them passes d >
     * 0. For example, 0.0 becomes 4.9E-324.
     */
    public static double positiveOrMinValue(double d) {
        return d > 0 ? d : Double.MIN_VALUE;
    }

    /** Returns the number of values. */
    public long count() {
        // The count comes from xs alone, so xs and ys are assumed to hold the same number of
        // values.
        return this.xs.count();
    }

  
    public SampleStats getXs() {
        return this.xs;
    }

    
    public SampleStats getYs() {
        return this.ys;
    }

    /**
     * Returns the population covariance of the values. The count must be non-zero.
     */
    public double getPopulationCovariance() {
        Preconditions6.checkState(this.count() != ZERO);
        // Example: a sumProduct of 6.0 over 3 values gives 2.0.
        return this.sumProduct / count();
    }

    /**
     * Returns the sample covariance of the values. The count must be greater than one.
     */
    public double getSampleCovariance() {
        Preconditions6.checkState((this.count() > 1));
        // Example: a sumProduct of 6.0 over 3 values gives 6.0 / 2 = 3.0.
        return this.sumProduct / (this.count() - 1);
    }

    /**
     * Returns the correlation coefficient of the values, clamped to [-1.0, 1.0]. The count must be
     * greater than one and both populations must have non-zero sums of squared deltas.
     */
    public double getCorrelation() {
        Preconditions6.checkState(count() > 1);
        // A NaN product sum returns NaN before the spread checks, even when one axis has zero
        // spread.
        if (Double.isNaN(this.sumProduct)) {
            return Double.NaN;
        }
        double xSumOfSquaresOfDeltas = this.getXs().sumOfSquaresOfDeltas();
        double ySumOfSquaresOfDeltas = this.getYs().sumOfSquaresOfDeltas();
        Preconditions6.checkState((xSumOfSquaresOfDeltas > 0.0));
        Preconditions6.checkState((ySumOfSquaresOfDeltas > 0.0));
        // Example: sumProduct 6, x spread 4, y spread 9 gives 6 / sqrt(36) = 1.0. Clamping absorbs
        // rounding past ±1. positiveOrMinValue keeps the divisor non-zero when two tiny positive
        // spreads multiply to 0.0.
        return clampToUnit(
                this.sumProduct / Math.sqrt(positiveOrMinValue(xSumOfSquaresOfDeltas * ySumOfSquaresOfDeltas)));
    }

    /**
     * Returns a {@code LinearFit} describing the least-squares best-fit line through the values.
     * The count must be greater than one.
     */
    public LinearFit getRegression() {
        Preconditions6.checkState((this.count() > 1));
        if (Double.isNaN(this.sumProduct)) {
            return LinearFit.forNaN();
        }
        double xSumOfSquaresOfDeltas = this.xs.sumOfSquaresOfDeltas();
        // If x has spread and y does not, the result is a horizontal line at mean y. If x has no
        // spread, y must have spread, and the result is a vertical line at mean x. If neither axis
        // has spread, the state check fails.
        if (xSumOfSquaresOfDeltas > 0.0) {
            if (this.ys.sumOfSquaresOfDeltas() > 0.0) {
                // Example: means (2, 5), sumProduct 6 and x spread 4 give slope 1.5 through (2,
                // 5).
                return LinearFit.through(this.xs.mean(), this.ys.mean()).withSlope(this.sumProduct / xSumOfSquaresOfDeltas);
            } else {
                return LinearFit.horizontal(this.ys.mean());
            }
        } else {
            Preconditions6.checkState((this.ys.sumOfSquaresOfDeltas() > 0.0));
            return LinearFit.vertical(this.xs.mean());
        }
    }

    
    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        SummaryStatistics that = (SummaryStatistics) obj;
        return this.xs.equals(that.xs)
                && this.ys.equals(that.ys)
                && (Double.doubleToLongBits(this.sumProduct)
                == Double.doubleToLongBits(that.sumProduct));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return EqualityUtil.hash(xs, ys, sumProduct);
    }

    @Override
    public String toString() {
        long count = count();

        // label for ys
        short yKey = (short) (MaskSeed.value() ^ 0xffffab7f);
        int[] yCodes = new int["".length()];
        CodePointReader yReader = new CodePointReader("");
        int yLength = 0;
        while (yReader.hasNext()) {
            int codePoint = yReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            yCodes[yLength] = codec.fromIndex(yKey + yKey + yLength + codec.toIndex(codePoint));
            yLength++;
        }
        String yname = new String(yCodes, 0, yLength);

        // label for xs
        short xKey = (short) (ShiftSeed.value() ^ 0xffffea64);
        int[] xCodes = new int["".length()];
        CodePointReader xReader = new CodePointReader("");
        int xLength = 0;
        while (xReader.hasNext()) {
            int codePoint = xReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = ShiftTable.table;
            xCodes[xLength] = codec.fromIndex(index - (table[xLength % table.length] ^ xKey + xLength));
            xLength++;
        }
        String xname = new String(xCodes, 0, xLength);

        // With a count of zero or less, the covariance is left out, because
        // getPopulationCovariance would fail its non-zero check. Otherwise it is appended after
        // the x and y entries.
        if (count <= 0) {
            return ContextHolder2.toStringHelper(this).add(xname, this.xs).add(yname, this.ys).toString();
        } else {
            ToStringBuilder builder = ContextHolder2.toStringHelper(this).add(xname, this.xs).add(yname, this.ys);
            double covariance = getPopulationCovariance();
            return builder
                    .addDouble(StringDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffd8b9)), covariance)
                    .toString();
        }
    }

    public double getSumProduct() {
        return sumProduct;
    }

    /**
     * Holds both SampleStats encodings plus the trailing 8-byte sumProduct. If the two writes used
     * more than 80 bytes, the final putDouble would overflow this fixed buffer.
     */
    public static final int SERIALIZED_SIZE = 88 ;

    /**
     * Returns the {@code SummaryStatistics} as a packed little-endian byte-level representation.
     */
    public byte[] toByteArray() {
        // The order xs, ys, sumProduct must match the read order in fromBytes.
        ByteBuffer buffer = ByteBuffer.allocate(SERIALIZED_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        this.xs.writeTo(buffer);
        this.ys.writeTo(buffer);
        buffer.putDouble(this.sumProduct);
        // array() returns the whole backing array, so the result is always the full 88 bytes.
        return buffer.array();
    }

    /**
     * Creates a SummaryStatistics from a byte array written by {@link #toByteArray()}.
     */
    public static SummaryStatistics fromBytes(byte[] byteArray) {
        Preconditions6.checkNotNull(byteArray);
        // The length is checked before anything is read, and the expected 88 and the actual length
        // are passed to checkArgument as message arguments.
        boolean sizeMatches = byteArray.length == SERIALIZED_SIZE;
        int length = byteArray.length;

        // message for a wrong array size
        short key = (short) (OffsetSeed.value() ^ 0x74d9);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + index));
            index++;
        }
        String message = new String(codes, 0, index);

        Preconditions6.checkArgument(
                sizeMatches,
                message,
                SERIALIZED_SIZE ,
                length);

        ByteBuffer buffer = ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN);
        // Java evaluates arguments left to right, so the first readFrom yields xs, the second
        // yields ys, and getDouble yields sumProduct, matching toByteArray.
        return new SummaryStatistics(
                SampleStats.readFrom(buffer), SampleStats.readFrom(buffer), buffer.getDouble());
    }

    /**
     * NaN fails both comparisons and is returned unchanged. Example: 1.0000000002 becomes 1.0.
     */
    public static double clampToUnit(double r) {
        if (r >= 1.0) {
            return 1.0;
        } else if (r <= -1.0) {
            return -1.0;
        } else {
            return r;
        }
    }
}
