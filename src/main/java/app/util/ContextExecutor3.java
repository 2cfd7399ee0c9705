package app.util;

import java.util.concurrent.Executor;

/** ContextExecutor3.java
 *
 * This class wraps every task before handing it to the delegate executor.
 */
public final class ContextExecutor3 implements Executor {
    public final CallScope wrapper;
    public final Executor delegate;
    /**
     * ContextExecutor3 - constructor
     * @param wrapper - wraps the submitted tasks
     * @param delegate - executor implementation
     */
    public ContextExecutor3(CallScope wrapper, Executor delegate) {
        this.wrapper = wrapper;
        this.delegate = delegate;
    }

    /**
     * execute - execute the wrapped Runnable in the delegate Executor
     * @param command - task to run
     */
    @Override public void execute(Runnable command) {
        delegate.execute(wrapper.wrap(command));
    }
}
