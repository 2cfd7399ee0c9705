/*
 * Hands a set of futures, in the order they complete, to a list of listener slots. remaining
 * starts at the number of futures. It is decremented once by each dispatch that a listener accepts
 * and once by finish. When a decrement reaches zero after finish has set finished, every future
 * still in tasks is cancelled. dispatch removes the completed future from tasks and offers it to
 * listeners starting at nextIndex, so slots already passed are never offered again.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class RaceCoordinator<T> {
    public boolean finished = false;
    public boolean mayInterrupt = true;
    public volatile int nextIndex = 0;
    public final ComputedFuture<? extends T>[] tasks;
    public final AtomicInteger remaining;

    public RaceCoordinator(ComputedFuture[] futures, AccessMarker access) {
        this(futures);
    }

    public static void finish(RaceCoordinator raceCoordinator, boolean allCancelled) {
        raceCoordinator.markDone(allCancelled);
    }

    public static void dispatch(RaceCoordinator raceCoordinator, ImmutableList listeners, int completedIndex) {
        raceCoordinator.dispatchTo(listeners, completedIndex);
    }

    public static ComputedFuture[] getTasks(RaceCoordinator raceCoordinator) {
        return raceCoordinator.tasks;
    }

    public static AtomicInteger getRemaining(RaceCoordinator raceCoordinator) {
        return raceCoordinator.remaining;
    }

    public RaceCoordinator(ComputedFuture<? extends T>[] futures) {
        this.tasks = futures;
        this.remaining = new AtomicInteger(futures.length);
    }

    private void markDone(boolean allCancelled) {
        this.finished = true;
        if (!allCancelled) {
            // With allCancelled false, the later cancel calls pass false, so running tasks are not
            // interrupted.
            this.mayInterrupt = false;
        }
        cancelRemaining();
    }

    private void dispatchTo(ImmutableList<AbstractFutureCall<T>> listeners, int completedIndex) {
        ComputedFuture<? extends T> completed = this.tasks[completedIndex];
        // Clearing the slot keeps the dispatched future from being cancelled by cancelRemaining.
        this.tasks[completedIndex] = null;
        for (int i = this.nextIndex; i < listeners.size(); i++) {
            // Stops at the first listener whose setFuture returns true; listeners that refused are
            // skipped for good because nextIndex moves past them.
            if (listeners.get(i).setFuture(completed)) {
                cancelRemaining();
                this.nextIndex = i + 1;
                return;
            }
        }
        // No listener accepted the future, so every slot is marked passed and remaining is not
        // decremented.
        this.nextIndex = listeners.size();
    }

    private void cancelRemaining() {
        // Cancelling happens only when both conditions hold at the same decrement.
        if (this.remaining.decrementAndGet() == 0 && this.finished) {
            for (ComputedFuture<? extends T> task : this.tasks) {
                if (task != null) {
                    task.cancel(this.mayInterrupt);
                }
            }
        }
    }
}
