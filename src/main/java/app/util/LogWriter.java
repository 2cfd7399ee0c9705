/*
 * Wraps a call whose real target arrives later. Each operation becomes a Runnable that
 * delayOrExecute either queues in pendingRunnables or runs at once, depending on passThrough.
 * setCall installs the real call, stops the deadline timer and drains the queue. cancelWith
 * instead installs a NoOpClientCall, closes the listener with the status and drains the same way.
 * All shared fields change under this object's monitor, and realCall and passThrough are volatile
 * so code outside the lock sees their latest values.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * A call that queues what is done to it until its real call is set, then replays the queue on
 * the real call and passes everything after straight through.
 */
public abstract class LogWriter<ReqT, RespT> extends ClientCall2<ReqT, RespT> {
    public final Executor callExecutor;
    public final ScheduledExecutorService scheduler;
    public final Deadline deadline;
    public final CallScope context;
    /**
     * Set once, either by setCall or to a NoOpClientCall by cancelWith when nothing was set yet.
     * Whichever comes first wins, because setCall returns early if the field is already filled.
     */
    public volatile ClientCall2<ReqT, RespT> realCall;
    public CallListener<RespT> listener;
    /**
     * Status of a cancel that came before any real call existed. A later start closes its listener
     * with this status instead of starting the call.
     */
    public RpcStatus error;
    /**
     * Operations waiting for the real call, in arrival order. Set to null when draining ends, at
     * the same moment passThrough turns true, so nothing is queued afterwards.
     */
    public List<Runnable> pendingRunnables = new ArrayList<>();
    public volatile boolean passThrough;
    /**
     * Timer armed by start when a deadline exists and no real call is set yet. setCall cancels it.
     */
    public ScheduledFuture<?> deadlineTask;
    /**
     * The wrapper start made around the listener while calls were being queued. drainPendingCalls
     * hands it on once the queue is empty.
     */
    public TaskRunner<RespT> delayedListener;

    public LogWriter(Executor callExecutor, ScheduledExecutorService scheduler, Deadline deadline) {
        this.callExecutor = callExecutor;
        this.scheduler = scheduler;
        this.deadline = deadline;
        // Captures the scope that is current on the constructing thread, not the scope of whatever
        // thread later runs the queued work.
        this.context = CallScope.current();
    }

    /** The app logger under this name (DeviceReportTask logs through it). */
    public static void write(String tag, String message, int level) {
        Logger3.log(tag, message, level);
    }

    public static CallScope contextOf(LogWriter<?, ?> call) {
        return call.context;
    }

    @SuppressWarnings("unchecked")
    public static ClientCall2<Object, Object> resolve(LogWriter<?, ?> call) {
        return (ClientCall2<Object, Object>) call.realCall;
    }

    public static ClientCall2<Object, Object> getWriter(LogWriter<?, ?> call) {
        return resolve(call);
    }

    public static ClientCall2<Object, Object> handlerOf(LogWriter<?, ?> call) {
        return resolve(call);
    }

    /** Cancels the call with {@code status}; {@code onlyCancelPending} leaves a set real call alone. */
    public static void log(LogWriter<?, ?> call, RpcStatus status, boolean onlyCancelPending) {
        call.cancelWith(status, onlyCancelPending);
    }

    /** Called once the call is cancelled. */
    public void onCancel() {
    }

