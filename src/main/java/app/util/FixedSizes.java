package app.util;

/**
 * An implementation of {@link IntRangeDecoder} that always returns the same two values.
 */
public class FixedSizes<T> implements IntRangeDecoder<T> {
  public final int[] sizes;
  public FixedSizes(int i, int j) {
    sizes = new int[] {i, j};
  }

  @Override
  public int[] decodeInts(T source, int start, int end) {
    return sizes;
  }
}
