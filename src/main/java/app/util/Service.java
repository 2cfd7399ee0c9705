package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A service with a lifecycle (new, starting, running, stopping, terminated or failed) and listeners of it. */
public interface Service extends StatefulService {
    Service startAsync();

    boolean isRunning();

    @Override
    Payload state();

    Service stopAsync();

    void awaitRunning();

    void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException;

    void awaitTerminated();

    void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException;

    Throwable failureCause();

    void addListener(Handler2 listener, Executor executor);
}
