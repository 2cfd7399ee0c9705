// Stand-in for Cloud Firestore's QuerySnapshot (firebase-firestore is not served): the documents that
// matched a query, in its order, with the changes since the listener's previous event.
package com.google.firebase.firestore;

import com.google.firebase.standin.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = Collections.unmodifiableList(documents);
        this.changes = Collections.unmodifiableList(changes);
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public int size() {
        return documents.size();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            objects.add(ObjectMapper.convert(document.data, clazz));
        }
        return objects;
    }

    public SnapshotMetadata getMetadata() {
        return SnapshotMetadata.SERVER;
    }
}
