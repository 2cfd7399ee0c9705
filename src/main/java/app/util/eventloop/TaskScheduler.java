package app.util.eventloop;

import java.util.PriorityQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The task queue of an event-loop dispatcher (`ScheduledDispatcher`): the loop's own thread runs its tasks one at
 * a time in {@link #runNext}, each once its time has come, earliest first and in posting order at equal times.
 * (In its own package: grpc's server class holds the name {@code app.util.TaskScheduler}.)
 */
public final class TaskScheduler {
    private final PriorityQueue<QueuedTask> queue = new PriorityQueue<>();
    private long posted;

    /** Queues {@code task} to run at the loop's next turn. */
    public static void post(TaskScheduler owner, Runnable task) {
        owner.schedule(task, 0L);
    }

    /** Queues {@code task} to run once {@code delayMillis} have passed; cancelling the result before then drops it. */
    public static ScheduledFuture<?> postDelayed(TaskScheduler owner, Runnable task, long delayMillis) {
        return owner.schedule(task, delayMillis);
    }

    /**
     * Runs the earliest task whose time has come, if any. Returns the nanoseconds until the next task is due
     * (0 when one is due now), or {@link Long#MAX_VALUE} when nothing waits.
     */
    public static long runNext(TaskScheduler owner) {
        QueuedTask due = owner.takeDue();
        if (due != null) {
            due.run();
        }
        return owner.nextDelayNanos();
    }

    private synchronized QueuedTask schedule(Runnable task, long delayMillis) {
        QueuedTask queued = new QueuedTask(task, System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(Math.max(0L, delayMillis)), posted++);
        queue.add(queued);
        return queued;
    }

    private synchronized QueuedTask takeDue() {
        dropCancelled();
        QueuedTask head = queue.peek();
        return head != null && head.dueNanos - System.nanoTime() <= 0L ? queue.poll() : null;
    }

    private synchronized long nextDelayNanos() {
        dropCancelled();
        QueuedTask head = queue.peek();
        return head == null ? Long.MAX_VALUE : Math.max(0L, head.dueNanos - System.nanoTime());
    }

    private void dropCancelled() {
        while (!queue.isEmpty() && queue.peek().isCancelled()) {
            queue.poll();
        }
    }

    private static final class QueuedTask extends FutureTask<Object> implements ScheduledFuture<Object> {
        final long dueNanos;
        final long order;

        QueuedTask(Runnable task, long dueNanos, long order) {
            super(task, null);
            this.dueNanos = dueNanos;
            this.order = order;
        }

        @Override
        protected void setException(Throwable failure) {
            super.setException(failure);
            Thread current = Thread.currentThread();
            current.getUncaughtExceptionHandler().uncaughtException(current, failure);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(dueNanos - System.nanoTime(), TimeUnit.NANOSECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            QueuedTask task = (QueuedTask) other;
            int byTime = Long.compare(dueNanos - task.dueNanos, 0L);
            return byTime != 0 ? byTime : Long.compare(order, task.order);
        }
    }
}
