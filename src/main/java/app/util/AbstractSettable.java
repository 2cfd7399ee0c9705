/*
 * A future completed at most once, by setValue, setException, cancel or the listener that
 * setFuture puts on another future. Each of these ends in complete, which under the monitor
 * records the result, wakes threads blocked in get and takes the listener list, then outside the
 * monitor calls clearDelegate and runs the listeners. get waits on the same monitor until done,
 * then throws for cancellation, rethrows a stored failure wrapped in ExecutionException, or
 * returns the value. A null value is stored as a private sentinel and turned back into null on the
 * way out.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future whose result is set by its subclass: a value, an exception, or the result of another
 * future. Listeners run once the result is set (or the future is cancelled).
 */
public abstract class AbstractSettable<V> implements ComputedFuture<V> {
    /**
     * Stands for a null result; result() maps it back to null.
     */
    private static final Object NULL = new Object();

    private Object value;
    private Throwable exception;
    private boolean cancelled;
    private boolean done;
    private boolean pendingFuture;
    /**
     * Holds wrapped listeners until complete takes the list and sets this to null; after that,
     * addListener sees done and runs its task at once instead of adding it.
     */
    private List<Runnable> listeners = new ArrayList<>();

    protected boolean setValue(V value) {
        return complete(value == null ? NULL : value, null, false);
    }

    protected boolean setException(Throwable throwable) {
        // A null throwable throws here, before the future changes; stored as null it would read as
        // success in result().
        return complete(null, java.util.Objects.requireNonNull(throwable), false);
    }

    /** Takes the result of {@code future} once it has one. */
    protected boolean setFuture(final ComputedFuture<? extends V> future) {
        synchronized (this) {
            // Refuses once a result is set or another future is already being taken; setting
            // pendingFuture under the monitor lets only one of two racing calls win. setValue,
            // setException and cancel can still complete the future first, and the later complete
            // from the listener then returns false.
            if (done || pendingFuture) {
                return false;
            }
            pendingFuture = true;
        }
        // When the other future finishes, its cancellation cancels this one, its value (null
        // mapped to the sentinel) becomes this one's value, and its failure cause becomes this
        // one's failure.
        future.addListener(new Runnable() {
            @Override
            public void run() {
                if (future.isCancelled()) {
                    complete(null, null, true);
                    return;
                }
                try {
                    V result = future.get();
                    complete(result == null ? NULL : result, null, false);
                } catch (ExecutionException e) {
                    // Unwraps the cause so that result() wraps it in ExecutionException only once.
                    complete(null, e.getCause(), false);
                } catch (Throwable t) {
                    complete(null, t, false);
                }
            }
        }, DefaultExecutor.INSTANCE);
        return true;
    }

    /**
     * Returns false when already done, so the first completion wins and every later one is
     * ignored.
     */
    private boolean complete(Object newValue, Throwable newException, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = newValue;
            exception = newException;
            cancelled = cancel;
            // Taking the list and clearing it in the same locked step makes each listener run
            // once: either it is in this list, or addListener sees done and runs it itself.
            toRun = listeners;
            listeners = null;
            // Wakes threads waiting in either get method.
            notifyAll();
        }
        // Runs outside the monitor, so a listener that calls back into this future or blocks does
        // not hold the lock.
        clearDelegate();
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    /** Called once the result is set: drops what the future kept while pending. */
    protected void clearDelegate() {
    }

    /** Describes what the future waits for, or null. */
    protected String pendingToString() {
        return null;
    }

    @Override
    public void addListener(final Runnable listener, final Executor executor) {
        // The wrapper sends the listener to its executor on both paths, queued or immediate,
        // rather than running it on the completing thread.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is not used; this completes the future as cancelled, or returns
        // false if it is already done.
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The time left is recomputed after each wake, since timedWait can return before the
        // deadline; a timeout of 2 seconds gives a deadline 2,000,000,000 ns after now.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    @SuppressWarnings("unchecked")
    private V result() throws ExecutionException {
        // Cancellation is checked before failure, and failure before value.
        if (cancelled) {
            throw new CancellationException();
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return value == NULL ? null : (V) value;
    }

    @Override
    public String toString() {
        synchronized (this) {
            if (!done) {
                String pending = pendingToString();
                return super.toString() + (pending == null ? "[PENDING]" : "[PENDING, " + pending + "]");
            }
        }
        // Once done, complete returns early on every later call, so these fields no longer change.
        return super.toString() + (cancelled ? "[CANCELLED]" : exception != null ? "[FAILURE]" : "[SUCCESS]");
    }
}
