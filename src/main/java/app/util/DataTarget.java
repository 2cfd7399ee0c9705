package app.util;

/**
 * Something shown from an adapter's data: it is rebuilt whenever that data changes.
 */
public interface DataTarget {
    /** Rebuilds what is shown from the adapter's current data. */
    void refresh();
}
