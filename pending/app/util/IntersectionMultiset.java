/*
 * Presents a multiset whose count for each element is the smaller of the counts in two backing
 * multisets, worked out on each query rather than stored. Lsn returns that per-element count. Hdt
 * combines both element sets through cEr.Qr. Adt walks the left operand's entries and passes them,
 * with this view, to IntersectionEntryIterator. Odt ends in an AssertionError instead of returning
 * an iterator.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

public class IntersectionMultiset extends DelegatingCollection {
  public final wEr left;
  public final wEr right;

  public IntersectionMultiset(wEr multiset, wEr multiset2) {
    // The superclass gets null, so every count and element query here reads left and right
    // directly.
    super(null);
    this.left = multiset;
    this.right = multiset2;
  }

  @Override
  public int Lsn(Object obj) {
    int count = this.left.Lsn(obj);
    // The left count is checked first, so right is queried only for elements present on the left:
    // left 3 and right 5 give 3, and left 0 returns 0 without touching right.
    if (count == 0) {
      return 0;
    }
    return Math.min(count, this.right.Lsn(obj));
  }

  @Override
  public Set Hdt() {
    return cEr.Qr(this.left.tZn(), this.right.tZn());
  }

  @Override
  public Iterator Odt() {
    short s = (short) (XorShiftState.seedValue() ^ 0xffffe35a);
    int[] iArr = new int["".length()];
    CharCursor charCursor = new CharCursor("");
    int i = 0;
    while (charCursor.hasNext()) {
      int nextChar = charCursor.nextChar();
      CharDecoder kindOf = CharDecoder.kindOf(nextChar);
      iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) + s + s + i);
      i++;
    }
    throw new AssertionError(new String(iArr, 0, i));
  }

  @Override
  public Iterator Adt() {
    Iterator it = this.left.entrySet().iterator();
    return new IntersectionEntryIterator(this, it);
  }
}
