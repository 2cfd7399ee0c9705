/*
 * TimeLimiter that ignores every time limit and runs work directly on the calling thread. newProxy
 * only null-checks its arguments and returns the target itself. The call and run methods invoke
 * the task at once and wrap anything it throws. The uninterruptible variants just delegate to
 * their ordinary forms.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class ImmediateTimeLimiter implements TimeLimiter {

    public ImmediateTimeLimiter() {
    }

    @Override
    public <T> T newProxy(T t, Class<T> cls, long j, TimeUnit timeUnit) {
        // The duration j is never read; only the target, the class and the unit must be non-null.
        Preconditions6.checkNotNull(t);
        Preconditions6.checkNotNull(cls);
        Preconditions6.checkNotNull(timeUnit);
        return t;
    }

    @Override
    public <T> T callWithTimeout(Callable<T> callable, long j, TimeUnit timeUnit) throws ExecutionException {
        Preconditions6.checkNotNull(callable);
        Preconditions6.checkNotNull(timeUnit);
        try {
            // Unchecked exceptions become UncheckedFailure, checked ones ExecutionException and
            // Errors FatalError; the last catch covers any other Throwable.
            return callable.call();
        } catch (RuntimeException e) {
            throw new UncheckedFailure(e);
        } catch (Exception e2) {
            throw new ExecutionException(e2);
        } catch (Error e3) {
            throw new FatalError(e3);
        } catch (Throwable e4) {
            throw new ExecutionException(e4);
        }
    }

    @Override
    public <T> T callUninterruptiblyWithTimeout(Callable<T> callable, long j, TimeUnit timeUnit) throws ExecutionException {
        return callWithTimeout(callable, j, timeUnit);
    }

    @Override
    public void runWithTimeout(Runnable runnable, long j, TimeUnit timeUnit) {
        Preconditions6.checkNotNull(runnable);
        Preconditions6.checkNotNull(timeUnit);
        try {
            // Unlike callWithTimeout, anything that is neither RuntimeException nor Error is
            // wrapped in UncheckedFailure, since this method declares no checked exception.
            runnable.run();
        } catch (RuntimeException e) {
            throw new UncheckedFailure(e);
        } catch (Error e2) {
            throw new FatalError(e2);
        } catch (Throwable e3) {
            throw new UncheckedFailure(e3);
        }
    }

    @Override
    public void runUninterruptiblyWithTimeout(Runnable runnable, long j, TimeUnit timeUnit) {
        runWithTimeout(runnable, j, timeUnit);
    }
}
