/*
 * The AtomicReference holds the run state: null while unclaimed, the running Thread, then
 * INTERRUPTING or PARKED while an interrupt is in progress, and finally DONE. run() claims the
 * task by swapping null for its own thread, so only one thread runs it. Depending on shouldRun()
 * it calls call() and passes the value or the error to set(). Before set() is called, run() waits
 * for any interruptTask in progress to finish. Subclasses supply set, call, shouldRun and
 * describeTask.
 */
package app.util;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A task that records the thread running it, so that another thread can interrupt it
 * through {@link #interruptTask}.
 */
public abstract class AbstractFutureTask<T> extends AtomicReference<Runnable> implements Runnable {

    /**
     * These markers are told apart only by identity, so each must be a distinct instance.
     */
    public static final Runnable DONE = new NoOpTask(null);
    public static final Runnable INTERRUPTING = new NoOpTask(null);
    public static final Runnable PARKED = new NoOpTask(null);

    /**
     * This is the number of yields the finishing thread makes before it parks while it waits for
     * an interrupter.
     */
    public static final int MAX_SPINS = 1000;

    @Override
    public final void run() {
        final Thread invokingThread = Thread.currentThread();
        // A second or concurrent call to run finds the state non-null and returns without running
        // anything.
        if (!compareAndSet(null, invokingThread)) {
            return; // already claimed by another thread
        }

        T val = null;
        Throwable err = null;
        boolean b = !shouldRun();
        try {
            if (b) {
                val = call();
            }
        } catch (Throwable t) {
            err = t;
        } finally {
            // This swap fails only when interruptTask has already replaced the thread with
            // INTERRUPTING, PARKED or DONE.
            if (!compareAndSet(invokingThread, DONE)) {
                // Another thread is interrupting this one: wait until it has finished,
                // spinning first and then parking, and restore an interrupt consumed meanwhile.
                boolean restoreInterrupt = false;
                int spinCount = 0;
                for (Runnable currentState = get();
                     currentState == INTERRUPTING || currentState == PARKED;
                     currentState = get()) {

                    // The thread yields for the first 1000 rounds and then parks. It moves
                    // INTERRUPTING to PARKED first, so the interrupter knows to unpark it.
                    if (++spinCount > MAX_SPINS) {
                        if (currentState == PARKED || compareAndSet(INTERRUPTING, PARKED)) {
                            // The interrupt sent by interruptTask is cleared before parking,
                            // because a pending interrupt would make park return at once. The flag
                            // is remembered and set again after the loop.
                            restoreInterrupt = Thread.interrupted() || restoreInterrupt;
                            LockSupport.park(this);
                        }
                    } else {
                        Thread.yield();
                    }
                }

                if (restoreInterrupt) {
                    invokingThread.interrupt();
                }
            }

            // set() is called only after the state has reached DONE. By then interruptTask finds
            // no Thread in the reference, so it can no longer interrupt the thread while it stores
            // the result.
            if (b) {
                if (err == null) {
                    set(val, null);
                } else {
                    set(null, err);
                }
            }
        }
    }

    public abstract void set(@NullableDecl T value, @NullableDecl Throwable throwable);

    public abstract T call() throws Exception;

    public abstract boolean shouldRun();

    /**
     * This acts only while a thread is running the task. Winning the swap to INTERRUPTING means at
     * most one interrupt per run, and a task that has not started or has finished is left alone.
     */
    public final void interruptTask() {
        final Runnable runnable = get();

        if (runnable instanceof Thread && compareAndSet(runnable, INTERRUPTING)) {
            try {
                ((Thread) runnable).interrupt();
            } finally {
                // The state ends as DONE either way. If the runner had marked itself PARKED while
                // waiting, it is unparked so that it can finish.
                if (getAndSet(DONE) == PARKED) {
                    LockSupport.unpark((Thread) runnable);
                }
            }
        }
    }

    @Override
    public final String toString() {
        // The status part depends on whether the reference holds DONE, INTERRUPTING, a running
        // thread (whose name is appended) or anything else. describeTask() then follows it.
        String status;
        Runnable pointer = this.get();
        if (pointer == DONE) {
            status = PairKeyDecoder.decode("", (short) (RandomBits.getSeed() ^ 0x5575), (short) (RandomBits.getSeed() ^ 0x1136));
        } else if (pointer == INTERRUPTING) {
            status = StringDecoderC.decode("", (short) (SeedGenerator.getSeed() ^ 0xffff8a86),
                    (short) (SeedGenerator.getSeed() ^ 0xffffb5b0));
        } else if (pointer instanceof Thread) {
            String raw = ((Thread) pointer).getName();
            StringBuilder builder = new StringBuilder(String.valueOf(raw).length() + 21)
                    .append(LegacyUtils.decodeStringShift("", (short) (RandomBits.getSeed() ^ 0x74ab))).append(raw);
            short key = (short) (SeededRandom.nextInt() ^ 0xffffc0e0);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int charAt = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(charAt);
                chars[i] = kindOf.decodeValue(key + key + i + kindOf.encodeValue(charAt));
                i++;
            }
            status = builder.append(new String(chars, 0, i)).toString();
        } else {
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffd965);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int charAt = cursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(charAt);
                int encodeValue = kindOf.encodeValue(charAt);
                short[] table = ShortTable.table;
                chars[i] = kindOf.decodeValue(encodeValue - (table[i % table.length] ^ (key + i)));
                i++;
            }
            status = new String(chars, 0, i);
        }

        String desc = describeTask();
        return new StringBuilder(String.valueOf(status).length() + 2 + String
                .valueOf(desc).length()).append(status).append(AppUtils.decodeStringWithKey("", (short) (RandomBits.getSeed() ^ 0x20c9))).append(desc).toString();
    }

    public abstract String describeTask();
}
