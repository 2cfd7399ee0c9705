/*
 * Accumulates elements into a growable Object array for a builder of immutable collections. Every
 * add path calls ensureCapacity before writing, so contents has room for the new elements and is a
 * private copy whenever forceCopy was set. size counts the filled slots starting at index 0, and
 * new elements are always written at index size.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBuilder<E> extends ImmutableCollectionBuilder<E> {
  public Object[] contents;
  public int size;
  public boolean forceCopy;

  public ArrayBuilder(int initialCapacity) {
    short key = (short) (XorShiftState.getSeedValue() ^ 0xfffffd19);
    short step = (short) (XorShiftState.getSeedValue() ^ 0xffffcad8);
    // Decode the obfuscated message text
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codePoint);
      int encoded = category.encodeValue(codePoint);
      short[] table = ShortTable.table;
      int mask = table[i % table.length];
      int offset = i * step;
      codes[i] = category.decodeValue(encoded - ((offset + key) ^ mask));
      i++;
    }
    // The capacity is checked before anything is allocated, so the array is only created after
    // checkNonNegative returns; the text built by the loop above is the message passed to that
    // check.
    Preconditions3.checkNonNegative(initialCapacity, new String(codes, 0, i));
    this.contents = new Object[initialCapacity];
    this.size = 0;
  }

  /**
   * Growing copies into a larger array and clears forceCopy, because the new array is already
   * private. If the array is big enough but forceCopy is set, a same-size clone is made instead.
   * Example: length 4 with minCapacity 5 takes the grow branch, while length 8 with minCapacity 5
   * clones only if forceCopy is true.
   */
  private void ensureCapacity(int minCapacity) {
    Object[] objArr = this.contents;
    if (objArr.length < minCapacity) {
      this.contents = Arrays.copyOf(objArr, ImmutableCollectionBuilder.expandedCapacity(objArr.length, minCapacity));
      this.forceCopy = false;
    } else if (this.forceCopy) {
      this.contents = (Object[]) objArr.clone();
      this.forceCopy = false;
    }
  }

  @Override
  public ArrayBuilder<E> add(E element) {
    Preconditions6.checkNotNull(element);
    // One slot is reserved first; the element goes at the old size, and size then grows by one.
    ensureCapacity(this.size + 1);
    Object[] objArr = this.contents;
    int i = this.size;
    this.size = i + 1;
    objArr[i] = element;
    return this;
  }

  @Override
  public ImmutableCollectionBuilder<E> addAll(E... elementArr) {
    addArray(elementArr, elementArr.length);
    return this;
  }

  /**
   * Only the first numElements entries are checked and copied, and they are appended starting at
   * index size.
   */
  public final void addArray(Object[] elements, int numElements) {
    ArrayUtil.checkElementsNotNull(elements, numElements);
    ensureCapacity(this.size + numElements);
    System.arraycopy(elements, 0, this.contents, this.size, numElements);
    this.size += numElements;
  }

  @Override
  public ImmutableCollectionBuilder<E> addAllIterable(Iterable<? extends E> elements) {
    // For a Collection, the array is sized once up front. An ImmutableCollection then copies
    // itself straight into contents and returns the new end index, which becomes size. Other
    // collections and plain iterables fall back to the superclass loop.
    if (elements instanceof Collection) {
      Collection collection = (Collection) elements;
      ensureCapacity(this.size + collection.size());
      if (collection instanceof ImmutableCollection) {
        this.size = ((ImmutableCollection) collection).copyIntoArray(this.contents, this.size);
        return this;
      }
    }
    super.addAllIterable(elements);
    return this;
  }
}
