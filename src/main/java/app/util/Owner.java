package app.util;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A transport that holds calls until a connection is ready: its pending calls, the tasks that
 * report it in use or idle, and the serial executor its work runs on.
 */
public class Owner {
    public final Object lock = new Object();
    public final Collection<Object> calls = new LinkedHashSet<>();
    public final SerialExecutor executor;
    /** Runs once the last pending call is gone. */
    public Runnable pending;
    /** Reports the transport in use. */
    public Runnable primary;
    /** Reports the transport idle. */
    public Runnable secondary;
    public RpcStatus shutdownStatus;

    public Owner(SerialExecutor executor) {
        this.executor = executor;
    }

    public static Object getLock(Owner owner) {
        return owner.lock;
    }

    public static Collection<Object> getCalls(Owner owner) {
        return owner.calls;
    }

    public static SerialExecutor getExecutor(Owner owner) {
        return owner.executor;
    }

    public static Runnable getPending(Owner owner) {
        return owner.pending;
    }

    public static void setPending(Owner owner, Runnable pending) {
        owner.pending = pending;
    }

    public static Runnable getPrimary(Owner owner) {
        return owner.primary;
    }

    public static Runnable getSecondary(Owner owner) {
        return owner.secondary;
    }

    /** Whether the transport has been shut down. */
    public boolean isDone() {
        synchronized (lock) {
            return shutdownStatus != null;
        }
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Takes no new calls; the pending ones still run. */
    public void shutdown(RpcStatus status) {
        Runnable task = null;
        synchronized (lock) {
            if (shutdownStatus != null) {
                return;
            }
            shutdownStatus = status;
            if (calls.isEmpty() && pending != null) {
                task = pending;
                pending = null;
            }
        }
        if (task != null) {
            executor.execute(task);
        }
    }

    /** Shuts down and drops the pending calls. */
    public void shutdownNow(RpcStatus status) {
        shutdown(status);
        Runnable task;
        synchronized (lock) {
            calls.clear();
            task = pending;
            pending = null;
        }
        if (task != null) {
            executor.execute(task);
        }
    }
}
