/*
 * Creates Worker2 threads whose names join fixed text, namePrefix and a running count, handing
 * each thread this factory and the task. newThread is synchronized, so concurrent callers each get
 * a distinct count.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory{

    public static final int PRIORITY_COUNT = 9;

    public final String namePrefix;
    public final ThrowableReporter group;
    public final boolean daemon;
    /**
     * Starts at 0 and grows by one per created thread; it is changed only inside synchronized
     * newThread.
     */
    public int count;

    public NamedThreadFactory4(String namePrefix, ThrowableReporter group, boolean daemon) {
        this.namePrefix = namePrefix;
        this.group = group;
        this.daemon = daemon;
    }

    @Override
    public synchronized Thread newThread(Runnable r) {
        Worker2 thread =
                new Worker2(this,r,LegacyUtils.decodeStringKeyed("",(short) (ThreadNameKeys.getKey() ^ 0xffffc663),(short) (ThreadNameKeys.getKey() ^ 0xffffc797))+(namePrefix)+AppUtils.decodeStringOffset("",(short) (SeedProvider.seedValue() ^ 0xffffa203))+(count));
        // Incremented after the name is built, so the first thread carries number 0.
        count++;
        return thread;
    }

}
