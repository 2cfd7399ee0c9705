/*
 * Leaves lifecycle bookkeeping to a TaskDispatcher built around this object and forwards each
 * Service method to it, so subclasses only write startUp and shutDown. The name supplier is also
 * built with this object, and getExecutor makes a SerialExecutor3 over this service.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A service with no work of its own between its start-up and its shut-down: each runs once on its executor, a new
 * thread named after the service and its state ({@link LazyStringSupplier}). Its lifecycle is a
 * {@link TaskDispatcher}.
 */
public abstract class TaskOwner2 implements Service {
    /**
     * Both fields are built with this during construction, before any subclass constructor body
     * has run.
     */
    public final Factory<String> nameSource = new LazyStringSupplier(this);
    public final Service delegate = new TaskDispatcher(this);

    public abstract void startUp() throws Exception;

    public abstract void shutDown() throws Exception;

    public static Factory<String> getNameSource(TaskOwner2 owner) {
        return owner.nameSource;
    }

    public static Factory<String> nameHolder(TaskOwner2 owner) {
        return owner.nameSource;
    }

    public Executor getExecutor() {
        // Makes a new SerialExecutor3 on each call; since the method is not final, a subclass may
        // override it to supply another executor.
        return new SerialExecutor3(this);
    }

    public String getLabel() {
        return getClass().getSimpleName();
    }

    public Payload getValue() {
        return state();
    }

    @Override
    public String toString() {
        // For a subclass named Poller the string is "Poller [" followed by the state's string form
        // and "]".
        return getLabel() + " [" + state() + "]";
    }

    @Override
    public final boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public final Payload state() {
        return delegate.state();
    }

    @Override
    public final void addListener(Handler2 listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final Throwable failureCause() {
        return delegate.failureCause();
    }

    @Override
    public final Service startAsync() {
        delegate.startAsync();
        // Returns this rather than the delegate, so chained calls stay on the subclass.
        return this;
    }

    @Override
    public final Service stopAsync() {
        delegate.stopAsync();
        return this;
    }

    @Override
    public final void awaitRunning() {
        delegate.awaitRunning();
    }

    @Override
    public final void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitRunning(timeout, unit);
    }

    @Override
    public final void awaitTerminated() {
        delegate.awaitTerminated();
    }

    @Override
    public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitTerminated(timeout, unit);
    }
}
