/*
 * Pairs a CacheKey with a Transformation as an immutable value and hands them out through the
 * PipelineFactory hooks. createWriter returns the key and createReader returns the transformation,
 * and neither call builds a new object. Equality and hashing use only these two fields, so a
 * Binding compares equal to any PipelineFactory whose hooks return equal parts.
 */
package app.util;

public final class Binding extends PipelineFactory {

    public final CacheKey cacheKey;
    public final Transformation transformation;

    /**
     * The marker argument is ignored; this overload only gives a distinct constructor signature
     * and delegates to the two-argument form.
     */
    public Binding(CacheKey cacheKey, Transformation transformation, BindingMarker marker) {
        this(cacheKey, transformation);
    }

    public Binding(CacheKey cacheKey, Transformation transformation) {
        this.cacheKey = cacheKey;
        this.transformation = transformation;
    }

    @Override
    public CacheKey createWriter() {
        return cacheKey;
    }

    @Override
    public Transformation createReader() {
        return transformation;
    }

    @Override
    public String toString() {
        // Puts decoded label pieces around the key and the transformation, then appends a suffix
        // decoded one character at a time, each code point shifted within its CharCodec by key +
        // key + i.
        StringBuilder builder = new StringBuilder()
                .append(CryptoUtils.decodeWithOffset("",
                (short) (ShiftSeed.getSeed() ^ 0xffff8c75), (short) (ShiftSeed.getSeed() ^ 0xfffff75c))).append(cacheKey)
                .append(TextDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xffffd4e6),
                (short) (SeedGenerator.getSeed() ^ 0xffff902d))).append(transformation);
        short key = (short) (OffsetSeed.getSeed() ^ 0x1c2);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int c = cursor.nextChar();
            CharCodec mapper = CharCodec.forChar(c);
            chars[i] = mapper.charAt(mapper.indexOf(c) - (key + key + i));
            i++;
        }
        return builder.append(new String(chars, 0, i)).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PipelineFactory) {
            PipelineFactory that = (PipelineFactory) obj;
            // Compares against the other factory's createWriter and createReader results, and a
            // null field here matches only a null result there.
            return (cacheKey == null ? that.createWriter() == null : cacheKey.equals(that.createWriter())) && (transformation == null ? that.createReader() == null : transformation.equals(that.createReader()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the multiplier 1000003; when both fields are null the result is
        // 1000003 * 1000003, which overflows int to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= cacheKey == null ? 0 : cacheKey.hashCode();
        h *= 1000003;
        h ^= transformation == null ? 0 : transformation.hashCode();
        return h;
    }
}
