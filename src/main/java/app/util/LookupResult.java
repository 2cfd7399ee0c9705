/*
 * Holds a bit matrix together with a list of result-point arrays, so that both travel as one
 * return value.
 */
package app.util;

import java.util.List;

public final class LookupResult {
    public final BitMatrix2 key;
    public final List<ResultPoint[]> values;

    public LookupResult(BitMatrix2 key, List<ResultPoint[]> values) {
        this.key = key;
        this.values = values;
    }

    public BitMatrix2 getKey() {
        return this.key;
    }

    public List<ResultPoint[]> getValues() {
        return this.values;
    }
}
