/*
 * Presents, as a Set, the members of a shared lookup table whose indices are set in a BitSet.
 * contains maps the object to its index through backingMap.table.map and tests that bit. Iteration
 * goes through BitSetIterator, and size reads subsetSize from the same table.
 */
package app.util;

import java.util.AbstractSet;
import java.util.BitSet;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class BitSetView extends AbstractSet {
  public final BitSet bits;
  public final BitSetSource backingMap;

  public BitSetView(BitSetSource backingMap, BitSet bits) {
    super();
    this.backingMap = backingMap;
    this.bits = bits;
  }

  @Override
  public boolean contains(@NullableDecl Object o) {
    Integer i = (Integer) backingMap.table.map.get(o);
    return i != null && bits.get(i);
  }

  @Override
  public Iterator iterator() {
    return new BitSetIterator(this);
  }

  @Override
  public int size() {
    return backingMap.table.subsetSize;
  }
}
