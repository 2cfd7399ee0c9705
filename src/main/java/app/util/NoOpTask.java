/*
 * Runnable whose run does nothing; the marker given to the second constructor is ignored.
 */
package app.util;

public final class NoOpTask implements Runnable {
    public NoOpTask() {
    }

    public NoOpTask(AccessMarker marker) {
        this();
    }

    @Override
    public void run() {
    }
}
