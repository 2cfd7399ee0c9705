/*
 * Specializes LruCachingLoader for Firebase snapshots by keying the cache on each snapshot's key.
 * Snapshots that share a key map to the same entry.
 */
package app.util;

import com.google.firebase.database.DataSnapshot;

/** Caches parsed snapshots by their key. */
public class SnapshotKeyLoader<T> extends LruCachingLoader<DataSnapshot, T> {
    public SnapshotKeyLoader(SnapshotParser<T> parser) {
        super(parser);
    }

    @Override
    public String keyOf(DataSnapshot snapshot) {
        return snapshot.getKey();
    }
}
