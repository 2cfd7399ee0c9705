/*
 * Immutable interval over comparable values, stored as a lower and an upper Cut. In this class,
 * Cut.aboveAll() acts as the unbounded lower cut and Cut.belowAll() as the unbounded upper cut,
 * and ALL is the range built from those two. The factories choose a cut kind for each endpoint:
 * open lower ends use aboveValue, closed lower ends use belowValue, and the reverse holds for
 * upper ends. Membership, enclosure, intersection, gap and span are all worked out by comparing
 * cuts. Any result whose lower cut exceeds its upper is rejected by the constructor.
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Range<C extends Comparable> extends SerializableComparable implements Matcher3<C>, Serializable {
   public static final Range<Comparable> ALL;
   public static final long SERIAL_VERSION = 0L;
   public final Cut<C> lowerBound;
   public final Cut<C> upperBound;

   /**
    * Each of these accessors returns a shared singleton function or ordering, cast to the caller's
    * generic type.
    */
   public static <C extends Comparable<?>> Function5<Range<C>, Cut<C>> lowerBoundFn() {
      return (Function5<Range<C>, Cut<C>>) (Function5) ValueUnwrapper.INSTANCE;
   }

   public static <C extends Comparable<?>> Function5<Range<C>, Cut<C>> upperBoundFn() {
      return (Function5<Range<C>, Cut<C>>) (Function5) UpperBoundFunction.INSTANCE;
   }

   public static <C extends Comparable<?>> Ordering<Range<C>> rangeLexOrdering() {
      return (Ordering<Range<C>>) (Ordering) BoundsComparator.INSTANCE;
   }

   public static <C extends Comparable<?>> Range<C> create(Cut<C> lowerBound, Cut<C> upperBound) {
      return new Range<C>(lowerBound, upperBound);
   }

   public static <C extends Comparable<?>> Range<C> open(C lower, C upper) {
      return create(Cut.aboveValue(lower), Cut.belowValue(upper));
   }

   public static <C extends Comparable<?>> Range<C> closed(C lower, C upper) {
      return create(Cut.belowValue(lower), Cut.aboveValue(upper));
   }

   public static <C extends Comparable<?>> Range<C> closedOpen(C lower, C upper) {
      return create(Cut.belowValue(lower), Cut.belowValue(upper));
   }

   public static <C extends Comparable<?>> Range<C> openClosed(C lower, C upper) {
      return create(Cut.aboveValue(lower), Cut.aboveValue(upper));
   }

   /**
    * For example, range(2, OPEN, 9, CLOSED) gives aboveValue(2) and aboveValue(9), the same as
    * openClosed(2, 9).
    */
   public static <C extends Comparable<?>> Range<C> range(C lower, BoundType lowerType, C upper, BoundType upperType) {
      Preconditions6.checkNotNull(lowerType);
      Preconditions6.checkNotNull(upperType);
      Cut lowerBound = lowerType == BoundType.OPEN ? Cut.aboveValue(lower) : Cut.belowValue(lower);
      Cut upperBound = upperType == BoundType.OPEN ? Cut.belowValue(upper) : Cut.aboveValue(upper);
      return create(lowerBound, upperBound);
   }

   public static <C extends Comparable<?>> Range<C> lessThan(C endpoint) {
      return create(Cut.aboveAll(), Cut.belowValue(endpoint));
   }

   public static <C extends Comparable<?>> Range<C> atMost(C endpoint) {
      return create(Cut.aboveAll(), Cut.aboveValue(endpoint));
   }

   public static <C extends Comparable<?>> Range<C> upTo(C endpoint, BoundType boundType) {
      switch(boundType) {
      case OPEN:
         return lessThan(endpoint);
      case CLOSED:
         return atMost(endpoint);
      default:
         // Reached only for a BoundType value other than OPEN or CLOSED.
         throw new AssertionError();
      }
   }

   public static <C extends Comparable<?>> Range<C> greaterThan(C endpoint) {
      return create(Cut.aboveValue(endpoint), Cut.belowAll());
   }

   public static <C extends Comparable<?>> Range<C> atLeast(C endpoint) {
      return create(Cut.belowValue(endpoint), Cut.belowAll());
   }

   public static <C extends Comparable<?>> Range<C> downTo(C endpoint, BoundType boundType) {
      switch(boundType) {
      case OPEN:
         return greaterThan(endpoint);
      case CLOSED:
         return atLeast(endpoint);
      default:
         throw new AssertionError();
      }
   }

   public static <C extends Comparable<?>> Range<C> all() {
      return (Range<C>) (Range) ALL;
   }

   public static <C extends Comparable<?>> Range<C> singleton(C value) {
      return closed(value, value);
   }

   /**
    * A SortedSet ordered by natural order, or with a null comparator, already holds its extremes
    * at first and last. Any other iterable is scanned once for its min and max. An empty iterable
    * fails at the first next call.
    */
   public static <C extends Comparable<?>> Range<C> encloseAll(Iterable<C> values) {
      Preconditions6.checkNotNull(values);
      if ((values instanceof SortedSet)) {
         SortedSet<C> set = asSortedSet(values);
         Comparator<?> comparator = set.comparator();
         if (Ordering.natural().equals(comparator) || comparator == null) {
            return closed(set.first(), set.last());
         }
      }

      Iterator<C> valueIterator = values.iterator();
      C min = Preconditions6.checkNotNull(valueIterator.next());
      C max = min;

      while(valueIterator.hasNext()) {
         C value = Preconditions6.checkNotNull(valueIterator.next());
         min = Ordering.natural().min(min, value);
         max = Ordering.natural().max(max, value);
      }

      return closed(min, max);
   }

   /**
    * Rejects a lower cut above the upper, such as closed(5, 1), and also rejects an unbounded cut
    * on the wrong side. The exception message is the computed prefix followed by the formatted
    * range.
    */
   public Range(Cut<C> lowerBound, Cut<C> upperBound) {
      this.lowerBound = (Cut)Preconditions6.checkNotNull(lowerBound);
      this.upperBound = (Cut)Preconditions6.checkNotNull(upperBound);
      if (lowerBound.compareTo(upperBound) > 0 || lowerBound == Cut.belowAll() || upperBound == Cut.aboveAll()) {
         String prefix = CryptoUtils.decodeString("", (short)(SeedGenerator.getSeed() ^ 0xFFFFB586), (short)(SeedGenerator.getSeed() ^ 0xFFFFA0E9));
         String rangeText = String.valueOf(formatRange(lowerBound, upperBound));
         throw new IllegalArgumentException(rangeText.length() != 0 ? prefix.concat(rangeText) : new String(prefix));
      }
   }

   public boolean hasLowerBound() {
      return this.lowerBound != Cut.aboveAll();
   }

   public C lowerEndpoint() {
      return this.lowerBound.getValue();
   }

   public BoundType lowerBoundType() {
      return this.lowerBound.typeAsLowerBound();
   }

   public boolean hasUpperBound() {
      return this.upperBound != Cut.belowAll();
   }

   public C upperEndpoint() {
      return this.upperBound.getValue();
   }

   public BoundType upperBoundType() {
      return this.upperBound.typeAsUpperBound();
   }

   /**
    * Equal cuts enclose no value; for example, closedOpen(3, 3) has belowValue(3) at both ends.
    */
   public boolean isEmpty() {
      return this.lowerBound.equals(this.upperBound);
   }

   public boolean contains(C value) {
      Preconditions6.checkNotNull(value);
      return this.lowerBound.isLessThan(value) && !this.upperBound.isLessThan(value);
   }

   @Override
   @Deprecated
   public boolean test(C input) {
      return this.contains(input);
   }

   /**
    * An empty iterable is always contained. Because a range has no holes, a naturally sorted set
    * only needs its first and last elements checked.
    */
   public boolean containsAll(Iterable<? extends C> values) {
      if (ArrayUtils2.isEmpty(values)) {
         return true;
      } else {
         if ((values instanceof SortedSet)) {
            SortedSet<? extends C> set = asSortedSet(values);
            Comparator<?> comparator = set.comparator();
            if (Ordering.natural().equals(comparator) || comparator == null) {
               return this.contains(set.first()) && this.contains(set.last());
            }
         }

         Iterator iterator = values.iterator();

         while(iterator.hasNext()) {
            C value = (C)iterator.next();
            if (!this.contains(value)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * True when this range's lower cut is at or below the other's and its upper cut is at or above
    * the other's.
    */
   public boolean encloses(Range<C> other) {
      return this.lowerBound.compareTo(other.lowerBound) <= 0 && this.upperBound.compareTo(other.upperBound) >= 0;
   }

   public boolean isConnected(Range<C> other) {
      return this.lowerBound.compareTo(other.upperBound) <= 0 && other.lowerBound.compareTo(this.upperBound) <= 0;
   }

   /**
    * The argument must be connected to this range; for disjoint ranges the chosen lower cut
    * exceeds the upper and create throws. For example, [1..5] with [3..8] gives a negative
    * lowerCmp and a negative upperCmp, so the result takes 3's lower cut and 5's upper cut, which
    * is [3..5].
    */
   public Range<C> intersection(Range<C> connectedRange) {
      int lowerCmp = this.lowerBound.compareTo(connectedRange.lowerBound);
      int upperCmp = this.upperBound.compareTo(connectedRange.upperBound);
      if (lowerCmp >= 0 && upperCmp <= 0) {
         return this;
      } else if (lowerCmp <= 0 && upperCmp >= 0) {
         return connectedRange;
      } else {
         Cut<C> newLower = lowerCmp >= 0 ? this.lowerBound : connectedRange.lowerBound;
         Cut<C> newUpper = upperCmp <= 0 ? this.upperBound : connectedRange.upperBound;
         return create(newLower, newUpper);
      }
   }

   public Range<C> gap(Range<C> otherRange) {
      // Overlapping ranges have no gap, so the call throws with both ranges in the message; the
      // builder's capacity is 39 plus the lengths of the two range texts.
      if (this.lowerBound.compareTo(otherRange.upperBound) < 0 && otherRange.lowerBound.compareTo(this.upperBound) < 0) {
         String thisText = String.valueOf(this);
         String otherText = String.valueOf(otherRange);
         StringBuilder builder = new StringBuilder(39 + String.valueOf(thisText).length() + String.valueOf(otherText).length());
         // decode the obfuscated message parts
         short key = (short)(SeedProvider.seedValue() ^ 0xFFFFB252);
         short step = (short)(SeedProvider.seedValue() ^ 0xFFFFEEA8);
         int[] codePoints = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encoded = category.encodeValue(codePoint);
            short[] table = ShortTable.table;
            codePoints[index] = category.decodeValue(encoded - (table[index % table.length] ^ index * step + key));
            index++;
         }
         builder.append(new String(codePoints, 0, index)).append(thisText);
         short otherKey = (short)(RandomBits.getSeed() ^ 0x13BB);
         int[] otherCodePoints = new int["".length()];
         CharCursor otherCursor = new CharCursor("");
         int otherIndex = 0;
         while (otherCursor.hasNext()) {
            int codePoint = otherCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            otherCodePoints[otherIndex] = category.decodeValue(category.encodeValue(codePoint) - (otherKey ^ otherIndex));
            otherIndex++;
         }
         throw new IllegalArgumentException(builder.append(new String(otherCodePoints, 0, otherIndex)).append(otherText).toString());
      } else {
         // The range that starts earlier supplies the gap's lower cut. For example, [1..3] and
         // [5..7] give a gap from 3's upper cut to 5's lower cut, which is (3..5).
         Range<C> firstRange = this.lowerBound.compareTo(otherRange.lowerBound) < 0 ? this : otherRange;
         Range<C> secondRange = firstRange == this ? otherRange : this;
         return create(firstRange.upperBound, secondRange.lowerBound);
      }
   }

   /**
    * Mirror of intersection: it keeps the smaller lower cut and the larger upper cut. It also
    * accepts disjoint ranges, whose span covers the space between them.
    */
   public Range<C> span(Range<C> otherRange) {
      int lowerCmp = this.lowerBound.compareTo(otherRange.lowerBound);
      int upperCmp = this.upperBound.compareTo(otherRange.upperBound);
      if (lowerCmp <= 0 && upperCmp >= 0) {
         return this;
      } else if (lowerCmp >= 0 && upperCmp <= 0) {
         return otherRange;
      } else {
         Cut<C> newLower = lowerCmp <= 0 ? this.lowerBound : otherRange.lowerBound;
         Cut<C> newUpper = upperCmp >= 0 ? this.upperBound : otherRange.upperBound;
         return create(newLower, newUpper);
      }
   }

   public Range<C> canonical(DiscreteDomain<C> domain) {
      Preconditions6.checkNotNull(domain);
      Cut<C> lower = this.lowerBound.canonical(domain);
      Cut<C> upper = this.upperBound.canonical(domain);
      // Returns this instance unchanged when neither cut moves under the domain.
      return lower == this.lowerBound && upper == this.upperBound ? this : create(lower, upper);
   }

   @Override
   public boolean equals(@NullableDecl Object object) {
      if (object instanceof Range) {
         Range<?> other = (Range)object;
         return this.lowerBound.equals(other.lowerBound) && this.upperBound.equals(other.upperBound);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Combines the same two cuts that equals compares, so equal ranges hash equally.
      return this.lowerBound.hashCode() * 31 + this.upperBound.hashCode();
   }

   @Override
   public String toString() {
      return formatRange(this.lowerBound, this.upperBound);
   }

   /**
    * Writes the lower bound description, a computed separator, then the upper bound description.
    * Both toString and the constructor's error message use it.
    */
   public static String formatRange(Cut<?> lowerBound, Cut<?> upperBound) {
      StringBuilder sb = new StringBuilder(16);
      lowerBound.describeAsLowerBound(sb);
      short key = (short)(RandomBits.getSeed() ^ 0x4460);
      short offset = (short)(RandomBits.getSeed() ^ 0x5E3E);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         codePoints[index] = category.decodeValue(category.encodeValue(codePoint) - (key + index) - offset);
         index++;
      }
      sb.append(new String(codePoints, 0, index));
      upperBound.describeAsUpperBound(sb);
      return sb.toString();
   }

   /**
    * Unchecked cast; callers perform the instanceof SortedSet check first.
    */
   public static <T> SortedSet<T> asSortedSet(Iterable<T> set) {
      return (SortedSet)set;
   }

   public Object canonicalInstance() {
      // Collapses any range equal to ALL into the shared instance, so identity checks against ALL
      // still hold.
      return this.equals(ALL) ? all() : this;
   }

   public static int compareValues(Comparable left, Comparable right) {
      return left.compareTo(right);
   }

   static {
      ALL = new Range<>(Cut.aboveAll(), Cut.belowAll());
   }
}
