package app.util;

/** Hands an event to its destination's backend and stores it for upload. */
public interface DataStore {

    void loadData(Event3 context, EventRequest event, DataCallback callback);
}
