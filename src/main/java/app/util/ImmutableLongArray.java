package app.util;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An immutable array of {@code long} values, held as a range of a backing array.
 */
@Immutable
public final class ImmutableLongArray implements Serializable {
  public static ImmutableLongArray empty() {
    return EMPTY;
  }

  /**
   * Returns a new, empty builder for {@link ImmutableLongArray} instances, created with
   * {@code initialCapacity}.
   *
   * @param initialCapacity the initial capacity of the builder; must not be negative
   */
  public static LongArrayBuilder builder(int initialCapacity) {
    Checks.checkArgumentValue(initialCapacity >= 0, TextDecoder.decodeStringOffset("", (short)(SeedGenerator.getSeed() ^ 0xffffe72e)), initialCapacity);
    return new LongArrayBuilder(initialCapacity);
  }

  /**
   * Returns a new, empty builder for {@link ImmutableLongArray} instances, with an initial
   * capacity of 10.
   */
  public static LongArrayBuilder builder() {
    return new LongArrayBuilder(10);
  }

  public static final ImmutableLongArray EMPTY = new ImmutableLongArray(new long[0]);

  public static ImmutableLongArray emptyInstance() {
    return EMPTY;
  }

  public static long[] valuesOf(ImmutableLongArray array) {
    return array.values;
  }

  public static int startOf(ImmutableLongArray array) {
    return array.start;
  }

  public static ImmutableLongArray of(long e0) {
    return new ImmutableLongArray(new long[] {e0});
  }

  public static ImmutableLongArray ofTwo(long e0, long e1) {
    return new ImmutableLongArray(new long[] {e0, e1});
  }

  public static ImmutableLongArray ofThree(long e0, long e1, long e2) {
    return new ImmutableLongArray(new long[] {e0, e1, e2});
  }

  public static ImmutableLongArray ofFour(long e0, long e1, long e2, long e3) {
    return new ImmutableLongArray(new long[] {e0, e1, e2, e3});
  }

  public static ImmutableLongArray ofFive(long e0, long e1, long e2, long e3, long e4) {
    return new ImmutableLongArray(new long[] {e0, e1, e2, e3, e4});
  }

  public static ImmutableLongArray ofSix(long e0, long e1, long e2, long e3, long e4, long e5) {
    return new ImmutableLongArray(new long[] {e0, e1, e2, e3, e4, e5});
  }

