package app.util;

/**
 * Receives values, errors and completion signals.
 *
 * @param <V> The value type
 */
public interface Subscriber<V>
{
    /**
     * Called with a single item.
     * @param item The notified item.
     */
    public void onNext(V item);

    /**
     * Called when an error occurs.
     * @param throwable The error.
     */
    public void onError(Throwable throwable);

    /**
     * Called when no more items will be sent.
     */
    public void onComplete();
}