    /**
     * The passThrough check and the add share the lock with drainPendingCalls, so no runnable can
     * be added after the final empty check. Once pass-through is on, the runnable runs on the
     * calling thread, outside the lock.
     */
    private void delayOrExecute(Runnable runnable) {
        synchronized (this) {
            if (!passThrough) {
                pendingRunnables.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** Sets the real call and replays what was queued for it. */
    public void setCall(ClientCall2<ReqT, RespT> call) {
        // Only the first call set is kept. A later setCall is ignored, and so is one that comes
        // after a cancel has already installed the no-op call.
        synchronized (this) {
            if (realCall != null) {
                return;
            }
            realCall = call;
        }
        // Cancelling with false leaves an already running timer task uninterrupted.
        if (deadlineTask != null) {
            deadlineTask.cancel(false);
        }
        drainPendingCalls();
    }

    /**
     * Runs queued work outside the lock, so operations arriving meanwhile land in the swapped-in
     * list and run on the next pass. Only a pass that finds the list empty flips to pass-through,
     * which keeps the order. For example, if start, request(1) and sendMessage are queued and a
     * halfClose arrives during the drain, it runs after the other three, never before them.
     */
    private void drainPendingCalls() {
        List<Runnable> toRun = new ArrayList<>();
        TaskRunner<RespT> heldListener;
        while (true) {
            synchronized (this) {
                if (pendingRunnables.isEmpty()) {
                    pendingRunnables = null;
                    passThrough = true;
                    heldListener = delayedListener;
                    break;
                }
                // Swapping reuses the cleared list as the next queue instead of allocating a new
                // one on every pass.
                List<Runnable> swap = toRun;
                toRun = pendingRunnables;
                pendingRunnables = swap;
            }
            for (Runnable runnable : toRun) {
                runnable.run();
            }
            toRun.clear();
        }
        // The held listener is passed on only after pass-through has begun, and it goes through
        // callExecutor rather than running on this thread.
        if (heldListener != null) {
            callExecutor.execute(new DelegatingTask(this, heldListener));
        }
    }

    /**
     * With no real call yet, this installs a no-op call so later operations go nowhere. It records
     * the status for a start that has not happened, closes an already started listener on
     * callExecutor, and drains the queue. With a real call set, it queues or runs that call's
     * cancel; if onlyCancelPending is true it returns instead, without calling onCancel.
     */
    private void cancelWith(final RpcStatus status, boolean onlyCancelPending) {
        boolean delegateToRealCall = true;
        CallListener<RespT> listenerToClose = null;
        synchronized (this) {
            if (realCall == null) {
                realCall = (ClientCall2) new NoOpClientCall();
                delegateToRealCall = false;
                listenerToClose = listener;
                error = status;
            } else if (onlyCancelPending) {
                return;
            }
        }
        if (delegateToRealCall) {
            delayOrExecute(new Runnable() {
                @Override
                public void run() {
                    // Reads realCall when the runnable runs. Only the status's description and
                    // cause reach the real call.
                    realCall.cancel(status.getDescription(), status.getCause());
                }
            });
        } else {
            if (listenerToClose != null) {
                callExecutor.execute(new CloseTask(this, listenerToClose, status));
            }
            drainPendingCalls();
        }
        onCancel();
    }

    /**
     * Records the listener first. While not passing through, the real call is given the TaskRunner
     * wrapper instead of the listener; after that point it gets the listener itself.
     */
    @Override
    public void start(final CallListener<RespT> responseListener, final TypedBundle headers) {
        RpcStatus savedError;
        final CallListener<RespT> target;
        synchronized (this) {
            listener = responseListener;
            savedError = error;
            target = passThrough ? responseListener : (delayedListener = new TaskRunner<>(responseListener));
            // The deadline timer is armed only if nothing has set realCall yet. The task receives
            // the deadline's text.
            if (realCall == null && deadline != null) {
                deadlineTask = deadline.runOnExpiration(new LogWriteTask(this, new StringBuilder().append(deadline)), scheduler);
            }
        }
        // A cancel that happened before start left error set. The listener is closed with that
        // status and the real call is never started.
        if (savedError != null) {
            callExecutor.execute(new CloseTask(this, responseListener, savedError));
            return;
        }
        delayOrExecute(new Runnable() {
            @Override
            public void run() {
                realCall.start(target, headers);
            }
        });
    }

    @Override
    public void cancel(String message, Throwable cause) {
        // Builds CANCELLED with the message and cause when they are given. For example,
        // cancel("stop", null) gives CANCELLED described as stop, with no cause. This cancels a
        // real call even if one is already set.
        RpcStatus status = RpcStatus.CANCELLED;
        status = message != null ? status.withDescription(message) : status;
        cancelWith(cause != null ? status.withCause(cause) : status, false);
    }

    @Override
    public void request(final int numMessages) {
        delayOrExecute(new RequestRunnable3(this, numMessages));
    }

    @Override
    public void halfClose() {
        delayOrExecute(new HalfCloseTask(this));
    }

    @Override
    public void sendMessage(ReqT message) {
        delayOrExecute(new MessageSender(this, message));
    }

    @Override
    public void setMessageCompression(boolean enabled) {
        delayOrExecute(new MessageCompressionTask(this, enabled));
    }

    @Override
    public boolean isReady() {
        // False until draining finishes. realCall is set by that point, so the second read never
        // sees null.
        return passThrough && realCall.isReady();
    }
}
