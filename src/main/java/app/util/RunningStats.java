/*
 * Keeps count, mean, sum of squared deviations from the mean, min and max for a stream of doubles
 * in one pass, using Welford-style updates. Every addAll overload routes each value through add,
 * and both merge overloads fold another accumulator's totals in through combine. A non-finite
 * input turns the deviation sum into NaN for good and sets the mean with combineMeans. The getters
 * for mean, min, max and the variances reject an empty accumulator through
 * Preconditions6.checkState.
 */
package app.util;

import java.util.Iterator;

public final class RunningStats {
    public long count = 0L;
    public double mean = 0.0;
    public double sumOfSquaresOfDeltas = 0.0;
    /**
     * NaN until the first value arrives, when add overwrites min and max directly.
     */
    public double min = Double.NaN;
    public double max = Double.NaN;

    public void add(double value) {
        // The first value sets every field outright, so min and max never start from NaN.
        if (count == 0) {
            count = 1L;
            mean = value;
            min = value;
            max = value;
            // Once the deviation sum is NaN, later adds keep it NaN, since adding to NaN or
            // reassigning NaN never clears it.
            if (!DoubleChecks.isFinite(value)) {
                sumOfSquaresOfDeltas = Double.NaN;
            }
        } else {
            count++;
            if (DoubleChecks.isFinite(value) && DoubleChecks.isFinite(mean)) {
                // Example: after one value 2 the mean is 2; adding 4 gives count 2, d 2, mean 3,
                // and the sum grows by 2 times (4 minus 3), which is 2.
                double d = value - mean;
                mean += d / count;
                sumOfSquaresOfDeltas += d * (value - mean);
            } else {
                // A non-finite value or mean cannot go through the delta update without producing
                // NaN, so the mean is chosen by combineMeans instead.
                mean = combineMeans(mean, value);
                sumOfSquaresOfDeltas = Double.NaN;
            }
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
    }

    public void addAll(Iterable<? extends Number> values) {
        for (Number number : values) {
            add(number.doubleValue());
        }
    }

    public void addAll(Iterator<? extends Number> values) {
        while (values.hasNext()) {
            add(values.next().doubleValue());
        }
    }

    public void addAll(double... values) {
        for (double value : values) {
            add(value);
        }
    }

    public void addAll(int... values) {
        for (int value : values) {
            add(value);
        }
    }

    public void addAll(long... values) {
        for (long value : values) {
            add(value);
        }
    }

    public void merge(SampleStats other) {
        // An empty source is skipped so its NaN min and max do not reach combine.
        if (other.count() == 0L) {
            return;
        }
        combine(
                other.count(), other.mean(), other.sumOfSquaresOfDeltas(), other.min(), other.max());
    }

    public void merge(RunningStats other) {
        if (other.getCount() == 0L) {
            return;
        }
        combine(other.getCount(), other.getMean(), other.getSumOfSquaredDeltas(), other.getMin(),
                other.getMax());
    }

    private void combine(long otherCount, double otherMean, double otherSumOfSquaredDeltas,
                         double otherMin, double otherMax) {
        // When this accumulator is empty it simply copies the other side's totals.
        if (count == 0) {
            count = otherCount;
            mean = otherMean;
            sumOfSquaresOfDeltas = otherSumOfSquaredDeltas;
            min = otherMin;
            max = otherMax;
        } else {
            count += otherCount;
            if (DoubleChecks.isFinite(mean) && DoubleChecks.isFinite(otherMean)) {
                // Example: count 2, mean 3, sum 2 (values 2 and 4) merged with count 2, mean 7,
                // sum 2 (values 6 and 8) gives count 4, d 4, mean 5, and a sum of 2 plus 2 plus 4
                // times 2 times 2, which is 20.
                double d = otherMean - mean;
                mean += d * otherCount / count;
                sumOfSquaresOfDeltas += otherSumOfSquaredDeltas + d * (otherMean - mean) * otherCount;
            } else {
                mean = combineMeans(mean, otherMean);
                sumOfSquaresOfDeltas = Double.NaN;
            }
            min = Math.min(min, otherMin);
            max = Math.max(max, otherMax);
        }
    }

    public SampleStats snapshot() {
        return new SampleStats(count, mean, sumOfSquaresOfDeltas,
                min, max);
    }

    public long getCount() {
        return count;
    }

    public double getMean() {
        Preconditions6.checkState(count != 0);
        return mean;
    }

    /**
     * No emptiness check: with no values it returns 0.0 times 0, which is 0.0.
     */
    public final double getSum() {
        return mean * count;
    }

    public final double getPopulationVariance() {
        Preconditions6.checkState(count != 0);
        if (Double.isNaN(sumOfSquaresOfDeltas)) {
            return Double.NaN;
        }
        // A single value has no spread, so 0.0 is returned without dividing.
        if (count == 1L) {
            return 0.0;
        }
        return BigDoubles.ensureNonNegative(sumOfSquaresOfDeltas) / count;
    }

    public final double getPopulationStandardDeviation() {
        return Math.sqrt(getPopulationVariance());
    }

    public final double getSampleVariance() {
        // Needs at least two values because it divides by count minus 1.
        Preconditions6.checkState(count > 1L);
        if (Double.isNaN(sumOfSquaresOfDeltas)) {
            return Double.NaN;
        }
        return BigDoubles.ensureNonNegative(sumOfSquaresOfDeltas) / (count - 1);
    }

    public final double getSampleStandardDeviation() {
        return Math.sqrt(getSampleVariance());
    }

    public double getMin() {
        Preconditions6.checkState(count != 0);
        return min;
    }

    public double getMax() {
        Preconditions6.checkState(count != 0);
        return max;
    }

    /**
     * No emptiness check, so it returns 0.0 before any value is added.
     */
    public double getSumOfSquaredDeltas() {
        return sumOfSquaresOfDeltas;
    }

    // Mean of two values when at least one of them is not finite.
    public static double combineMeans(double meanA, double meanB) {
        // Both callers reach here only when a side is not finite. A finite meanA means meanB is
        // the infinite or NaN one and wins; equal infinities stay; opposite infinities or any NaN
        // give NaN.
        if (DoubleChecks.isFinite(meanA)) {
            return meanB;
        } else if (DoubleChecks.isFinite(meanB)) {
            return meanA;
        } else if (meanA == meanB) {
            return meanA;
        } else {
            return Double.NaN;
        }
    }
}
