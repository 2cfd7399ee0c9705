/*
 * Turns a Firestore DocumentSnapshot into an object of the class given at construction by calling
 * toObject; the class is checked as non-null when the mapper is built.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;

public class DocumentSnapshotMapper<T> implements DocumentConverter<T> {
    public final Class<T> type;

    public DocumentSnapshotMapper(Class<T> type) {
        this.type = Preconditions4.requireNonNull(type);
    }

    @Override
    public T transform(DocumentSnapshot input) {
        return input.toObject(this.type);
    }
}
