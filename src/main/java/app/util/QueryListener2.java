/*
 * Keeps a Firestore query's latest documents in a list that the base adapter converts. The
 * snapshot listener is added once the adapter has listeners and is removed in clearData. Each
 * event replaces the whole list and then notifies.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/** The documents of a query as a list: it listens to the query while anyone listens to it. */
public class QueryListener2<T> extends DocumentResultAdapter<T> implements EventListener<QuerySnapshot> {
    private final Query query;
    private final MetadataChanges metadataChanges;
    private final List<DocumentSnapshot> snapshots = new ArrayList<>();
    private ListenerRegistration registration;

    public QueryListener2(Query query, MetadataChanges metadataChanges, DocumentConverter<T> converter) {
        super(converter);
        this.query = query;
        this.metadataChanges = metadataChanges;
    }

    @Override
    public List<DocumentSnapshot> getSnapshots() {
        return snapshots;
    }

    @Override
    public void onListenersChanged() {
        // The null check keeps repeated listener changes from registering twice; only clearData
        // drops the registration.
        if (hasListeners() && registration == null) {
            registration = query.addSnapshotListener(metadataChanges, this);
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        if (registration != null) {
            // Nulling the registration after removal lets a later onListenersChanged register
            // again.
            registration.remove();
            registration = null;
        }
    }

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        if (error != null) {
            dispatchError(error);
            return;
        }
        // Each snapshot holds the full result set, so the list is replaced wholesale rather than
        // patched; on an error the previous documents stay.
        snapshots.clear();
        snapshots.addAll(value.getDocuments());
        notifyDataChanged();
    }
}
