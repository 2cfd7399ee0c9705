/*
 * Fixed-size pool whose slots are all filled from a factory in the constructor. get returns the
 * object at an index, and size reports the array length, one more than the superclass's
 * availableCount.
 */
package app.util;

public class FilledArray<L> extends AbstractPool<L> {
  public final Object[] items;

  public FilledArray(int count,
              Factory<L> objectFactory) {
    super(count);
    // The check message is built by shifting each code point of a literal by a
    // KeyProviderB-derived key.
    short key = (short) (KeyProviderB.value() ^ 0x1865);
    int[] decoded = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int j = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharShifter shifter = CharShifter.of(codePoint);
      decoded[j] = shifter.encode(shifter.decode(codePoint) - (key + key + j));
      j++;
    }
    // Rejects counts above 2^30 before anything is allocated.
    Preconditions6.checkArgument(count <= 1073741824, new String(decoded, 0, j));

    // One factory call per slot, so the factory runs availableCount + 1 times.
    items = new Object[availableCount + 1];
    for (int i = 0; i < items.length; i++) {
      items[i] = objectFactory.get();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public L get(int index) {
    // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException.
    return (L) items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
