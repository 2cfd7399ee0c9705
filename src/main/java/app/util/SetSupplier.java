/*
 * Factory whose get builds a set through Sets.newHashSetWithExpectedSize on every call, sized by
 * the stored expectedSize. The constructor passes expectedSize through
 * ArgumentChecks.checkNonNegative and stores what that returns, so construction fails before any
 * set is made.
 */
package app.util;

import java.io.Serializable;
import java.util.Set;

public final class SetSupplier<V> implements Factory<Set<V>>, Serializable {
    public final int expectedSize;

    public SetSupplier(int expectedSize) {
        short seed = (short) (CheckSeed.getSeed() ^ 0x5d71);
        // decode the argument name used in the check message
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharCodec codec = CharCodec.of(code);
            codes[count] = codec.fromValue(seed + seed + seed + count + codec.toValue(code));
            count++;
        }
        this.expectedSize =
                ArgumentChecks.checkNonNegative(expectedSize, new String(codes, 0, count));
    }

    @Override
    public Set<V> get() {
        return Sets.newHashSetWithExpectedSize(expectedSize);
    }

}
