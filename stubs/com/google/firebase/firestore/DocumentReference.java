// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served): reads and writes
// one document of the in-memory store (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.MainThread;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final List<String> path;

    DocumentReference(FirebaseFirestore firestore, List<String> path) {
        if (path.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference: it must have an even number of segments");
        }
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.get(path.size() - 1);
    }

    public String getPath() {
        return String.join("/", path);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.segments(path, collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        firestore.checkRunning();
        return MainThread.call(this::snapshot);
    }

    /**
     * The source is ignored and every read comes from the in-memory store; Firebase reads only its
     * cache for Source.CACHE and only the server for Source.SERVER.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    public Task<Void> set(Object data) {
        Map<String, Object> fields = FirebaseFirestore.toData(data);
        return firestore.write(path, current -> fields);
    }

    /**
     * Any options act here as SetOptions.merge(); with Firebase's SetOptions.mergeFields, only the
     * named fields would change.
     */
    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = FirebaseFirestore.toData(data);
        return firestore.write(path, current -> FirebaseFirestore.merge(current, fields));
    }

    /** Changes the given fields ("a.b" names a field of a nested map); fails when the document is missing. */
    public Task<Void> update(Map<String, Object> changes) {
        Map<String, Object> fields = FirebaseFirestore.toData(changes);
        return firestore.write(path, current -> {
            if (current == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + getPath());
            }
            Map<String, Object> result = current;
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                result = setField(result, Arrays.asList(entry.getKey().split("\\.", -1)), entry.getValue());
            }
            return result;
        });
    }

    private static Map<String, Object> setField(Map<String, Object> fields, List<String> names, Object value) {
        Map<String, Object> result = new LinkedHashMap<>(fields);
        Object child = result.get(names.get(0));
        result.put(names.get(0), names.size() == 1 ? value : setField(child instanceof Map
                ? FirebaseFirestore.cast(child) : new LinkedHashMap<>(), names.subList(1, names.size()), value));
        return result;
    }

    public Task<Void> delete() {
        return firestore.write(path, current -> null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        return new Registration(firestore) {
            private boolean delivered;
            private Map<String, Object> last;

            @Override
            Runnable nextEvent(List<String> written) {
                DocumentSnapshot snapshot = snapshot();
                // With INCLUDE, each write to this document gives an event here even when the data
                // is equal; Firebase sends such extra events only when the snapshot metadata
                // changes.
                boolean metadataEvent = metadataChanges == MetadataChanges.INCLUDE && path.equals(written);
                if (delivered && Objects.equals(last, snapshot.data) && !metadataEvent) {
                    return null;
                }
                delivered = true;
                last = snapshot.data;
                return () -> listener.onEvent(snapshot, null);
            }
        }.start();
    }

    DocumentSnapshot snapshot() {
        synchronized (firestore.store) {
            return new DocumentSnapshot(this, firestore.store.documents.get(path));
        }
    }
}
