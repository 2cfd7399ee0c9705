/*
 * Collects optional thread settings, with null meaning unset. build turns them into a
 * NamedThreadFactory that wraps the supplied factory or Executors.defaultThreadFactory(). Setters
 * check their input immediately and return this for chaining.
 */
package app.util;

import com.google.errorprone.annotations.CheckReturnValue;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {
    public String nameFormat = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public ThreadFactory backingThreadFactory = null;

    /**
     * Passes the array straight through as the varargs array, so its elements become the
     * individual format arguments.
     */
    public static String formatMessage(String str, Object[] objArr) {
        return format(str, objArr);
    }

    public ThreadFactoryBuilder setNameFormat(String s) {
        // Validates the format eagerly by formatting it once.
        format(s, 0);
        // For example, "worker-%d" formats to "worker-0" and is kept, while a malformed pattern
        // makes String.format throw before nameFormat changes.
        this.nameFormat = s;
        return this;
    }

    public ThreadFactoryBuilder setDaemon(boolean z) {
        this.daemon = z;
        return this;
    }

    public ThreadFactoryBuilder setPriority(int i) {
        // The bounds 1 and 10 are Thread.MIN_PRIORITY and Thread.MAX_PRIORITY, the range
        // Thread.setPriority accepts.
        Checks.checkArgument(i >= 1,
                StringDecoder.decodeWithKeys("",
                (short) (KeyProviderC.getSeed() ^ 0xffffedda), (short) (KeyProviderC.getSeed() ^ 0xfffff0e4)), i, 1);
        Checks.checkArgument(i <= 10,
                TextDecoder.decode("", (short) (DeviceSeedSource.getSeed() ^ 0x4e2b)), i, 10);
        this.priority = i;
        return this;
    }

    public ThreadFactoryBuilder setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler2) {
        this.uncaughtExceptionHandler = Checks.checkNotNull(uncaughtExceptionHandler2);
        return this;
    }

    public ThreadFactoryBuilder setThreadFactory(ThreadFactory threadFactory) {
        this.backingThreadFactory = Checks.checkNotNull(threadFactory);
        return this;
    }

    @CheckReturnValue
    public ThreadFactory build() {
        return build(this);
    }

    public static ThreadFactory build(ThreadFactoryBuilder threadFactoryBuilder) {
        String str = threadFactoryBuilder.nameFormat;
        Boolean bool = threadFactoryBuilder.daemon;
        Integer num = threadFactoryBuilder.priority;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = threadFactoryBuilder.uncaughtExceptionHandler;
        ThreadFactory threadFactory = threadFactoryBuilder.backingThreadFactory;
        // A missing backing factory is replaced by Executors.defaultThreadFactory() only at build
        // time, so the builder field stays null.
        ThreadFactory defaultThreadFactory = threadFactory == null ? Executors.defaultThreadFactory() : threadFactory;
        // A fresh AtomicLong starting at 0 is made only when a name format is set, so each built
        // factory numbers its threads separately. Setters called after build do not affect
        // factories already built, because the current values are passed in and the builder is
        // not.
        return new NamedThreadFactory(defaultThreadFactory, str, str != null ? new AtomicLong(0) : null, bool, num, uncaughtExceptionHandler);
    }

    public static String format(String str, Object... objArr) {
        // Locale.ROOT keeps number formatting in names independent of the default locale.
        return String.format(Locale.ROOT, str, objArr);
    }
}
