/*
 * An immutable CacheConfig whose five constructor values are returned unchanged by five getters in
 * a fixed pairing. startTime maps to getMaxSizeBytes, retryCount to getMaxEntries, maxRetries to
 * getMaxItems, endTime to getMaxAgeMillis and batchSize to getMaxChunkBytes. equals compares
 * against any CacheConfig through those getters, hashCode mixes the same five fields, and toString
 * writes a label before each value.
 */
package app.util;

public final class PollingConfig extends CacheConfig {
    public final long startTime;
    public final int retryCount;
    public final int maxRetries;
    public final long endTime;
    public final int batchSize;

    /**
     * The builder argument is not used; this form simply forwards the five values.
     */
    public PollingConfig(long startTime, int retryCount, int maxRetries, long endTime, int batchSize, EmptyHolder10 builder) {
        this(startTime, retryCount, maxRetries, endTime, batchSize);
    }

    public PollingConfig(long startTime, int retryCount, int maxRetries, long endTime, int batchSize) {
        this.startTime = startTime;
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.endTime = endTime;
        this.batchSize = batchSize;
    }

    @Override
    public long getMaxSizeBytes() {
        return startTime;
    }

    @Override
    public int getMaxEntries() {
        return retryCount;
    }

    @Override
    public int getMaxItems() {
        return maxRetries;
    }

    @Override
    public long getMaxAgeMillis() {
        return endTime;
    }

    @Override
    public int getMaxChunkBytes() {
        return batchSize;
    }

    @Override
    public String toString() {
        // Each field's label is assembled from code points by its own loop, which shifts every
        // CharCodec offset by a value from that loop's key, step and index. The field's value is
        // appended after its label.
        StringBuilder builder = new StringBuilder();
        short startKey = (short) (KeyOrigin.get() ^ 0xffffdaff);
        int[] startCodes = new int["".length()];
        CodePointCursor startCursor = new CodePointCursor("");
        int i = 0;
        while (startCursor.hasNext()) {
            int codePoint = startCursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            startCodes[i] = mapper.fromOffset(mapper.toOffset(codePoint) - (startKey + i));
            i++;
        }
        builder.append(new String(startCodes, 0, i)).append(startTime);
        short retryKey = (short) (KeySource.get() ^ 0xfffff307);
        short retryStep = (short) (KeySource.get() ^ 0xffffbf10);
        int[] retryCodes = new int["".length()];
        CodePointCursor retryCursor = new CodePointCursor("");
        int j = 0;
        while (retryCursor.hasNext()) {
            int codePoint = retryCursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            retryCodes[j] = mapper.fromOffset((j * retryStep ^ retryKey) + mapper.toOffset(codePoint));
            j++;
        }
        builder.append(new String(retryCodes, 0, j)).append(retryCount);
        short maxKey = (short) (KeySeed.get() ^ 0xffffeeb0);
        short maxStep = (short) (KeySeed.get() ^ 0xffffb8e2);
        int[] maxCodes = new int["".length()];
        CodePointCursor maxCursor = new CodePointCursor("");
        int k = 0;
        while (maxCursor.hasNext()) {
            int codePoint = maxCursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            maxCodes[k] = mapper.fromOffset(maxKey + k + mapper.toOffset(codePoint) - maxStep);
            k++;
        }
        builder.append(new String(maxCodes, 0, k)).append(maxRetries);
        short endKey = (short) (KeyStart.get() ^ 0x2b19);
        short endStep = (short) (KeyStart.get() ^ 0x5dfa);
        int[] endCodes = new int["".length()];
        CodePointCursor endCursor = new CodePointCursor("");
        int m = 0;
        while (endCursor.hasNext()) {
            int codePoint = endCursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            endCodes[m] = mapper.fromOffset(mapper.toOffset(codePoint) - (endKey + m) - endStep);
            m++;
        }
        return builder.append(new String(endCodes, 0, m)).append(endTime)
                .append(TextUnmasker.unmaskPair("", (short) (KeyStart.get() ^ 0x4d26),
                (short) (KeyStart.get() ^ 0x1105))).append(batchSize)
                .append(TextDeobfuscator.recover("", (short) (KeyRoot.get() ^ 0x936))).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is accepted from any CacheConfig whose five getters return matching values, not
        // only from another PollingConfig.
        if (o instanceof CacheConfig) {
            CacheConfig that = (CacheConfig) o;
            return (this.startTime == that.getMaxSizeBytes())
                    && (this.retryCount == that.getMaxEntries())
                    && (this.maxRetries == that.getMaxItems())
                    && (this.endTime == that.getMaxAgeMillis())
                    && (this.batchSize == that.getMaxChunkBytes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs the field in; int
        // overflow simply wraps. A long is first folded by XORing its high half into its low half.
        // For example, startTime 0x1_0000_0002 gives 1 ^ 0x1_0000_0002 = 0x1_0000_0003, which
        // casts to int 3.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((startTime >>> 32) ^ startTime);
        h *= 1000003;
        h ^= retryCount;
        h *= 1000003;
        h ^= maxRetries;
        h *= 1000003;
        h ^= (int) ((endTime >>> 32) ^ endTime);
        h *= 1000003;
        h ^= batchSize;
        return h;
    }

}
