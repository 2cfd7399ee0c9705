// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore is not served).
package com.google.firebase.firestore;

import java.util.List;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, List<String> path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.segments(path, documentPath));
    }
}
