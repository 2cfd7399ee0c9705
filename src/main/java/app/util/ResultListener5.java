/*
 * Callback interface for child additions, data changes and cancellation carrying a model.
 */
package app.util;

public interface ResultListener5<S, E> {
    void onChildAdded(ChildEventQuery delta, S snapshot, int zeroBasedIndex, int modelSize);

    void onDataChanged();

    void onCancelled(E model);
}
