package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Views of maps. */
public final class MapViews {

    private MapViews() {
    }

    /** A view of the map whose methods hold the given lock. */
    public static <K, V> Map<K, V> wrap(Map<K, V> map, @NullableDecl Object mutex) {
        return SyncViews.mapView(map, mutex);
    }
}
