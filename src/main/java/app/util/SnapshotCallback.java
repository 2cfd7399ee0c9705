/*
 * Callback that receives a recyclable snapshot.
 */
package app.util;

public interface SnapshotCallback {
    void onSnapshot(Recyclable<?> snapshot);
}
