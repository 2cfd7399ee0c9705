package app.util;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An immutable value object capturing some basic statistics about a set of values. Build an instance
 * from a {@link RunningStats}.
 *
 */
public final class SampleStats implements Serializable {
  /**
   * The number of bytes used to represent an instance of {@code SampleStats} in a byte array.
   *
   * <p>The size is: (8 bytes * 1 long) + (8 bytes * 4 doubles).
   *
   * <p>The format of the encoding is: the {@linkplain #count()} ({@code long}), {@linkplain #mean()}
   * ({@code double}), {@linkplain #sumOfSquaresOfDeltas()} ({@code double}), {@linkplain #min()}
   * ({@code double}), {@linkplain #max()} ({@code double}).
   */
  public static final int BYTES = (Long.SIZE + Double.SIZE * 4) / Byte.SIZE;

  public static final long serialVersionUID = 0;

  public final long count;
  public final double mean;
  public final double sumOfSquaresOfDeltas;
  public final double min;
  public final double max;
  /** Constructs a new instance. */
  public SampleStats(long count, double mean, double sumOfSquaresOfDeltas, double min, double max) {
    this.count = count;
    this.mean = mean;
    this.sumOfSquaresOfDeltas = sumOfSquaresOfDeltas;
    this.min = min;
    this.max = max;
  }

  /**
   * Computes statistics describing the given iterable of values. They are converted to {@code
   * double} values.
   *
   * @param iterable an iterable containing values
   * @return a new instance bearing statistics for the values in the iterable
   */
  public static SampleStats fromIterable(Iterable<? extends Number> iterable) {
    RunningStats accumulator = new RunningStats();
    accumulator.addAll(iterable);
    return accumulator.snapshot();
  }

  /**
   * Computes statistics describing the given iteration of values. They are converted to {@code
   * double} values.
   *
   * @param iterator an iterator over values
   * @return a new instance bearing statistics for the values in the iterator
   */
  public static SampleStats fromIterator(Iterator<? extends Number> iterator) {
    RunningStats accumulator = new RunningStats();
    accumulator.addAll(iterator);
    return accumulator.snapshot();
  }

