/*
 * Ordering that compares values by integer ranks taken from an immutable map; the list constructor
 * builds that map with EntryIterators.indexMap. Equality and the hash code follow the map.
 * toString puts the map's key set between two built text pieces.
 */
package app.util;

import java.io.Serializable;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RankOrdering<T> extends Ordering<T> implements Serializable {
    /**
     * Constant serial version value for Java serialization.
     */
    public static final long SERIAL_VERSION = 0L;
    public final ImmutableMap<T, Integer> rankMap;

    public RankOrdering(List<T> list) {
        this(EntryIterators.indexMap(list));
    }

    public RankOrdering(ImmutableMap<T, Integer> immutableMap) {
        this.rankMap = immutableMap;
    }

    @Override
    public int compare(T t, T t2) {
        // Subtracts ranks; if x, y, z rank 0, 1, 2, then compare(z, x) is 2 - 0 = 2, so z sorts
        // after x.
        return rankOf(t) - rankOf(t2);
    }

    private int rankOf(T t) {
        Integer num = this.rankMap.get(t);
        if (num != null) {
            return num.intValue();
        }
        // A value missing from the map has no rank, so comparing it throws UnrankedValueException
        // instead of picking an order.
        throw new UnrankedValueException(t);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof RankOrdering) {
            return this.rankMap.equals(((RankOrdering) obj).rankMap);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.rankMap.hashCode();
    }

    @Override
    public String toString() {
        String obj = String.valueOf(this.rankMap.keySet());
        // Capacity is the key-set text length plus 19 for the surrounding text; StringBuilder
        // grows if more is needed.
        StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + 19);
        sb.append(KeyedDecoder.decode("", (short) (LabelSeed.seedValue() ^ 0xffffb2bf)));
        sb.append(obj);
        // Decode the closing text.
        short seed = (short) (TableSeed.seedValue() ^ 0xfffff871);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] keys = XorKeys.VALUES;
            // Each code point is raised by a key from XorKeys, chosen by index, XORed with twice
            // the seed plus the index.
            codes[n] = mapper.fromCode((keys[n % keys.length] ^ seed + seed + n) + code);
            n++;
        }
        sb.append(new String(codes, 0, n));
        return sb.toString();
    }
}
