/*
 * Set view of every subset of a fixed size drawn from the keys of an ImmutableMap. Nothing is
 * stored: membership is checked against the map's key set, the size comes from
 * CombinationCounter.binomial over the map size and subset size, and iteration is delegated to a
 * BitSetSource built over this set.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class KeyCombinationSet extends AbstractSet {
   public final int subsetSize;
   public final ImmutableMap map;

   public KeyCombinationSet(int subsetSize, ImmutableMap map) {
      super();
      this.subsetSize = subsetSize;
      this.map = map;
   }

   @Override
   public boolean contains(@NullableDecl Object o) {
      // Anything that is not a Set, null included, is never a member.
      if (!(o instanceof Set)) {
         return false;
      } else {
         Set candidate = (Set)o;
         // A set is contained when it has exactly subsetSize elements and all of them are map
         // keys; for keys {a, b, c} and size 2, {a, c} matches while {a, d} and {a} do not.
         return candidate.size() == this.subsetSize && this.map.keySet().containsAll(candidate);
      }
   }

   @Override
   public Iterator iterator() {
      return new BitSetSource(this);
   }

   @Override
   public int size() {
      return CombinationCounter.binomial(this.map.size(), this.subsetSize);
   }

   @Override
   public String toString() {
      String keys = String.valueOf(this.map.keySet());
      int size = this.subsetSize;
      // The key text length plus 32 leaves room for the surrounding text and the size digits; the
      // builder grows if more is needed.
      int capacity = String.valueOf(keys).length() + 32;
      return new StringBuilder(capacity)
              .append(StringDecoderC.decodePaired("", (short)(SeedGenerator.getSeed() ^ 0xffffa8ba),
                      (short)(SeedGenerator.getSeed() ^ 0xffff8148)))
              .append(keys)
              .append(AppUtils.decodeString("", (short)(XorShiftState.seedValue() ^ 0xffff828c)))
              .append(size)
              .append(CryptoUtils.decodeWithKeyTable("", (short)(DeviceSeedSource.getSeed() ^ 0x9e7),
                      (short)(DeviceSeedSource.getSeed() ^ 0xa5e)))
              .toString();
   }
}
