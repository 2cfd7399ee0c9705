package app.util;

/** Where a {@link SerialExecutor2} stands: no worker, a worker being handed to the executor, handed over, or running. */
public enum RunState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
