package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@DoNotMock("Use FakeTimeLimiter")
public interface CallTimeLimiter {

    /**
     * Returns an instance of {@code interfaceType} that delegates calls to {@code target}
     * within the given time limit.
     *
     * @param target          the object to proxy
     * @param interfaceType   the interface the returned proxy implements
     * @param timeoutDuration with timeoutUnit, the time limit for each call
     * @param timeoutUnit     with timeoutDuration, the time limit for each call
     * @return a time-limiting proxy
     */
    <T> T newProxy(
            T target, Class<T> interfaceType, long timeoutDuration, TimeUnit timeoutUnit);

    /**
     * Runs {@code runnable} within the given time limit.
     *
     * @param runnable        the runnable to execute
     * @param timeoutDuration with timeoutUnit, the time limit
     * @param timeoutUnit     with timeoutDuration, the time limit
     */
    void runWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException, InterruptedException;

    /**
     * Returns the result of {@code callable} within the given time limit, without being
     * interruptible.
     *
     * @param callable        the callable to execute
     * @param timeoutDuration with timeoutUnit, the time limit
     * @param timeoutUnit     with timeoutDuration, the time limit
     * @return the result returned by {@code callable}
     */
    <T> T callUninterruptiblyWithTimeout(
            Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException, ExecutionException;

    /**
     * Returns the result of {@code callable} within the given time limit.
     *
     * @param callable        the callable to execute
     * @param timeoutDuration with timeoutUnit, the time limit
     * @param timeoutUnit     with timeoutDuration, the time limit
     * @return the result returned by {@code callable}
     */
    <T> T callWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException, InterruptedException, ExecutionException;

    /**
     * Runs {@code runnable} within the given time limit, without being interruptible.
     *
     * @param runnable        the runnable to execute
     * @param timeoutDuration with timeoutUnit, the time limit
     * @param timeoutUnit     with timeoutDuration, the time limit
     */
    void runUninterruptiblyWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException;
}
