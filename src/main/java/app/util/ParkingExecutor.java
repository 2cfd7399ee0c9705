/*
 * Single-consumer executor whose own queue holds the tasks. execute enqueues a task and unparks
 * the runner thread. drainQueue, called on the consumer thread, blocks until a task is available,
 * then runs tasks until the queue is empty. runner is set only while the consumer waits; otherwise
 * it is null, and unpark(null) does nothing.
 */
package app.util;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ParkingExecutor
        extends ConcurrentLinkedQueue<Runnable>
        implements Executor {
    public static final Logger logger = Logger.getLogger(ParkingExecutor.class.getName());
    public volatile Thread runner;

    public void drainQueue() throws InterruptedException {
        ParkingExecutor.checkNotInterrupted();
        // Fast path: when work is already queued, runner is never set.
        Runnable task = this.poll();
        if (task == null) {
            // runner is published before the re-poll, so a task added after the first poll is
            // either found by the poll or its unpark leaves a permit that stops park from
            // blocking.
            this.runner = Thread.currentThread();
            try {
                // Park until a task arrives; execute() unparks the runner.
                while ((task = this.poll()) == null) {
                    LockSupport.park(this);
                    // An interrupt ends the wait with InterruptedException. The loop also covers
                    // park returning with no task.
                    ParkingExecutor.checkNotInterrupted();
                }
            } finally {
                // Cleared in finally, so execute stops unparking this thread once it runs tasks or
                // has thrown.
                this.runner = null;
            }
        }
        do {
            try {
                task.run();
            } catch (Throwable t) {
                Logger logger = ParkingExecutor.logger;
                Level level = Level.WARNING;
                short s = (short) (XorShiftState.seedValue() ^ 0xffffe469);
                int[] codePoints = new int["".length()];
                int n3 = 0;
                CharCursor charCursor = new CharCursor("");
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category kind = Utf8Category.kindOf(c);
                    int encoded = kind.encodeValue(c);
                    codePoints[n3] = kind.decodeValue(s + s + s + n3 + encoded);
                    ++n3;
                }
                String command = new String(codePoints, 0, n3);
                logger.log(level, command, t);
            }
            // Tasks added while draining run in this same call; the loop ends at the first empty
            // poll.
            task = this.poll();
        } while (task != null);
    }

    public static void checkNotInterrupted() throws InterruptedException {
        // Thread.interrupted clears the flag, so the exception consumes the interrupt.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }

    @Override
    public void execute(Runnable command) {
        this.add(command);
        LockSupport.unpark(this.runner);
    }
}
