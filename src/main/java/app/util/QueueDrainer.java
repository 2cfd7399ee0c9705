/*
 * Drains a SerialExecutor2's task deque on the current thread. The queue's lock is held only to
 * check or set the owner's run state and to poll. Tasks run outside the lock, one at a time.
 */
package app.util;

import java.util.Deque;
import java.util.logging.Level;

/** The worker of a {@link SerialExecutor2}: runs its queued tasks one after another until the queue is empty. */
public final class QueueDrainer implements Runnable {
    public final SerialExecutor2 owner;

    public QueueDrainer(SerialExecutor2 owner, Object marker) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            drainQueue();
        } catch (Error e) {
            // An Error from a task still resets the owner to IDLE before it propagates, so the
            // state does not stay RUNNING with no drainer.
            synchronized (SerialExecutor2.getQueue(this.owner)) {
                SerialExecutor2.setState(this.owner, RunState.IDLE);
            }
            throw e;
        }
    }

    private void drainQueue() {
        Deque<Runnable> queue = SerialExecutor2.getQueue(this.owner);
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (queue) {
                    if (!running) {
                        // Another drainer already holds RUNNING, so this one exits without running
                        // anything and tasks never overlap.
                        if (SerialExecutor2.getState(this.owner) == RunState.RUNNING) {
                            return;
                        }
                        SerialExecutor2.incrementRunCount(this.owner);
                        SerialExecutor2.setState(this.owner, RunState.RUNNING);
                        running = true;
                    }
                    task = queue.poll();
                    if (task == null) {
                        // IDLE is set under the same lock that found the queue empty, so the state
                        // and the queue change together.
                        SerialExecutor2.setState(this.owner, RunState.IDLE);
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // reach the next; the finally block restores it.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged with the task and the loop moves on.
                    SerialExecutor2.getLogger().log(Level.SEVERE, String.valueOf(task), e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
