/*
 * Holds the wrapped listener's callbacks (headers, messages, close and ready) in arrival order
 * until runTask drains them, then lets every later callback straight through. delayOrExecute reads
 * passThrough under this object's lock and either queues the callback or runs it outside the lock.
 * runTask swaps the queued list out under the lock and runs that batch without holding it,
 * repeating until it finds the queue empty. Callbacks that arrive while a batch runs land in the
 * swapped-in list and run in the next round, so order is kept across the hand-over.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A waiting call's listener: holds the real call's callbacks until the calls queued for it have run
 * ({@link #runTask()}, through {@link DelegatingTask}), then hands each on to the application's listener.
 */
public final class TaskRunner<RespT> extends CallListener<RespT> {
    /**
     * The application's listener; every callback, queued or not, ends up here.
     */
    public final CallListener<RespT> listener;
    /**
     * Set only by runTask, under the lock, and nothing here resets it, so once callbacks pass
     * through they keep passing through.
     */
    public volatile boolean passThrough;
    /**
     * Becomes null once runTask finishes; delayOrExecute adds only while passThrough is false, and
     * both are decided under the same lock, so the null list is never added to.
     */
    public List<Runnable> pendingCallbacks = new ArrayList<>();

    public TaskRunner(CallListener<RespT> listener) {
        this.listener = listener;
    }

    /**
     * Returns the wrapped listener, the same one getScheduler returns.
     */
    public static CallListener<?> getReadyListener(TaskRunner<?> runner) {
        return runner.listener;
    }

    public static CallListener<?> getScheduler(TaskRunner<?> runner) {
        return runner.listener;
    }

    private void delayOrExecute(Runnable runnable) {
        // The check and the add share one lock with runTask's swap, so a callback cannot slip in
        // after the final empty check and be stranded.
        synchronized (this) {
            if (!passThrough) {
                pendingCallbacks.add(runnable);
                return;
            }
        }
        // Runs outside the lock, so the application's code never holds this object's monitor.
        runnable.run();
    }

    @Override
    public void onHeaders(final TypedBundle headers) {
        delayOrExecute(() -> listener.onHeaders(headers));
    }

    @Override
    public void onMessage(final RespT message) {
        delayOrExecute(() -> listener.onMessage(message));
    }

    @Override
    public void onClose(RpcStatus status, TypedBundle trailers) {
        // A status that is not already an ErrorReporter2 is rebuilt as one from its code,
        // description and cause before being queued.
        ErrorReporter2 error = status instanceof ErrorReporter2 ? (ErrorReporter2) status
                : new ErrorReporter2(status.code, status.description, status.cause);
        delayOrExecute(new CloseTask2(this, error, HeaderSink.of(trailers)));
    }

    @Override
    public void onReady() {
        delayOrExecute(new ReadyNotifier(this));
    }

    /** Hands the held callbacks on in order, then lets later ones straight through. */
    public void runTask() {
        // Starts empty and is reused: each round it trades places with pendingCallbacks, so no new
        // list is made per batch.
        List<Runnable> toRun = new ArrayList<>();
        while (true) {
            synchronized (this) {
                if (pendingCallbacks.isEmpty()) {
                    pendingCallbacks = null;
                    passThrough = true;
                    break;
                }
                // Example: pending holds [a, b]; the swap makes toRun [a, b] and pending the empty
                // list; if c arrives while a runs, pending becomes [c] and the next round runs it;
                // the round after finds pending empty and sets passThrough.
                List<Runnable> swap = toRun;
                toRun = pendingCallbacks;
                pendingCallbacks = swap;
            }
            for (Runnable runnable : toRun) {
                runnable.run();
            }
            // Cleared so that, swapped back in next round, it serves as the empty pending list.
            toRun.clear();
        }
    }
}
