/*
 * Specializes ObservableSnapshotList to Firestore document snapshots and errors, keyed by
 * DocumentKey, by wrapping the given converter in a DocumentIdMapper.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;

public abstract class DocumentResultAdapter<T> extends ObservableSnapshotList<DocumentSnapshot, FirebaseFirestoreException, DocumentKey, T> {

    public DocumentResultAdapter(DocumentConverter<T> db) {
        super(new DocumentIdMapper<T>(db));
    }
}
