/*
 * Runnable that notifies the owner's ready listener, fetched through TaskRunner.getReadyListener.
 */
package app.util;

public class ReadyNotifier implements Runnable {
    public final TaskRunner owner;

    public ReadyNotifier(TaskRunner runner) {
        owner = runner;
    }

    @Override public void run() {
        TaskRunner.getReadyListener(owner).onReady();
    }
}
