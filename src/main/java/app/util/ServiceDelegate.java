package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Logger;

/**
 * A service that runs one iteration of its work at the times its {@link #scheduler()} gives, after its
 * start-up and before its shut-down, on an executor of its own. Its lifecycle is a {@link RescheduledService}.
 */
public abstract class ServiceDelegate implements Service, ThreadFactoryHolder {
    public static final Logger logger = Logger.getLogger(ServiceDelegate.class.getName());

    public final RescheduledService delegate = new RescheduledService(this);

    public abstract void runOneIteration() throws Exception;

    public void startUp() throws Exception {
    }

    public void shutDown() throws Exception {
    }

    public abstract ScheduleBase scheduler();

    /** A one-thread scheduler named after the service; it shuts down once the service terminates or fails. */
    public ScheduledExecutorService createExecutor() {
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactoryAdapter(this));
        addListener(new Handler2() {
            @Override
            public void handle(Payload from) {
                executor.shutdown();
            }

            @Override
            public void onFailure(Payload from, Throwable failure) {
                executor.shutdown();
            }
        }, DirectExecutor2.getInstance());
        return executor;
    }

    public String serviceName() {
        return getClass().getSimpleName();
    }

    /** The name of the executor's thread: the service's. */
    @Override
    public String getThreadFactory() {
        return serviceName();
    }

    @Override
    public final Service startAsync() {
        delegate.startAsync();
        return this;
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

    @Override
    public final Throwable failureCause() {
        return delegate.failureCause();
    }

    @Override
    public final void addListener(Handler2 listener, Executor executor) {
        delegate.addListener(listener, executor);
    }
}
