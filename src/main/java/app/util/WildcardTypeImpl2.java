/*
 * Immutable WildcardType for reflection. The constructor takes bounds arrays shaped like those
 * from getUpperBounds and getLowerBounds, and keeps exactly one upper bound and at most one lower
 * bound. Equality is delegated to ParameterException.equalsWildcard, so it can match other
 * WildcardType implementations. hashCode agrees with the array hashes of the two bound lists, and
 * toString chooses its prefix by which bound is set.
 */
package app.util;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import javax.annotation.Nullable;

public final class WildcardTypeImpl2 implements WildcardType {
    /**
     * Null means no lower bound, and getLowerBounds then returns ParameterException.EMPTY_TYPES.
     */
    @Nullable public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl2(Type[] upperBounds, Type[] lowerBounds) {
      // For example, upper [Object] with lower [String] is accepted, while an empty upper array or
      // two lower bounds throw IllegalArgumentException.
      if (lowerBounds.length > 1) throw new IllegalArgumentException();
      if (upperBounds.length != 1) throw new IllegalArgumentException();

      if (lowerBounds.length == 1) {
        if (lowerBounds[0] == null) throw new NullPointerException();
        ParameterException.checkNotPrimitive(lowerBounds[0]);
        // With a lower bound the upper bound must be Object.class, as in ? super T; any other
        // upper bound throws.
        if (upperBounds[0] != Object.class) throw new IllegalArgumentException();
        this.lowerBound = lowerBounds[0];
        this.upperBound = Object.class;
      } else {
        if (upperBounds[0] == null) throw new NullPointerException();
        ParameterException.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = upperBounds[0];
      }
    }

    @Override
    public Type[] getUpperBounds() {
      // Returns a new array on each call, so callers cannot replace the stored bound through it.
      return new Type[] { upperBound };
    }

    @Override
    public Type[] getLowerBounds() {
      return lowerBound != null ? new Type[] { lowerBound } : ParameterException.EMPTY_TYPES;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof WildcardType
          && ParameterException.equalsWildcard(this, (WildcardType) other);
    }

    /**
     * Arrays.hashCode gives 1 for an empty array and 31 + h for one element with hash h. For
     * bounds [] and [Object] this yields 1 ^ (31 + Object.class.hashCode()).
     */
    @Override
    public int hashCode() {
      // this equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds()).
      return (lowerBound != null ? 31 + lowerBound.hashCode() : 1) ^ (31 + upperBound.hashCode());
    }

    @Override
    public String toString() {
      // Three cases: a lower bound, a bare wildcard whose upper bound is Object, or a specific
      // upper bound; only the last one prints upperBound.
      if (lowerBound != null) {
        final short key = (short) (MersenneTwister.getSeedInt() ^ 0xfffff441);
        final short shift = (short) (MersenneTwister.getSeedInt() ^ 0xffffc04d);
        final int[] chars = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          final int codePoint = cursor.next();
          final CharCodec codec = CharCodec.of(codePoint);
          // Each code point is lowered by the key plus its index, then raised by shift.
          chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + shift);
          length++;
        }
        return new String(chars, 0, length)
            + ParameterException.typeToString(lowerBound);
      } else if (upperBound == Object.class) {
        final short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffcca6);
        final int[] chars = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          final int codePoint = cursor.next();
          final CharCodec codec = CharCodec.of(codePoint);
          // Each code point is lowered by twice the key plus its index.
          chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
          length++;
        }
        return new String(chars, 0, length);
      } else {
        final short key = (short) (SeedProvider.seedValue() ^ 0xfffff961);
        final int[] chars = new int["".length()];
        final CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          final int codePoint = cursor.next();
          final CharCodec codec = CharCodec.of(codePoint);
          // Each code point is raised by twice the key plus its index.
          chars[length] = codec.fromValue(key + key + length + codec.toValue(codePoint));
          length++;
        }
        return new String(chars, 0, length) + ParameterException.typeToString(upperBound);
      }
    }
  }
