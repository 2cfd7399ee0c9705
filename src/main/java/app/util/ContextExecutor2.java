package app.util;

import java.util.concurrent.Executor;

/** An executor that wraps each task using a {@link Factory} before handing it to its delegate. */
public class ContextExecutor2 implements Executor {

    public final Executor delegate;
    public final Factory monitor;

    public ContextExecutor2(Executor executor, Factory monitor) {
        this.delegate = executor;
        this.monitor = monitor;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(ThreadNames.renamingRunnable(task, monitor));
    }
}
