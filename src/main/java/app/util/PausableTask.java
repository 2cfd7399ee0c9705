/*
 * Contract for a job that can be started, paused and cleared, and queried for its state.
 */
package app.util;

public interface PausableTask {

    public boolean isCompleted();

    public void start();

    public boolean isRunning();

    public boolean accepts(PausableTask job);

    public void clear();

    public void pause();

    public boolean isReady();

    boolean isCancelled();
}
