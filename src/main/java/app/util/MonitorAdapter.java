package app.util;

/** Watches the network while its owner is started; a recycled request needs nothing by default. */
public interface MonitorAdapter extends LifecycleListener {
    default void onRequestRecycled() {
    }
}
