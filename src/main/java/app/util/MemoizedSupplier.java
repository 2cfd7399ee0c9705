/*
 * Wraps a Factory so that its first successful get is the only one. The first call computes the
 * value under a lock, stores it and drops the delegate; later calls return the stored value
 * without locking. The volatile initialized flag is written after value, so a thread that reads
 * true also sees the value. toString shows the delegate while the value is pending, and the value
 * once it has been computed.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MemoizedSupplier<T> implements Factory<T> {

    /**
     * Non-null until the value is computed and null afterwards, which is how toString tells the
     * two states apart.
     */
    public volatile Factory<T> delegate;
    public volatile boolean initialized;
    /**
     * Not volatile; its visibility rides on the later volatile write to initialized.
     */
    public @NullableDecl
    T value;


    public MemoizedSupplier(Factory<T> delegate) {
        this.delegate = Preconditions6.checkNotNull(delegate);
    }

    @Override
    public T get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized) {
            synchronized (this) {
                // Second check inside the lock, because another thread may have finished while
                // this one waited.
                if (!initialized) {
                    // If delegate.get throws, initialized stays false and the delegate is kept, so
                    // the next call tries again.
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    // Release the delegate to GC.
                    delegate = null;
                    // Returns the local t rather than reading value again.
                    return t;
                }
            }
        }
        // Reached on the unlocked fast path, or when the lock holder finds another thread already
        // finished.
        return value;
    }

    @Override
    public String toString() {
        // Read once into a local so that a concurrent get clearing the field cannot change it
        // partway through.
        Object delegate = this.delegate;
        // A null delegate means the value exists; the local is replaced by text wrapping the
        // value, so the shared tail below prints that instead.
        if (delegate == null) {
            String actualValue = String.valueOf(value);
            // 25 plus the value's length is only an initial capacity; the builder grows if the
            // text is longer.
            StringBuilder builder = new StringBuilder(25 + String.valueOf(actualValue).length());
            short key = (short) (RandomBits.getSeed() ^ 0x71c5);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[i] = codec.fromIndex(key + key + i + codec.toIndex(codePoint));
                i++;
            }
            builder.append(new String(codePoints, 0, i)).append(actualValue);
            short suffixKey = (short) (WrapSeed.get() ^ 0xffffdb31);
            int[] suffixCodePoints = new int["".length()];
            CodePointIterator suffixIterator = new CodePointIterator("");
            int j = 0;
            while (suffixIterator.hasNext()) {
                int codePoint = suffixIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                short[] table = KeyTable.values;
                suffixCodePoints[j] = codec.fromIndex(codec.toIndex(codePoint) - (table[j % table.length] ^ suffixKey + j));
                j++;
            }
            delegate = builder.append(new String(suffixCodePoints, 0, j)).toString();
        }
        String delegateStr = String.valueOf(delegate);
        // The final text wraps either the pending delegate or the value text in an outer prefix
        // and suffix.
        StringBuilder builder = new StringBuilder(19 + String.valueOf(delegateStr).length())
                .append(AppUtils.decodeStringWithKey("", (short) (KeyProviderC.getKey() ^ 0xffff8e8b))).append(delegateStr);
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffd8f7);
        int[] codePoints = new int["\f".length()];
        CodePointIterator iterator = new CodePointIterator("\f");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromIndex(key + key + key + i + codec.toIndex(codePoint));
            i++;
        }
        return builder.append(new String(codePoints, 0, i)).toString();
    }
}
