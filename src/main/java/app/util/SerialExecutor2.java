/*
 * Queues submitted runnables and hands a delegate executor one shared QueueDrainer instead of the
 * runnables themselves. The queue also serves as the lock for state and workerRunCount. In IDLE or
 * QUEUING, execute wraps the runnable, sets QUEUING and submits the drainer, then moves to QUEUED
 * if the run count has not changed. In RUNNING or QUEUED it only enqueues. If the delegate throws,
 * the wrapper is taken back out where possible, and the error is rethrown or dropped.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SerialExecutor2 implements Executor {

    public static final Logger LOGGER = Logger.getLogger(SerialExecutor2.class.getName());
    /**
     * Holds pending runnables and QueuedTask wrappers, and is the monitor execute holds while
     * reading or changing state and workerRunCount.
     */
    public final Deque<Runnable> queue;
    public final Executor executor;
    public final QueueDrainer drainer;
    /**
     * Read before the drainer is submitted and compared afterward; a changed value means the count
     * advanced in between, and execute then does not set QUEUED.
     */
    public long workerRunCount;
    public RunState state;

    /**
     * These static accessors read or write fields without taking the queue lock; callers who want
     * the view execute relies on should synchronize on the queue themselves.
     */
    public static Deque getQueue(SerialExecutor2 serialExecutor) {
        return serialExecutor.queue;
    }

    public static RunState setState(SerialExecutor2 serialExecutor, RunState runState) {
        serialExecutor.state = runState;
        return runState;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    // Returns the current run count and then increments it.
    public static long incrementRunCount(SerialExecutor2 serialExecutor) {
        return serialExecutor.workerRunCount++;
    }

    public static RunState getState(SerialExecutor2 serialExecutor) {
        return serialExecutor.state;
    }

    public SerialExecutor2(Executor executor) {
        ArrayDeque arrayDeque = new ArrayDeque();
        this.queue = arrayDeque;
        this.state = RunState.IDLE;
        this.workerRunCount = 0;
        // Built once here, and the same drainer object is passed to the delegate on every
        // submission execute makes.
        this.drainer = new QueueDrainer(this, null);
        this.executor = Checks.checkNotNull(executor);
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        Checks.checkNotNull(runnable);
        long oldRunCount;
        QueuedTask queuedTask;
        boolean submitted;
        synchronized (this.queue) {
            RunState runState = this.state;
            // When the state is RUNNING or QUEUED, the raw runnable is only appended and nothing
            // is submitted to the delegate.
            if (runState == RunState.RUNNING || runState == RunState.QUEUED) {
                this.queue.add(runnable);
                return;
            }
            oldRunCount = this.workerRunCount;
            // Wrapped in a QueuedTask so this exact entry can be found by identity and removed if
            // the delegate fails; entering from QUEUING also leads to another drainer submission.
            queuedTask = new QueuedTask(this, runnable);
            this.queue.add(queuedTask);
            this.state = RunState.QUEUING;
            submitted = true;
        }
        try {
            this.executor.execute(this.drainer);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                RunState runState2 = this.state;
                // True only if the state is still IDLE or QUEUING and this call's wrapper was
                // still in the queue and was removed.
                boolean removed = (runState2 == RunState.IDLE || runState2 == RunState.QUEUING)
                        && this.queue.removeLastOccurrence(queuedTask) && submitted;
                // A rejected task that was taken back out of the queue is dropped quietly.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                // Reached only for a RejectedExecutionException whose wrapper could not be
                // removed, because the state had moved on or the entry was gone; execute then
                // returns normally.
                return;
            }
        }
        // If the state has already left QUEUING, it was moved on elsewhere and there is nothing
        // left to update.
        if (this.state != RunState.QUEUING && submitted) {
            return;
        }
        synchronized (this.queue) {
            // Example: a count of 5 read before submitting and still 5 now, with the state
            // QUEUING, sets QUEUED; if the count is now 6, the state is left as it is.
            if (this.workerRunCount == oldRunCount && this.state == RunState.QUEUING) {
                this.state = RunState.QUEUED;
            }
        }
    }

    @Override
    public String toString() {
        // Builds the text from three runtime-decoded segments around the identity hash and the
        // delegate's string, in the order segment, hash, segment, name, segment.
        int identityHashCode = System.identityHashCode(this);
        String executorName = String.valueOf(this.executor);
        // Sizes the builder to the executor name's length plus 32 as a hint; the builder grows if
        // the decoded parts need more.
        StringBuilder sb = new StringBuilder(String.valueOf(executorName).length() + 32);
        // The text parts are decoded code point by code point at runtime.
        short key = (short) (PadSource.value() ^ 0xffffeddc);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is mapped through CharCodec, lowered by the key xor its position,
            // and mapped back.
            chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
            length++;
        }
        sb.append(new String(chars, 0, length));
        sb.append(identityHashCode);
        short key2Base = (short) (MixSource.value() ^ 0xffffdbae);
        short key2Step = (short) (MixSource.value() ^ 0xffffc19c);
        int[] chars2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int length2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The key for this segment is the position times a step, xor a base.
            chars2[length2] = mapper.fromValue(mapper.toValue(codePoint) - (length2 * key2Step ^ key2Base));
            length2++;
        }
        sb.append(new String(chars2, 0, length2));
        sb.append(executorName);
        short key3Base = (short) (SeedSource.value() ^ 0xffff9113);
        short key3Offset = (short) (SeedSource.value() ^ 0xfffffdcd);
        int[] chars3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int length3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Here the key is a base plus the position, offset by a separate value.
            chars3[length3] = mapper.fromValue(mapper.toValue(codePoint) - (key3Base + length3) + key3Offset);
            length3++;
        }
        sb.append(new String(chars3, 0, length3));
        return sb.toString();
    }
}
