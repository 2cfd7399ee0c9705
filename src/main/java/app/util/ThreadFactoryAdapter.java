/*
 * Adapts a ThreadFactoryHolder to ThreadFactory. Each newThread call fetches the holder's current
 * factory and passes it with the task to DirectExecutor2.newThread.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryAdapter implements ThreadFactory {

    public final ThreadFactoryHolder delegate;

    public ThreadFactoryAdapter(final ThreadFactoryHolder delegate) {
        this.delegate = delegate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Thread newThread(final Runnable target) {
        return DirectExecutor2.newThread(this.delegate.getThreadFactory(), target);
    }
}
