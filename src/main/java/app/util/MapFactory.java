package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Makes each new row of a table: a map keeping its columns in insertion order, sized for the expected cells. */
public final class MapFactory<C, V> implements Factory<Map<C, V>> {
    public final int expectedSize;

    public MapFactory(int expectedSize) {
        this.expectedSize = expectedSize;
    }

    @Override
    public Map<C, V> get() {
        return new LinkedHashMap<C, V>(Math.max(16, (int) (expectedSize / 0.75f) + 1));
    }
}