  public static ImmutableLongArray ofAll(long e0, long... others) {
    // The combined array needs one more slot than the others.
    boolean fits = others.length <= Integer.MAX_VALUE - 1;
    short key = (short)(XorShiftState.seedValue() ^ 0xfffff43b);
    short offset = (short)(XorShiftState.seedValue() ^ 0xffffe470);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int c = reader.next();
      CharCodec mapper = CharCodec.forChar(c);
      codes[count] = mapper.fromCode(key + count + mapper.toCode(c) + offset);
      count++;
    }
    Checks.checkArgument(fits, new String(codes, 0, count));
    long[] combined = new long[others.length + 1];
    combined[0] = e0;
    System.arraycopy(others, 0, combined, 1, others.length);
    return new ImmutableLongArray(combined);
  }

  public static ImmutableLongArray copyOf(long[] values) {
    return values.length == 0 ? EMPTY : new ImmutableLongArray(Arrays.copyOf(values, values.length));
  }

  public static ImmutableLongArray copyOfCollection(Collection<Long> values) {
    return values.isEmpty() ? EMPTY : new ImmutableLongArray(LongUtils.toArray(values));
  }

  public static ImmutableLongArray copyOfIterable(Iterable<Long> values) {
    if (values instanceof Collection) {
      return copyOfCollection((Collection<Long>) values);
    }
    return builder().addAll(values).build();
  }

  /** Backing array; only the range from {@code start} to {@code end} belongs to this array. */
  public final long[] values;

  /** Start of the range (inclusive). */
  public final transient int start;

  /** End of the range (exclusive). */
  public final int end;

  public ImmutableLongArray(long[] values, int start, int end, ArrayAccessMarker marker) {
    this(values, start, end);
  }

  public ImmutableLongArray(long[] values) {
    this(values, 0, values.length);
  }

  public ImmutableLongArray(long[] values, int start, int end) {
    this.values = values;
    this.start = start;
    this.end = end;
  }

  /** Returns the number of values in this array. */
  public int size() {
    return end - start;
  }

  /** Returns {@code true} if there are no values in this array ({@link #size} is zero). */
  public boolean isEmpty() {
    return end == start;
  }

  /**
   * Returns the {@code long} value at the specified position in this array.
   *
   * @param index the position of the value
   */
  public long get(int index) {
    Checks.checkElementIndex(index, size());
    return values[start + index];
  }

  /**
   * Returns the smallest index for which {@link #get} would return {@code target}, or {@code -1}
   * if no such index exists.
   *
   * @param target the value to search for
   * @return the lowest index for the target value, or -1 if the value doesn't exist in this array
   */
  public int indexOf(long target) {
    for (int i = start; i < end; i++) {
      if (values[i] == target) {
        return i - start;
      }
    }
    return -1;
  }

  /**
   * Returns the largest index for which {@link #get} would return {@code target}, or {@code -1}
   * if no such index exists.
   *
   * @param target the value to search for
   * @return the highest index for the target value, or -1 if the value doesn't exist in this array
   */
  public int lastIndexOf(long target) {
    for (int i = end - 1; i >= start; i--) {
      if (values[i] == target) {
        return i - start;
      }
    }
    return -1;
  }

  /**
   * Returns {@code true} if {@code target} is present at any index in this array.
   *
   * @param target the value to search for
   */
  public boolean contains(long target) {
    return indexOf(target) >= 0;
  }

  public long[] toArray() {
    return Arrays.copyOfRange(values, start, end);
  }

  /**
   * Returns an array of the values from {@code startIndex} (inclusive) to {@code endIndex}
   * (exclusive), sharing this array's storage.
   */
  public ImmutableLongArray subList(int startIndex, int endIndex) {
    Checks.checkPositionIndexes(startIndex, endIndex, size());
    if (startIndex == endIndex) {
      return EMPTY;
    }
    return new ImmutableLongArray(values, start + startIndex, start + endIndex);
  }

  /**
   * Returns a list of the {@link Long} values in this array, backed by this array.
   */
  public List<Long> asList() {
    return new LongListView(this, null);
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ImmutableLongArray)) {
      return false;
    }
    ImmutableLongArray that = (ImmutableLongArray) object;
    if (this.size() != that.size()) {
      return false;
    }
    for (int i = 0; i < size(); i++) {
      if (this.get(i) != that.get(i)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    for (int i = start; i < end; i++) {
      hash *= 31;
      hash += LongUtils.hashCode(values[i]);
    }
    return hash;
  }

  @Override
  public String toString() {
    if (isEmpty()) {
      short key = (short)(KeyProviderC.seed() ^ 0xffff9ba8);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int c = reader.next();
        CharCodec mapper = CharCodec.forChar(c);
        codes[count] = mapper.fromCode(key + count + mapper.toCode(c));
        count++;
      }
      return new String(codes, 0, count);
    }
    StringBuilder builder = new StringBuilder(size() * 5);
    builder.append('[').append(values[start]);
    for (int i = start + 1; i < end; i++) {
      builder.append(LegacyUtils.decodeStringWithMask("", (short)(BuildSeedSource.nextInt() ^ 0xffff8056), (short)(BuildSeedSource.nextInt() ^ 0xffff8b2b))).append(values[i]);
    }
    return builder.append(']').toString();
  }

  /** Returns an array equal to this one whose backing array holds no values outside its range. */
  public ImmutableLongArray trimmed() {
    return isPartialView() ? new ImmutableLongArray(toArray()) : this;
  }

  private boolean isPartialView() {
    return start > 0 || end < values.length;
  }

  public Object writeReplace() {
    return trimmed();
  }

  public Object readResolve() {
    return isEmpty() ? EMPTY : this;
  }
}
