package app.util;

public interface ResultListener5<S, E> {
    void onUpdate(ChildEventQuery delta, S snapshot, int zeroBasedIndex, int modelSize);

    void onDataChanged();

    void onInsert(E model);
}
