/*
 * Maps each Firebase DataSnapshot to its key; transform reads only the snapshot, not the stored
 * SnapshotArray.
 */
package app.util;

import com.google.firebase.database.DataSnapshot;

public class SnapshotKeyMapper implements SnapshotParser<String> {
    public final SnapshotArray source;

    public SnapshotKeyMapper(SnapshotArray source) {
        this.source = source;
    }

    @Override
    public String transform(DataSnapshot snapshot) {
        return snapshot.getKey();
    }
}
