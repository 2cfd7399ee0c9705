/*
 * Runs a delegate under a thread name taken from a factory, then restores the thread's previous
 * name.
 */
package app.util;

public class ThreadNamingRunnable implements Runnable {
    public final Runnable delegate;
    public final Factory threadName;

    public ThreadNamingRunnable(Factory factory, Runnable runnable) {
        this.threadName = factory;
        this.delegate = runnable;
    }

    @Override
    public void run() {
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        // The old name is restored only when this rename succeeds, both on normal return and when
        // the delegate throws. The throwable is rethrown unchanged.
        boolean thread = ThreadNames.setThreadName((String) this.threadName.get(), currentThread);
        try {
            this.delegate.run();
        } catch (Throwable th) {
            if (thread) {
                ThreadNames.setThreadName(name, currentThread);
            }
            throw th;
        }
        if (thread) {
            ThreadNames.setThreadName(name, currentThread);
        }
    }
}
