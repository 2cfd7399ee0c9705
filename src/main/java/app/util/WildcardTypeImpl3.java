/*
 * Represents a wildcard type as immutable lists of lower and upper bounds. The getters return
 * arrays built from those lists. Equality accepts any WildcardType whose bounds match element for
 * element, in order. toString appends a prefix, then each lower bound and each upper bound, each
 * preceded by its own separator string.
 */
package app.util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Iterator;

public final class WildcardTypeImpl3 implements WildcardType, Serializable {
    public static final long serialVersionUID = 0;
    public final ImmutableList<Type> lowerBounds;
    public final ImmutableList<Type> upperBounds;

    public WildcardTypeImpl3(Type[] lowerBounds, Type[] upperBounds) {
        // Both arrays must be non-null before they are turned into immutable lists.
        CollectionUtil.checkNotNull(lowerBounds, JarVerifier.decodeWithOffset("", (short) (DeviceSeedSource.getKey() ^ 0x66b3)));
        CollectionUtil.checkNotNull(upperBounds, StringDecoderC.decodeWithKeys("", (short) (ConfigSeedSource.getKey() ^  0xffffce3b), (short) (ConfigSeedSource.getKey() ^  0xffffb94d)));
        this.lowerBounds = TypeNameFormatter.INSTANCE.toImmutableList(lowerBounds);
        this.upperBounds = TypeNameFormatter.INSTANCE.toImmutableList(upperBounds);
    }

    @Override
    public Type[] getLowerBounds() {
        return CollectionUtil.toArray(this.lowerBounds);
    }

    @Override
    public Type[] getUpperBounds() {
        return CollectionUtil.toArray(this.upperBounds);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WildcardType)) {
            return false;
        }
        WildcardType o = (WildcardType) other;
        // Comparison is list equality against the other type's arrays, so bound order matters, and
        // WildcardType implementations from elsewhere can equal this one.
        return this.lowerBounds.equals(Arrays.asList(o.getLowerBounds()))
                && this.upperBounds.equals(Arrays.asList(o.getUpperBounds()));
    }

    @Override
    public int hashCode() {
        // XOR of the two list hashes; swapping the lower and upper bounds gives the same hash, and
        // equals still tells the two apart.
        return this.lowerBounds.hashCode() ^ this.upperBounds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(CryptoUtils.decodeString("", (short) (SeedGenerator.getSeed() ^  0xffff92bd), (short) (SeedGenerator.getSeed() ^  0xfffff858)));
        Iterator iterator = this.lowerBounds.iterator();

        // For each lower bound, a separator is rebuilt from a literal by shifting each code point
        // with the index and two seed-derived shorts, then the bound's formatted name is appended.
        while (iterator.hasNext()) {
            Type lowerBound = (Type) iterator.next();
            short s = (short) (RandomBits.getSeed() ^  0xeab);
            short s1 = (short) (RandomBits.getSeed() ^  0xbbb);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codes[i] = category.decodeValue(category.encodeValue(c) - (s + i) - s1);
                i++;
            }

            builder.append(new String(codes, 0, i)).append(TypeNameFormatter.INSTANCE.formatType(lowerBound));
        }

        // Upper bounds come after all lower bounds, each preceded by its own separator.
        for (Type upperBound : (Iterable<Type>) CollectionUtil.asIterable(this.upperBounds)) {
            builder.append(LegacyUtils.decodeStringKeyed("", (short) (SeedGenerator.getSeed() ^  0xffff8d1d), (short) (SeedGenerator.getSeed() ^  0xffffd3a6)))
                    .append(TypeNameFormatter.INSTANCE.formatType(upperBound));
        }

        return builder.toString();
    }
}
