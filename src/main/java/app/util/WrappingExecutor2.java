/*
 * Executor that wraps each submitted task in a GuardedRunnable before handing it to the delegate
 * executor.
 */
package app.util;

import java.util.concurrent.Executor;

public class WrappingExecutor2 implements Executor {
    public final Executor delegate;

    public WrappingExecutor2(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(new GuardedRunnable(command));
    }
}
