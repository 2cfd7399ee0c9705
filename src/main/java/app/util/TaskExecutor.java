/*
 * Forwards every submitted command to a wrapped Executor and holds shared state for a running
 * task: a lock, a completion future, the current task, input, output, a service and remaining and
 * limit counts, mostly set and read through static accessors. Shutdown state is kept in its own
 * volatile flag, and the wrapped executor is shut down or awaited only when it is an
 * ExecutorService.
 */
package app.util;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Hands a task to an executor and tracks the task that is running and when all are done. Shutting it
 * down shuts down the executor it hands to, when that is a service.
 */
public class TaskExecutor extends AbstractExecutorService {
    /** A service that is told whether work is running. */
    public interface Service {
        void setRunning(boolean running);
    }

    public final Object lock = new Object();
    public final CompletableFuture<Object> completion = new CompletableFuture<>();
    public Runnable onStart;
    public Executor executor;
    public Runnable task;
    public Runnable currentTask;
    public Object input;
    public OutputAttributes output;
    public Service service;
    public int remaining;
    public int limit;
    /**
     * Volatile, so a shutdown set on one thread is seen by isShutdown callers on other threads
     * without taking the lock.
     */
    public volatile boolean isShutdown;

    public TaskExecutor(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void execute(Runnable command) {
        // Forwards at once; the flag set by shutdown is not consulted, so whether commands are
        // accepted after shutdown is up to the wrapped executor.
        executor.execute(command);
    }

    @Override
    public void shutdown() {
        isShutdown = true;
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        isShutdown = true;
        return executor instanceof ExecutorService ? ((ExecutorService) executor).shutdownNow()
                : Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return isShutdown;
    }

    @Override
    public boolean isTerminated() {
        // A plain Executor counts as terminated as soon as the flag is set, while a service must
        // also report itself terminated.
        return isShutdown && (!(executor instanceof ExecutorService) || ((ExecutorService) executor).isTerminated());
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Returns true at once for a plain Executor, without waiting or checking the flag.
        return !(executor instanceof ExecutorService) || ((ExecutorService) executor).awaitTermination(timeout, unit);
    }

    public static Executor getExecutor(TaskExecutor owner) {
        return owner.executor;
    }

    public static Runnable getTask(TaskExecutor owner) {
        return owner.task;
    }

    public static Runnable getCurrentTask(TaskExecutor owner) {
        return owner.currentTask;
    }

    public static void setCurrentTask(TaskExecutor owner, Runnable task) {
        owner.currentTask = task;
    }

    public static Object getInput(TaskExecutor owner) {
        return owner.input;
    }

    public static OutputAttributes getOutput(TaskExecutor owner) {
        return owner.output;
    }

    public OutputAttributes getOutput() {
        return output;
    }

    public static Object getLock(TaskExecutor owner) {
        return owner.lock;
    }

    public static void setRemaining(TaskExecutor owner, int remaining) {
        owner.remaining = remaining;
    }

    public static void setLimit(TaskExecutor owner, int limit) {
        owner.limit = limit;
    }

    /** Wakes the threads waiting on the lock for a change of the counts. */
    public static void notifyWaiting(TaskExecutor owner) {
        // notifyAll requires the monitor to be held, so the lock is taken first; without it the
        // call throws IllegalMonitorStateException.
        synchronized (owner.lock) {
            owner.lock.notifyAll();
        }
    }

    /** Drops the finished task and wakes waiters. */
    public static void cleanup(TaskExecutor owner) {
        synchronized (owner.lock) {
            // Clears both task fields inside the same lock before waking waiters, so a woken
            // thread sees them as null.
            owner.task = null;
            owner.currentTask = null;
            owner.lock.notifyAll();
        }
    }

    public static Service serviceOf(TaskExecutor owner) {
        return owner.service;
    }
}
