/*
 * Callback interface with a single no-argument method, called to signal that data changed.
 */
package app.util;

public interface DataUpdateListener {
    void dataUpdated();
}
