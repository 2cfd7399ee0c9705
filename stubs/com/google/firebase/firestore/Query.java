// Stand-in for Cloud Firestore's Query (firebase-firestore is not served): filters, orders and limits
// the documents of one collection of the in-memory store (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.MainThread;
import com.google.firebase.standin.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filters, sorts and limits one collection of the in-memory store. Each builder call returns a new
 * Query with copied lists. get and listeners call snapshot, which scans the store under its lock,
 * then sorts, cuts and diffs the result.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final List<String> path;
    private final List<Predicate<DocumentSnapshot>> filters;
    private final List<String> orderFields;
    private final List<Direction> directions;
    private final long limit;

    Query(FirebaseFirestore firestore, List<String> path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, List<String> path, List<Predicate<DocumentSnapshot>> filters,
            List<String> orderFields, List<Direction> directions, long limit) {
        if (path.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference: it must have an odd number of segments");
        }
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orderFields = orderFields;
        this.directions = directions;
        this.limit = limit;
    }

    private Query where(Predicate<DocumentSnapshot> filter) {
        List<Predicate<DocumentSnapshot>> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, path, more, orderFields, directions, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = ObjectMapper.normalize(value);
        return where(document -> document.exists() && compare(document.field(field), wanted) == 0);
    }

    /**
     * The list is not checked: an empty one gives a query that matches nothing, where Firestore's
     * whereIn rejects an empty list.
     */
    public Query whereIn(String field, List<?> values) {
        Object wanted = ObjectMapper.normalize(values);
        return where(document -> ((List<?>) wanted).stream().anyMatch(value -> compare(document.field(field), value) == 0));
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> order = new ArrayList<>(directions);
        fields.add(field);
        order.add(direction);
        return new Query(firestore, path, filters, fields, order, limit).where(document -> document.field(field) != null);
    }

    /**
     * Any limit is kept. A negative one means no limit and zero yields no documents, while
     * Firestore's limit rejects a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, orderFields, directions, limit);
    }

    /** The documents that come after the given one in this query's order. */
    public Query startAfter(DocumentSnapshot document) {
        Comparator<DocumentSnapshot> order = order();
        return where(other -> order.compare(other, document) > 0);
    }

    /** The documents that come before the given one in this query's order. */
    public Query endBefore(DocumentSnapshot document) {
        Comparator<DocumentSnapshot> order = order();
        return where(other -> order.compare(other, document) < 0);
    }

    public Task<QuerySnapshot> get() {
        firestore.checkRunning();
        return MainThread.call(() -> snapshot(Collections.emptyList()));
    }

    /**
     * The source is ignored, so CACHE still reads the store; in Firestore it reads only the local
     * cache.
     */
    public Task<QuerySnapshot> get(Source source) {
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        return new Registration(firestore) {
            private List<DocumentSnapshot> last;

            @Override
            Runnable nextEvent(List<String> written) {
                QuerySnapshot snapshot = snapshot(last == null ? Collections.emptyList() : last);
                boolean metadataEvent = metadataChanges == MetadataChanges.INCLUDE
                        && snapshot.getDocuments().stream().anyMatch(document -> document.reference.path.equals(written));
                if (last != null && snapshot.getDocumentChanges().isEmpty() && !metadataEvent) {
                    return null;
                }
                last = snapshot.getDocuments();
                return () -> listener.onEvent(snapshot, null);
            }
        }.start();
    }

    /** The matching documents now, and how they differ from the previous result. */
    QuerySnapshot snapshot(List<DocumentSnapshot> previous) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore.store) {
            for (Map.Entry<List<String>, Map<String, Object>> entry : firestore.store.documents.entrySet()) {
                List<String> key = entry.getKey();
                if (key.size() == path.size() + 1 && key.subList(0, path.size()).equals(path)) {
                    DocumentSnapshot document = new DocumentSnapshot(new DocumentReference(firestore, key), entry.getValue());
                    if (filters.stream().allMatch(filter -> filter.test(document))) {
                        documents.add(document);
                    }
                }
            }
        }
        documents.sort(order());
        if (limit >= 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return new QuerySnapshot(documents, changes(previous, documents));
    }

    private Comparator<DocumentSnapshot> order() {
        Comparator<DocumentSnapshot> order = (a, b) -> 0;
        for (int i = 0; i < orderFields.size(); i++) {
            String field = orderFields.get(i);
            Comparator<DocumentSnapshot> byField = (a, b) -> compare(a.field(field), b.field(field));
            order = order.thenComparing(directions.get(i) == Direction.DESCENDING ? byField.reversed() : byField);
        }
        return order.thenComparing(DocumentSnapshot::getId);
    }

    private static List<DocumentChange> changes(List<DocumentSnapshot> previous, List<DocumentSnapshot> current) {
        Map<String, DocumentSnapshot> now = new HashMap<>();
        for (DocumentSnapshot document : current) {
            now.put(document.getId(), document);
        }
        List<String> ids = new ArrayList<>();
        Map<String, DocumentSnapshot> before = new HashMap<>();
        List<DocumentChange> changes = new ArrayList<>();
        for (DocumentSnapshot document : previous) {
            ids.add(document.getId());
            before.put(document.getId(), document);
        }
        for (DocumentSnapshot document : previous) {
            if (!now.containsKey(document.getId())) {
                int index = ids.indexOf(document.getId());
                ids.remove(index);
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document, index, -1));
            }
        }
        for (int i = 0; i < current.size(); i++) {
            DocumentSnapshot document = current.get(i);
            DocumentSnapshot old = before.get(document.getId());
            int index = ids.indexOf(document.getId());
            if (index >= 0) {
                ids.remove(index);
            }
            ids.add(i, document.getId());
            if (old == null) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document, -1, i));
            } else if (!Objects.equals(old.data, document.data)) {
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document, index, i));
            }
        }
        return changes;
    }

    /** Firestore's order of values: null, booleans, numbers, dates, strings, then other values. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean || a instanceof String || a instanceof Date) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return a.equals(b) ? 0 : a.toString().compareTo(b.toString()) < 0 ? -1 : 1;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof Date ? 3 : value instanceof String ? 4 : 5;
    }
}
