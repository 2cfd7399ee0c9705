// Stand-in for Firebase Realtime Database's Query (firebase-database is not served): the children of a
// location of the in-memory tree, in key order (no child has a priority), from a start key, up to a
// count.
package com.google.firebase.database;

import com.google.firebase.standin.MainThread;
import com.google.firebase.standin.ObjectMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    /** Realtime Database key order: keys that are integers first, by value, then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asInteger(a);
        Long y = asInteger(b);
        return x != null && y != null ? x.compareTo(y) : x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    final FirebaseDatabase database;
    final List<String> path;
    private final String startKey;
    private final boolean startsAfterAll;
    private final int limit;

    Query(FirebaseDatabase database, List<String> path) {
        this(database, path, null, false, -1);
    }

    private Query(FirebaseDatabase database, List<String> path, String startKey,
            boolean startsAfterAll, int limit) {
        this.database = database;
        this.path = path;
        this.startKey = startKey;
        this.startsAfterAll = startsAfterAll;
        this.limit = limit;
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, startKey, startsAfterAll, limit);
    }

    /** Children from the given key on; a priority value passes none, as no child has a priority. */
    public Query startAt(String value, String key) {
        return new Query(database, path, key, value != null, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        ValueRegistration registration = new ValueRegistration(listener);
        synchronized (database) {
            database.registrations.add(registration);
            registration.refresh();
        }
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        MainThread.post(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.registrations.removeIf(registration -> registration.listener == listener);
        }
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object value = ObjectMapper.normalize(database.read(path));
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>(((Map<String, Object>) value).keySet());
            keys.sort(KEY_ORDER);
            Map<String, Object> children = new LinkedHashMap<>();
            for (String key : keys) {
                boolean started = !startsAfterAll && (startKey == null || KEY_ORDER.compare(key, startKey) >= 0);
                if (started && (limit < 0 || children.size() < limit)) {
                    children.put(key, ((Map<String, Object>) value).get(key));
                }
            }
            value = children.isEmpty() ? null : children;
        }
        return new DataSnapshot(getRef(), value);
    }

    private static Long asInteger(String key) {
        try {
            return Long.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A value listener: delivers the query's snapshot on the main looper when a write changes it. */
    final class ValueRegistration {
        final ValueEventListener listener;
        private boolean delivered;
        private Object last;

        ValueRegistration(ValueEventListener listener) {
            this.listener = listener;
        }

        void refresh() {
            DataSnapshot snapshot = snapshot();
            if (delivered && Objects.equals(last, snapshot.value)) {
                return;
            }
            delivered = true;
            last = snapshot.value;
            MainThread.post(() -> {
                synchronized (database) {
                    if (!database.registrations.contains(this)) {
                        return;
                    }
                }
                listener.onDataChange(snapshot);
            });
        }
    }
}
