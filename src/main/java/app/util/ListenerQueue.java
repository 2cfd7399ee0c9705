package app.util;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.logging.Level;

/**
 * The events waiting for one listener of an {@link EventDispatcher}: {@link #deliver} queues them,
 * {@link #flush} hands them to the listener, in order, on its executor (one run at a time).
 */
public final class ListenerQueue<L> implements Runnable {
    public final L listener;
    public final Executor executor;
    public final Queue<Visitor<L>> waitQueue = new ArrayDeque<Visitor<L>>();
    public final Queue<Object> labelQueue = new ArrayDeque<Object>();
    public boolean isThreadScheduled;

    public ListenerQueue(L listener, Executor executor) {
        this.listener = Preconditions6.checkNotNull(listener);
        this.executor = Preconditions6.checkNotNull(executor);
    }

    public synchronized void deliver(Visitor<L> event, Object label) {
        waitQueue.add(event);
        labelQueue.add(label);
    }

    public void flush() {
        boolean scheduleEventRunner = false;
        synchronized (this) {
            if (!isThreadScheduled) {
                isThreadScheduled = true;
                scheduleEventRunner = true;
            }
        }
        if (scheduleEventRunner) {
            try {
                executor.execute(this);
            } catch (RuntimeException e) {
                synchronized (this) {
                    isThreadScheduled = false;
                }
                EventDispatcher.getLogger().log(Level.SEVERE, listener + " " + executor, e);
            }
        }
    }

    @Override
    public void run() {
        boolean stillRunning = true;
        try {
            while (true) {
                Visitor<L> nextToRun;
                Object nextLabel;
                synchronized (this) {
                    Preconditions6.checkState(isThreadScheduled);
                    nextToRun = waitQueue.poll();
                    nextLabel = labelQueue.poll();
                    if (nextToRun == null) {
                        isThreadScheduled = false;
                        stillRunning = false;
                        break;
                    }
                }
                try {
                    nextToRun.accept(listener);
                } catch (RuntimeException e) {
                    EventDispatcher.getLogger().log(Level.SEVERE, listener + " " + nextLabel, e);
                }
            }
        } finally {
            if (stillRunning) {
                synchronized (this) {
                    isThreadScheduled = false;
                }
            }
        }
    }
}
