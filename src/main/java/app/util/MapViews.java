package app.util;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Views of maps. */
public final class MapViews {

    private MapViews() {
    }

    /** A view of the map whose methods hold the given lock. */
    public static <K, V> Map<K, V> wrap(Map<K, V> map, @NullableDecl Object mutex) {
        return SyncViews.mapView(map, mutex);
    }

    /** A live view of the set as a map: each element maps to what {@code function} gives for it. */
    public static <K, V> Map<K, V> asMap(Set<K> set, Function5<? super K, V> function) {
        return new KeyFunctionMap<K, V>(set, function);
    }
}
