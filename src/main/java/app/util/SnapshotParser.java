package app.util;

import com.google.firebase.database.DataSnapshot;

/** Turns a Realtime Database snapshot into a model object. */
public interface SnapshotParser<T> extends Transformer3<DataSnapshot, T> {
    default T parse(DataSnapshot snapshot) {
        return transform(snapshot);
    }
}
