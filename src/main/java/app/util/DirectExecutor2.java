package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/** Executor helpers: the executor that runs a task at once, daemon pools, new threads and renaming wrappers. */
public final class DirectExecutor2 {

    private static final Executor INSTANCE = new DirectExecutor();

    private DirectExecutor2() {
    }

    /** The executor that runs each task at once on the calling thread. */
    public static Executor instance() {
        return INSTANCE;
    }

    public static Executor getInstance() {
        return INSTANCE;
    }

    /** Makes the pool's threads daemons, so that they don't keep the program alive. */
    public static void configure(ThreadPoolExecutor executor) {
        executor.setThreadFactory(new ThreadFactoryBuilder().setDaemon(true).setThreadFactory(executor.getThreadFactory()).build());
    }

    /** A new thread of the given name for the task. */
    public static Thread newThread(String name, Runnable runnable) {
        Preconditions6.checkNotNull(name);
        Preconditions6.checkNotNull(runnable);
        Thread result = new Thread(runnable);
        try {
            result.setName(name);
        } catch (SecurityException e) {
            // the name stays the default
        }
        return result;
    }

    /** An executor whose tasks run under the name the supplier gives. */
    public static Executor decorate(final Executor executor, final Factory<String> nameSupplier) {
        Preconditions6.checkNotNull(executor);
        Preconditions6.checkNotNull(nameSupplier);
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                executor.execute(renaming(command, nameSupplier));
            }
        };
    }

    /** The task, run under the supplied thread name; the old name comes back afterwards. */
    static Runnable renaming(final Runnable task, final Factory<String> nameSupplier) {
        return new Runnable() {
            @Override
            public void run() {
                Thread current = Thread.currentThread();
                String oldName = current.getName();
                current.setName(nameSupplier.get());
                try {
                    task.run();
                } finally {
                    current.setName(oldName);
                }
            }
        };
    }

    /** A scheduled executor whose tasks run under the name the supplier gives. */
    public static ScheduledExecutorService newScheduler(ScheduledExecutorService service, Factory<String> nameSupplier) {
        Preconditions6.checkNotNull(service);
        Preconditions6.checkNotNull(nameSupplier);
        return new RenamingScheduledExecutor(service, nameSupplier);
    }

    /** Runs each task of a scheduled executor under a supplied thread name. */
    static final class RenamingScheduledExecutor extends java.util.concurrent.AbstractExecutorService implements ScheduledExecutorService {
        private final ScheduledExecutorService delegate;
        private final Factory<String> nameSupplier;

        RenamingScheduledExecutor(ScheduledExecutorService delegate, Factory<String> nameSupplier) {
            this.delegate = delegate;
            this.nameSupplier = nameSupplier;
        }

        private Runnable wrap(Runnable command) {
            return renaming(command, nameSupplier);
        }

        @Override
        public void execute(Runnable command) {
            delegate.execute(wrap(command));
        }

        @Override
        public java.util.concurrent.ScheduledFuture<?> schedule(Runnable command, long delay, java.util.concurrent.TimeUnit unit) {
            return delegate.schedule(wrap(command), delay, unit);
        }

        @Override
        public <V> java.util.concurrent.ScheduledFuture<V> schedule(java.util.concurrent.Callable<V> callable, long delay, java.util.concurrent.TimeUnit unit) {
            final java.util.concurrent.Callable<V> task = callable;
            return delegate.schedule(new java.util.concurrent.Callable<V>() {
                @Override
                public V call() throws Exception {
                    Thread current = Thread.currentThread();
                    String oldName = current.getName();
                    current.setName(nameSupplier.get());
                    try {
                        return task.call();
                    } finally {
                        current.setName(oldName);
                    }
                }
            }, delay, unit);
        }

        @Override
        public java.util.concurrent.ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, java.util.concurrent.TimeUnit unit) {
            return delegate.scheduleAtFixedRate(wrap(command), initialDelay, period, unit);
        }

        @Override
        public java.util.concurrent.ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, java.util.concurrent.TimeUnit unit) {
            return delegate.scheduleWithFixedDelay(wrap(command), initialDelay, delay, unit);
        }

        @Override
        public void shutdown() {
            delegate.shutdown();
        }

        @Override
        public java.util.List<Runnable> shutdownNow() {
            return delegate.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return delegate.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException {
            return delegate.awaitTermination(timeout, unit);
        }
    }
}