  /**
   * Computes statistics describing the given values.
   *
   * @param values an array of values
   * @return a new instance bearing statistics for the values given
   */
  public static SampleStats fromDoubles(double... values) {
    RunningStats accumulator = new RunningStats();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  /**
   * Computes statistics describing the given values.
   *
   * @param values an array of values
   * @return a new instance bearing statistics for the values given
   */
  public static SampleStats fromInts(int... values) {
    RunningStats accumulator = new RunningStats();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  /**
   * Computes statistics describing the given values.
   *
   * @param values an array of values
   * @return a new instance bearing statistics for the values given
   */
  public static SampleStats fromLongs(long... values) {
    RunningStats accumulator = new RunningStats();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  /**
   * Returns the count of values.
   *
   * @return count
   */
  public long count() {
    return count;
  }

  /**
   * Returns the arithmetic mean of the values. The count must be non-zero.
   *
   * @return mean
   */
  public double mean() {
    Preconditions6.checkState(count != 0);
    return mean;
  }

  /**
   * Returns the sum of the values, computed as mean times count.
   *
   * @return sum
   */
  public double sum() {
    return mean * count;
  }

  /**
   * Returns the population variance of the values. The count must be non-zero.
   *
   * <p>If the sum of squared deltas is NaN then {@link Double#NaN} is returned; a single value
   * gives zero.
   *
   * @return population variance
   */
  public double populationVariance() {
    Preconditions6.checkState(count > 0);
    if (Double.isNaN(sumOfSquaresOfDeltas)) {
      return Double.NaN;
    }
    if (count == 1) {
      return 0.0;
    }
    return BigDoubles.normalize(sumOfSquaresOfDeltas) / count();
  }

  /**
   * Returns the population standard deviation of the values, the square root of
   * {@link #populationVariance()}.
   *
   * @return population standard deviation
   */
  public double populationStandardDeviation() {
    return Math.sqrt(populationVariance());
  }

  /**
   * Returns the unbiased sample variance of the values. The count must be greater than one.
   *
   * <p>If the sum of squared deltas is NaN then {@link Double#NaN} is returned.
   *
   * @return sample variance
   */
  public double sampleVariance() {
    Preconditions6.checkState(count > 1);
    if (Double.isNaN(sumOfSquaresOfDeltas)) {
      return Double.NaN;
    }
    return BigDoubles.normalize(sumOfSquaresOfDeltas) / (count - 1);
  }

  /**
   * Returns the unbiased sample standard deviation of the values, the square root of
   * {@link #sampleVariance()}.
   *
   * @return sample standard deviation
   */
  public double sampleStandardDeviation() {
    return Math.sqrt(sampleVariance());
  }

  /**
   * Returns the lowest value in the data set. The count must be non-zero.
   *
   * @return min
   */
  public double min() {
    Preconditions6.checkState(count != 0);
    return min;
  }

  /**
   * Returns the highest value in the data set. The count must be non-zero.
   *
   * @return max
   */
  public double max() {
    Preconditions6.checkState(count != 0);
    return max;
  }

  @Override
  public boolean equals(@NullableDecl Object obj) {
    if (obj == null) {
      return false;
    } else if (getClass() != obj.getClass()) {
      return false;
    }
    SampleStats other = (SampleStats) obj;
    return count == other.count
        && Double.doubleToLongBits(mean) == Double.doubleToLongBits(other.mean)
        && Double.doubleToLongBits(sumOfSquaresOfDeltas)
            == Double.doubleToLongBits(other.sumOfSquaresOfDeltas)
        && Double.doubleToLongBits(min) == Double.doubleToLongBits(other.min)
        && Double.doubleToLongBits(max) == Double.doubleToLongBits(other.max);
  }

  @Override
  public int hashCode() {
    return EqualityUtil.hash(count, mean, sumOfSquaresOfDeltas, min, max);
  }

  @Override
  public String toString() {
    long size = count();
    String countLabel = StringDecoderC.decodeInterleaved("",
        (short) (MaskSource.mask() ^ 0xffffe376), (short) (MaskSource.mask() ^ 0xffffb08c));
    if (size > 0L) {
      FieldsFormatter formatter = ContextHolder2.forValue(this).formatLong(countLabel, count);
      double meanValue = mean;
      short meanKey = (short) (SessionKey.value() ^ 0xffffcf9d);
      short meanShift = (short) (SessionKey.value() ^ 0xffff9222);
      int[] meanCodes = new int["".length()];
      CodePointReader meanReader = new CodePointReader("");
      int meanLength = 0;
      while (meanReader.hasNext()) {
        int codePoint = meanReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        meanCodes[meanLength] = codec.fromOffset(meanKey + meanLength + codec.toOffset(codePoint) - meanShift);
        meanLength++;
      }
      FieldsFormatter withMean = formatter.formatDouble(new String(meanCodes, 0, meanLength), meanValue);
      double deviation = populationStandardDeviation();
      short deviationKey = (short) (SessionKey.value() ^ 0xffffbbbc);
      short deviationShift = (short) (SessionKey.value() ^ 0xffff8ff9);
      int[] deviationCodes = new int["".length()];
      CodePointReader deviationReader = new CodePointReader("");
      int deviationLength = 0;
      while (deviationReader.hasNext()) {
        int codePoint = deviationReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        deviationCodes[deviationLength] =
            codec.fromOffset(codec.toOffset(codePoint) - (deviationKey + deviationLength) - deviationShift);
        deviationLength++;
      }
      FieldsFormatter withDeviation =
          withMean.formatDouble(new String(deviationCodes, 0, deviationLength), deviation);
      double minValue = min;
      short minKey = (short) (MaskSource.mask() ^ 0xffffce6c);
      short minStep = (short) (MaskSource.mask() ^ 0xffff8a7e);
      int[] minCodes = new int["".length()];
      CodePointReader minReader = new CodePointReader("");
      int minLength = 0;
      while (minReader.hasNext()) {
        int codePoint = minReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        int offset = codec.toOffset(codePoint);
        short[] keys = KeyTable.values;
        minCodes[minLength] = codec.fromOffset(offset - (keys[minLength % keys.length] ^ minLength * minStep + minKey));
        minLength++;
      }
      FieldsFormatter withMin = withDeviation.formatDouble(new String(minCodes, 0, minLength), minValue);
      double maxValue = max;
      short maxKey = (short) (XorSeed.value() ^ 0x62db);
      int[] maxCodes = new int["".length()];
      CodePointReader maxReader = new CodePointReader("");
      int maxLength = 0;
      while (maxReader.hasNext()) {
        int codePoint = maxReader.next();
        CharCodec codec = CharCodec.of(codePoint);
        maxCodes[maxLength] = codec.fromOffset(codec.toOffset(codePoint) - (maxKey ^ maxLength));
        maxLength++;
      }
      return withMin.formatDouble(new String(maxCodes, 0, maxLength), maxValue).toString();
    }
    return ContextHolder2.forValue(this).formatLong(countLabel, count).toString();
  }

  /**
   * Returns the sum of squares of the deltas between each value and the mean.
   *
   * @return the sum of squares of deltas
   */
  public double sumOfSquaresOfDeltas() {
    return sumOfSquaresOfDeltas;
  }

  /**
   * Returns the arithmetic mean of an iterable of values. There must be at least one value.
   *
   * @param values the values over which to iterate
   * @return the mean of the values
   */
  public static double meanOf(Iterable<? extends Number> values) {
    return meanOf(values.iterator());
  }

  /**
   * Returns the arithmetic mean of an iteration of values. There must be at least one value.
   *
   * @param values the values to iterate over
   * @return the mean of the values
   */
  public static double meanOf(Iterator<? extends Number> values) {
    Preconditions6.checkArgument(values.hasNext());
    double mean = values.next().doubleValue();
    for (long count = 1; values.hasNext(); ) {
      double value = values.next().doubleValue();
      count++;
      if (DoubleUtil.isFinite(value) && DoubleUtil.isFinite(mean)) {
        // Incremental mean update.
        mean += (value - mean) / count;
      } else {
        mean = RunningStats.combineMeans(mean, value);
      }
    }
    return mean;
  }

  /**
   * Returns the arithmetic mean of a collection of values. There must be at least one value.
   *
   * @param values the values to iterate over
   * @return the mean of the values
   */
  public static double meanOf(double... values) {
    Preconditions6.checkArgument(values.length > 0);
    double mean = values[0];
    for (int index = 1; index < values.length; index++) {
      double value = values[index];
      if (DoubleUtil.isFinite(value) && DoubleUtil.isFinite(mean)) {
        // Incremental mean update.
        mean += (value - mean) / (index + 1);
      } else {
        mean = RunningStats.combineMeans(mean, value);
      }
    }
    return mean;
  }

  /**
   * Returns the arithmetic mean of a collection of values. There must be at least one value.
   *
   * @param values the values to iterate over
   * @return the mean of the values
   */
  public static double meanOf(int... values) {
    Preconditions6.checkArgument(values.length > 0);
    double mean = values[0];
    for (int index = 1; index < values.length; index++) {
      double value = values[index];
      if (DoubleUtil.isFinite(value) && DoubleUtil.isFinite(mean)) {
        // Incremental mean update.
        mean += (value - mean) / (index + 1);
      } else {
        mean = RunningStats.combineMeans(mean, value);
      }
    }
    return mean;
  }

  /**
   * Returns the arithmetic mean of a collection of values. There must be at least one value.
   *
   * @param values the values to iterate over
   * @return the mean of the values
   */
  public static double meanOf(long... values) {
    Preconditions6.checkArgument(values.length > 0);
    double mean = values[0];
    for (int index = 1; index < values.length; index++) {
      double value = values[index];
      if (DoubleUtil.isFinite(value) && DoubleUtil.isFinite(mean)) {
        // Incremental mean update.
        mean += (value - mean) / (index + 1);
      } else {
        mean = RunningStats.combineMeans(mean, value);
      }
    }
    return mean;
  }

  /**
   * Gets a little-endian byte array representation of this instance.
   */
  public byte[] toByteArray() {
    ByteBuffer buffer = ByteBuffer.allocate(BYTES).order(ByteOrder.LITTLE_ENDIAN);
    writeTo(buffer);
    return buffer.array();
  }

  /**
   * Writes to the given {@link ByteBuffer} the byte representation of this instance.
   *
   * @param buffer A {@link ByteBuffer} with at least {@link #BYTES} bytes remaining.
   * @throws IllegalArgumentException if {@code buffer} has fewer than {@link #BYTES} bytes
   *     remaining.
   */
  public void writeTo(ByteBuffer buffer) {
    Preconditions6.checkNotNull(buffer);
    boolean enoughRemaining = buffer.remaining() >= BYTES;
    int remaining = buffer.remaining();
    Preconditions6.checkArgument(enoughRemaining,
        CryptoUtils.decodeShifted("",
            (short) (SeededRandom.nextInt() ^ 0xffff8ae1), (short) (SeededRandom.nextInt() ^ 0xffff8e37)),
        BYTES, remaining);
    buffer.putLong(count).putDouble(mean).putDouble(sumOfSquaresOfDeltas).putDouble(min).putDouble(max);
  }

  /**
   * Creates a {@code SampleStats} instance from the results of a previous call to {@link
   * #toByteArray}.
   *
   * @throws IllegalArgumentException if {@code byteArray} is not exactly {@link #BYTES} long
   */
  public static SampleStats fromByteArray(byte[] byteArray) {
    Preconditions6.checkNotNull(byteArray);
    boolean exactLength = byteArray.length == BYTES;
    int length = byteArray.length;
    short key = (short) (KeyProviderE.key() ^ 0x3a29);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int codeCount = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.of(codePoint);
      codes[codeCount] = codec.fromOffset(codec.toOffset(codePoint) - (key + key + key + codeCount));
      codeCount++;
    }
    Preconditions6.checkArgument(exactLength, new String(codes, 0, codeCount), BYTES, length);
    return readFrom(ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN));
  }

  /**
   * Creates a {@code SampleStats} instance from the next {@link #BYTES} bytes of the buffer.
   *
   * @param buffer a buffer with at least {@link #BYTES} bytes remaining
   * @throws IllegalArgumentException if {@code buffer} has fewer than {@link #BYTES} bytes remaining
   */
  public static SampleStats readFrom(ByteBuffer buffer) {
    Preconditions6.checkNotNull(buffer);
    boolean enoughRemaining = buffer.remaining() >= BYTES;
    int remaining = buffer.remaining();
    Preconditions6.checkArgument(enoughRemaining,
        SingleKeyDecoder.decode("", (short) (SessionKey.value() ^ 0xffff934a)), BYTES, remaining);
    return new SampleStats(
        buffer.getLong(), buffer.getDouble(), buffer.getDouble(), buffer.getDouble(), buffer.getDouble());
  }
}
