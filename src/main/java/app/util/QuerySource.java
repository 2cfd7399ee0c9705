/*
 * Mirrors a Realtime Database query as an ordered list of child snapshots. Each value event is
 * diffed against that list, with removals first, then inserts, moves and content changes, and then
 * one data-changed notice.
 */
package app.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of a Realtime Database query as a live list: listens while it has listeners and tells
 * them which child was added, changed or removed, and when a new state of the query is complete.
 */
public class QuerySource<T> extends DatabaseOperation<T> implements ValueEventListener {
    public final Query query;
    public final List<DataSnapshot> snapshots = new ArrayList<>();

    public QuerySource(Query query, SnapshotParser<T> parser) {
        super(parser);
        this.query = query;
    }

    @Override
    public List<DataSnapshot> getSnapshots() {
        return snapshots;
    }

    @Override
    public void onListenersChanged() {
        query.addValueEventListener(this);
    }

    @Override
    public void clearData() {
        // Detaches first, so no further value events reach this source.
        query.removeEventListener(this);
        super.clearData();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<DataSnapshot> children = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            children.add(child);
        }
        // Walking backwards keeps lower indices valid while entries are removed; each REMOVED
        // event carries the index the child held at that moment.
        for (int i = snapshots.size() - 1; i >= 0; i--) {
            DataSnapshot old = snapshots.get(i);
            if (indexOf(children, old.getKey()) < 0) {
                snapshots.remove(i);
                dispatchChange(ChildEventQuery.REMOVED, old, i, -1);
            }
        }
        // After the removal pass only surviving keys remain. Example: old [a,b,c] and new [b,a]: c
        // is removed at 2; b, found at 1, moves to 0 (REMOVED 1, then ADDED 0), leaving a at 1,
        // where it is only value-checked.
        for (int i = 0; i < children.size(); i++) {
            DataSnapshot child = children.get(i);
            int old = indexOf(snapshots, child.getKey());
            if (old < 0) {
                snapshots.add(i, child);
                dispatchChange(ChildEventQuery.ADDED, child, i, -1);
            } else if (old != i) {
                DataSnapshot moved = snapshots.remove(old);
                dispatchChange(ChildEventQuery.REMOVED, moved, old, -1);
                snapshots.add(i, child);
                dispatchChange(ChildEventQuery.ADDED, child, i, -1);
            } else if (!String.valueOf(snapshots.get(old).getValue()).equals(String.valueOf(child.getValue()))) {
                snapshots.set(old, child);
                dispatchChange(ChildEventQuery.CHANGED, child, old, -1);
            }
        }
        notifyDataChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        dispatchError(error);
    }

    /**
     * Linear search by key; -1 means absent, which tells the callers to remove or insert.
     */
    static int indexOf(List<DataSnapshot> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
