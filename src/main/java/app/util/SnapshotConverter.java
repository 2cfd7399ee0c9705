package app.util;

import com.google.firebase.database.DataSnapshot;

/** Parses a snapshot into an object of the given class. */
public class SnapshotConverter<T> implements SnapshotMapper<T> {
    public final Class<T> type;

    public SnapshotConverter(Class<T> type) {
        this.type = Preconditions4.requireNonNull(type);
    }

    @Override
    public T transform(DataSnapshot snapshot) {
        return snapshot.getValue(type);
    }
}
