/*
 * Buffers listener events until drainQueue is called and then forwards them to the delegate.
 * Before that point each event is wrapped in a task and queued. drainQueue runs the queue in order
 * and switches to ready only when it finds the queue empty under the lock, so events that arrive
 * during the drain still come after the earlier ones. onChanged and onCompleted skip the queue
 * once ready. onError and onRequest always pass through enqueue, which runs the task at once when
 * ready.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class BufferedListener implements ResultListener3 {

    public final ResultListener3 delegate;
    /**
     * This field is volatile because onChanged and onCompleted read it without taking the lock.
     */
    public volatile boolean ready;
    public List<Runnable> pendingTasks = new ArrayList<>();

    public static ResultListener3 getDelegate(BufferedListener r) {
        return r.delegate;
    }

    public BufferedListener(ResultListener3 delegate) {
        this.delegate = delegate;
    }

    // Queues the task until the queue has been drained, else runs it at once.
    private void enqueue(Runnable runnable) {
        synchronized (this) {
            if (!ready) {
                pendingTasks.add(runnable);
                return;
            }
        }

        // The task runs outside the lock, so a delegate callback never holds this object's
        // monitor.
        runnable.run();
    }

    @Override
    public void onChanged(PendingFrame response) {
        if (ready) {
            delegate.onChanged(response);
        } else {
            enqueue(new ChangeTask(this, response));
        }
    }

    @Override
    public void onCompleted() {
        if (ready) {
            delegate.onCompleted();
        } else {
            enqueue(new CompleteTask(this));
        }
    }

    @Override
    public void onError(TypedBundle header) {
        enqueue(new DeliverTask(this, HeaderSink.of(header)));
    }

    @Override
    public void onRequest(RpcStatus request, ResponseInfo requestId, TypedBundle requestHeaders) {
        enqueue(new DispatchTask4(this, request, requestId, requestHeaders));
    }

    public void drainQueue() {
        List<Runnable> tasks = new ArrayList<>();
        while (true) {
            synchronized (this) {
                if (pendingTasks.isEmpty()) {
                    // From here on enqueue sees ready as true under the same lock, so it never
                    // touches the nulled list.
                    pendingTasks = null;
                    ready = true;
                    return;
                }

                // Swap in the spare list so tasks queued meanwhile are collected there.
                {
                    // Tasks added while this batch runs outside the lock land in the spare list
                    // and are run in the next round.
                    List<Runnable> swap = pendingTasks;
                    pendingTasks = tasks;
                    tasks = swap;
                }
            }

            for (Runnable task : tasks) {
                task.run();
            }
            tasks.clear();
        }
    }
}
