package app.util;

import android.os.Process;

/**
 * A thread of {@link NamedThreadFactory4}: runs its task at background priority and hands what the task
 * throws to the factory's {@link ThrowableReporter}.
 */
final class Worker2 extends Thread {
    private final NamedThreadFactory4 factory;
    private final Runnable task;

    Worker2(NamedThreadFactory4 factory, Runnable task, String name) {
        super(name);
        this.factory = factory;
        this.task = task;
        setDaemon(factory.daemon);
    }

    @Override
    public void run() {
        execute();
    }

    void execute() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        try {
            task.run();
        } catch (Throwable error) {
            factory.group.report(error);
        }
    }
}
