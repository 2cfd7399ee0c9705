package app.util;

/** Runs a task on the transport's own thread. */
public interface Dispatcher5 {
    void dispatch(Runnable task);
}
