package app.util;

import java.util.concurrent.Callable;

/** Runs a callable with the current thread renamed to the supplied name, and gives the old name back after. */
public class ThreadNamingCallable<T> implements Callable<T> {
    public final Factory<String> nameSupplier;
    public final Callable<T> delegate;

    public ThreadNamingCallable(Factory<String> nameSupplier, Callable<T> delegate) {
        this.nameSupplier = nameSupplier;
        this.delegate = delegate;
    }

    @Override
    public T call() throws Exception {
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        boolean restoreName = ThreadNames.setThreadName(nameSupplier.get(), currentThread);
        try {
            return delegate.call();
        } finally {
            if (restoreName) {
                ThreadNames.setThreadName(oldName, currentThread);
            }
        }
    }
}
