/*
 * Decorates a ScheduledExecutorService. Every task that is submitted or scheduled first goes
 * through the subclass's wrapCallable, then passes to the delegate, which does all queueing,
 * timing and running. wrapRunnable turns a runnable into a callable, wraps it and turns it back
 * into a runnable. For invokeAll and invokeAny, wrapAll wraps the collection one task at a time.
 * Shutdown and termination calls go straight to the delegate, so this object keeps no state apart
 * from it.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A scheduled executor that hands every task to its delegate after wrapping it with
 * {@link #wrapCallable} (runnables through {@link #wrapRunnable}); shutting down goes to the delegate.
 */
public abstract class ForwardingScheduledExecutor implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ForwardingScheduledExecutor(ScheduledExecutorService delegate) {
        // A null delegate is refused here, so every forwarding method can call it without a check.
        this.delegate = Preconditions6.checkNotNull(delegate);
    }

    /**
     * Subclasses supply the decoration. It is called once per task, on the submitting thread at
     * the time of submission, not when the task later runs.
     */
    public abstract <T> Callable<T> wrapCallable(Callable<T> callable);

    public Runnable wrapRunnable(Runnable runnable) {
        // Executors.callable turns the runnable into a callable that returns null, and it throws
        // NullPointerException for a null runnable. This lets the one wrapCallable hook serve both
        // kinds of task.
        final Callable<Object> wrapped = wrapCallable(Executors.callable(runnable, null));
        return new Runnable() {
            @Override
            public void run() {
                // Unchecked failures pass through unchanged. A checked exception cannot be thrown
                // from Runnable.run, so it is carried out inside a RuntimeException.
                try {
                    wrapped.call();
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    private <T> List<Callable<T>> wrapAll(Collection<? extends Callable<T>> tasks) {
        // Tasks are wrapped eagerly into a new list in the input's iteration order, so the futures
        // from invokeAll line up with the tasks given.
        List<Callable<T>> wrapped = new ArrayList<>(tasks.size());
        for (Callable<T> task : tasks) {
            wrapped.add(wrapCallable(task));
        }
        return wrapped;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(wrapRunnable(command));
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        // The callable is checked for null before wrapping, so a null fails here rather than
        // inside wrapCallable.
        return delegate.submit(wrapCallable(Preconditions6.checkNotNull(task)));
    }

    @Override
    public Future<?> submit(Runnable task) {
        return delegate.submit(wrapRunnable(task));
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(wrapRunnable(task), result);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(wrapAll(tasks));
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(wrapAll(tasks), timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(wrapAll(tasks));
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(wrapAll(tasks), timeout, unit);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return delegate.schedule(wrapRunnable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return delegate.schedule(wrapCallable(callable), delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The runnable is wrapped once, so the same wrapped task runs on every period.
        return delegate.scheduleAtFixedRate(wrapRunnable(command), initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(wrapRunnable(command), initialDelay, delay, unit);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // The returned list holds what the delegate kept, which was built from the wrapped tasks
        // and not from the runnables that callers passed in.
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
