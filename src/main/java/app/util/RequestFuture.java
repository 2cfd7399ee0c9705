/*
 * A future whose value is set by load callbacks instead of by running a task: onResourceReady
 * stores the result, onLoadFailed stores the error and cancel marks the future cancelled, and each
 * one wakes waiters through the shared CompletionWaiter. get waits in awaitResult until one of
 * those three flags is set or the timeout runs out, then returns or throws according to the flags.
 * Each of those state changes happens while holding this object's monitor, and the waiter is
 * passed this object. The fixed width and height are reported straight back whenever a size is
 * requested.
 */
package app.util;

import android.graphics.drawable.Drawable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link ResultFuture} that represents a request and subsequent asynchronous
 * load and display at the given width and height.
 *
 */
public class RequestFuture<R> implements ResultFuture<R>, ValueMatcher<R> {
    // Whether to assert that the result is not awaited on the main thread.
    public final boolean blocking;
    public final CompletionWaiter waiter;

    public final int width;
    public final int height;

    public PausableTask request;
    public boolean failed;
    public boolean cancelled;
    public boolean hasResult;
    public R resource;
    public AggregateException exception;

    /**
     * Shared by every instance made with the two-argument constructor.
     */
    public static final CompletionWaiter DEFAULT_WAITER = new CompletionWaiter();

    public RequestFuture(int width, int height) {
        this(width, height, true, DEFAULT_WAITER);
    }

    public RequestFuture(int width, int height, boolean assertBackgroundThread, CompletionWaiter waiter) {
        this.width = width;
        this.height = height;
        this.blocking = assertBackgroundThread;
        this.waiter = waiter;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        PausableTask toClear = null;

        synchronized (this) {
            // A finished future, including one already cancelled, cannot be cancelled again and
            // reports false.
            if (isDone()) {
                return false;
            }

            cancelled = true;
            waiter.notifyCompleted(this);

            // The request is detached and cleared only when interruption is allowed; otherwise it
            // stays attached and the load is not stopped.
            if (mayInterruptIfRunning) {
                toClear = request;
                request = null;
            }
        }

        if (toClear != null) {
            // clear is called after the synchronized block, so it runs without holding this
            // object's monitor.
            toClear.clear();
        }

        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return cancelled || hasResult || failed;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            return awaitResult(null);
        } catch (TimeoutException e) {
            // The wait should be unbounded, TimeoutException should never make it here.
            throw new AssertionError(e);
        }
    }

    @Override
    public R get(long timeout, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        // toMillis truncates, so a timeout under one millisecond becomes 0, and awaitResult then
        // does not wait at all.
        return awaitResult(timeUnit.toMillis(timeout));
    }

    @Override
    public void getSize(ViewSizeObserver cb) {
        // Reports the fixed size at once, on the calling thread.
        cb.onSizeReady(width, height);
    }

    @Override
    public synchronized void setRequest(PausableTask request) {
        this.request = request;
    }

    @Override
    public synchronized PausableTask getRequest() {
        return this.request;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public synchronized void onLoadStarted(Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Do nothing.
    }

    @Override
    public synchronized void onResourceReady(R resource,
                                             PredicateWithVerifier<? super R> transition) {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

    @Override
    public void removeCallback(ViewSizeObserver cb) {
        // Do nothing, we never retain a reference to the callback.
    }

    private synchronized R awaitResult(Long timeoutMillis)
            throws ExecutionException, InterruptedException, TimeoutException {
        // The main-thread check is skipped when the future is already done, because returning then
        // does not wait.
        if (blocking && !isDone()) {
            Objects2.assertNotOnMainThread();
        }

        // Fast path: a finished future answers without waiting, and cancellation takes priority
        // over failure and over a result.
        if (cancelled) {
            throw new CancellationException();
        } else if (failed) {
            throw new ExecutionException(exception);
        } else if (hasResult) {
            return resource;
        }

        if (timeoutMillis == null) {
            waiter.waitFor(this, 0);
        } else if (timeoutMillis > 0) {
            // Example: a 500 ms timeout at now = 1000 gives a deadline of 1500; if a wakeup comes
            // at 1200 with nothing done, the next wait asks for 300 ms, because the clock is read
            // again after every wakeup.
            long now = System.currentTimeMillis();
            long deadline = now + timeoutMillis;
            while (!isDone() && now < deadline) {
                waiter.waitFor(this, deadline - now);
                now = System.currentTimeMillis();
            }
        }

        // Thread.interrupted clears the interrupt flag as it reports it; after waiting, failure is
        // checked before cancellation, the reverse of the fast-path order.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        } else if (failed) {
            throw new ExecutionException(exception);
        } else if (cancelled) {
            throw new CancellationException();
        } else if (!hasResult) {
            // Reaching here with no flag set means the time ran out, or that nothing was waited
            // for because the timeout was zero or negative.
            throw new TimeoutException();
        }

        return resource;
    }

    @Override
    public synchronized boolean onLoadFailed(
            AggregateException e,
            Object model,
            LoadTarget<R> target,
            boolean isFirstResource) {
        // The stored error is what awaitResult wraps in ExecutionException.
        failed = true;
        exception = e;
        waiter.notifyCompleted(this);
        return false;
    }

    @Override
    public synchronized boolean onResourceReady(
            R resource,
            Object model,
            LoadTarget<R> target,
            PriorityLevel dataSource,
            boolean isFirstResource) {
        // The parameter shadows the field, so the assignment uses this; waiters are woken only
        // after both fields are set.
        hasResult = true;
        this.resource = resource;
        waiter.notifyCompleted(this);
        return false;
    }
}
