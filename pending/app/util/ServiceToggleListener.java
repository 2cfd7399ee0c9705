/*
 * Switches the host's service on when the first StreamRequest observer is added, and off again
 * when the last one is removed.
 */
package app.util;

public class ServiceToggleListener extends ObserverSet<StreamRequest> {
    public final TaskExecutor host;

    public ServiceToggleListener(TaskExecutor host) {
        this.host = host;
    }

    @Override
    public void onFirstAdded() {
        TaskExecutor.serviceOf(host).setRunning(true);
    }

    @Override
    public void onLastRemoved() {
        TaskExecutor.serviceOf(host).setRunning(false);
    }
}
