package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;

/** Listener of an observable list of Firestore documents. */
public interface DocumentKey extends ResultListener5<DocumentSnapshot, FirebaseFirestoreException> {
}
