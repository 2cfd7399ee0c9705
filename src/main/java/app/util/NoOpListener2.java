/*
 * Implements MonitorAdapter with start, stop and recycle callbacks that do nothing, so any events
 * it receives are ignored.
 */
package app.util;

public class NoOpListener2 implements MonitorAdapter {
    @Override // app.util.MonitorAdapter
    public void onStart() {
    }

    @Override // app.util.MonitorAdapter
    public void onStop() {
    }

    @Override // app.util.MonitorAdapter
    public void onRequestRecycled() {
    }
}
