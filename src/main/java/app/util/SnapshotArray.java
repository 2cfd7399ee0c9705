/*
 * Keeps a list of data snapshots joined from two places. A QuerySource watches the key query, and
 * one value listener per key watches dataRef.child(key). An added key is marked pending and gets a
 * ChildListener carrying the key's index. A removed key has its listener detached, leaves the
 * pending set and has any data removed, with a removal dispatched. Key listening starts when
 * listeners change, clearData detaches everything, and the static helpers expose the list, the
 * pending set and the dispatch calls.
 */
package app.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A live list of the data at {@code dataRef/key} for each key that a key query lists, in the keys'
 * order; keys whose data is missing are left out. Each key's data is followed by a {@link ChildListener}.
 */
public class SnapshotArray<T> extends DatabaseOperation<T> implements DataListener {
    public final QuerySource<String> keys;
    public final DatabaseReference dataRef;
    /**
     * Data that has arrived, one entry per key with data. resolveIndex gives where an entry
     * belongs among these.
     */
    public final List<DataSnapshot> snapshots = new ArrayList<>();
    /**
     * Keyed by the child reference so that a removed key's listener can be found and detached.
     */
    public final Map<DatabaseReference, ChildListener> refs = new HashMap<>();
    /**
     * Keys added whose data is still awaited. Removing a key also drops it from this set.
     */
    public final Set<String> pendingKeys = new HashSet<>();

    public SnapshotArray(Query keyQuery, DatabaseReference dataRef, SnapshotParser<T> parser) {
        super(parser);
        this.keys = new QuerySource<>(keyQuery, new SnapshotKeyMapper(this));
        this.dataRef = dataRef;
    }

    @Override
    public List<DataSnapshot> getSnapshots() {
        return snapshots;
    }

    @Override
    public void onListenersChanged() {
        // No key events arrive until this registers with the key source, which happens whenever
        // the listeners change.
        keys.addListener(this);
    }

    @Override
    public void clearData() {
        keys.removeListener(this);
        // Every per-key listener is detached before the map is cleared; otherwise they would keep
        // delivering into the list.
        for (Map.Entry<DatabaseReference, ChildListener> entry : refs.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
        refs.clear();
        pendingKeys.clear();
        super.clearData();
    }

    @Override
    public void onChildAdded(ChildEventQuery type, DataSnapshot keySnapshot, int index, int oldIndex) {
        String key = keySnapshot.getKey();
        DatabaseReference ref = dataRef.child(key);
        // Key events other than ADDED and REMOVED cause no change here.
        if (type == ChildEventQuery.ADDED) {
            pendingKeys.add(key);
            // The index is the key's position in the key list when the key was added.
            ChildListener listener = new ChildListener(this, index);
            refs.put(ref, listener);
            ref.addValueEventListener(listener);
        } else if (type == ChildEventQuery.REMOVED) {
            ChildListener listener = refs.remove(ref);
            if (listener != null) {
                ref.removeEventListener(listener);
            }
            pendingKeys.remove(key);
            // The key's data may never have arrived, so the search can return -1; in that case no
            // event is sent.
            int at = QuerySource.indexOf(snapshots, key);
            if (at >= 0) {
                DataSnapshot removed = snapshots.remove(at);
                dispatchChange(ChildEventQuery.REMOVED, removed, at, -1);
            }
        }
    }

    @Override
    public void onDataChanged() {
        // Change notifications are held back while any added key's data is still pending, so
        // listeners see the list only once it is complete.
        if (pendingKeys.isEmpty()) {
            notifyDataChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        dispatchError(error);
    }

    /** Where the data of {@code key} stands (or would stand) in the list: after the present data of earlier keys. */
    public static int resolveIndex(SnapshotArray<?> array, int index, String key) {
        int keyIndex = QuerySource.indexOf(array.keys.getSnapshots(), key);
        if (keyIndex < 0) {
            // A key that is not in the key list gets back the caller's index unchanged.
            return index;
        }
        int position = 0;
        for (int i = 0; i < keyIndex; i++) {
            // Counts the earlier keys whose data is present. For example, with keys [a, b, c] and
            // data only for a and c, key c resolves to 1.
            if (QuerySource.indexOf(array.snapshots, array.keys.getSnapshot(i).getKey()) >= 0) {
                position++;
            }
        }
        return position;
    }

    public static boolean isKeyAt(SnapshotArray<?> array, String key, int index) {
        // The bounds are checked first, so an out-of-range index gives false instead of throwing.
        return index >= 0 && index < array.snapshots.size() && array.snapshots.get(index).getKey().equals(key);
    }

    public static List<DataSnapshot> getSnapshots(SnapshotArray<?> array) {
        return array.snapshots;
    }

    public static void dispatchChanged(SnapshotArray<?> array, ChildEventQuery type, DataSnapshot snapshot, int index, int oldIndex) {
        array.dispatchChange(type, snapshot, index, oldIndex);
    }

    /**
     * All three dispatch helpers forward to the same dispatchChange; the type argument, not the
     * helper's name, decides the event.
     */
    public static void dispatchAdded(SnapshotArray<?> array, ChildEventQuery type, DataSnapshot snapshot, int index, int oldIndex) {
        array.dispatchChange(type, snapshot, index, oldIndex);
    }

    public static void dispatchRemoved(SnapshotArray<?> array, ChildEventQuery type, DataSnapshot snapshot, int index, int oldIndex) {
        array.dispatchChange(type, snapshot, index, oldIndex);
    }

    public static Set<String> getPendingKeys(SnapshotArray<?> array) {
        return array.pendingKeys;
    }

    public static void finishLoading(SnapshotArray<?> array) {
        array.notifyDataChanged();
    }

    public static void dispatchError(SnapshotArray<?> array, DatabaseError error) {
        array.dispatchError(error);
    }
}
