/*
 * Abstract base for a Subscriber that can be enabled, started, given a polling interval, and
 * handed Runnables to post.
 */
package app.util;

public abstract class AbstractPollable<V> implements Subscriber<V> {

	public abstract boolean isActive();

	public abstract void post(Runnable runnable);

	public abstract void setEnabled(boolean enabled);

	public abstract void start();

	public abstract void setInterval(int interval);

}
