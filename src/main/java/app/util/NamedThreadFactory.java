/*
 * A ThreadFactory that lets a delegate create each thread and then applies optional settings to
 * it. Each of the four settings is applied only when it is non-null, so unset options keep the
 * delegate's defaults.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {

    /**
     * Creates the raw thread. It is called once per newThread, before any setting is applied.
     */
    public final ThreadFactory delegate;
    /**
     * A format pattern filled with the running counter. When null, the delegate's thread name is
     * kept.
     */
    public final String namePattern;
    /**
     * The counter may be shared with other factories, so numbering is unique only across the users
     * of this AtomicLong.
     */
    public final AtomicLong threadCount;
    /**
     * Boxed so that null can mean leave the delegate's choice unchanged.
     */
    public final Boolean daemon;
    /**
     * Passed straight to Thread.setPriority, which rejects values outside the platform's allowed
     * range with IllegalArgumentException.
     */
    public final Integer priority;
    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public NamedThreadFactory(
            final ThreadFactory delegate,
            final String namePattern,
            final AtomicLong threadCount,
            final Boolean daemon,
            final Integer priority,
            final Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.delegate = delegate;
        this.namePattern = namePattern;
        this.threadCount = threadCount;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Thread thread = this.delegate.newThread(r);
        if (this.namePattern != null) {
            // getAndIncrement takes the number before incrementing, so a counter starting at 0
            // names the first thread with 0 and the next with 1. The counter advances only when a
            // pattern is set.
            thread.setName(ThreadFactoryBuilder.formatMessage(this.namePattern,
                    new Object[]{this.threadCount.getAndIncrement()}));
        }
        if (this.daemon != null) {
            thread.setDaemon(this.daemon);
        }
        if (this.priority != null) {
            thread.setPriority(this.priority);
        }
        if (this.uncaughtExceptionHandler != null) {
            thread.setUncaughtExceptionHandler(this.uncaughtExceptionHandler);
        }
        return thread;
    }
}
