/*
 * Set-like collection of PausableTask items that also reports whether a member is running or
 * paused.
 */
package app.util;

public interface Selection {
    public boolean contains(PausableTask task);

    public boolean isRunning(PausableTask task);

    public boolean isPaused(PausableTask task);

    public void add(PausableTask task);

    public void remove(PausableTask task);

    public Selection copy();

    public boolean isEmpty();
}
