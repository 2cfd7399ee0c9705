package app.util;

import java.util.Map;

/** Key lookup in a Firestore document's data, as FirestoreSync uses it. */
public final class MapLookup {

    public static boolean containsKey(Map<String, ?> map, String key) {
        return map != null && map.containsKey(key);
    }
}
