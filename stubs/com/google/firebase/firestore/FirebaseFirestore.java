// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served): each FirebaseApp
// has one in-memory document store, kept across terminate(); writes notify the snapshot listeners on
// the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.standin.MainThread;
import com.google.firebase.standin.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<FirebaseApp, FirebaseFirestore> instances = new IdentityHashMap<>();
    private static final Map<FirebaseApp, Store> stores = new IdentityHashMap<>();

    final Store store;
    private boolean terminated;

    private FirebaseFirestore(Store store) {
        this.store = store;
    }

    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    private static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        FirebaseFirestore instance = instances.get(app);
        if (instance == null) {
            Store store = stores.get(app);
            if (store == null) {
                store = new Store();
                stores.put(app, store);
            }
            instance = new FirebaseFirestore(store);
            instances.put(app, instance);
        }
        return instance;
    }

    /**
     * Firebase throws IllegalArgumentException for a path with an even number of segments; this
     * stub makes the reference anyway.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, segments(null, collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, segments(null, documentPath));
    }

    /** Stops this client: its listeners end and later calls fail; getInstance() then makes a new client. */
    public Task<Void> terminate() {
        synchronized (FirebaseFirestore.class) {
            instances.values().remove(this);
        }
        synchronized (store) {
            terminated = true;
            store.registrations.removeIf(registration -> registration.firestore == this);
        }
        return MainThread.call(() -> null);
    }

    /**
     * Empty segments, as in "a//b", are kept here; Firebase refuses such a path with an
     * IllegalArgumentException.
     */
    static List<String> segments(List<String> parent, String path) {
        List<String> result = parent == null ? new ArrayList<>() : new ArrayList<>(parent);
        result.addAll(Arrays.asList(path.split("/", -1)));
        return result;
    }

    void checkRunning() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    /** Applies a change to one document and notifies the listeners whose results it changes. */
    Task<Void> write(List<String> path, Mutation mutation) {
        checkRunning();
        return MainThread.call(() -> {
            synchronized (store) {
                Map<String, Object> before = store.documents.get(path);
                Map<String, Object> after = mutation.apply(before);
                if (after == null) {
                    store.documents.remove(path);
                } else {
                    store.documents.put(path, after);
                }
                for (Registration registration : new ArrayList<>(store.registrations)) {
                    registration.refresh(path);
                }
            }
            return null;
        });
    }

    interface Mutation {
        Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException;
    }

    static Map<String, Object> merge(Map<String, Object> target, Map<String, Object> changes) {
        Map<String, Object> result = target == null ? new LinkedHashMap<>() : new LinkedHashMap<>(target);
        for (Map.Entry<String, Object> entry : changes.entrySet()) {
            Object old = result.get(entry.getKey());
            if (entry.getValue() instanceof Map && old instanceof Map) {
                result.put(entry.getKey(), merge(cast(old), cast(entry.getValue())));
            } else {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }

    static Map<String, Object> toData(Object data) {
        Object value = ObjectMapper.normalize(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data: a document must be a map or an object with properties");
        }
        return cast(value);
    }

    static final class Store {
        final Map<List<String>, Map<String, Object>> documents = new HashMap<>();
        final List<Registration> registrations = new ArrayList<>();
    }
}
