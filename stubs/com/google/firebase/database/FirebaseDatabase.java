// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not served): each
// FirebaseApp has one in-memory JSON tree; writes notify the value listeners on the main looper.
// The client is always connected to it (".info/connected" is true).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<FirebaseApp, FirebaseDatabase> instances = new IdentityHashMap<>();

    /** The tree: nested maps of String keys, with String, Boolean, Long or Double leaves; empty maps are removed. */
    private Object root;
    final List<Query.ValueRegistration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    private static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase database = instances.get(app);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(app, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object read(List<String> path) {
        if (path.size() == 2 && path.get(0).equals(".info") && path.get(1).equals("connected")) {
            return Boolean.TRUE;
        }
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        root = put(root, path, value);
        for (Query.ValueRegistration registration : new ArrayList<>(registrations)) {
            registration.refresh();
        }
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, Object value) {
        if (path.isEmpty()) {
            return value instanceof Map && ((Map<?, ?>) value).isEmpty() ? null : value;
        }
        Map<String, Object> map = node instanceof Map ? new LinkedHashMap<>((Map<String, Object>) node) : new LinkedHashMap<>();
        Object child = put(map.get(path.get(0)), path.subList(1, path.size()), value);
        if (child == null) {
            map.remove(path.get(0));
        } else {
            map.put(path.get(0), child);
        }
        return map.isEmpty() ? null : map;
    }
}
