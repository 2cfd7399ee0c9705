/*
 * Exposes an abstract snapshot list as a List of parsed items: get converts the snapshot at an
 * index through the parser, and size follows getSnapshots. A listener added later is replayed
 * every current snapshot as an ADDED event, and also gets onDataChanged if data was already marked
 * changed. dispatchChange, notifyDataChanged and dispatchError pass events on to all listeners.
 * Removing the last listener clears both the snapshots and the parser.
 */
package app.util;

import com.firebase.ui.common.BaseChangeEventListener;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableSnapshotList<S, E, L extends ResultListener5<S, E>, T>
        extends AbstractList<T> {

    /**
     * Copy-on-write lets the loops in removeAllListeners and the dispatch methods iterate while
     * listeners are removed, because each iterator sees a snapshot of the list.
     */
    public final List<L> listeners = new CopyOnWriteArrayList<>();
    public final LruCachingLoader<S, T> parser;
    /**
     * Stays true after the first notifyDataChanged until clearData resets it, so listeners added
     * later also receive onDataChanged.
     */
    public boolean dataChanged = false;

    public ObservableSnapshotList(LruCachingLoader<S, T> parser) {
        this.parser = Preconditions4.requireNonNull(parser);
    }

    @Override
    public T get(int index) {
        return parser.transform(getSnapshot(index));
    }

    @Override
    public int size() {
        return getSnapshots().size();
    }

    public S getSnapshot(int index) {
        return getSnapshots().get(index);
    }

    public abstract List<S> getSnapshots();

    public L addListener(L listener) {
        Preconditions4.requireNonNull(listener);

        // Taken before the add, so onListenersChanged fires only when the count goes from zero to
        // one.
        boolean wasEmpty = !hasListeners();

        listeners.add(listener);
        // The replay uses -1 as the old index; for example, three snapshots give onChildAdded
        // calls at indexes 0, 1 and 2.
        for (int i = 0; i < size(); i++) {
            listener.onChildAdded(ChildEventQuery.ADDED, getSnapshot(i), i, -1);
        }

        if (dataChanged) {
            listener.onDataChanged();
        }

        if (wasEmpty) {
            onListenersChanged();
        }

        return listener;
    }

    public void removeListener(L listener) {
        Preconditions4.requireNonNull(listener);

        // Taken before the remove, so removing a listener from an already empty list does not
        // clear the data.
        boolean wasEmpty = !hasListeners();

        listeners.remove(listener);

        // Clear the data if we don't have any listeners
        if (!hasListeners() && !wasEmpty) {
            clearData();
        }
    }

    public void removeAllListeners() {
        // Iterates over a snapshot of the list, so each removal is allowed, and the last removal
        // triggers clearData.
        for (L listener : listeners) {
            removeListener(listener);
        }
    }

    /**
     * Resets the flag and empties both the snapshots and the parser without notifying listeners;
     * clear() notifies instead.
     */
    public void clearData() {
        dataChanged = false;
        getSnapshots().clear();
        parser.clear();
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /** Returns {@code true} if {@code listener} is currently listening to changes to the snapshots. */
    public boolean hasListener(L listener) {
        return listeners.contains(listener);
    }

    @Override
    public void clear() {
        getSnapshots().clear();
        // This also sets dataChanged, so listeners added later are told as well.
        notifyDataChanged();
    }

    public void onListenersChanged() {}

    public final void dispatchChange(ChildEventQuery type, S snapshot, int newIndex, int oldIndex) {
        if (type == ChildEventQuery.REMOVED || type == ChildEventQuery.CHANGED) {
            // Dropped from the parser before listeners are told, so a cached parse of the old
            // snapshot is not returned to them.
            parser.invalidate(snapshot);
        }

        for (L listener : listeners) {
            // Every event type, not only additions, is delivered through onChildAdded along with
            // its type.
            listener.onChildAdded(type, snapshot, newIndex, oldIndex);
        }
    }

    public final void notifyDataChanged() {
        dataChanged = true;
        for (L listener : listeners) {
            listener.onDataChanged();
        }
    }

    public final void dispatchError(E error) {
        for (L listener : listeners) {
            listener.onCancelled(error);
        }
    }
}
